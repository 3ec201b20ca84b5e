// Stands in for text pieces of the merged suspend lambdas (MultiCaseSuspendLambda, RefreshLoop)
// that the shrinker left without library names: the smart selection request to the platform's
// text classifier, the text input session that a new one waits for, and the frame lambdas of an
// animated scroll.
package unnamed

import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** Asks the classifier which range to select around the range (a packed TextRange). */
class SelectionSuggester {
    @JvmField var suggestion = 0L

    suspend fun suggest(text: CharSequence, range: Long, classifier: TextClassifier) {
        val start = (range shr 32).toInt()
        val end = range.toInt()
        val selection = withContext(Dispatchers.IO) {
            classifier.suggestSelection(TextSelection.Request.Builder(text, start, end).build())
        }
        suggestion = (selection.selectionStartIndex.toLong() shl 32) or (selection.selectionEndIndex.toLong() and 0xffffffffL)
    }
}

class InputMethodRequest(@JvmField val label: String)

fun interface InputMethodHandler {
    suspend fun startInputMethod(request: InputMethodRequest)
}

class InputSession(@JvmField val job: Job)

class InputSessionOwner {
    @JvmField var previousSession: InputSession? = null
}

/** Scrolls by the step from the scrolled amount to the animated value. */
class ScrollFrameLambda(
    @JvmField val progress: Ref.FloatRef, @JvmField val source: ScrollingLogic, @JvmField val scope: ScrollScope, @JvmField val kind: Int,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        progress.element += scope.scrollBy(value - progress.element)
    }
}

/** Hands each animation frame's value and velocity to the frame lambda. */
class FrameAdapterLambda(@JvmField val kind: Int, @JvmField val onFrame: (Float, Float) -> Unit) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) = onFrame(scope.value, scope.velocity)
}
