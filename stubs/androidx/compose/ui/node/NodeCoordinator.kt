// Stand-in for Compose UI's node coordinator (not served for Android here): the measured and
// placed part of a layout node. Each layout node has one coordinator, its inner one (the project's
// IntrinsicLayoutNode); it measures through the node's measure policy, places and draws children,
// and hit-tests pointer input and semantics nodes.
package androidx.compose.ui.node

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import kotlin.math.max

private fun x(packed: Long) = intBitsToFloat((packed shr 32).toInt())
private fun y(packed: Long) = intBitsToFloat(packed.toInt())
private fun offset(x: Float, y: Float) = (floatToRawIntBits(x).toLong() shl 32) or (floatToRawIntBits(y).toLong() and 0xffffffffL)

abstract class NodeCoordinator(@JvmField val layoutNode: LayoutNode) : Placeable(), Measurable, MeasureScope, LayoutCoordinates {
    /** Set while a parent places this coordinator only to learn its position (shallow placing). */
    @JvmField var released = false
    @JvmField var placingForAlignment = false
    /** The packed IntOffset where the parent placed this coordinator. */
    @JvmField var position = 0L
    @JvmField var zIndex = 0f
    /** Stands for a layer that clips to the bounds: pointers outside then miss the subtree. */
    @JvmField var clipToBounds = false

    var measureResult: MeasureResult? = null
        set(value) {
            field = value
            if (value != null) measuredSize = pack(value.width, value.height)
        }

    abstract fun ensureDelegate()
    abstract fun getDelegate(): LookaheadDelegate?
    abstract fun getHeadNode(): Modifier.Node
    abstract fun hitTestSubtree(kind: HitTestSource, offset: Long, hitTestResult: HitTestResult, pointerId: Int, isInLayer: Boolean)
    abstract fun drawContent(canvas: Canvas, layer: GraphicsLayer?)
    abstract fun getAlignmentLine(m: AlignmentLine): Int

    // Fixed here, where Compose UI's coordinator takes density, font scale and layout direction
    // from its layout node.
    override val density: Float get() = 1f
    override val fontScale: Float get() = 1f
    override val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr

    override fun get(alignmentLine: AlignmentLine): Int = getAlignmentLine(alignmentLine)

    /** Starts a measure: the constraints bound the size that the result gives. */
    fun performMeasure(constraints: Long) { measurementConstraints = constraints }

    fun finishMeasure() {}

    // The layer block is ignored; Compose UI's coordinator builds or updates a graphics layer from
    // it when placing.
    fun placeAtInternal(position: Long, zIndex: Float, layerBlock: Function1<Any?, Unit>?) {
        this.position = position
        this.zIndex = zIndex
    }

    override fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<Any?, Unit>?) = placeAtInternal(position, zIndex, layerBlock)

    /** Whether the pointer can reach this subtree (it always can without a clipping layer). */
    fun withinBounds(offset: Long): Boolean {
        if (!x(offset).isFinite() || !y(offset).isFinite()) return false
        return !clipToBounds || isPointerInBounds(offset)
    }

    fun isPointerInBounds(offset: Long): Boolean {
        val px = x(offset)
        val py = y(offset)
        return px >= 0f && py >= 0f && px < measuredWidth && py < measuredHeight
    }

    /** The minimum touch target (48 by 48 dp) as a packed Size. */
    fun getHitTestSlop(): Long = offset(48f * density, 48f * density)

    /**
     * The squared distance from the pointer to the bounds when it lies in the padding that makes
     * the node as large as the minimum touch target; infinity otherwise.
     */
    fun distanceToEdge(offset: Long, minimumTouchTargetSize: Long): Float {
        if (measuredWidth >= x(minimumTouchTargetSize) && measuredHeight >= y(minimumTouchTargetSize)) return Float.POSITIVE_INFINITY
        val padX = max(0f, (x(minimumTouchTargetSize) - measuredWidth) / 2f)
        val padY = max(0f, (y(minimumTouchTargetSize) - measuredHeight) / 2f)
        val px = x(offset)
        val py = y(offset)
        val dx = max(0f, if (px < 0f) -px else px - measuredWidth)
        val dy = max(0f, if (py < 0f) -py else py - measuredHeight)
        return if ((padX > 0f || padY > 0f) && dx <= padX && dy <= padY) dx * dx + dy * dy else Float.POSITIVE_INFINITY
    }

    /** The first node of the kind in the chain, from its head. */
    fun head(kind: Int): Modifier.Node? {
        var node = layoutNode.nodeChain.head
        while (node != null && node.aggregateChildKindSet and kind != 0) {
            if (node.kindSet and kind != 0) return node
            node = node.child
        }
        return null
    }

    fun fromParentPosition(offset: Long): Long =
        offset(x(offset) - (position shr 32).toInt(), y(offset) - position.toInt())

    /** Hits the node of the source's kind when the pointer is in bounds, then the children. */
    fun hitTest(source: HitTestSource, offset: Long, hitTestResult: HitTestResult, pointerType: Int, isInLayer: Boolean) {
        // Compose UI also counts near misses within the minimum touch target and the touch bounds
        // expansion; this stub records only pointers inside the measured bounds.
        if (!withinBounds(offset)) return
        val head = head(source.entityType)
        if (head != null && isPointerInBounds(offset)) {
            hitTestResult.hit(head, isInLayer) { hitTestSubtree(source, offset, hitTestResult, pointerType, isInLayer) }
        } else {
            hitTestSubtree(source, offset, hitTestResult, pointerType, isInLayer)
        }
    }

    fun draw(canvas: Canvas, layer: GraphicsLayer?) {
        val dx = (position shr 32).toInt().toFloat()
        val dy = position.toInt().toFloat()
        canvas.translate(dx, dy)
        drawContent(canvas, layer)
        canvas.translate(-dx, -dy)
    }

    override fun isAttached() = layoutNode.isAttached()

    // Sums each layout node's outer placement offset up to the root; Compose UI also applies layer
    // transforms such as scale and rotation, which this stub ignores.
    override fun localToRoot(relativeToLocal: Long): Long {
        var result = relativeToLocal
        var node: LayoutNode? = layoutNode
        while (node != null) {
            val at = node.nodeChain.outerCoordinator.position
            result = offset(x(result) + (at shr 32).toInt(), y(result) + at.toInt())
            node = node.parent
        }
        return result
    }

    companion object {
        @JvmField val POINTER_INPUT_SOURCE = HitTestSource(19, Nodes.PointerInput)
        @JvmField val SEMANTICS_SOURCE = HitTestSource(20, Nodes.Semantics)
    }
}

/** What a hit test looks for: pointer input nodes (source type 19) or semantics nodes. */
class HitTestSource(@JvmField val sourceType: Int, @JvmField val entityType: Int)

/** A hit's distance from the bounds (negative inside) and flags, packed in a long. */
object DistanceAndFlags {
    @JvmStatic fun pack(distance: Float, isInLayer: Boolean, isInExpandedBounds: Boolean): Long =
        (floatToRawIntBits(distance).toLong() shl 32) or (if (isInLayer) 1L else 0L) or (if (isInExpandedBounds) 2L else 0L)
    @JvmStatic fun getDistance(packed: Long) = intBitsToFloat((packed shr 32).toInt())
    @JvmStatic fun isInLayer(packed: Long) = packed and 1L != 0L
    @JvmStatic fun isInExpandedBounds(packed: Long) = packed and 2L != 0L
    @JvmStatic fun compare(a: Long, b: Long): Int {
        if (isInLayer(a) != isInLayer(b)) return if (isInLayer(a)) -1 else 1
        return Math.signum(getDistance(a) - getDistance(b)).toInt()
    }
}

/** The nodes that a pointer hit, outermost first, with their distances. */
class HitTestResult {
    @JvmField val values = mutableVectorOf<Modifier.Node?>()
    private var distances = LongArray(16)
    @JvmField var depth = -1

    fun hit(node: Modifier.Node, isInLayer: Boolean, childHitTest: () -> Unit) {
        val startDepth = depth
        depth++
        if (depth < values.size) {
            values[depth] = node
            values.removeRange(depth + 1, values.size)
        } else {
            values.add(node)
        }
        if (distances.size <= depth) distances = distances.copyOf(distances.size * 2)
        distances[depth] = DistanceAndFlags.pack(-1f, isInLayer, false)
        childHitTest()
        depth = startDepth
    }

    /** The best distance among the hits below the current depth. */
    fun bestHitDistance(): Long {
        var best = DistanceAndFlags.pack(Float.POSITIVE_INFINITY, false, false)
        for (i in depth + 1 until values.size) {
            if (DistanceAndFlags.compare(distances[i], best) < 0) best = distances[i]
            if (DistanceAndFlags.getDistance(best) < 0f && DistanceAndFlags.isInLayer(best)) return best
        }
        return best
    }

    fun hasHit(): Boolean {
        val best = bestHitDistance()
        return DistanceAndFlags.getDistance(best) < 0f && DistanceAndFlags.isInLayer(best) && !DistanceAndFlags.isInExpandedBounds(best)
    }
}

/** The lookahead pass's view of a coordinator: the alignment lines that the pass found. */
open class LookaheadDelegate(@JvmField val coordinator: NodeCoordinator) {
    @JvmField val alignmentLines = HashMap<AlignmentLine, Int>()
    open fun getAlignmentLine(m: AlignmentLine): Int = alignmentLines[m] ?: AlignmentLine.Unspecified
}

/** Answers intrinsic size queries through the layout node's measure policy. */
class IntrinsicsPolicy(@JvmField val layoutNode: LayoutNode) {
    /**
     * A plain field here, where Compose UI keeps the policy in snapshot state so that intrinsic
     * reads are observed.
     */
    private var measurePolicy: androidx.compose.ui.layout.MeasurePolicy? = null
    fun updateFrom(policy: androidx.compose.ui.layout.MeasurePolicy) { measurePolicy = policy }
    fun getMeasurer(): androidx.compose.ui.layout.MeasurePolicy =
        measurePolicy ?: error("Intrinsic size is queried but there is no measure policy in place.")
}

/** The alignment lines that a layout node's children and result report. */
class AlignmentLines {
    @JvmField var usedDuringParentMeasurement = false
    @JvmField var usedDuringParentLayout = false
    @JvmField var dirty = true
    @JvmField val values = HashMap<AlignmentLine, Int>()
}
