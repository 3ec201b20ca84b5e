// Stand-in for Compose UI's Android pointer icons (not served for Android here): an icon is the
// platform's pointer type, which the pointer icon service shows over the host view.
package androidx.compose.ui.input.pointer

interface PointerIcon {
    /**
     * Empty here; in Compose UI the companion holds Default, Crosshair, Text and Hand.
     */
    companion object
}

interface PointerIconService {
    fun getIcon(): PointerIcon?
    fun setIcon(value: PointerIcon?)
}

data class AndroidPointerIconType(val type: Int) : PointerIcon
