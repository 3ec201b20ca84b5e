/*
 * Keeps the picture mode in a snapshot state, so composables that read it recompose when cycle
 * changes it. ScaleMode.next chooses the following mode, and structural equality treats an equal
 * value as no change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The player screen's picture mode: its state holds the ScaleMode that the controller applies.
 */
public final class PictureMode {
    public final MutableState state;

    public PictureMode(ScaleMode initial) {
        this.state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Moves to the next picture mode. */
    public final void cycle() {
        state.setValue(((ScaleMode) state.getValue()).next());
    }
}
