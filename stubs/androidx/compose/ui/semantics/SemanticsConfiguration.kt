// Stand-in for Compose UI semantics (not served for Android here): the properties that a
// modifier sets on its node (text, role, click and key handlers...), keyed by SemanticsKeys.
// The host view prints them and dispatches input through them.
package androidx.compose.ui.semantics

import androidx.collection.MutableScatterMap
import androidx.compose.ui.Modifier

class SemanticsConfiguration : Modifier.Element {
    /**
     * Keys are plain strings here, where Compose keys by SemanticsPropertyKey objects, so any
     * string may be set.
     */
    @JvmField val props = MutableScatterMap<Any, Any?>()
    @JvmField var isClearingSemantics = false

    operator fun set(key: String, value: Any?) { props[key] = value }
}

object SemanticsKeys {
    @JvmField val ROLE = "Role"
    const val TEXT = "Text"
    const val CONTENT_DESCRIPTION = "ContentDescription"
    const val ON_CLICK = "OnClick"
    const val DISABLED = "Disabled"
    const val ON_KEY = "OnKey"
    const val SET_TEXT = "SetText"
}

/** Adds a semantics element with the given properties to the modifier. */
fun Modifier.semantics(vararg properties: Pair<String, Any?>): Modifier =
    then(SemanticsConfiguration().also { config -> properties.forEach { config[it.first] = it.second } })
