// Part of the Compose UI host stand-in: creates the host's Composition and sets its content,
// which Java passes as the Function2 that composable lambdas are.
package androidx.compose.ui.platform;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class WrappedComposition {
    private WrappedComposition() {}

    static Composition create(Applier<?> applier, CompositionContext parent, Function2<? super Composer, ? super Integer, Unit> content) {
        Composition composition = CompositionKt.Composition(applier, parent);
        // Content is set at once; Compose's waits for the owner's lifecycle first.
        composition.setContent(content);
        return composition;
    }
}
