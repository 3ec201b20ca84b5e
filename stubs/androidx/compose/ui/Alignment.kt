// Stand-in for Compose UI's Alignment (not served for Android here): a bias pair; nothing is
// placed, so an alignment only names where content would sit.
package androidx.compose.ui

interface Alignment {
    companion object {
        @JvmStatic val TopStart: Alignment = BiasAlignment(-1f, -1f)
        @JvmStatic val Center: Alignment = BiasAlignment(0f, 0f)
        @JvmStatic val BottomStart: Alignment = BiasAlignment(-1f, 1f)
        @JvmStatic val BottomEnd: Alignment = BiasAlignment(1f, 1f)
    }
}

data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment
