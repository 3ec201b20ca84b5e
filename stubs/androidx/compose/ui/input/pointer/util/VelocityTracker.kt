// Stand-in for Compose UI's VelocityTracker (not served for Android here): keeps the positions
// (packed Offsets) that a pointer had over time.
package androidx.compose.ui.input.pointer.util

/**
 * Only records samples; Compose UI's tracker also calculates velocity from them.
 */
class VelocityTracker {
    @JvmField val samples = ArrayList<Pair<Long, Long>>()

    fun addPosition(timeMillis: Long, position: Long) {
        samples.add(timeMillis to position)
    }
}
