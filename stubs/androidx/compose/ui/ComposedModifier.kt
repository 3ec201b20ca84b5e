// Stand-in for Compose UI's composed modifiers and materializeModifier (not served for Android
// here): a composed modifier makes its modifier in composition; materializing folds the chain
// through the project's SwitchLambda (kind 3), which calls each composed factory.
package androidx.compose.ui

import androidx.compose.runtime.Composer

class ComposedModifier(val factory: Function3<Modifier, Composer, Int, Modifier>) : Modifier.Element

fun Composer.materializeModifier(modifier: Modifier): Modifier {
    if (modifier.elements().none { it is ComposedModifier }) return modifier
    startReplaceGroup(0x48ae8da7)
    val step = unnamed.SwitchLambda(3, this)
    val result = modifier.elements().fold<Modifier.Element, Modifier>(Modifier) { acc, element -> step.invoke(acc, element) as Modifier }
    endReplaceGroup()
    return result
}
