// Stand-in for Compose UI's TextStyle (not served for Android here): the colour, size and weight
// of a text style, and the span and paragraph parts that a style-resolving copy reads.
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontWeight
import unnamed.ParagraphHolder
import unnamed.ParagraphIntrinsics
import unnamed.SpanStyleHolder

class TextStyle(val color: Long = 16L, val fontSize: Long = 0L, val fontWeight: FontWeight? = null) {
    @JvmField var spanStyle: SpanStyleHolder? = null
    @JvmField var paragraphStyle: ParagraphHolder? = null
    @JvmField var platformStyle: ParagraphIntrinsics? = null

    constructor(spanStyle: SpanStyleHolder, paragraphStyle: ParagraphHolder, platformStyle: ParagraphIntrinsics?) :
        this(16L, spanStyle.fontSize, spanStyle.fontWeight?.let { FontWeight(it.weight) }) {
        this.spanStyle = spanStyle
        this.paragraphStyle = paragraphStyle
        this.platformStyle = platformStyle
    }

    companion object {
        @JvmField val DEFAULT = TextStyle()
    }
}
