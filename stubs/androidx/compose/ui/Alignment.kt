// Stand-in for Compose UI's Alignment (not served for Android here): a bias pair; nothing is
// placed, so an alignment only names where content would sit.
package androidx.compose.ui

interface Alignment {
    /** A horizontal bias alone, as a column places its children. */
    interface Horizontal

    /** A vertical bias alone, as a row places its children. */
    interface Vertical

    companion object {
        @JvmStatic val TopStart: Alignment = BiasAlignment(-1f, -1f)
        @JvmStatic val Center: Alignment = BiasAlignment(0f, 0f)
        @JvmStatic val BottomStart: Alignment = BiasAlignment(-1f, 1f)
        @JvmStatic val BottomEnd: Alignment = BiasAlignment(1f, 1f)
        @JvmStatic val TopCenter: Alignment = BiasAlignment(0f, -1f)
        @JvmStatic val BottomCenter: Alignment = BiasAlignment(0f, 1f)
        @JvmStatic val CenterEnd: Alignment = BiasAlignment(1f, 0f)
        @JvmStatic val Start: Horizontal = BiasAlignment.Horizontal(-1f)
        @JvmStatic val CenterHorizontally: Horizontal = BiasAlignment.Horizontal(0f)
        @JvmStatic val Top: Vertical = BiasAlignment.Vertical(-1f)
        @JvmStatic val CenterVertically: Vertical = BiasAlignment.Vertical(0f)
    }
}

data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment {
    data class Horizontal(val bias: Float) : Alignment.Horizontal

    data class Vertical(val bias: Float) : Alignment.Vertical
}
