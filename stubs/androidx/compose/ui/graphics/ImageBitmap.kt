// Stand-in for Compose UI's ImageBitmap (not served for Android here): a bitmap image with its size.
package androidx.compose.ui.graphics

/**
 * Size only; Compose's also gives config and pixels.
 */
interface ImageBitmap {
    val width: Int
    val height: Int
}
