package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the interactions of [lambda] with a [Collector] built from [param] and [action].
 */
class ProviderCollector(
    private val lambda: InteractionSource,
    private val param: MutableList<Interaction>,
    private val action: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val source = lambda.interactions
        // Any action other than 0 builds the collector of action 1
        val collector = Collector(param, if (action == 0) 0 else 1)
        // Suspends until the flow completes; the scope argument is never used.
        source.collect(collector)
    }
}
