/*
 * A no-argument callback that flips the shared Boolean state, so everything reading availableOnly
 * recomposes with the new filter.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The programme list's "Disponíveis" chip: turns the filter on or off.
 */
public final class AvailableOnlyToggle implements Function0 {
    public final MutableState availableOnly;

    public AvailableOnlyToggle(MutableState availableOnly) {
        this.availableOnly = availableOnly;
    }

    @Override
    public final Object invoke() {
        // Unboxing requires the state to hold a non-null Boolean; a null would throw.
        this.availableOnly.setValue(!(Boolean) this.availableOnly.getValue());
        return Unit.INSTANCE;
    }
}
