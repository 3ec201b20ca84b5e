// Stand-in for Compose foundation's Interaction (not served for Android here): one event of a
// component's interaction source.
package androidx.compose.foundation.interaction

interface Interaction
