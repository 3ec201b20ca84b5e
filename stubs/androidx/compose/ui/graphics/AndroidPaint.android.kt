// Stand-in for Compose UI's Android Paint (not served for Android here): wraps the platform Paint
// that drawing would use.
package androidx.compose.ui.graphics

interface Paint {
    fun asFrameworkPaint(): android.graphics.Paint
}

class AndroidPaint(@JvmField val internalPaint: android.graphics.Paint) : Paint {
    override fun asFrameworkPaint() = internalPaint
}
