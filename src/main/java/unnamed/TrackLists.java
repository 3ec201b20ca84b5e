/*
 * Remembers a list state and a loading effect across recompositions and returns the list's current
 * value, so callers recompose when the effect writes a new list. Both values sit in consecutive
 * remembered slots, so the reads must stay in this order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.List;
import kotlin.Triple;
import kotlin.collections.EmptyList;

/**
 * Lists that the player screen loads for its item.
 */
public final class TrackLists {

    private TrackLists() {
    }

    /**
     * The programme guide of a live channel, loaded off the main thread under the given provider
     * id and empty until it arrives (and for films and episodes). It loads again when the item
     * changes.
     */
    public static List rememberTracks(MediaItem item, ControlApi api, String providerId, Composer composer, int changed) {
        // The first composition finds the slot empty and stores a new state holding an empty list;
        // later compositions get the same state back.
        Object cached = composer.rememberedValue();
        if (cached == Composer.Companion.getEmpty()) {
            cached = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(cached);
        }
        MutableState guideState = (MutableState) cached;
        // A non-short-circuit | makes both changed() calls run every time, since each one reads
        // and updates its own slot.
        boolean changedItem = composer.changed(item) | composer.changed(providerId);
        Object effect = composer.rememberedValue();
        if (changedItem || effect == Composer.Companion.getEmpty()) {
            effect = new StateEffect(new Triple(api, item, providerId), guideState, null, 12);
            composer.updateRememberedValue(effect);
        }
        // Keyed on item.id only; the remembered StateEffect is the block that runs.
        EffectsKt.LaunchedEffect(item.id, (StateEffect) effect, composer, 0);
        return (List) guideState.getValue();
    }
}
