// Stand-in for Material 3's colour scheme token keys (not served for Android here).
package androidx.compose.material3.tokens

/**
 * Only four keys here; Material 3's enum has a key for every colour role.
 */
enum class ColorSchemeKeyTokens { OnSecondaryContainer, OnSurfaceVariant, Secondary, SecondaryContainer }
