package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The player screen's picture mode: its state holds the DisplayState that the controller applies.
 */
public final class PlaybackListener {
    public final MutableState state;

    public PlaybackListener(DisplayState initial) {
        this.state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Moves to the next picture mode. */
    public final void cycle() {
        state.setValue(((DisplayState) state.getValue()).next());
    }
}
