/*
 * Runs as a no-argument click action. invoke sets two shared MutableStates in a fixed order and
 * returns Unit, doing no loading or playback itself. The remaining values are captured at
 * construction so they travel with this action to the code that observes those states.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The play button of a programme that can be played again: asks for the channel's playback at
 * that programme (catch-up). The programme goes into actionState2, then the channel into
 * actionState1, the state of the channel to open that the app's playback start watches (as a click
 * on a channel of the guide does, with no programme). The request id, the scope, the client,
 * focusManager and the other states are kept for the channel selection that runs the playback
 * (ChannelSelectionTask).
 */
public final class ProgramActions implements Function0 {
    /**
     * The channel and the guide entry are fixed per instance, so each programme's button needs its
     * own ProgramActions.
     */
    public final MediaItem channel;
    public final EpgEntry entry;
    /**
     * A counter shared with the channel selection. invoke does not advance it.
     */
    public final AtomicLong openRequestCounter;
    public final CoroutineScope scope;
    public final MutableState actionState1;
    public final MutableState actionState2;
    public final MutableState actionState3;
    public final MutableState actionState4;
    public final MutableState actionState5;
    public final ControlApi api;
    public final MutableState actionState6;
    public final FocusManager focusManager;
    public final MutableState actionState7;
    public final MutableState actionState8;
    public final MutableState actionState9;
    public final MutableState actionState10;
    public final MutableState actionState11;
    public final MutableState actionState12;
    public final MutableState actionState13;
    public final MutableState actionState14;

    public ProgramActions(MediaItem channel, EpgEntry entry, AtomicLong openRequestCounter, CoroutineScope scope,
            MutableState actionState1, MutableState actionState2, MutableState actionState3, MutableState actionState4,
            MutableState actionState5, ControlApi api, MutableState actionState6, FocusManager focusManager,
            MutableState actionState7, MutableState actionState8, MutableState actionState9, MutableState actionState10,
            MutableState actionState11, MutableState actionState12, MutableState actionState13, MutableState actionState14) {
        this.channel = channel;
        this.entry = entry;
        this.openRequestCounter = openRequestCounter;
        this.scope = scope;
        this.actionState1 = actionState1;
        this.actionState2 = actionState2;
        this.actionState3 = actionState3;
        this.actionState4 = actionState4;
        this.actionState5 = actionState5;
        this.api = api;
        this.actionState6 = actionState6;
        this.focusManager = focusManager;
        this.actionState7 = actionState7;
        this.actionState8 = actionState8;
        this.actionState9 = actionState9;
        this.actionState10 = actionState10;
        this.actionState11 = actionState11;
        this.actionState12 = actionState12;
        this.actionState13 = actionState13;
        this.actionState14 = actionState14;
    }

    @Override
    public final Object invoke() {
        // The programme is written first. By the time the channel value, which the playback start
        // watches, changes, the programme is already in place.
        this.actionState2.setValue(this.entry);
        this.actionState1.setValue(this.channel);
        return Unit.INSTANCE;
    }
}
