// Stand-in for Compose UI's TextAlign (not served for Android here): a value class, boxed where a
// nullable one is passed (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
package androidx.compose.ui.text.style

class TextAlign(val value: Int)
