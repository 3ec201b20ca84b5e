// Stand-in for Compose foundation's TextDragObserver (not served for Android here): what a text
// selection gesture tells (positions and deltas are packed Offsets).
package androidx.compose.foundation.text

interface TextDragObserver {
    fun onDown(point: Long)
    fun onUp()
    fun onStart(startPoint: Long)
    fun onDrag(delta: Long)
    fun onStop()
    fun onCancel()
}
