/*
 * Steps the guide's slot offset, a shared integer state that counts half-hour slots from the
 * current one; each window button holds its own instance, and each one writes the same offset
 * state.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The guide's window buttons: kind 3 ("Mais cedo") moves the window one half-hour slot earlier,
 * kind 4 ("Agora") back to the current slot, kind 5 ("Mais tarde") one slot later.
 */
public final class SlotShiftLambda implements Function0 {
    public final MutableIntState slotClock;
    public final int kind;

    public SlotShiftLambda(MutableIntState slotClock, int kind) {
        this.slotClock = slotClock;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 3 or 4 moves later, and no bound is applied. From offset 2, kind 3
        // gives 1, kind 4 gives 0 and kind 5 gives 3. From offset 0, kind 3 gives -1.
        int offset = this.slotClock.getIntValue();
        if (this.kind == 3) {
            this.slotClock.setIntValue(offset - 1);
        } else if (this.kind == 4) {
            this.slotClock.setIntValue(0);
        } else {
            this.slotClock.setIntValue(offset + 1);
        }
        return Unit.INSTANCE;
    }
}
