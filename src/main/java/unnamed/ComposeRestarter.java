/*
 * start and record differ only in their group key and the kind they pass to wrap. wrap composes
 * the content inside a restart group and registers a SwitchAction that calls back in when the
 * group must recompose.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The two composables that SwitchAction restarts: each composes the content that it wraps, in its
 * own restart group (what else they passed on was folded into constants by the shrinker and is not
 * known). Kind 0 of SwitchAction restarts start, any other kind restarts record.
 */
public abstract class ComposeRestarter {

    public static final void start(ComposableLambda content, Composer composer, int changed) {
        wrap(-1294327719, 0, content, composer, changed);
    }

    public static final void record(ComposableLambda content, Composer composer, int changed) {
        wrap(-1137401574, 1, content, composer, changed);
    }

    private static void wrap(int key, int kind, ComposableLambda content, Composer composer, int changed) {
        composer = composer.startRestartGroup(key);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(content) ? 4 : 2;
        }
        // Skipped only when content reads the same (bit 1) and bit 0 is clear. The content
        // receives dirty & 14, its own change bits.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            content.invoke(composer, Integer.valueOf(dirty & 14));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The SwitchAction keeps the original changed value and the kind, so a restart calls
            // start or record again with them.
            scope.updateScope(new SwitchAction(content, changed, kind));
        }
    }
}
