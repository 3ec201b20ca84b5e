package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds everything AccessCodeScreens.openItem needs and forwards it all when run.
 */
public final class BindingRunnable implements ComposableContent {
    public final MediaEntry item;
    public final LaunchScope scope;
    public final ComposeState loadingState;
    public final AtomicLong counter;
    public final ComposeState errorState;
    public final ComposeState resultState;
    public final ComposeState pageState;
    public final ComposeState channelState;
    public final ComposeState groupState;
    public final ApiClient api;
    public final ComposeState filterState;
    public final LayoutMeasurer measurer;
    public final ComposeState searchState;
    public final ComposeState favoritesState;
    public final ComposeState enabledState;
    public final ComposeState visibleState;
    public final ComposeState lockState;
    public final ComposeState resumeState;
    public final ComposeState restartState;
    public final ComposeState focusState;
    public final ComposeState hiddenState;
    public final ComposeState pinnedState;
    public final ComposeState sortState;
    public final ComposeState categoryState;
    public final ComposeState currentState;
    public final ComposeState selectedState;
    public final ComposeState itemState;
    public final ComposeState flagState;
    public final ComposeState actionState;

    /**
     * The constructor order is not the openItem order. Here api comes first and item and counter
     * come last, after measurer, while openItem takes item and counter after measurer. Each
     * mutableStateN maps to one named field, and that mapping must be kept when states are added.
     */
    public BindingRunnable(ApiClient api, LaunchScope coroutineScope, ComposeState mutableState, ComposeState mutableState2, ComposeState mutableState3, ComposeState mutableState4, ComposeState mutableState5, ComposeState mutableState6, ComposeState mutableState7, ComposeState mutableState8, ComposeState mutableState9, ComposeState mutableState10, ComposeState mutableState11, ComposeState mutableState12, ComposeState mutableState13, ComposeState mutableState14, ComposeState mutableState15, ComposeState mutableState16, ComposeState mutableState17, ComposeState mutableState18, ComposeState mutableState19, ComposeState mutableState20, ComposeState mutableState21, ComposeState mutableState22, ComposeState mutableState23, ComposeState mutableState24, LayoutMeasurer measurer, MediaEntry tvShow, AtomicLong atomicLong) {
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

    @Override
    public final Object run() {
        // Arguments are passed by position. A reordered ComposeState compiles but hands openItem
        // the wrong state.
        AccessCodeScreens.openItem(
                this.api, this.scope, this.loadingState, this.errorState, this.resultState,
                this.pageState, this.channelState, this.groupState, this.filterState, this.searchState,
                this.favoritesState, this.enabledState, this.visibleState, this.lockState,
                this.resumeState, this.restartState, this.focusState, this.hiddenState, this.pinnedState,
                this.sortState, this.categoryState, this.currentState, this.selectedState, this.itemState,
                this.flagState, this.actionState, this.measurer, this.item, this.counter
        );
        // Always returns the unit instance; openItem's result is not used.
        return UnitValue.INSTANCE;
    }
}
