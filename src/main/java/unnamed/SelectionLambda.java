/*
 * Click handler that writes its fixed option into one state and then the empty string into the
 * other. Clicking a chip that is already selected still clears the query.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1: a filter chip's click. It sets the option into the state and clears the text that the
 * second state holds (the search query).
 */
public final class SelectionLambda implements Function0 {
    public final String option;
    public final MutableState state;
    public final MutableState clearedState;
    public final int kind;

    public SelectionLambda(String option, MutableState state, MutableState clearedState, int kind) {
        this.option = option;
        this.state = state;
        this.clearedState = clearedState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The option is fixed per instance, so each chip needs its own SelectionLambda.
        this.state.setValue(this.option);
        this.clearedState.setValue("");
        return Unit.INSTANCE;
    }
}
