// Stand-in for Compose UI's WindowInsetsRulers (not served for Android here): the rulers of one
// kind of window insets.
package androidx.compose.ui.layout

/**
 * No members here, unlike Compose UI's interface.
 */
interface WindowInsetsRulers
