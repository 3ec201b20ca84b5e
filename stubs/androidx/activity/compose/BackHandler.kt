// Stand-in for androidx.activity's Compose BackHandler (not served here): while it stays in the
// composition and is enabled, a back press that no node handles goes to its onBack, the most
// recently composed handler first. The host calls dispatchBack for an unhandled BACK key.
package androidx.activity.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver

private val handlers = ArrayList<BackCallback>()

private class BackCallback : RememberObserver {
    var enabled = true
    var onBack: () -> Unit = {}
    override fun onRemembered() { handlers.add(this) }
    override fun onForgotten() { handlers.remove(this) }
    override fun onAbandoned() {}
}

fun BackHandler(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int, defaults: Int) {
    var callback = composer.rememberedValue()
    if (callback === Composer.Empty) {
        callback = BackCallback()
        composer.updateRememberedValue(callback)
    }
    (callback as BackCallback).enabled = enabled
    callback.onBack = { onBack() }
}

/** Runs the newest enabled handler; false when none is enabled. */
fun dispatchBack(): Boolean {
    // Handlers from every composition share one process-wide list, unlike androidx, where each
    // handler joins its own activity's OnBackPressedDispatcher.
    val callback = handlers.lastOrNull { it.enabled } ?: return false
    callback.onBack()
    return true
}
