// Stand-in for Compose foundation's padding modifiers and PaddingValues (not served for Android
// here): nothing is measured, so padding leaves the modifier as it is; values are in dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

interface PaddingValues {
    val start: Float
    val top: Float
    val end: Float
    val bottom: Float
}

private data class PaddingValuesImpl(
    override val start: Float, override val top: Float, override val end: Float, override val bottom: Float,
) : PaddingValues

/** PaddingValues(start, top, end, bottom) */
fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValuesImpl(start, top, end, bottom)

/** PaddingValues(all) */
fun PaddingValues(all: Float): PaddingValues = PaddingValuesImpl(all, all, all, all)

/**
 * Padding modifiers return the modifier unchanged, unlike Compose, which adds a padding element.
 */
fun Modifier.padding(all: Float): Modifier = this

fun Modifier.padding(horizontal: Float, vertical: Float): Modifier = this

fun Modifier.padding(start: Float, top: Float, end: Float, bottom: Float): Modifier = this

fun Modifier.padding(paddingValues: PaddingValues): Modifier = this
