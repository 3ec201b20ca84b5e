package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RandomItemLoader(
    val items: List<Channel>,
    val rotator: Callback2,
    val repository: PlaybackViewModel,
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
        val next = items[(rotator.currentIndex() + 1) % items.size]
        withContext(Dispatchers.IO) {
            repository.loadImage(next, serverId, cacheKey, alertTimeout)
        }
    }
}
