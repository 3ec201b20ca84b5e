/*
 * Collects flag indices into a SparseBooleanArray and hands them to a FlagSet once, or, when given
 * ScrollingLogic, forwards leftover scroll and fling to it. The flags field holds whatever the
 * constructor received, and each method casts it to the type its mode needs, guarded by frozen.
 */
package unnamed

import android.util.SparseBooleanArray
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.media3.common.FlagSet

/**
 * Two modes: a builder over a SparseBooleanArray, or, when constructed frozen, a scroll connection
 * over ScrollingLogic.
 */
class TrackFlagBuilder : NestedScrollConnection {

    private val flags: Any

    // Marks the builder as built; for the scroll logic it enables scroll handling.
    private var frozen = false

    constructor() {
        flags = SparseBooleanArray()
    }

    /**
     * With frozen false every scroll callback returns zero; with true, addFlag and build fail
     * their check.
     */
    constructor(flags: ScrollingLogic, frozen: Boolean) {
        this.flags = flags
        this.frozen = frozen
    }

    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        if (frozen) {
            val logic = flags as ScrollingLogic
            if (!logic.state.isScrollInProgress) {
                // Leftover scroll goes to the state only when no scroll is running, converted to
                // an axis value and back to the offset actually used.
                return logic.toOffset(logic.reverseIfNeeded(logic.state.dispatchRawDelta(logic.reverseIfNeeded(logic.toAxisValue(available)))))
            }
        }
        return 0L
    }

    override suspend fun onPreFling(available: Velocity): Velocity = Velocity(0L)

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        var result = Velocity(0L)
        if (frozen) {
            val logic = flags as ScrollingLogic
            if (!logic.isFlinging) {
                result = logic.fling(available)
            }
            // With a fling already running the result stays zero, so all of available is returned.
            result = Velocity(Velocity.minus(available.packedValue, result.packedValue))
        }
        return result
    }

    fun addFlag(i: Int) {
        check(!frozen)
        (flags as SparseBooleanArray).append(i, true)
    }

    /**
     * After this, addFlag and a second build fail the check.
     */
    fun build(): FlagSet {
        check(!frozen)
        frozen = true
        return FlagSet(flags as SparseBooleanArray)
    }

    override fun onPreScroll(source: Int, available: Long): Long = 0L
}
