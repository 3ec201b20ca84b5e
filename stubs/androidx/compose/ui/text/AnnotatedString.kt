// Stand-in for Compose UI's AnnotatedString (not served for Android here): text without spans.
package androidx.compose.ui.text

class AnnotatedString(val text: String) : CharSequence by text {
    override fun equals(other: Any?) = other is AnnotatedString && text == other.text
    override fun hashCode() = text.hashCode()
    override fun toString() = text
}
