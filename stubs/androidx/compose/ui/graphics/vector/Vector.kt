// Stand-in for Compose UI's vector defaults (not served for Android here).
package androidx.compose.ui.graphics.vector

/** PathFillType.NonZero. */
val DefaultFillType: Int = 0
