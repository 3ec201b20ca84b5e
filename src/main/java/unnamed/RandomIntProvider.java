package unnamed;

import java.util.Random;

public abstract class RandomIntProvider extends r32 {
    public RandomIntProvider() {
        super(0);
    }

    public abstract Random getRandom();

    /**
     * For i from 1 to 32, returns the top i bits of a random int. For example, i = 4 shifts by 28,
     * giving 0 to 15.
     */
    @Override
    public final int a(int i) {
        // Upper bits of a random int; the mask makes the result 0 when no bits are requested
        return ((-i) >> 31) & (getRandom().nextInt() >>> (32 - i));
    }

    @Override
    public final int b() {
        return getRandom().nextInt();
    }

    @Override
    public final int c(int i) {
        return getRandom().nextInt(i);
    }
}
