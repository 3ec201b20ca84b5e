/*
 * A suspend block that turns the banner until its coroutine is cancelled. With one banner or none
 * it returns at once, since there is nothing to turn to.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Turns Início's banner: while a pick shows, the next one's image is fetched (RandomItemLoader);
 * after [intervalMs] the banner's list state moves on to it, wrapping after the last.
 */
class BannerRotation(
    private val banners: List<Any?>,
    private val state: LazyListState,
    private val api: ControlApi,
    private val intervalMs: Long = 8000L,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (banners.size <= 1) return
        while (true) {
            // Awaited before the delay, so each interval counts from when the fetch ends. Only the
            // MediaItem entries are passed.
            RandomItemLoader(banners.filterIsInstance<MediaItem>(), state, api, "", 960, 540).invoke()
            delay(intervalMs)
            // For example, with 5 banners and item 4 first visible, (4 + 1) % 5 scrolls back to
            // item 0.
            state.scrollToItem((state.firstVisibleItemIndex + 1) % banners.size, 0)
        }
    }
}
