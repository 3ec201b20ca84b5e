// Stand-in for Compose foundation's row/column weight element (not served for Android here):
// nothing is measured, so the element only keeps the weight and whether the child fills it.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

class LayoutWeightElement(val weight: Float, val fill: Boolean) : Modifier.Element
