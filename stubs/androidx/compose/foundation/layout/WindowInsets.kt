// Stand-in for Compose foundation's WindowInsets (not served for Android here): the insets of the
// window's edges that a layout keeps clear.
package androidx.compose.foundation.layout

interface WindowInsets
