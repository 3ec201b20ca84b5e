// Stand-in for Compose UI's LayoutCoordinates (not served for Android here): measuring is a no-op,
// so coordinates are attached or not and every box is empty.
package androidx.compose.ui.layout

import androidx.compose.ui.geometry.Rect

interface LayoutCoordinates {
    fun isAttached(): Boolean
    fun localBoundingBoxOf(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean): Rect = Rect(0f, 0f, 0f, 0f)
    /**
     * Leaves the matrix untouched; Compose UI writes the screen transform into it.
     */
    fun transformToScreen(matrix: FloatArray) {}
    /** A packed Offset in these coordinates, in the root's. */
    fun localToRoot(relativeToLocal: Long): Long = relativeToLocal
}
