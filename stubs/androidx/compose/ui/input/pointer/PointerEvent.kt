// Stand-in for Compose UI's pointer events (not served for Android here): an event's type and the
// pass that it is dispatched in.
package androidx.compose.ui.input.pointer

enum class PointerEventPass { Initial, Main, Final }

/**
 * type is the PointerEventType (1 press, 2 release, 3 move, 4 enter, 5 exit); pointerType the
 * PointerType of its pointer (0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser).
 */
class PointerEvent @JvmOverloads constructor(
    @JvmField val type: Int,
    @JvmField val pointerType: Int,
    @JvmField val changes: List<PointerInputChange> = emptyList(),
)

/** TouchBoundsExpansion: how far outside its bounds a node takes pointer input (packed). */
class TouchBoundsExpansion(@JvmField val packedValue: Long) {
    companion object {
        @JvmField val None = TouchBoundsExpansion(0L)
    }
}
