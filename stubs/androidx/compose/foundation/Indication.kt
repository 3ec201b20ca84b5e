// Stand-in for Compose foundation's Indication (not served for Android here): the visual effect of
// an interaction, which the stand-in never draws.
package androidx.compose.foundation

interface Indication
