// Stand-in for Compose foundation's size modifiers (not served for Android here): nothing is
// measured, so sizes leave the modifier as it is (widths and heights in dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * These return the modifier unchanged, unlike Compose, which adds size elements.
 */
fun Modifier.fillMaxSize(fraction: Float): Modifier = this

fun Modifier.fillMaxWidth(fraction: Float): Modifier = this

fun Modifier.fillMaxHeight(fraction: Float): Modifier = this

fun Modifier.width(width: Float): Modifier = this

fun Modifier.height(height: Float): Modifier = this

fun Modifier.wrapContentSize(align: Alignment, unbounded: Boolean): Modifier = this

fun Modifier.size(size: Float): Modifier = this

fun Modifier.widthIn(min: Float, max: Float): Modifier = this

fun Modifier.defaultMinSize(minWidth: Float, minHeight: Float): Modifier = this
