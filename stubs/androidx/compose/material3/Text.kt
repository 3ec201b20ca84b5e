// Stand-in for Material 3's Text (not served for Android here): a node that carries its text.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.SemanticsKeys
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

fun Text(text: String, modifier: Modifier, composer: Composer, changed: Int) {
    Layout(null, modifier.semantics(SemanticsKeys.TEXT to text), { "Text" }, composer, changed)
}

/** The full form as the compiled callers pass it; a null modifier is the default one. */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    // Every style, colour and line argument is dropped; only the text reaches the node.
    Text(text, modifier ?: Modifier, composer, changed)
}
