// Stand-in for Compose animation-core's vector converters (not served for Android here): how a
// value becomes the animation vector that animations compute on, and back.
package androidx.compose.animation.core

interface TwoWayConverter<T, V : AnimationVector> {
    val convertToVector: (T) -> V
    val convertFromVector: (V) -> T
}

private class TwoWayConverterImpl<T, V : AnimationVector>(
    override val convertToVector: (T) -> V,
    override val convertFromVector: (V) -> T,
) : TwoWayConverter<T, V>

private val FloatToVector: TwoWayConverter<Float, AnimationVector1D> = TwoWayConverterImpl({ AnimationVector1D(it) }, { it.value })

val Float.Companion.VectorConverter: TwoWayConverter<Float, AnimationVector1D> get() = FloatToVector
