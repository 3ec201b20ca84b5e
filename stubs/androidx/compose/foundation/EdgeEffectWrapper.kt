// Stand-in for Compose foundation's Android overscroll pieces (not served for Android here): the
// platform edge effects of each side, made on first use at the container size; the platform
// calls that differ before API 31; and the overscroll nodes that hold them.
package androidx.compose.foundation

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt

class EdgeEffectWrapper(private val context: Context, private val glowColor: Int) {
    var topEffect: EdgeEffect? = null
    var bottomEffect: EdgeEffect? = null
    var leftEffect: EdgeEffect? = null
    var rightEffect: EdgeEffect? = null
    var topSecondaryEffect: EdgeEffect? = null
    var bottomSecondaryEffect: EdgeEffect? = null
    var leftSecondaryEffect: EdgeEffect? = null
    var rightSecondaryEffect: EdgeEffect? = null

    /** The container size as a packed IntSize. */
    var size = 0L

    private fun create(vertical: Boolean) = EdgeEffect(context).also {
        it.color = glowColor
        val width = (size shr 32).toInt()
        val height = size.toInt()
        if (size != 0L) { if (vertical) it.setSize(width, height) else it.setSize(height, width) }
    }

    fun obtainTop() = topEffect ?: create(true).also { topEffect = it }
    fun obtainBottom() = bottomEffect ?: create(true).also { bottomEffect = it }
    fun obtainLeft() = leftEffect ?: create(false).also { leftEffect = it }
    fun obtainRight() = rightEffect ?: create(false).also { rightEffect = it }

    companion object {
        /** Whether the effect is stretched (it has a distance). */
        @JvmStatic fun isActive(effect: EdgeEffect?) = effect != null && EdgeEffectCompat.distance(effect) != 0f
    }
}

object EdgeEffectCompat {
    /** Pulls the effect and returns the distance it took (all of it before API 31). */
    @JvmStatic fun pull(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        if (Build.VERSION.SDK_INT >= 31) return effect.onPullDistance(deltaDistance, displacement)
        effect.onPull(deltaDistance, displacement)
        return deltaDistance
    }

    @JvmStatic fun distance(effect: EdgeEffect): Float = if (Build.VERSION.SDK_INT >= 31) effect.distance else 0f

    /**
     * Lets a stretched effect absorb the fling when the fling would travel at least as far as the
     * stretch; returns the velocity it took (none otherwise).
     */
    @JvmStatic fun consumeFling(effect: EdgeEffect, velocity: Float, size: Float, density: Density): Float {
        val distance = distance(effect)
        if (distance == 0f) return 0f
        return if (distance * size <= flingDistance(velocity, density)) {
            if (Build.VERSION.SDK_INT >= 31 || effect.isFinished) effect.onAbsorb(velocity.roundToInt())
            velocity
        } else 0f
    }

    /** How far a fling at the velocity travels with the platform's scroll friction. */
    private fun flingDistance(velocity: Float, density: Density): Float {
        val decelerationRate = (ln(0.78) / ln(0.9)).toFloat()
        val friction = 0.015f
        val physicalCoefficient = 9.80665f * 39.37f * density.density * 160f * 0.84f
        val l = ln(0.35f * abs(velocity) / (friction * physicalCoefficient))
        return (friction * physicalCoefficient * exp(decelerationRate / (decelerationRate - 1.0) * l)).toFloat()
    }
}

/** The overscroll node that stretches content (API 31 and up). */
class StretchOverscrollNode(@JvmField val pointerInputNode: Modifier.Node, @JvmField val overscrollEffect: Any, @JvmField val edgeEffectWrapper: EdgeEffectWrapper) :
    DelegatingNode() {
    /**
     * Only delegates pointer input; unlike Compose's node, this one draws no stretch.
     */
    init { delegate(pointerInputNode) }
}

/** The overscroll node that draws a glow at the edges, padded by the draw padding. */
class GlowOverscrollNode(
    @JvmField val pointerInputNode: Modifier.Node, @JvmField val overscrollEffect: Any, @JvmField val edgeEffectWrapper: EdgeEffectWrapper,
    @JvmField val glowDrawPadding: PaddingValues,
) : DelegatingNode() {
    /**
     * Only delegates pointer input; unlike Compose's node, this one draws no edge glow.
     */
    init { delegate(pointerInputNode) }
}
