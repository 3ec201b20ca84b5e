/*
 * Runs as a launched effect's block and reads only its constructor values. It checks the URL, does
 * the blocking load on the IO pool, and writes the outcome into the shared state once it resumes
 * in the caller's context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches one image through the control client's cache on the IO dispatcher and keeps it, with its
 * URL, in [image]; a blank URL or a failed fetch keeps nothing.
 */
class ImageLoadEffect(
    private val api: ControlApi,
    private val url: String,
    private val unlockToken: String,
    private val width: Int,
    private val height: Int,
    private val image: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A URL of only whitespace counts as blank, so it clears the state without any fetch.
        if (url.isBlank()) {
            image.value = null
            return
        }
        // runCatching turns any failure into null, so after a failure the state holds the URL
        // paired with null.
        val bitmap = withContext(Dispatchers.IO) { runCatching { api.loadImage(url, unlockToken, width, height, 0, 3000, 4000) }.getOrNull() }
        image.value = Pair(url, bitmap)
    }
}
