/*
 * Runs one channel load as a resumable state machine. It fetches a Triple of channels, favorites
 * and groups on Dispatchers.IO, and may prefetch images for the "Início" view. It then writes the
 * result into the Compose states and waits up to two frames before clearing the loading flags.
 * label records where the next invokeSuspend resumes, and loadResult carries the fetch result
 * across the prefetch suspension. requestId is compared with the shared latestRequestId, so only
 * the newest request writes states or lowers the flags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
@file:OptIn(ExperimentalComposeApi::class)

package unnamed

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds every state the load writes. create copies each one into a fresh instance, so a new constructor
 * parameter must be passed there too.
 */
class ChannelLoadCoroutine(
    @JvmField val showLoading: Boolean,
    @JvmField val forceRefresh: Boolean,
    @JvmField val repository: ControlApi,
    @JvmField val requestId: Long,
    @JvmField val latestRequestId: AtomicLong,
    @JvmField val loadingState: MutableState<Boolean>,
    @JvmField val categoryState: MutableState<String>,
    @JvmField val isHomeFlag: MutableState<Boolean>,
    @JvmField val queryState: MutableState<String>,
    @JvmField val refreshingState: MutableState<Boolean>,
    @JvmField val channelsState: MutableState<List<Any?>>,
    @JvmField val pageCounter: MutableIntState,
    @JvmField val favoritesState: MutableState<Set<Any?>>,
    @JvmField val groupsState: MutableState<List<Any?>>,
    @JvmField val isLoadingState: MutableState<Boolean>,
    @JvmField val errorState: MutableState<String?>,
    @JvmField val selectedItemState: MutableState<String?>,
    @JvmField val filtersState: MutableState<Any?>,
    @JvmField val sortState: MutableState<Any?>,
    @JvmField val headerState: MutableState<String?>,
    @JvmField val searchState: MutableState<String>,
    @JvmField val pagesState: MutableState<Any?>,
    @JvmField val highlightState: MutableState<Any?>,
    @JvmField val tagState: MutableState<Any?>,
    @JvmField val detailState: MutableState<String?>,
    @JvmField val fallbackState: MutableState<String?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Keeps the fetch result while LoadingScreens.prefetchImages suspends, so label 2 can apply it on
     * resume. It is cleared before each frame wait.
     */
    @JvmField var loadResult: Triple<*, *, *>? = null
    /**
     * Resume point: 0 starts, 1 awaits the fetch, 2 awaits the image prefetch, 3 and 4 await the
     * first and second frame. Each value is set just before the call that may suspend.
     */
    @JvmField var label = 0

    /**
     * Builds a fresh instance with create and runs it from label 0, so this call never advances
     * the receiver's own label or loadResult.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as kotlinx.coroutines.CoroutineScope?
        return (create(scope, completion as Continuation<*>) as ChannelLoadCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * value, the scope, is not used; only the captured fields and the completion reach the new
     * instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ChannelLoadCoroutine(
            showLoading,
            forceRefresh,
            repository,
            requestId,
            latestRequestId,
            loadingState,
            categoryState,
            isHomeFlag,
            queryState,
            refreshingState,
            channelsState,
            pageCounter,
            favoritesState,
            groupsState,
            isLoadingState,
            errorState,
            selectedItemState,
            filtersState,
            sortState,
            headerState,
            searchState,
            pagesState,
            highlightState,
            tagState,
            detailState,
            fallbackState,
            completion as Continuation<Any?>
        )
    }

    /**
     * Each call runs from the stored label to the next suspension, returning COROUTINE_SUSPENDED
     * there, or finishes with Unit. For labels 1 to 4, a failure of the resumed call arrives in
     * result and is rethrown inside the try, so the catch blocks handle it.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val finished = Unit
        val suspended = COROUTINE_SUSPENDED
        val resumedLabel = label
        when (resumedLabel) {
            0 -> {
                result.getOrThrow()
                // When showLoading is false, the loading flag is raised before the fetch, and
                // isHomeFlag too if the category is "Início"; when it is true, neither flag is
                // touched here.
                if (!showLoading) {
                    SubscriptionUtils.setLoadingFlag(loadingState, true)
                    if (categoryState.value == "In\u00edcio") {
                        SubscriptionUtils.setVisibleFlag(isHomeFlag, true)
                    }
                }
            }
            // Resumed calls skip the setup above, since it ran on the first call.
            1, 2, 3, 4 -> Unit
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        try {
            // Labels 3 and 4 are the two frame waits that run before the flags are cleared.
            var frameStep = resumedLabel
            // Labels 0 to 2 are still in the load phase; 3 and 4 only finish the frame waits.
            if (resumedLabel <= 2) {
                frameStep = 0
                val loaded: Triple<*, *, *>?
                var stale = false
                // Locals do not survive the prefetch suspension, so the fetch result is read back
                // from loadResult; getOrThrow rethrows a prefetch failure into the catch blocks.
                if (resumedLabel == 2) {
                    loaded = loadResult
                    result.getOrThrow()
                } else {
                    val value: Any?
                    if (resumedLabel == 0) {
                        if (forceRefresh) {
                            repository.clearCaches(false)
                        }
                        label = 1
                        // If the fetch completes without suspending, its Triple is used at once
                        // and label 1 is never resumed.
                        value = (suspend { withContext(Dispatchers.IO, ChannelFetchBlock(repository, null, queryState, forceRefresh)) }).startCoroutineUninterceptedOrReturn(this)
                        if (value === suspended) {
                            return suspended
                        }
                    } else {
                        // Resumed at label 1, result holds the fetch result or its failure.
                        value = result.getOrThrow()
                    }
                    loaded = value as Triple<*, *, *>?
                    if (requestId != latestRequestId.get() || refreshingState.value) {
                        stale = true
                    } else if (isHomeFlag.value && categoryState.value == "In\u00edcio") {
                        // A null fetch result fails here with NullPointerException, which the
                        // Exception catch turns into an error message.
                        val channels = loaded!!.first as List<*>
                        val groups = loaded.third as List<*>
                        val favorites = loaded.second as Set<*>
                        val query = queryState.value
                        loadResult = loaded
                        label = 2
                        if (LoadingScreens.prefetchImages(repository, channels, groups, favorites, query, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Checked again because a newer request or a refresh may have started while the
                // prefetch was suspended.
                if (!stale && requestId == latestRequestId.get() && !refreshingState.value) {
                    val applied = loaded!!
                    channelsState.value = applied.first as List<Any?>
                    // Bumped once per applied result, for example from 3 to 4.
                    pageCounter.intValue = pageCounter.intValue + 1
                    favoritesState.value = applied.second as Set<Any?>
                    groupsState.value = applied.third as List<Any?>
                    isLoadingState.value = false
                    errorState.value = null
                    // A forced refresh also resets the selection, filters, sort, header, search,
                    // tag and detail, and rebuilds pagesState from the current category and the
                    // new channels.
                    if (forceRefresh) {
                        selectedItemState.value = null
                        val empty = emptyList<Any?>()
                        filtersState.value = empty
                        sortState.value = empty
                        headerState.value = null
                        searchState.value = ""
                        pagesState.value = ChannelCatalog.forCategory(categoryState.value, channelsState.value)
                        // For "Canais TV" the highlight becomes the id of
                        // ChannelCatalog.selectDefault's item, or null when it returns none.
                        if (categoryState.value == "Canais TV") {
                            val item = ChannelCatalog.selectDefault(channelsState.value)
                            highlightState.value = item?.id
                        }
                        tagState.value = null
                        detailState.value = null
                    }
                    // Frames are awaited only while isHomeFlag is set. If the first wait completes
                    // without suspending, frameStep becomes 3 so the second wait runs right after.
                    if (isHomeFlag.value) {
                        val callback = FrameCallbackLambda(9)
                        loadResult = null
                        label = 3
                        if ((suspend { context.monotonicFrameClock.withFrameNanos(callback) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        frameStep = 3
                    }
                }
            } else {
                result.getOrThrow()
            }
            // Reached with frameStep 3 after an inline first wait or on resume at label 3; at
            // label 4 both waits are done.
            if (frameStep == 3) {
                val callback = FrameCallbackLambda(9)
                loadResult = null
                label = 4
                if ((suspend { context.monotonicFrameClock.withFrameNanos(callback) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is caught before Exception so it is rethrown rather than turned into an
            // error message; the flags are still cleared.
            clearLoadingFlags()
            throw e
        } catch (e: Exception) {
            // Other exceptions end the load normally: the message is written only for the newest
            // request, the flags are cleared, and Unit is returned.
            try {
                if (requestId == latestRequestId.get()) {
                    SubscriptionUtils.mapErrorToMessage(fallbackState, errorState, e)
                }
            } catch (t: Throwable) {
                // If mapping the error itself fails, the flags are still cleared before that
                // failure propagates.
                clearLoadingFlags()
                throw t
            }
            clearLoadingFlags()
            return finished
        } catch (t: Throwable) {
            clearLoadingFlags()
            throw t
        }
        clearLoadingFlags()
        return finished
    }

    /**
     * Only the newest request lowers the flags, so an older load that finishes late does not hide
     * the indicator a newer one raised.
     */
    private fun clearLoadingFlags() {
        if (requestId == latestRequestId.get()) {
            SubscriptionUtils.setLoadingFlag(loadingState, false)
            SubscriptionUtils.setVisibleFlag(isHomeFlag, false)
        }
    }
}
