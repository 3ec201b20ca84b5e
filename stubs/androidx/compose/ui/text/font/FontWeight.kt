// Stand-in for Compose UI's FontWeight and FontStyle (not served for Android here): text is not
// drawn, so they only keep their values.
package androidx.compose.ui.text.font

/**
 * No 1..1000 range check, which Compose's FontWeight makes.
 */
class FontWeight(val weight: Int) {
    companion object {
        @JvmStatic val Normal = FontWeight(400)
        @JvmStatic val Medium = FontWeight(500)
        @JvmStatic val SemiBold = FontWeight(600)
        @JvmStatic val Bold = FontWeight(700)
    }
}

class FontStyle(val value: Int)
