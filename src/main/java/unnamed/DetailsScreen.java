/*
 * Opening an item and showing it share the same states. openItem resets them and launches a
 * TransferSyncJob on the scope to fill them. details reads them on every pass and draws the
 * screen, holding it behind the parental PIN prompt while the item is adult and not yet unlocked.
 * next picks the episode that the play button starts, from the loaded episodes, the checkpoint and
 * the selected season. details only has something to show once openItem, or another writer, has
 * put an item into current.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The details screen of a film or a series: opening an item, and the screen that shows it.
 */
public final class DetailsScreen {

    /**
     * Only static members, so the class is never instantiated.
     */
    private DetailsScreen() {
    }

    /**
     * Opens the item's details: the focus leaves the list, a request still opening a playback is
     * superseded (counter), the item becomes the current one with its episodes, checkpoint, season
     * and error cleared and loading set, and TransferSyncJob (mode 0) loads its details, episodes
     * and checkpoint into those states. The states from channelState1 on are the ones that opening a
     * channel's playback takes; opening a film or a series leaves them alone, as it does the query,
     * the catalogue's loading flag and the tab.
     */
    public static void openItem(ControlApi api, CoroutineScope scope, MutableState loading, MutableState error, MutableState errorCode,
            MutableState current, MutableState episodes, MutableState checkpoint, MutableState season, MutableState query, MutableState catalogue,
            MutableState continueWatching, MutableState unlockToken, MutableState catalogueLoading, MutableState channelState1,
            MutableState channelState2, MutableState channelState3, MutableState channelState4, MutableState channelState5, MutableState channelState6,
            MutableState tab, MutableState channelState7, MutableState channelState8, MutableState channelState9, MutableState channelState10,
            MutableState channelState11, FocusManager focusManager, MediaItem item, AtomicLong counter) {
        // Focus is cleared with force, so the list entry that was clicked gives up focus even if
        // it would otherwise keep it.
        focusManager.clearFocus(true);
        counter.incrementAndGet();
        current.setValue(item);
        // The old item's episodes, checkpoint, season and errors are cleared before the job
        // starts. Otherwise the screen would briefly show them under the new item while the load
        // runs.
        episodes.setValue(EmptyList.INSTANCE);
        checkpoint.setValue(null);
        season.setValue("");
        error.setValue(null);
        errorCode.setValue(null);
        loading.setValue(Boolean.TRUE);
        // The job gets the same state objects that were just reset, and it writes its results back
        // into them.
        TransferSyncJob job = new TransferSyncJob(item, api, unlockToken, current, catalogue, continueWatching, episodes, checkpoint, season, errorCode, error,
                loading);
        // launch returns at once, so openItem ends before anything has loaded. loading stays TRUE
        // until the job changes it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (jobScope, continuation) -> job.invoke((CoroutineScope) jobScope, (Continuation) continuation));
    }

    /**
     * The screen of the current item, when there is one: "A carregar…" while its details load, the
     * load's error message, the favourite button (Favorites.button), then the sections
     * (SectionComposer) with the episodes of the selected season. An adult item shows the parental
     * PIN prompt first (ParentalPinPrompt). A play button or an episode hands the item and whether to start over to onPlay; the
     * last button ("Voltar") and the BACK key run onBack.
     */
    public static final void details(ControlApi api, MutableState current, MutableState episodes, MutableState checkpoint, MutableState season,
            MutableState loading, MutableState error, MutableState unlockToken, boolean compact, Function2 onPlay, Function0 onBack,
            Composer composer, int changed) {
        // A restart group lets the composition rerun details alone when a state it read changes.
        Composer composerScope = composer.startRestartGroup(-1931402560);
        // The screen reads its states on every pass, so it is never skipped.
        if (composerScope.shouldExecute(true, changed & 1)) {
            MediaItem item = (MediaItem) current.getValue();
            // unlockedFor holds the id of the item whose PIN was accepted. It is compared with the
            // current item's id below.
            MutableState unlockedFor = ParentalPinPrompt.state(composerScope, null);
            composerScope.startReplaceGroup(-1931362133);
            // The comparison is by id, so accepting the PIN for one adult item does not unlock a
            // different adult item.
            if (item != null && item.adult && !item.id.equals(unlockedFor.getValue())) {
                // An adult item asks for the parental PIN each time it opens; "Agora não" closes it.
                BackHandlerKt.BackHandler(true, onBack, composerScope, 0, 0);
                // On an accepted PIN the unlock token is set and the item's id is recorded. The
                // next pass then sees a match and takes the screen branch.
                ParentalPinPrompt.prompt(api, (Function1) pin -> {
                    unlockToken.setValue(AccountMenu.LOCAL_UNLOCK);
                    unlockedFor.setValue(item.id);
                    return Unit.INSTANCE;
                }, onBack, composerScope, 0);
            } else if (item != null) {
                // BACK is handled in both branches, so it leaves the screen whether the prompt or
                // the details are showing.
                BackHandlerKt.BackHandler(true, onBack, composerScope, 0, 0);
                List list = (List) episodes.getValue();
                Checkpoint saved = (Checkpoint) checkpoint.getValue();
                String selected = (String) season.getValue();
                // The season callback is remembered and rebuilt only when the season state object
                // itself changes, so SectionComposer gets the same lambda on every pass.
                boolean changedSeason = composerScope.changed(season);
                Object onSelect = composerScope.rememberedValue();
                if (changedSeason || onSelect == Composer.Companion.getEmpty()) {
                    onSelect = (Function1) value -> {
                        season.setValue(value);
                        return Unit.INSTANCE;
                    };
                    composerScope.updateRememberedValue(onSelect);
                }
                // The resume position is the checkpoint's positionMs, or 0 without a checkpoint.
                // The live flag comes from kind "live", and the play button's episode from next
                // over the same list, checkpoint and season.
                SectionComposer sections = new SectionComposer(false, item, list, saved != null ? saved.positionMs : 0L, ColorPalette.secondaryText,
                        item.kind.equals("live"), null, true, saved, onPlay, next(list, saved, selected), null, compact, api,
                        (String) unlockToken.getValue(), selected, (Function1) onSelect, onBack, "Voltar");
                // busy and message are read here, outside the column's lambda, so their reads
                // belong to details' restart scope and a change to either reruns details.
                boolean busy = (Boolean) loading.getValue();
                String message = (String) error.getValue();
                ColumnKt.Column(Modifier.Companion, (Function2<Composer, Integer, Object>) (content, contentChanged) -> {
                    Composer column = content;
                    column.startReplaceGroup(-1931107395);
                    if (busy) {
                        TextKt.Text("A carregar\u2026", null, ColorPalette.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, column, 6, 0,
                                262138);
                    }
                    column.endReplaceGroup();
                    column.startReplaceGroup(-1931036280);
                    if (message != null) {
                        TextKt.Text(message, null, ColorPalette.headingColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, column, 0, 0, 262138);
                    }
                    column.endReplaceGroup();
                    Favorites.button(item, column);
                    LazyDslKt.LazyColumn(null, null, null, false, null, null, null, true, sections, column, 0, 251);
                    return Unit.INSTANCE;
                }, composerScope, 0);
            }
            composerScope.endReplaceGroup();
        } else {
            composerScope.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in the group can change. Otherwise the
        // rerun is registered with changed | 1 so that it recomposes rather than skips.
        ScopeUpdateScope scope = composerScope.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> {
                details(api, current, episodes, checkpoint, season, loading, error, unlockToken, compact, onPlay, onBack, nextComposer, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The episode that the play button starts: the one of the checkpoint, else the selected
     * season's first, else the first; none without episodes.
     */
    private static MediaItem next(List episodes, Checkpoint saved, String season) {
        // One pass over the list. A checkpoint match returns at once, even when the season's first
        // episode came earlier. For [a in "1", b in "2", c in "2"] with season "2": no checkpoint
        // gives b, a checkpoint on c gives c, and season "3" falls back to a.
        MediaItem first = null;
        for (Object entry : episodes) {
            MediaItem episode = (MediaItem) entry;
            if (saved != null && episode.id.equals(saved.contentId)) {
                return episode;
            }
            if (first == null && episode.season.equals(season)) {
                first = episode;
            }
        }
        // An empty list gives null. A non-empty list with no match in the season gives its first
        // episode.
        return first != null || episodes.isEmpty() ? first : (MediaItem) episodes.get(0);
    }
}
