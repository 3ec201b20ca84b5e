/*
 * Restart callback that calls LaunchAndNetUtils.LaunchAppPrompt again with the captured key, flags
 * and isTv, so the recomposed prompt sees the arguments of its last composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The launch prompt's restart: composes it again with the same arguments.
 */
public final class ScopeUpdater implements Function2<Composer, Integer, Unit> {

    public final int key;
    public final int changedFlags;
    public final boolean isTv;

    public ScopeUpdater(int key, int changedFlags, boolean isTv) {
        this.key = key;
        this.changedFlags = changedFlags;
        this.isTv = isTv;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // changed | 1 sets the lowest flag bit before updateChangedFlags adjusts the flags for
        // this restart.
        LaunchAndNetUtils.LaunchAppPrompt(key, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, isTv);
        return Unit.INSTANCE;
    }
}
