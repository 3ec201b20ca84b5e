package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the flow of [lambda] with a [Collector] built from [param] and [action].
 */
class ProviderCollector(
    private val lambda: ProviderSource,
    private val param: ProviderParam,
    private val action: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val source = lambda.flow
        // Any action other than 0 builds the collector of action 1
        val collector = Collector(param, if (action == 0) 0 else 1)
        // Suspends until the flow completes; the scope argument is never used.
        source.collect(collector)
    }
}
