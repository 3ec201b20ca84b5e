/*
 * Starts one child coroutine per image inside a single IO-dispatched scope, and a shared semaphore
 * caps how many loads run at once. The call returns only when every child has finished or skipped
 * its image. Nothing is returned; results live only in the client's cache.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Fetches the home images into the control client's image cache, as many at once as the pool
 * allows; an image whose turn comes after the deadline (an elapsedRealtime) is skipped, and a
 * failed image is left out.
 */
class ImagePrefetchTask(
    private val images: List<ImageSpec>,
    private val pool: Semaphore,
    private val deadline: Long,
    private val repository: ControlApi,
    private val source: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            images.map { image ->
                async {
                    // The deadline is checked only after the permit is taken, so time spent
                    // waiting counts against it. For example, with three permits and ten images,
                    // if the deadline passes while the eighth image still waits, images eight to
                    // ten load nothing when their turn comes.
                    pool.withPermit {
                        if (SystemClock.elapsedRealtime() < deadline) {
                            runCatching { repository.loadImage(image.url, source, image.width, image.height, 0, 3000, 4000) }
                        }
                    }
                }
            }.awaitAll()
        }
    }
}
