// Stand-in for Material 3's Slider (not served for Android here): a node whose key handler moves
// the value by one step (a hundredth of the range, or one of [steps]) on DPAD_LEFT/RIGHT and
// reports the end of the change when the key goes up. A null range is 0..1; bit 2 of defaults
// means the default modifier, bit 3 the default enabled (true).
package androidx.compose.material3

import android.view.KeyEvent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.SemanticsKeys
import androidx.compose.ui.semantics.semantics

class SliderColors(val thumbColor: Long, val activeTrackColor: Long, val inactiveTrackColor: Long)

fun Slider(
    value: Float, onValueChange: (Float) -> Unit, modifier: Modifier?, enabled: Boolean, valueRange: ClosedFloatingPointRange<Float>?,
    steps: Int, onValueChangeFinished: (() -> Unit)?, colors: SliderColors?, interactionSource: MutableInteractionSource?,
    composer: Composer, changed: Int, defaults: Int,
) {
    val isEnabled = defaults and 8 != 0 || enabled
    val range = valueRange ?: 0f..1f
    val step = (range.endInclusive - range.start) / (if (steps > 0) steps + 1 else 100)
    val onKey = { event: KeyEvent ->
        val direction = when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> -1
            KeyEvent.KEYCODE_DPAD_RIGHT -> 1
            else -> 0
        }
        when {
            !isEnabled || direction == 0 -> false
            event.action == KeyEvent.ACTION_DOWN -> {
                // Adds one step without snapping to a tick. With steps 4 over 0..1, the step is
                // 0.2, so 0.3 goes to 0.5. Compose snaps to the ticks and also takes drags.
                onValueChange((value + direction * step).coerceIn(range.start, range.endInclusive))
                true
            }
            else -> {
                onValueChangeFinished?.invoke()
                true
            }
        }
    }
    val base = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
    Layout(null, base.semantics(SemanticsKeys.ON_KEY to onKey, SemanticsKeys.DISABLED to !isEnabled), { "Slider" }, composer, 0)
}
