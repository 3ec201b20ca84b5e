// Stand-in for Compose UI's BaselineShift (not served for Android here): a fraction of the font
// size to move the baseline by.
package androidx.compose.ui.text.style

class BaselineShift(@JvmField val value: Float)
