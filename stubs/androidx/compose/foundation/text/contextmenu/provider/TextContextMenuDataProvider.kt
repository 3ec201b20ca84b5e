// Stand-in for Compose foundation's text context menu data provider (not served for Android here):
// the menu's items and where the menu points (a packed Offset).
package androidx.compose.foundation.text.contextmenu.provider

class TextContextMenuData(@JvmField val components: List<String>)

interface TextContextMenuDataProvider {
    fun data(): TextContextMenuData
    fun position(): Long
}
