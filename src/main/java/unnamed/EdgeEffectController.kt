/*
 * Drives Android edge effects for a Compose overscroll node from a stored size and from drag and
 * fling input. The size lives in billingShelves as two float bit patterns, with the width in the
 * upper 32 bits and the height in the lower 32. The pull methods and getNormalizedOffset divide by
 * that size, so calling them while it is still zero divides by zero. The pull methods and fling
 * feed the four primary EdgeEffect instances held in source. Whenever an effect may have moved,
 * they write to state, whose never-equal policy makes each write invalidate its readers.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.foundation.EdgeEffectCompat
import androidx.compose.foundation.EdgeEffectWrapper
import androidx.compose.foundation.GlowOverscrollNode
import androidx.compose.foundation.StretchOverscrollNode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt

class EdgeEffectController(context: Context, val PaymentMethod: Density, edgeValue: Long, callback: PaddingValues) {
    var setData: Boolean = false
    val source: EdgeEffectWrapper
    val state: MutableState<Unit>
    val scope: Boolean
    var billingShelves: Long
    var mModel: Long
    val previousOffset: DelegatingNode
    /**
     * This starts at the value getNormalizedOffset treats as unspecified, so the anchor stays at
     * the centre of the size until this field is changed.
     */
    var ctach: Long = 9205357640488583168L

    init {
        source = EdgeEffectWrapper(context, ColorKt.toArgb(edgeValue))
        state = mutableStateOf(Unit, neverEqualPolicy())
        scope = true
        billingShelves = 0L
        mModel = -1L
        val targetValue = ControllerLambda(0, this)
        // The pointer-input node runs ControllerLambda with this controller and is passed to
        // whichever overscroll node is built below.
        val modifier = SuspendingPointerInputModifierNode(null, null, targetValue)
        // On API 31 and above the content stretches; below it a glow is drawn with the padding.
        previousOffset = if (Build.VERSION.SDK_INT >= 31) {
            StretchOverscrollNode(modifier, this, source)
        } else {
            GlowOverscrollNode(modifier, this, source, callback)
        }
    }


    /**
     * Calls onRelease on each primary effect that has been created and notifies only if at least
     * one of them is still unfinished afterwards. The top result is assigned rather than or-ed
     * because changed is still false at that point.
     */
    fun releaseEdgeEffects() {
        val edgeEffects = source
        var changed = false
        edgeEffects.topEffect?.let {
            it.onRelease()
            changed = !it.isFinished
        }
        edgeEffects.bottomEffect?.let {
            it.onRelease()
            changed = !it.isFinished || changed
        }
        edgeEffects.leftEffect?.let {
            it.onRelease()
            changed = !it.isFinished || changed
        }
        edgeEffects.rightEffect?.let {
            it.onRelease()
            changed = !it.isFinished || changed
        }
        if (changed) notifyChanged()
    }


    /**
     * Splits a fling velocity between the active edges, the scroll run by call, and edge
     * absorption. On each axis only one side can consume: the left or top edge for a negative
     * velocity, the right or bottom edge for a positive one, and only while that edge is active.
     * What consumeFling takes is subtracted before call runs.
     */
    suspend fun fling(velocity: Long, call: suspend (Long) -> Velocity) {
        val edgeEffects: EdgeEffectWrapper = this.source
        // With no size there is nothing to divide by, so the whole velocity goes to call
        // unchanged.
        if (Size.isEmpty(this.billingShelves)) {
            call(velocity)
            return
        }
        val density = this.PaymentMethod
        // Stretched edges consume velocity first; the rest is flung and what remains is absorbed.
        val consumed = Velocity.copy(
            0L,
            if (EdgeEffectWrapper.isActive(edgeEffects.leftEffect) && Velocity.getX(velocity) < 0f) {
                EdgeEffectCompat.consumeFling(
                    edgeEffects.obtainLeft(),
                    Velocity.getX(velocity),
                    Float.fromBits((this.billingShelves shr 32).toInt()),
                    density,
                )
            } else if (EdgeEffectWrapper.isActive(edgeEffects.rightEffect) && Velocity.getX(velocity) > 0f) {
                -EdgeEffectCompat.consumeFling(
                    edgeEffects.obtainRight(),
                    -Velocity.getX(velocity),
                    Float.fromBits((this.billingShelves shr 32).toInt()),
                    density,
                )
            } else {
                0f
            },
            if (EdgeEffectWrapper.isActive(edgeEffects.topEffect) && Velocity.getY(velocity) < 0f) {
                EdgeEffectCompat.consumeFling(
                    edgeEffects.obtainTop(),
                    Velocity.getY(velocity),
                    Float.fromBits((this.billingShelves and 0xFFFFFFFFL).toInt()),
                    density,
                )
            } else if (EdgeEffectWrapper.isActive(edgeEffects.bottomEffect) && Velocity.getY(velocity) > 0f) {
                -EdgeEffectCompat.consumeFling(
                    edgeEffects.obtainBottom(),
                    -Velocity.getY(velocity),
                    Float.fromBits((this.billingShelves and 0xFFFFFFFFL).toInt()),
                    density,
                )
            } else {
                0f
            },
            0,
        )
        if (consumed != 0L) notifyChanged()
        val remaining = Velocity.minus(velocity, consumed)
        // The value call returns is treated as the velocity it used, so leftover is what neither
        // the edges nor call took.
        val leftover = Velocity.minus(remaining, call(remaining).packedValue)
        this.setData = false
        // A positive leftover x goes to the left edge, and a negative one goes to the right edge
        // as a magnitude. For example, a leftover of -250.4 rounds to -250 and is absorbed as 250.
        // The y axis uses top and bottom the same way. Below API 31 an effect absorbs only when it
        // has finished.
        if (Velocity.getX(leftover) > 0f) {
            val effect: EdgeEffect = edgeEffects.obtainLeft()
            val amount = (Velocity.getX(leftover)).roundToInt()
            if (Build.VERSION.SDK_INT >= 31) effect.onAbsorb(amount)
            else if (effect.isFinished) effect.onAbsorb(amount)
        } else if (Velocity.getX(leftover) < 0f) {
            val effect: EdgeEffect = edgeEffects.obtainRight()
            val amount = -(Velocity.getX(leftover)).roundToInt()
            if (Build.VERSION.SDK_INT >= 31) effect.onAbsorb(amount)
            else if (effect.isFinished) effect.onAbsorb(amount)
        }
        if (Velocity.getY(leftover) > 0f) {
            val effect: EdgeEffect = edgeEffects.obtainTop()
            val amount = (Velocity.getY(leftover)).roundToInt()
            if (Build.VERSION.SDK_INT >= 31) effect.onAbsorb(amount)
            else if (effect.isFinished) effect.onAbsorb(amount)
        } else if (Velocity.getY(leftover) < 0f) {
            val effect: EdgeEffect = edgeEffects.obtainBottom()
            val amount = -(Velocity.getY(leftover)).roundToInt()
            if (Build.VERSION.SDK_INT >= 31) effect.onAbsorb(amount)
            else if (effect.isFinished) effect.onAbsorb(amount)
        }
        // Every pulled edge is released once the fling has been handled.
        releaseEdgeEffects()
    }

    /**
     * Returns the anchor as fractions of the size, with x in the upper 32 bits. Example: a size of
     * 200 by 100 with an unspecified anchor uses the centre (100, 50) and gives (0.5, 0.5).
     */
    fun getNormalizedOffset(): Long {
        val anchor: Long
        // An unspecified offset falls back to the center of the current size.
        if ((ctach and 0x7FFFFFFF7FFFFFFFL) == 9205357640488583168L) {
            anchor = Size.center(billingShelves)
        } else {
            anchor = ctach
        }
        val normalizedX: Float =
            Float.fromBits((anchor shr 32).toInt()) / Float.fromBits((billingShelves shr 32).toInt())
        val normalizedY: Float =
            Float.fromBits((anchor and 0xFFFFFFFFL).toInt()) / Float.fromBits((billingShelves and 0xFFFFFFFFL).toInt())
        return (normalizedY.toRawBits().toLong() and 0xFFFFFFFFL) or (normalizedX.toRawBits().toLong() shl 32)
    }
    /**
     * scope is a val set to true in init, so every call writes.
     */
    fun notifyChanged() {
        if (this.scope) {
            this.state.value = Unit
        }
    }

    /**
     * Pulls the bottom effect with the y part of delta as a negated fraction of the height, at
     * position 1 minus the normalized x. Example: a y delta of 50 on a height of 200 gives a pull
     * of -0.25. Below API 31 the distance counts as 0, so the result is 200 times 0.25, which is
     * 50. A non-zero distance on API 31 and above returns the whole y delta instead.
     */
    fun calculateBottomDelta(delta: Long): Float {
        val normalizedX = Float.fromBits((getNormalizedOffset() shr 32).toInt())
        val deltaBits = (delta and 0xFFFFFFFFL).toInt()
        val fraction = Float.fromBits(deltaBits) / Float.fromBits((billingShelves and 0xFFFFFFFFL).toInt())
        val effect: EdgeEffect = source.obtainBottom()
        var pulled = -fraction
        val displacement = 1f - normalizedX
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            pulled = EdgeEffectCompat.pull(effect, pulled, displacement)
        } else {
            effect.onPull(pulled, displacement)
        }
        val consumed = Float.fromBits((billingShelves and 0xFFFFFFFFL).toInt()) * -pulled
        val distance: Float = if (sdk >= 31) EdgeEffectCompat.distance(effect) else 0f
        if (distance == 0f) return consumed
        return Float.fromBits(deltaBits)
    }
    /**
     * Works on the x part of delta and the left effect, at position 1 minus the normalized y. When
     * the distance is zero it returns the width times the accepted pull; otherwise it returns the
     * whole x delta.
     */
    fun calculateTopDelta(delta: Long): Float {
        val normalizedY = Float.fromBits((getNormalizedOffset() and 0xFFFFFFFFL).toInt())
        val deltaBits = (delta shr 32).toInt()
        var pulled = Float.fromBits(deltaBits) / Float.fromBits((billingShelves shr 32).toInt())
        val effect: EdgeEffect = source.obtainLeft()
        val displacement = 1f - normalizedY
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            pulled = EdgeEffectCompat.pull(effect, pulled, displacement)
        } else {
            effect.onPull(pulled, displacement)
        }
        val consumed = Float.fromBits((billingShelves shr 32).toInt()) * pulled
        val distance: Float = if (sdk >= 31) EdgeEffectCompat.distance(effect) else 0f
        if (distance == 0f) return consumed
        return Float.fromBits(deltaBits)
    }
    /**
     * Works on the x part of delta and the right effect, pulling by the negated fraction of the
     * width at the normalized y. It returns the width times the negated accepted pull when the
     * distance is zero, and otherwise the whole x delta.
     */
    fun calculateLeftDelta(delta: Long): Float {
        val normalizedY = Float.fromBits((getNormalizedOffset() and 0xFFFFFFFFL).toInt())
        val deltaBits = (delta shr 32).toInt()
        val fraction = Float.fromBits(deltaBits) / Float.fromBits((billingShelves shr 32).toInt())
        val effect: EdgeEffect = source.obtainRight()
        var pulled = -fraction
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            pulled = EdgeEffectCompat.pull(effect, pulled, normalizedY)
        } else {
            effect.onPull(pulled, normalizedY)
        }
        val consumed = Float.fromBits((billingShelves shr 32).toInt()) * -pulled
        val distance: Float = if (sdk >= 31) EdgeEffectCompat.distance(effect) else 0f
        if (distance == 0f) return consumed
        return Float.fromBits(deltaBits)
    }
    /**
     * Works on the y part of delta and the top effect at the normalized x. Example: a y delta of
     * 30 on a height of 120 gives a pull of 0.25, and below API 31 it returns 30.
     */
    fun calculateRightDelta(delta: Long): Float {
        val normalizedX = Float.fromBits((getNormalizedOffset() shr 32).toInt())
        val deltaBits = (delta and 0xFFFFFFFFL).toInt()
        var pulled = Float.fromBits(deltaBits) / Float.fromBits((billingShelves and 0xFFFFFFFFL).toInt())
        val effect: EdgeEffect = source.obtainTop()
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            pulled = EdgeEffectCompat.pull(effect, pulled, normalizedX)
        } else {
            effect.onPull(pulled, normalizedX)
        }
        val consumed: Float = Float.fromBits((billingShelves and 0xFFFFFFFFL).toInt()) * pulled
        val distance: Float = if (sdk >= 31) EdgeEffectCompat.distance(effect) else 0f
        if (distance == 0f) return consumed
        return Float.fromBits(deltaBits)
    }
    /**
     * Stores the new size. Only when the size differs does it round both sides to whole pixels and
     * resize the wrapper and each created effect; for example, 199.6 by 100.2 becomes 200 by 100.
     */
    fun updateSize(newSize: Long) {
        val wasZero = Size.equals(this.billingShelves, 0L)
        val unchanged = Size.equals(newSize, this.billingShelves)
        this.billingShelves = newSize
        if (!unchanged) {
            val width = Float.fromBits((newSize shr 32).toInt()).roundToInt()
            val packed = (Float.fromBits((newSize and 0xFFFFFFFFL).toInt()).roundToInt().toLong() and 0xFFFFFFFFL) or
                (width.toLong() shl 32)
            val edgeEffects: EdgeEffectWrapper = this.source
            edgeEffects.size = packed
            // Vertical edges take (width, height), horizontal edges are rotated and take (height, width).
            edgeEffects.topEffect?.setSize((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())
            edgeEffects.bottomEffect?.setSize((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())
            edgeEffects.leftEffect?.setSize((packed and 0xFFFFFFFFL).toInt(), (packed shr 32).toInt())
            edgeEffects.rightEffect?.setSize((packed and 0xFFFFFFFFL).toInt(), (packed shr 32).toInt())
            edgeEffects.topSecondaryEffect?.setSize((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())
            edgeEffects.bottomSecondaryEffect?.setSize((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())
            edgeEffects.leftSecondaryEffect?.setSize((packed and 0xFFFFFFFFL).toInt(), (packed shr 32).toInt())
            edgeEffects.rightSecondaryEffect?.setSize((packed and 0xFFFFFFFFL).toInt(), (packed shr 32).toInt())
        }
        // Effects are released only when the size changes from an earlier non-zero size, so the
        // first sizing triggers no release.
        if (!wasZero && !unchanged) releaseEdgeEffects()
    }
}
