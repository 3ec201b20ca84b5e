// Stand-in for Compose foundation's press interactions (not served for Android here): a press at
// a position (a packed Offset), and its release or cancellation.
package androidx.compose.foundation.interaction

interface PressInteraction : Interaction {
    class Press(val pressPosition: Long) : PressInteraction

    class Release(val press: Press) : PressInteraction

    class Cancel(val press: Press) : PressInteraction
}
