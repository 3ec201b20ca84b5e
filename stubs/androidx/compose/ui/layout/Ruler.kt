// Stand-in for Compose UI's rulers (not served for Android here): a vertical or horizontal line
// whose value a layout provides, or that derives from other rulers (maxOf/minOf take the greatest
// or least value that the rulers supply).
package androidx.compose.ui.layout

sealed class Ruler(internal val calculate: (Placeable.PlacementScope.(Float) -> Float)?)

class VerticalRuler private constructor(calculation: (Placeable.PlacementScope.(Float) -> Float)?) : Ruler(calculation) {
    constructor() : this(null)

    companion object {
        @JvmStatic fun maxOf(vararg rulers: VerticalRuler) = VerticalRuler { mergeRulerValues(true, rulers, it) }
        @JvmStatic fun minOf(vararg rulers: VerticalRuler) = VerticalRuler { mergeRulerValues(false, rulers, it) }
    }
}

class HorizontalRuler private constructor(calculation: (Placeable.PlacementScope.(Float) -> Float)?) : Ruler(calculation) {
    constructor() : this(null)

    companion object {
        @JvmStatic fun maxOf(vararg rulers: HorizontalRuler) = HorizontalRuler { mergeRulerValues(true, rulers, it) }
        @JvmStatic fun minOf(vararg rulers: HorizontalRuler) = HorizontalRuler { mergeRulerValues(false, rulers, it) }
    }
}

private fun Placeable.PlacementScope.mergeRulerValues(useGreater: Boolean, rulers: Array<out Ruler>, defaultValue: Float): Float {
    var value = Float.NaN
    rulers.forEach {
        val nextValue = it.current(Float.NaN)
        if (value.isNaN() || (useGreater == (nextValue > value))) value = nextValue
    }
    return if (value.isNaN()) defaultValue else value
}
