package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the image of the banner's next item into the control client's cache (the unlock token
 * [serverId], at [cacheKey] by [alertTimeout] pixels), so that it shows at once when the banner turns.
 */
class RandomItemLoader(
    val items: List<MediaItem>,
    val rotator: LazyListState,
    val repository: ControlApi,
    val serverId: String,
    val cacheKey: Int,
    val alertTimeout: Int,
) {
    suspend fun invoke() {
        // With zero or one item there is no other item to preload.
        if (items.size <= 1) {
            return
        }

        // The index wraps around the list. With 5 items, index 4 gives items[0].
        val next = items[(rotator.firstVisibleItemIndex + 1) % items.size]
        withContext(Dispatchers.IO) {
            repository.loadImage(next.backdropUrl.ifBlank { next.imageUrl }, serverId, cacheKey, alertTimeout, 0, 3000, 4000)
        }
    }
}
