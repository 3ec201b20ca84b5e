// Stand-in for Compose animation-core's AnimationVector1D/2D/4D (not served for Android here):
// plain holders of the animated components.
package androidx.compose.animation.core

abstract class AnimationVector

class AnimationVector1D(@JvmField var value: Float) : AnimationVector()

class AnimationVector2D(@JvmField var v1: Float, @JvmField var v2: Float) : AnimationVector()

class AnimationVector4D(@JvmField var v1: Float, @JvmField var v2: Float, @JvmField var v3: Float, @JvmField var v4: Float) : AnimationVector()
