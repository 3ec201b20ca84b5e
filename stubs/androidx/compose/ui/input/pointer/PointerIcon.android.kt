// Stand-in for Compose UI's Android pointer icons (not served for Android here): an icon is the
// platform's pointer type; the host shows no pointer.
package androidx.compose.ui.input.pointer

interface PointerIcon

data class AndroidPointerIconType(val type: Int) : PointerIcon
