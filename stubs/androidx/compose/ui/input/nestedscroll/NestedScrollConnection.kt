// Stand-in for Compose UI's NestedScrollConnection (not served for Android here): what a node does
// with scroll and fling before and after its child. Offsets are packed longs; as the project's
// connection declares them, the scroll source comes first.
package androidx.compose.ui.input.nestedscroll

import unnamed.Velocity

interface NestedScrollConnection {
    fun onPreScroll(source: Int, available: Long): Long = 0L
    fun onPostScroll(source: Int, consumed: Long, available: Long): Long = 0L
    suspend fun onPreFling(available: Velocity): Velocity = Velocity(0L)
    suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = Velocity(0L)
}
