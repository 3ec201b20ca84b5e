// Stand-in for Compose UI's text style parts that its style-resolving copy (LaunchAndNetUtils
// .mergeStyle) reads, under that copy's names: the span and paragraph parts of a TextStyle and
// the defaults that fill their unset values. Text is not drawn, so they only keep their values.
package unnamed

import androidx.compose.ui.text.style.BaselineShift

class FontFamilyHolder(@JvmField val name: String) {
    /** This family, or the given default when it is unset. */
    fun takeOrElse(orElse: () -> FontFamilyHolder): FontFamilyHolder = if (name.isEmpty()) orElse() else this
}

class FontHolder(@JvmField val name: String)
class FontWeightHolder(@JvmField val weight: Int) { companion object { @JvmField val DEFAULT = FontWeightHolder(400) } }
class FontStyleHolder(@JvmField val value: Int)
class FontSynthesisHolder(@JvmField val value: Int)
class TextDecorationHolder(@JvmField val mask: Int) { companion object { @JvmField val DEFAULT = TextDecorationHolder(0) } }
class TextGeometricTransformHolder(@JvmField val scaleX: Float, @JvmField val skewX: Float) {
    companion object { @JvmField val DEFAULT = TextGeometricTransformHolder(1f, 0f) }
}
class LocaleListHolder(@JvmField val tags: List<String>) { companion object { @JvmField val DEFAULT = LocaleListHolder(emptyList()) } }
class ShadowHolder(@JvmField val color: Long, @JvmField val blurRadius: Float) { companion object { @JvmField val NONE = ShadowHolder(16L, 0f) } }
class DrawStyleHolder(@JvmField val stroke: Float) { companion object { @JvmField val NONE = DrawStyleHolder(0f) } }
class TextAlignHolder(@JvmField val value: Int)
open class ShadowDefaults
object FillStyle : ShadowDefaults()
class TextIndentHolder(@JvmField val firstLine: Long, @JvmField val restLine: Long) { companion object { @JvmField val NONE = TextIndentHolder(0L, 0L) } }
class LineHeightHolder(@JvmField val alignment: Float)
class TextDirectionHolder(@JvmField val value: Int)
class TextMotionHolder(@JvmField val linearity: Int) { companion object { @JvmField val DEFAULT = TextMotionHolder(1) } }
class ParagraphIntrinsics

class SpanStyleHolder(
    @JvmField val fontFamily: FontFamilyHolder, @JvmField val fontSize: Long, @JvmField val fontWeight: FontWeightHolder?,
    @JvmField val fontStyle: FontStyleHolder?, @JvmField val fontSynthesis: FontSynthesisHolder?,
    @JvmField val textDecoration: TextDecorationHolder?, @JvmField val fontFeatureSettings: String?, @JvmField val letterSpacing: Long,
    @JvmField val baselineShift: BaselineShift?, @JvmField val geometricTransform: TextGeometricTransformHolder?,
    @JvmField val localeList: LocaleListHolder?, @JvmField val background: Long, @JvmField val shadow: ShadowHolder?,
    @JvmField val drawStyle: DrawStyleHolder?, @JvmField val textAlign: TextAlignHolder?, @JvmField val shadowDefaults: ShadowDefaults?,
)

class ParagraphHolder(
    @JvmField val alignment: Int, @JvmField val direction: Int, @JvmField val lineHeight: Long,
    @JvmField val textIndent: TextIndentHolder?, @JvmField val lineHeightStyle: LineHeightHolder?,
    @JvmField val directionStyle: TextDirectionHolder?, @JvmField val lineBreak: Int, @JvmField val hyphens: Int,
    @JvmField val textMotion: TextMotionHolder?,
)

/** Kind 13: the default font family. */
class FontFamilyDefault(@JvmField val kind: Int) : () -> FontFamilyHolder {
    override fun invoke() = TextDefaults.DEFAULT_FONT_FAMILY
}

/** Packed text sizes: the unit in bits 32 to 39 (1 sp) and the value's float bits below. */
object TextDefaults {
    @JvmField val DEFAULT_FONT_FAMILY = FontFamilyHolder("sans-serif")
    @JvmField val DEFAULT_FONT_SIZE = (1L shl 32) or 14f.toRawBits().toLong()
    @JvmField val DEFAULT_LETTER_SPACING = (1L shl 32) or 0f.toRawBits().toLong()
    @JvmField val DEFAULT_BACKGROUND = 0L
}

object TextDefaults2 {
    fun currentLocaleList() = LocaleListHolder(listOf(java.util.Locale.getDefault().toLanguageTag()))
}

object FontDefaults { @JvmField val FONTS = arrayOf(FontHolder("sans-serif")) }

object ParagraphDefaults {
    @JvmField val UNSPECIFIED = 0
    /**
     * Compose leaves the default line height unspecified; this stub gives 20 sp.
     */
    @JvmField val DEFAULT_LINE_HEIGHT = (1L shl 32) or 20f.toRawBits().toLong()
}

object LineBreakDefaults { @JvmField val DEFAULT = 1 }
