// Stand-in for Compose foundation's interaction sources (not served for Android here): nothing is
// drawn for press or focus, so a source only identifies the component that it belongs to.
package androidx.compose.foundation.interaction

interface InteractionSource

interface MutableInteractionSource : InteractionSource

fun MutableInteractionSource(): MutableInteractionSource = object : MutableInteractionSource {}
