// Stand-in for Material 3's light colour tokens (not served for Android here): each role's colour
// from the baseline palette (the palette tone in the comment), packed as Compose colours are.
package androidx.compose.material3.tokens

object ColorLightTokens {
    @JvmField val Background = color(0xFFFEF7FF) // Neutral98
    @JvmField val Error = color(0xFFB3261E) // Error40
    @JvmField val ErrorContainer = color(0xFFF9DEDC) // Error90
    @JvmField val InverseOnSurface = color(0xFFF5EFF7) // Neutral95
    @JvmField val InversePrimary = color(0xFFD0BCFF) // Primary80
    @JvmField val InverseSurface = color(0xFF322F35) // Neutral20
    @JvmField val OnBackground = color(0xFF1D1B20) // Neutral10
    @JvmField val OnError = color(0xFFFFFFFF) // Error100
    @JvmField val OnErrorContainer = color(0xFF410E0B) // Error10
    @JvmField val OnPrimary = color(0xFFFFFFFF) // Primary100
    @JvmField val OnPrimaryContainer = color(0xFF21005D) // Primary10
    @JvmField val OnPrimaryFixed = color(0xFF21005D) // Primary10
    @JvmField val OnPrimaryFixedVariant = color(0xFF4F378B) // Primary30
    @JvmField val OnSecondary = color(0xFFFFFFFF) // Secondary100
    @JvmField val OnSecondaryContainer = color(0xFF1D192B) // Secondary10
    @JvmField val OnSecondaryFixed = color(0xFF1D192B) // Secondary10
    @JvmField val OnSecondaryFixedVariant = color(0xFF4A4458) // Secondary30
    @JvmField val OnSurface = color(0xFF1D1B20) // Neutral10
    @JvmField val OnSurfaceVariant = color(0xFF49454F) // NeutralVariant30
    @JvmField val OnTertiary = color(0xFFFFFFFF) // Tertiary100
    @JvmField val OnTertiaryContainer = color(0xFF31111D) // Tertiary10
    @JvmField val OnTertiaryFixed = color(0xFF31111D) // Tertiary10
    @JvmField val OnTertiaryFixedVariant = color(0xFF633B48) // Tertiary30
    @JvmField val Outline = color(0xFF79747E) // NeutralVariant50
    @JvmField val OutlineVariant = color(0xFFCAC4D0) // NeutralVariant80
    @JvmField val Primary = color(0xFF6750A4) // Primary40
    @JvmField val PrimaryContainer = color(0xFFEADDFF) // Primary90
    @JvmField val PrimaryFixed = color(0xFFEADDFF) // Primary90
    @JvmField val PrimaryFixedDim = color(0xFFD0BCFF) // Primary80
    @JvmField val Scrim = color(0xFF000000) // Neutral0
    @JvmField val Secondary = color(0xFF625B71) // Secondary40
    @JvmField val SecondaryContainer = color(0xFFE8DEF8) // Secondary90
    @JvmField val SecondaryFixed = color(0xFFE8DEF8) // Secondary90
    @JvmField val SecondaryFixedDim = color(0xFFCCC2DC) // Secondary80
    @JvmField val Surface = color(0xFFFEF7FF) // Neutral98
    @JvmField val SurfaceBright = color(0xFFFEF7FF) // Neutral98
    @JvmField val SurfaceContainer = color(0xFFF3EDF7) // Neutral94
    @JvmField val SurfaceContainerHigh = color(0xFFECE6F0) // Neutral92
    @JvmField val SurfaceContainerHighest = color(0xFFE6E0E9) // Neutral90
    @JvmField val SurfaceContainerLow = color(0xFFF7F2FA) // Neutral96
    @JvmField val SurfaceContainerLowest = color(0xFFFFFFFF) // Neutral100
    @JvmField val SurfaceDim = color(0xFFDED8E1) // Neutral87
    @JvmField val SurfaceVariant = color(0xFFE7E0EC) // NeutralVariant90
    @JvmField val Tertiary = color(0xFF7D5260) // Tertiary40
    @JvmField val TertiaryContainer = color(0xFFFFD8E4) // Tertiary90
    @JvmField val TertiaryFixed = color(0xFFFFD8E4) // Tertiary90
    @JvmField val TertiaryFixedDim = color(0xFFEFB8C8) // Tertiary80

    private fun color(argb: Long): Long = (argb and 0xffffffffL) shl 32
}
