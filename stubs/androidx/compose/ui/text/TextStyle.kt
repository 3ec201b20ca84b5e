// Stand-in for Compose UI's TextStyle (not served for Android here): the colour, size and weight
// of a text style.
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontWeight

class TextStyle(val color: Long = 16L, val fontSize: Long = 0L, val fontWeight: FontWeight? = null)
