// Stand-in for Compose UI's Android ImageBitmap (not served for Android here): a platform Bitmap
// seen as an ImageBitmap.
package androidx.compose.ui.graphics

import android.graphics.Bitmap

/**
 * Only the size here; Compose's also gives config and pixels.
 */
class AndroidImageBitmap(@JvmField val bitmap: Bitmap) : ImageBitmap {
    override val width: Int get() = bitmap.width
    override val height: Int get() = bitmap.height
}

fun Bitmap.asImageBitmap(): ImageBitmap = AndroidImageBitmap(this)
