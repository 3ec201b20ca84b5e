/*
 * Packages the inputs of one DetailsScreen.openItem call into a Function0, so the call can be
 * handed around as a no-argument callback and run later, possibly many times. The constructor
 * stores each reference in a final field, and invoke passes them back out in openItem's parameter
 * order. Nothing is computed or copied here. The twenty-four MutableState holders, the AtomicLong
 * and the other objects are the same instances the creator passed in, so openItem reads and writes
 * the creator's state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds everything DetailsScreen.openItem needs and forwards it all when run.
 */
public final class BindingRunnable implements Function0 {
    /**
     * Received as the tvShow parameter and forwarded to openItem just before counter.
     */
    public final MediaItem item;
    public final CoroutineScope scope;
    public final MutableState loadingState;
    /**
     * Shared by reference, so any change openItem makes to it is seen by the creator and by later
     * invocations.
     */
    public final AtomicLong counter;
    public final MutableState errorState;
    public final MutableState resultState;
    public final MutableState pageState;
    public final MutableState channelState;
    public final MutableState groupState;
    public final ControlApi api;
    public final MutableState filterState;
    /**
     * Named measurer but typed FocusManager. openItem receives it right after the twenty-four
     * states.
     */
    public final FocusManager measurer;
    public final MutableState searchState;
    public final MutableState favoritesState;
    public final MutableState enabledState;
    public final MutableState visibleState;
    public final MutableState lockState;
    public final MutableState resumeState;
    public final MutableState restartState;
    public final MutableState focusState;
    public final MutableState hiddenState;
    public final MutableState pinnedState;
    public final MutableState sortState;
    public final MutableState categoryState;
    public final MutableState currentState;
    public final MutableState selectedState;
    public final MutableState itemState;
    public final MutableState flagState;
    public final MutableState actionState;

    /**
     * Parameters come in the order api, scope, mutableState through mutableState24, measurer,
     * tvShow, atomicLong, which is the order openItem takes them. The field declaration order
     * differs and has no effect.
     */
    public BindingRunnable(ControlApi api, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19, MutableState mutableState20, MutableState mutableState21, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, FocusManager measurer, MediaItem tvShow, AtomicLong atomicLong) {
        this.item = tvShow;
        this.scope = coroutineScope;
        this.loadingState = mutableState;
        this.counter = atomicLong;
        this.errorState = mutableState2;
        this.resultState = mutableState3;
        this.pageState = mutableState4;
        this.channelState = mutableState5;
        this.groupState = mutableState6;
        this.api = api;
        this.filterState = mutableState7;
        this.measurer = measurer;
        this.searchState = mutableState8;
        this.favoritesState = mutableState9;
        this.enabledState = mutableState10;
        this.visibleState = mutableState11;
        this.lockState = mutableState12;
        this.resumeState = mutableState13;
        this.restartState = mutableState14;
        this.focusState = mutableState15;
        this.hiddenState = mutableState16;
        this.pinnedState = mutableState17;
        this.sortState = mutableState18;
        this.categoryState = mutableState19;
        this.currentState = mutableState20;
        this.selectedState = mutableState21;
        this.itemState = mutableState22;
        this.flagState = mutableState23;
        this.actionState = mutableState24;
    }

    /**
     * Holders are passed rather than their values, so each invocation sees the states as they are
     * at call time, not as they were at construction.
     */
    @Override
    public final Object invoke() {
        // Arguments are passed by position. A reordered MutableState compiles but hands openItem
        // the wrong state.
        DetailsScreen.openItem(
                this.api, this.scope, this.loadingState, this.errorState, this.resultState,
                this.pageState, this.channelState, this.groupState, this.filterState, this.searchState,
                this.favoritesState, this.enabledState, this.visibleState, this.lockState,
                this.resumeState, this.restartState, this.focusState, this.hiddenState, this.pinnedState,
                this.sortState, this.categoryState, this.currentState, this.selectedState, this.itemState,
                this.flagState, this.actionState, this.measurer, this.item, this.counter
        );
        // Function0 must return an object, and Unit.INSTANCE is Kotlin's no-result value.
        return Unit.INSTANCE;
    }
}
