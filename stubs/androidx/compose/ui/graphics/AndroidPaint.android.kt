// Stand-in for Compose UI's Android Paint (not served for Android here): wraps the platform Paint
// that drawing would use.
package androidx.compose.ui.graphics

interface Paint {
    fun asFrameworkPaint(): android.graphics.Paint

    /** The packed Color (ARGB in the high 32 bits). */
    var color: Long
    var strokeWidth: Float

    /** PaintingStyle: 0 fill, 1 stroke. */
    var style: Int
}

class AndroidPaint(@JvmField val internalPaint: android.graphics.Paint) : Paint {
    override fun asFrameworkPaint() = internalPaint

    override var color: Long
        get() = (internalPaint.color.toLong() and 0xffffffffL) shl 32
        set(value) { internalPaint.color = (value ushr 32).toInt() }
    override var strokeWidth: Float
        get() = internalPaint.strokeWidth
        set(value) { internalPaint.strokeWidth = value }
    override var style: Int
        get() = if (internalPaint.style == android.graphics.Paint.Style.STROKE) 1 else 0
        set(value) { internalPaint.style = if (value == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL }
}
