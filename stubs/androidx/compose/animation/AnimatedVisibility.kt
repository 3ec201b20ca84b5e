// Stand-in for Compose animation's AnimatedVisibility (not served for Android here): while visible
// it emits a node and runs its content there; nothing is animated, so it appears and goes at once.
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

interface AnimatedVisibilityScope

private object AnimatedVisibilityScopeImpl : AnimatedVisibilityScope

fun AnimatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
    content: (AnimatedVisibilityScope, Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
) {
    composer.startReplaceGroup(1933430563)
    if (visible) {
        // Enter, exit and label go unread, while androidx plays the transitions as the content is
        // added or removed.
        Layout({ c, _ -> content(AnimatedVisibilityScopeImpl, c, 0) }, modifier ?: Modifier, { "AnimatedVisibility" }, composer, 0)
    }
    composer.endReplaceGroup()
}
