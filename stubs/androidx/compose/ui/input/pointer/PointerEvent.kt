// Stand-in for Compose UI's pointer events (not served for Android here): an event's type and the
// pass that it is dispatched in.
package androidx.compose.ui.input.pointer

enum class PointerEventPass { Initial, Main, Final }

/** PointerEventType: 1 press, 2 release, 3 move, 4 enter, 5 exit. */
class PointerEvent(@JvmField val type: Int)
