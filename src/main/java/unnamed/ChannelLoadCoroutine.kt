package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds every state the load writes. p copies each one into a fresh instance, so a new constructor
 * parameter must be passed there too.
 */
class ChannelLoadCoroutine(
    @JvmField val showLoading: Boolean,
    @JvmField val forceRefresh: Boolean,
    @JvmField val repository: ChannelRepository,
    @JvmField val requestId: Long,
    @JvmField val latestRequestId: AtomicLong,
    @JvmField val loadingState: am1<Boolean>,
    @JvmField val categoryState: am1<String>,
    @JvmField val isHomeFlag: am1<Boolean>,
    @JvmField val queryState: am1<String>,
    @JvmField val refreshingState: am1<Boolean>,
    @JvmField val channelsState: am1<List<Any?>>,
    @JvmField val pageCounter: rt1,
    @JvmField val favoritesState: am1<Set<Any?>>,
    @JvmField val groupsState: am1<List<Any?>>,
    @JvmField val isLoadingState: am1<Boolean>,
    @JvmField val errorState: am1<String?>,
    @JvmField val selectedItemState: am1<String?>,
    @JvmField val filtersState: am1<Any?>,
    @JvmField val sortState: am1<Any?>,
    @JvmField val headerState: am1<String?>,
    @JvmField val searchState: am1<String>,
    @JvmField val pagesState: am1<Any?>,
    @JvmField val highlightState: am1<Any?>,
    @JvmField val tagState: am1<Any?>,
    @JvmField val detailState: am1<String?>,
    @JvmField val fallbackState: am1<String?>,
    completion: a40?
) : fo2(2, completion), sq0 {
    /**
     * Keeps the fetch result while HomeContentLoader.preload suspends, so label 2 can apply it on
     * resume. It is cleared before each frame wait.
     */
    @JvmField var loadResult: mw2<*, *, *>? = null
    @JvmField var label = 0

    override fun i(value: Any?, completion: Any?): Any? {
        val scope = value as f50?
        return (p(completion as a40?, scope) as ChannelLoadCoroutine).r(ay2.a)
    }

    override fun p(completion: a40?, value: Any?): a40 {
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
            completion
        )
    }

    override fun r(result: Any?): Any? {
        val finished = ay2.a
        val suspended = g50.COROUTINE_SUSPENDED
        val resumedLabel = label
        // Label 0 starts fresh, 1 resumes after the fetch, 2 after the preload, and 3 and 4 after
        // the frame waits. Any other label means resume was called before invoke.
        when (resumedLabel) {
            0 -> {
                jb0.R(result)
                // The loading flag, and the home flag in the "Início" category, are raised only
                // when showLoading is false. clearLoadingFlags lowers both, but only for the
                // latest request.
                if (!showLoading) {
                    SubscriptionUtils.setLoadingFlag(loadingState, true)
                    if (categoryState.value == "In\u00edcio") {
                        SubscriptionUtils.setVisibleFlag(isHomeFlag, true)
                    }
                }
            }
            1, 2, 3, 4 -> Unit
            else -> {
                ig0.e("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            // Labels 3 and 4 are the two frame waits that run before the flags are cleared.
            var frameStep = resumedLabel
            // Labels 0 to 2 still have a result to apply. Labels 3 and 4 go straight to the
            // frame-wait tail.
            if (resumedLabel <= 2) {
                frameStep = 0
                val loaded: mw2<*, *, *>?
                var stale = false
                if (resumedLabel == 2) {
                    loaded = loadResult
                    jb0.R(result)
                } else {
                    val value: Any?
                    if (resumedLabel == 0) {
                        if (forceRefresh) {
                            // This runs only on a forced refresh, and always before the fetch
                            // starts.
                            repository.clearCaches(false)
                        }
                        label = 1
                        value = ye1.j0(u80.m, ChannelFetchBlock(repository, null, queryState, forceRefresh), this)
                        if (value === suspended) {
                            return suspended
                        }
                    } else {
                        jb0.R(result)
                        value = result
                    }
                    loaded = value as mw2<*, *, *>?
                    if (requestId != latestRequestId.get() || refreshingState.value) {
                        stale = true
                    } else if (isHomeFlag.value && categoryState.value == "In\u00edcio") {
                        val channels = loaded!!.k as List<*>
                        val groups = loaded.m as List<*>
                        val favorites = loaded.l as Set<*>
                        val query = queryState.value
                        // Saved before suspending so resuming at label 2 sees the same result.
                        loadResult = loaded
                        label = 2
                        if (HomeContentLoader.preload(repository, channels, groups, favorites, query, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Checked again because a newer request or a refresh may have started while the
                // preload was suspended.
                if (!stale && requestId == latestRequestId.get() && !refreshingState.value) {
                    val applied = loaded!!
                    channelsState.value = applied.k as List<Any?>
                    pageCounter.h(pageCounter.g() + 1)
                    favoritesState.value = applied.l as Set<Any?>
                    groupsState.value = applied.m as List<Any?>
                    isLoadingState.value = false
                    errorState.value = null
                    // A forced refresh also resets selection, filters, sort, header, search, tag
                    // and detail. The highlight is recomputed only for "Canais TV".
                    if (forceRefresh) {
                        selectedItemState.value = null
                        val empty = fi0.k
                        filtersState.value = empty
                        sortState.value = empty
                        headerState.value = null
                        searchState.value = ""
                        pagesState.value = ChannelCatalog.forCategory(categoryState.value, channelsState.value)
                        if (categoryState.value == "Canais TV") {
                            val item = ChannelCatalog.selectDefault(channelsState.value)
                            highlightState.value = item?.id
                        }
                        tagState.value = null
                        detailState.value = null
                    }
                    // Home loads wait for two frames, labels 3 then 4, before the flags are
                    // cleared.
                    if (isHomeFlag.value) {
                        val callback = FrameCallbackLambda(9)
                        loadResult = null
                        label = 3
                        if (xd0.A(l).d(callback, this) === suspended) {
                            return suspended
                        }
                        // Makes the tail run the second wait when the first one did not suspend.
                        frameStep = 3
                    }
                }
            } else {
                jb0.R(result)
            }
            if (frameStep == 3) {
                val callback = FrameCallbackLambda(9)
                loadResult = null
                label = 4
                if (xd0.A(l).d(callback, this) === suspended) {
                    return suspended
                }
            }
        } catch (e: CancellationException) {
            // Flags are cleared and the cancellation is rethrown, so it is never turned into an
            // error message.
            clearLoadingFlags()
            throw e
        } catch (e: Exception) {
            // Only the latest request reports an error. The flags are cleared either way, and the
            // coroutine then completes normally.
            try {
                if (requestId == latestRequestId.get()) {
                    SubscriptionUtils.mapErrorToMessage(fallbackState, errorState, e)
                }
            } catch (t: Throwable) {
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
     * The request-id guard stops an older load that ends late from lowering flags a newer load
     * raised.
     */
    private fun clearLoadingFlags() {
        if (requestId == latestRequestId.get()) {
            SubscriptionUtils.setLoadingFlag(loadingState, false)
            SubscriptionUtils.setVisibleFlag(isHomeFlag, false)
        }
    }
}
