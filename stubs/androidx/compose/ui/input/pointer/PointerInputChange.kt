// Stand-in for Compose UI's PointerInputChange and PointerType (not served for Android here): one
// pointer's position (a packed Offset) at a time, and the kind of pointer.
package androidx.compose.ui.input.pointer

class PointerInputChange @JvmOverloads constructor(
    @JvmField val id: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPressed: Boolean = false,
) {
    @JvmField var isConsumed = false

    fun consume() { isConsumed = true }
}

fun PointerInputChange.changedToDown() = !isConsumed && !previousPressed && pressed

fun PointerInputChange.changedToUp() = !isConsumed && previousPressed && !pressed

/** PointerType: 0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser. */
class PointerType(@JvmField val value: Int) {
    override fun equals(other: Any?) = other is PointerType && other.value == value
    override fun hashCode() = value
}
