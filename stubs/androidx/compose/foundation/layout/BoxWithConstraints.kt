// Stand-in for Compose foundation's BoxWithConstraints (not served for Android here): a box node
// whose content runs at once with a scope that reports the host window's size as its constraints.
@file:OptIn(InternalComposeApi::class)

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration

interface BoxWithConstraintsScope {
    /** Widths and heights in dp, as the window gives them. */
    val minWidth: Float
    val maxWidth: Float
    val minHeight: Float
    val maxHeight: Float
}

private class WindowConstraintsScope(override val maxWidth: Float, override val maxHeight: Float) : BoxWithConstraintsScope {
    override val minWidth = 0f
    override val minHeight = 0f
}

fun BoxWithConstraints(
    modifier: Modifier?, contentAlignment: Alignment?, propagateMinConstraints: Boolean,
    content: (BoxWithConstraintsScope, Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
) {
    val configuration = composer.consume(LocalConfiguration)
    // Uses the screen's dp size with zero minimums, unlike Compose, which reports the constraints
    // the box is measured with.
    val scope = WindowConstraintsScope(configuration.screenWidthDp.toFloat(), configuration.screenHeightDp.toFloat())
    Layout({ c, _ -> content(scope, c, changed shr 6 and 0x70) }, modifier ?: Modifier, { "BoxWithConstraints" }, composer, 0)
}
