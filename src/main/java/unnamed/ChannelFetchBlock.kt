/*
 * ChannelFetchBlock is a suspend block that makes three repository calls in turn and bundles their
 * results. FrameCallbackLambda is a frame callback whose body is empty.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The catalogue load's fetch (run on the IO dispatcher): the catalogue items for the unlock token
 * in [queryState] (adult items only with one), the favourite ids and the continue-watching list,
 * as Triple(items, favourites, continue watching).
 */
class ChannelFetchBlock(
    private val repository: ControlApi,
    completion: Continuation<*>?,
    private val queryState: MutableState<String>,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Triple<List<Any?>, Set<Any?>, List<Any?>> {
    override suspend fun invoke(scope: CoroutineScope): Triple<List<Any?>, Set<Any?>, List<Any?>> {
        val items: List<Any?> = repository.loadCatalog(queryState.value, forceRefresh)
        // The favourite ids are the keys of the favourite dates map, copied into a LinkedHashSet.
        // The copy keeps the map's order, and later changes to the map do not reach it.
        val favorites: Set<Any?> = LinkedHashSet<Any?>(repository.getFavoriteDates().keys)
        val continueWatching: List<Any?> = repository.getContinueWatching()
        return Triple(items, favorites, continueWatching)
    }
}

/** A frame callback that only waits for the frame (kind 9: the home load's two frame waits). */
class FrameCallbackLambda(private val kind: Int) : (Long) -> Unit {
    /**
     * The frame time is dropped, and the call has no effect of its own.
     */
    override fun invoke(frameTimeNanos: Long) {}
}
