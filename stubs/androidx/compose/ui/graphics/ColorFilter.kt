// Stand-in for Compose UI's ColorFilter (not served for Android here): a tint over drawn content.
package androidx.compose.ui.graphics

/**
 * Holds only a colour; Compose's tint also takes a blend mode.
 */
class ColorFilter(@JvmField val color: Long)
