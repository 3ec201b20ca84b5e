// Stand-in for Compose UI's LayoutDirection (not served for Android here).
package androidx.compose.ui.unit

enum class LayoutDirection { Ltr, Rtl }
