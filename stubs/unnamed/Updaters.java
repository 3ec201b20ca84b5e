// Stands in for the runtime's inline node updaters (Updater.set and Updater.init), which Java
// cannot call by name, and the outlined step that sets a node's composite key hash.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class Updaters {
    private Updaters() {
    }

    /** Applies value to the current node with setter when the node is new or the value changed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void set(Function2 setter, Composer composer, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Runs block on the current node once, when the node is created. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void init(Composer composer, Function1 block) {
        if (composer.getInserting()) {
            composer.apply(Unit.INSTANCE, (Function2) (node, unit) -> block.invoke(node));
        }
    }

    /** Sets the node's composite key hash, then runs the deferred step for new nodes. */
    @SuppressWarnings("rawtypes")
    public static void updateCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer nodeComposer, Function1 deferred) {
        set(setter, composer, hash);
        init(nodeComposer, deferred);
    }
}
