// Stand-in for Compose UI's Shape (not served for Android here): outlines are not drawn, so a shape
// only names itself.
package androidx.compose.ui.graphics

/**
 * No createOutline here, unlike Compose's Shape.
 */
interface Shape
