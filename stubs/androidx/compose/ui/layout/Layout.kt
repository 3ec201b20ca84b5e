// Stand-in for Compose UI's Layout (not served for Android here): emits one LayoutNode with its
// measure policy and modifier through the real runtime's Composer, then composes its content.
// Measuring is a no-op; a policy only names the kind of node in the printed tree.
@file:OptIn(InternalComposeApi::class)

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

fun interface MeasurePolicy {
    fun kind(): String
}

fun Layout(content: ((Composer, Int) -> Any?)?, modifier: Modifier, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) {
    composer.startReplaceGroup(-1323940314)
    composer.startReusableNode()
    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
    set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
    set(composer, composer.currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
    set(composer, modifier, ComposeUiNode.SetModifier)
    set(composer, composer.compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
    content?.invoke(composer, changed)
    composer.endNode()
    composer.endReplaceGroup()
}

/** Updater.set: applies the value to the current node when it is new or changed. */
private fun <V> set(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply<V, ComposeUiNode>(value, block)
    }
}

