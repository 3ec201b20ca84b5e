// Stand-in for Compose foundation's FlingBehavior (not served for Android here): nothing scrolls,
// so a lazy list only takes the value that its caller gives.
package androidx.compose.foundation.gestures

interface FlingBehavior
