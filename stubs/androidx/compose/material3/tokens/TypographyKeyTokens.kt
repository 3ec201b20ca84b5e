// Stand-in for Material 3's typography token keys (not served for Android here).
package androidx.compose.material3.tokens

/**
 * Only LabelMedium here; Material 3's enum has every type style.
 */
enum class TypographyKeyTokens { LabelMedium }
