/*
 * Runs one of two jobs picked by the constructor: param 0 reloads a media item's details, episodes
 * and checkpoint, and param 1 fetches the state of a playback source. Remote calls run on the IO
 * dispatcher, and each result is written to the shared MutableState slots only if the item or
 * source is still the current one, so a late answer for an older selection is dropped. The same
 * slots carry different values in each mode, so their casts depend on param. Each mode ends in a
 * finally block that clears its own busy marker.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

/**
 * Refreshes a [MediaItem] (param 0) or checks the status of a [PlaybackSource] (param 1).
 *
 * With param 1 the shared slots hold: [itemsState] the transferred flag, [otherItemsState]
 * the shown message, [episodesState] the stopped flag, [extra] the message text,
 * [pending] the request counter and [activeIdState] the id of the source being checked.
 */
@Suppress("UNCHECKED_CAST")
class TransferSyncJob private constructor(
    private val param: Int,
    private val subject: Any,
    private val source: ControlApi,
    private val sourceState: MutableState<Any?>,
    private val currentItem: MutableState<Any?>,
    private val itemsState: MutableState<Any?>,
    private val otherItemsState: MutableState<Any?>,
    private val episodesState: MutableState<Any?>,
    private val entryState: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
    private val activeIdState: MutableState<Any?>,
    private val extra: Any?,
    private val pending: Any?
) {
    /**
     * Item mode: errorTarget is stored as extra and loadingState as pending, and the job later
     * reads them back under those names.
     */
    constructor(
        item: MediaItem,
        source: ControlApi,
        sourceState: MutableState<Any?>,
        currentItem: MutableState<Any?>,
        itemsState: MutableState<Any?>,
        otherItemsState: MutableState<Any?>,
        episodesState: MutableState<Any?>,
        entryState: MutableState<Any?>,
        titleState: MutableState<Any?>,
        activeIdState: MutableState<Any?>,
        errorTarget: MutableState<Any?>,
        loadingState: MutableState<Any?>
    ) : this(
        0, item, source, sourceState, currentItem, itemsState, otherItemsState, episodesState,
        entryState, titleState, activeIdState, errorTarget, loadingState
    )

    /**
     * Status mode: message is stored as extra and counter as pending, while the transferred,
     * message and stopped slots take the places of the three item-list slots.
     */
    constructor(
        playbackSource: PlaybackSource,
        source: ControlApi,
        message: String,
        sourceState: MutableState<Any?>,
        currentItem: MutableState<Any?>,
        transferredState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        stoppedState: MutableState<Any?>,
        counter: AtomicLong,
        entryState: MutableState<Any?>,
        titleState: MutableState<Any?>,
        activeIdState: MutableState<Any?>
    ) : this(
        1, playbackSource, source, sourceState, currentItem, transferredState, messageState, stoppedState,
        entryState, titleState, activeIdState, message, counter
    )

    /**
     * The scope argument is not read; param alone picks the job.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (param == 0) {
            createTaskFunction()
        } else {
            executeJobFunction()
        }
    }

    private suspend fun createTaskFunction() {
        val item = subject as MediaItem
        try {
            // In this mode sourceState holds a String, whereas in status mode it holds a
            // PlaybackSource.
            val state = withContext(Dispatchers.IO) {
                source.enrichDetails(item, sourceState.value as String)
            }
            // Only apply results while the item is still the current one
            if ((currentItem.value as MediaItem?)?.id == item.id) {
                currentItem.value = state
                val currentList = itemsState.value as List<MediaItem>
                // Each entry whose id equals the refreshed item's id is replaced, so the list
                // keeps its size and order, and duplicate ids are all replaced.
                val newList = currentList.map { if (it.id == state.id) state else it }
                itemsState.value = newList
                val otherList = otherItemsState.value as List<MediaItem>
                otherItemsState.value = otherList.map { if (it.id == state.id) state else it }
            }

            if (item.kind == "series") {
                val (episodes, entry) = withContext(Dispatchers.IO) {
                    // Both loads run one after the other inside a single IO block, and sourceState
                    // is read again for each call.
                    Pair(source.loadEpisodes(item.id, sourceState.value as String), source.loadCheckpoint(item, sourceState.value as String))
                }
                if ((currentItem.value as MediaItem?)?.id == item.id) {
                    episodesState.value = episodes
                    entryState.value = entry
                    // The selected season is the one of the episode matching the checkpoint, else
                    // the first episode's, else an empty string.
                    val match = (episodesState.value as List<MediaItem>)
                        .firstOrNull { it.id == (entryState.value as Checkpoint?)?.contentId }
                    titleState.value =
                        (match ?: (episodesState.value as List<MediaItem>).firstOrNull())?.season ?: ""
                }
            } else {
                val checkpoint = withContext(Dispatchers.IO) {
                    source.loadCheckpoint(item, sourceState.value as String)
                }
                if ((currentItem.value as MediaItem?)?.id == item.id) {
                    entryState.value = checkpoint
                }
            }
        } catch (e: CancellationException) {
            // A cancelled load is not a load error.
            throw e
        } catch (e: Exception) {
            // Cancellation was rethrown above, so only other exceptions reach the error report,
            // which is given the active-id slot and the error slot.
            SubscriptionUtils.reportError(activeIdState, extra as MutableState<Any?>, e)
        } finally {
            // The loading flag is cleared only while this item is still current, so a superseded
            // job cannot clear the flag of a newer load.
            if ((currentItem.value as MediaItem?)?.id == item.id) {
                (pending as MutableState<Any?>).value = false
            }
        }
    }

    private suspend fun executeJobFunction() {
        val sourceId = subject as PlaybackSource
        try {
            // Status mode has no catch, so an exception from this call leaves the method once the
            // finally block has run.
            val state = withContext(Dispatchers.IO) {
                source.fetchState(sourceId)
            }

            // Results apply if the ids match, or if the source is direct and no source is selected
            // yet, and in both cases only while no item is current; a direct source arriving while
            // sourceState is null still applies.
            val current = sourceState.value as PlaybackSource?
            if ((current?.id == sourceId.id || sourceId.direct && sourceState.value == null) &&
                currentItem.value == null
            ) {
                // Only "transferred" and "support_stopped" set a flag, clear the shown message and
                // empty sourceTag; any other state shows the message text.
                when (state) {
                    "transferred" -> {
                        itemsState.value = true
                        otherItemsState.value = null
                        source.sourceTag = ""
                    }
                    "support_stopped" -> {
                        episodesState.value = true
                        otherItemsState.value = null
                        source.sourceTag = ""
                    }
                    else -> {
                        otherItemsState.value = extra as String
                    }
                }
                SubscriptionUtils.syncState(pending as AtomicLong, currentItem, entryState, titleState, sourceState)
            }
        } finally {
            // The active id is reset only if it still names this source, so a later check that has
            // started is not disturbed.
            if (activeIdState.value == sourceId.id) {
                activeIdState.value = null
            }
        }
    }
}
