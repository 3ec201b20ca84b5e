/*
 * Acts as a lazy list's item content: invoke receives the item scope, the index, a Composer and
 * change flags. Unless the browse tabs are in use, it takes the item at the index and remembers a
 * BindingRunnable that loads and opens it, keyed on the item, api, scope and requestCounter. It
 * then draws the item with SubscriptionUtils.ProgramCard. invoke itself reads only selectedTab,
 * searchQuery, progressIds and focusedId; the detail and play states are passed through to the
 * runnable untouched.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * One row of the page's item list: the card of the item at the index, which opens it. While the
 * Filmes or Séries tab is browsed with no query the grid shows these items, so the rows stay
 * empty. The card of the item whose id focusedId holds takes the list's focus requester; an item
 * whose id is in progressIds is marked as being watched.
 */
public final class ProgramListItems implements Function4 {
    public final List items;
    public final ControlApi api;
    public final boolean wideLayout;
    public final FocusRequester listFocus;
    public final CoroutineScope scope;
    public final MutableState selectedTab;
    public final AtomicLong requestCounter;
    public final FocusManager focusManager;
    public final MutableState searchQuery;
    public final MutableState focusedId;
    public final MutableState progressIds;
    /**
     * The array always holds the play states in playState1 to playState11 order, whatever order
     * the constructor received them in. BindingRunnable takes them by index, so this order must
     * match its parameters.
     */
    public final MutableState[] playStates;
    public final MutableState unlockToken;
    public final MutableState detailItem;
    public final MutableState episodes;
    public final MutableState checkpoint;
    public final MutableState season;
    public final MutableState detailsLoading;
    public final MutableState catalogueLoading;
    public final MutableState detailsError;
    public final MutableState errorCode;
    public final MutableState catalogue;
    public final MutableState continueWatching;

    public ProgramListItems(List items, ControlApi api, boolean wideLayout, FocusRequester listFocus, CoroutineScope scope,
            MutableState selectedTab, AtomicLong requestCounter, FocusManager focusManager, MutableState searchQuery, MutableState focusedId,
            MutableState progressIds, MutableState playState2, MutableState catalogue, MutableState detailItem, MutableState episodes,
            MutableState checkpoint, MutableState season, MutableState detailsLoading, MutableState catalogueLoading, MutableState detailsError,
            MutableState errorCode, MutableState continueWatching, MutableState unlockToken, MutableState playState1, MutableState playState3,
            MutableState playState4, MutableState playState5, MutableState playState6, MutableState playState7, MutableState playState8,
            MutableState playState9, MutableState playState10, MutableState playState11) {
        this.items = items;
        this.api = api;
        this.wideLayout = wideLayout;
        this.listFocus = listFocus;
        this.scope = scope;
        this.selectedTab = selectedTab;
        this.requestCounter = requestCounter;
        this.focusManager = focusManager;
        this.searchQuery = searchQuery;
        this.focusedId = focusedId;
        this.progressIds = progressIds;
        this.unlockToken = unlockToken;
        this.detailItem = detailItem;
        this.episodes = episodes;
        this.checkpoint = checkpoint;
        this.season = season;
        this.detailsLoading = detailsLoading;
        this.catalogueLoading = catalogueLoading;
        this.detailsError = detailsError;
        this.errorCode = errorCode;
        this.catalogue = catalogue;
        this.continueWatching = continueWatching;
        // playState2 arrives early in the constructor's parameter list, and this line puts it back
        // in second place.
        this.playStates = new MutableState[]{playState1, playState2, playState3, playState4, playState5, playState6, playState7, playState8,
                playState9, playState10, playState11};
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        int position = (Integer) index;
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // When the caller has set neither bit of the index's state (mask 48), the state is
        // computed here: 32 if the index changed since the last pass, 16 if not.
        if ((flags & 48) == 0) {
            flags |= composerScope.changed(position) ? 32 : 16;
        }
        // Masking keeps the low bit and bits 16 and 128. The body is skipped only when the result
        // is 144, meaning the index is unchanged (16), bit 128 is set and nothing forces a run.
        if (composerScope.shouldExecute((flags & 145) != 144, flags & 1)) {
            String tab = (String) this.selectedTab.getValue();
            // For example, tab "Filmes" with a blank query renders an empty group. Tab "Filmes"
            // with query "abc" renders a card.
            boolean browsing = CollectionsKt.listOf(new String[]{"Filmes", "S\u00e9ries"}).contains(tab)
                    && StringsKt.isBlank((String) this.searchQuery.getValue());
            if (browsing) {
                // The empty branch and the card branch use different group keys, so their slots
                // stay apart when the tab or the query flips.
                composerScope.startReplaceGroup(-80736052);
            } else {
                composerScope.startReplaceGroup(-80650315);
                // position must be a valid index into items, or List.get throws.
                MediaItem item = (MediaItem) this.items.get(position);
                MutableState[] play = this.playStates;
                // The bitwise | runs every changedInstance call on each pass, keeping the
                // composer's slots aligned.
                boolean openChanged = composerScope.changedInstance(item) | composerScope.changedInstance(this.api)
                        | composerScope.changedInstance(this.scope) | composerScope.changedInstance(this.requestCounter);
                Object open = composerScope.rememberedValue();
                if (openChanged || open == Composer.Companion.getEmpty()) {
                    // The runnable is rebuilt only when one of the four keys changes. An instance
                    // kept from an earlier pass still holds the same state objects, so it sees
                    // their current values.
                    open = new BindingRunnable(this.api, this.scope, this.detailsLoading, this.detailsError, this.errorCode, this.detailItem,
                            this.episodes, this.checkpoint, this.season, this.searchQuery, this.catalogue, this.continueWatching, this.unlockToken,
                            this.catalogueLoading, play[0], play[1], play[2], play[3], play[4], play[5], this.selectedTab, play[6], play[7], play[8],
                            play[9], play[10], this.focusManager, item, this.requestCounter);
                    composerScope.updateRememberedValue(open);
                }
                Object progress = this.progressIds.getValue();
                // Only a Collection that contains the item's id marks the card as being watched. A
                // null value or a non-collection means not watching.
                boolean watching = progress instanceof Collection && ((Collection) progress).contains(item.id);
                // The focus highlight is decided by equality with item.id, so a null focusedId
                // matches no card.
                SubscriptionUtils.ProgramCard(item, this.api, CatalogFilters.badge(item), watching, this.listFocus,
                        item.id.equals(this.focusedId.getValue()), (Function0) open, null, composerScope, 0, 0);
            }
            composerScope.endReplaceGroup();
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
