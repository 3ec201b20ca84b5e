// Stand-in for Compose UI's semantics modifier with a property block (not served for Android
// here): the block sets the node's properties, keyed by SemanticsKeys, into a semantics element.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

fun interface SemanticsPropertyReceiver {
    operator fun set(key: String, value: Any?)
}

/**
 * mergeDescendants is ignored; Compose sets isMergingSemanticsOfDescendants from it.
 */
fun Modifier.semantics(mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit): Modifier {
    val config = SemanticsConfiguration()
    SemanticsPropertyReceiver { key, value -> config[key] = value }.properties()
    return then(config)
}
