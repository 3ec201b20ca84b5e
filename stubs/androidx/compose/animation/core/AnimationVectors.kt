// Stand-in for Compose animation-core's AnimationVector1D/2D/4D (not served for Android here):
// plain holders of the animated components.
package androidx.compose.animation.core

abstract class AnimationVector {
    abstract val size: Int
    /**
     * Here an index beyond range reaches the last component (value, v2 or v4), while androidx
     * reads 0 there and ignores writes.
     */
    abstract fun get(index: Int): Float
    abstract fun set(index: Int, value: Float)
    abstract fun newVector(): AnimationVector
}

class AnimationVector1D(@JvmField var value: Float) : AnimationVector() {
    override val size get() = 1
    override fun get(index: Int) = value
    override fun set(index: Int, value: Float) { this.value = value }
    override fun newVector() = AnimationVector1D(0f)
}

class AnimationVector2D(@JvmField var v1: Float, @JvmField var v2: Float) : AnimationVector() {
    override val size get() = 2
    override fun get(index: Int) = if (index == 0) v1 else v2
    override fun set(index: Int, value: Float) { if (index == 0) v1 = value else v2 = value }
    override fun newVector() = AnimationVector2D(0f, 0f)
}

class AnimationVector4D(@JvmField var v1: Float, @JvmField var v2: Float, @JvmField var v3: Float, @JvmField var v4: Float) : AnimationVector() {
    override val size get() = 4
    override fun get(index: Int) = when (index) { 0 -> v1; 1 -> v2; 2 -> v3; else -> v4 }
    override fun set(index: Int, value: Float) { when (index) { 0 -> v1 = value; 1 -> v2 = value; 2 -> v3 = value; else -> v4 = value } }
    override fun newVector() = AnimationVector4D(0f, 0f, 0f, 0f)
}
