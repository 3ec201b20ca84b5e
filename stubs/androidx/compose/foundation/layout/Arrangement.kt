// Stand-in for Compose foundation's Arrangement (not served for Android here): nothing is placed,
// so an arrangement only names how a row or column would space its children (gaps in dp).
package androidx.compose.foundation.layout

object Arrangement {
    /**
     * Has no arrange method, unlike Compose's, so nothing places children.
     */
    interface Horizontal

    interface Vertical

    interface HorizontalOrVertical : Horizontal, Vertical

    private class Named(val name: String) : HorizontalOrVertical {
        override fun toString() = name
    }

    data class SpacedAligned(val space: Float) : HorizontalOrVertical

    val Start: Horizontal = Named("Start")
    val Top: Vertical = Named("Top")

    /** spacedBy(space: Dp) */
    fun spacedBy(space: Float): HorizontalOrVertical = SpacedAligned(space)
}
