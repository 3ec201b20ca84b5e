// Stand-in for Compose foundation's scroll state and verticalScroll (not served for Android here):
// nothing is measured, so every child is shown and the scroll position stays where it starts.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ScrollState(val value: Int)

fun rememberScrollState(initial: Int, composer: Composer, changed: Int, defaults: Int): ScrollState {
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = ScrollState(initial)
        composer.updateRememberedValue(state)
    }
    return state as ScrollState
}

/**
 * Returns the modifier unchanged; nothing scrolls, unlike Compose.
 */
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean, flingBehavior: Any?, reverseScrolling: Boolean): Modifier = this
