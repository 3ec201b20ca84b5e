// Stand-in for Compose UI's semantics properties and actions (not served for Android here): the
// keys that a SemanticsConfiguration holds, with the value types that accessibility reads.
package androidx.compose.ui.semantics

/**
 * Keys are strings here, not Compose's typed SemanticsPropertyKey objects, so no value type is
 * checked and no merge policy applies.
 */
object SemanticsProperties {
    @JvmField val CollectionInfo = "CollectionInfo"
    @JvmField val CollectionItemInfo = "CollectionItemInfo"
    @JvmField val SelectableGroup = "SelectableGroup"
    @JvmField val Selected = "Selected"
    @JvmField val Role = SemanticsKeys.ROLE
    @JvmField val Disabled = SemanticsKeys.DISABLED
    @JvmField val IsPopup = "IsPopup"
}

/** Marks the node as a popup. */
fun SemanticsPropertyReceiver.popup() { this[SemanticsProperties.IsPopup] = Unit }

object SemanticsActions {
    @JvmField val PageUp = "PageUp"
    @JvmField val PageDown = "PageDown"
    @JvmField val PageLeft = "PageLeft"
    @JvmField val PageRight = "PageRight"
}

class CollectionInfo(val rowCount: Int, val columnCount: Int)

class CollectionItemInfo(val rowIndex: Int, val rowSpan: Int, val columnIndex: Int, val columnSpan: Int)

class AccessibilityAction<T : Function<Boolean>>(val label: String?, val action: T?)

/** A node's role; Java sees the plain class rather than the value class over its int. */
class Role(val value: Int) {
    override fun equals(other: Any?) = other is Role && other.value == value
    override fun hashCode() = value
    override fun toString() = NAMES.getOrElse(value) { "Unknown" }

    companion object {
        private val NAMES = listOf("Button", "Checkbox", "Switch", "RadioButton", "Tab", "Image", "DropdownList", "ValuePicker", "Carousel")
        @JvmField val Button = Role(0)
        @JvmField val Tab = Role(4)
        @JvmField val Image = Role(5)
        @JvmField val Carousel = Role(8)
    }
}
