// Stand-in for Compose UI's RectangleShape (not served for Android here): the plain rectangle.
package androidx.compose.ui.graphics

/**
 * Makes no outline; Compose's gives a rectangle outline of the size.
 */
val RectangleShape: Shape = object : Shape {
    override fun toString() = "RectangleShape"
}
