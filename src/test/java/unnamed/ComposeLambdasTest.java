/*
 * Renders SwitchLambda and ComposedModifier content into an AndroidComposeView under Robolectric
 * and checks the resulting node tree as text. Each test sets content and idles the main looper so
 * that composition runs. It then compares view.dump(), which prints one line per layout label with
 * children indented two spaces. node(kind) supplies a one-Layout content function labelled kind,
 * so what each wrapper adds around it shows up in the dump.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsKeys;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ComposeLambdasTest {

    /**
     * The label supplier returns kind, which becomes that node's line in dump().
     */
    static Function2 node(String kind) {
        return (c, changed) -> {
            LayoutKt.Layout(null, Modifier.Companion, () -> kind, (Composer) c, 0);
            return Unit.INSTANCE;
        };
    }

    @SuppressWarnings("unchecked")
    static String show(Function2 content) {
        AndroidComposeView view = new AndroidComposeView(RuntimeEnvironment.getApplication());
        view.setContent(content);
        // Idling the main looper runs the composition that setContent scheduled, before the tree
        // is dumped.
        ShadowLooper.idleMainLooper();
        return view.dump();
    }

    @Test
    public void popupLayoutShowsTheContentItsStateHolds() {
        AndroidComposeView view = new AndroidComposeView(RuntimeEnvironment.getApplication());
        MutableState content = SnapshotStateKt.mutableStateOf(node("Inner"), SnapshotStateKt.structuralEqualityPolicy());
        // The content state is read through SwitchLambda inside a tracked composable lambda, so
        // replacing the state's value later triggers recomposition.
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, new SwitchLambda(1, content)));
        ShadowLooper.idleMainLooper();
        // The popup wraps the content, so Inner is printed one level below Popup.
        assertEquals("Popup\n  Inner\n", view.dump());
        SemanticsConfiguration semantics = view.getRoot().getChildren().get(0).semanticsConfiguration();
        // The popup node's semantics carry IsPopup with Unit as the value.
        assertSame(Unit.INSTANCE, semantics.props.get("IsPopup"));
        content.setValue(node("Other"));
        // Idling with 100 ms of clock lets the recomposition caused by the state write run before
        // the second dump.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Popup\n  Other\n", view.dump());
    }

    @Test
    public void contentLambdasRunTheirContent() {
        // Each of these three SwitchLambda forms renders only the content it holds, with no
        // wrapper node.
        assertEquals("Inner\n", show(new SwitchLambda(node("Inner"), 9, 0)));
        assertEquals("Inner\n", show(new SwitchLambda(2, node("Inner"))));
        assertEquals("Inner\n", show(new SwitchLambda(7, node("Inner"))));
    }

    @Test
    public void materializingCallsEachComposedFactory() {
        SemanticsConfiguration plain = new SemanticsConfiguration();
        SemanticsConfiguration made = new SemanticsConfiguration();
        made.set(SemanticsKeys.TEXT, "made");
        Modifier[] result = new Modifier[1];
        show((c, changed) -> {
            // The factory returns the incoming modifier followed by made.
            Modifier composed = new ComposedModifier((modifier, composer, flags) -> modifier.then(made));
            result[0] = ComposedModifierKt.materializeModifier((Composer) c, plain.then(composed));
            return Unit.INSTANCE;
        });
        // materializeModifier replaced the composed element with the factory's result, leaving
        // plain followed by made.
        assertEquals(List.of(plain, made), result[0].elements());
    }
}
