/*
 * Turns a grid click into the same open-item flow a card uses. invoke casts the clicked object to
 * MediaItem, builds a BindingRunnable from the captured states, runs it at once and returns its
 * result. The constructor takes eleven play states one by one and packs them into playStates, and
 * invoke unpacks them again by fixed index. All shared state lives in the captured snapshot states
 * and requestCounter, so the action carries nothing of its own from one click to the next.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 5: the grid's click handler. It opens the clicked item as a card's BindingRunnable does,
 * handing on the page's states in the order that DetailsScreen.openItem takes them.
 */
public final class OpenItemAction implements Function1 {
    public final CoroutineScope scope;
    public final MutableState selectedTab;
    public final AtomicLong requestCounter;
    public final MutableState detailItem;
    public final MutableState episodes;
    public final MutableState checkpoint;
    public final MutableState season;
    public final MutableState detailsLoading;
    public final ControlApi api;
    public final MutableState catalogueLoading;
    public final FocusManager focusManager;
    public final MutableState searchQuery;
    public final MutableState detailsError;
    public final MutableState errorCode;
    public final MutableState catalogue;
    public final MutableState continueWatching;
    public final MutableState unlockToken;
    /**
     * In BindingRunnable's argument list, indexes 0 to 5 come before selectedTab and indexes 6 to
     * 10 come after it. The array must therefore keep the constructor's playState1 to playState11
     * order.
     */
    public final MutableState[] playStates;
    public final int kind;

    public OpenItemAction(CoroutineScope scope, MutableState selectedTab, AtomicLong requestCounter, MutableState detailItem, MutableState episodes,
            MutableState checkpoint, MutableState season, MutableState detailsLoading, ControlApi api, MutableState catalogueLoading,
            FocusManager focusManager, MutableState searchQuery, MutableState detailsError, MutableState errorCode, MutableState catalogue,
            MutableState continueWatching, MutableState unlockToken, MutableState playState1, MutableState playState2, MutableState playState3,
            MutableState playState4, MutableState playState5, MutableState playState6, MutableState playState7, MutableState playState8,
            MutableState playState9, MutableState playState10, MutableState playState11, int kind) {
        this.scope = scope;
        this.selectedTab = selectedTab;
        this.requestCounter = requestCounter;
        this.detailItem = detailItem;
        this.episodes = episodes;
        this.checkpoint = checkpoint;
        this.season = season;
        this.detailsLoading = detailsLoading;
        this.api = api;
        this.catalogueLoading = catalogueLoading;
        this.focusManager = focusManager;
        this.searchQuery = searchQuery;
        this.detailsError = detailsError;
        this.errorCode = errorCode;
        this.catalogue = catalogue;
        this.continueWatching = continueWatching;
        this.unlockToken = unlockToken;
        // Packed in parameter order. invoke reads the states back by position, so reordering them
        // here would hand the wrong state to BindingRunnable.
        this.playStates = new MutableState[]{playState1, playState2, playState3, playState4, playState5, playState6, playState7, playState8,
                playState9, playState10, playState11};
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        MutableState[] play = this.playStates;
        // A new BindingRunnable is built on every click so that it captures the clicked item. An
        // argument that is not a MediaItem fails the cast with ClassCastException.
        return new BindingRunnable(this.api, this.scope, this.detailsLoading, this.detailsError, this.errorCode, this.detailItem, this.episodes,
                this.checkpoint, this.season, this.searchQuery, this.catalogue, this.continueWatching, this.unlockToken, this.catalogueLoading,
                play[0], play[1], play[2], play[3], play[4], play[5], this.selectedTab, play[6], play[7], play[8], play[9], play[10],
                this.focusManager, (MediaItem) item, this.requestCounter).invoke();
    }
}
