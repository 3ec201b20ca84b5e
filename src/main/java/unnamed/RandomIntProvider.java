package unnamed;

import kotlin.random.Random;

public abstract class RandomIntProvider extends Random {
    public RandomIntProvider() {
        super();
    }

    public abstract java.util.Random getRandom();

    /**
     * For i from 1 to 32, returns the top i bits of a random int. For example, i = 4 shifts by 28,
     * giving 0 to 15.
     */
    @Override
    public final int nextBits(int i) {
        // Upper bits of a random int; the mask makes the result 0 when no bits are requested
        return ((-i) >> 31) & (getRandom().nextInt() >>> (32 - i));
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextInt(int i) {
        return getRandom().nextInt(i);
    }
}
