// Stand-in for Compose UI's Canvas (not served for Android here): the drawing calls that the
// project's draw code makes; AndroidCanvas hands them to a platform canvas.
package androidx.compose.ui.graphics

/**
 * Only five calls here; Compose's Canvas also draws paths, images and arcs, and clips.
 */
interface Canvas {
    fun save()
    fun restore()
    fun translate(dx: Float, dy: Float)
    fun scale(sx: Float, sy: Float)
    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint)
}

class AndroidCanvas(@JvmField val internalCanvas: android.graphics.Canvas) : Canvas {
    override fun save() { internalCanvas.save() }
    override fun restore() = internalCanvas.restore()
    override fun translate(dx: Float, dy: Float) = internalCanvas.translate(dx, dy)
    override fun scale(sx: Float, sy: Float) = internalCanvas.scale(sx, sy)
    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) =
        internalCanvas.drawRect(left, top, right, bottom, paint.asFrameworkPaint())
}
