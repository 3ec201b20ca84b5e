/*
 * Renders fixed button contents and two wrapper kinds inside a real AndroidComposeView on a
 * Robolectric activity, then checks the dumped node tree and a click. The composition nests
 * SwitchAction kind 0 around SwitchAction kind 1 around a body. That body places a Button whose
 * content is ScreenContentLambda(5), then invokes kinds 2 and 42 of the same lambda directly. The
 * button's click bumps a shared int state that the test reads after settling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidComposeView;

import java.time.Duration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fixed button contents and the two content wrappers that SwitchAction restarts. */
@RunWith(RobolectricTestRunner.class)
public class ScreenPiecesTest {

    @Test
    public void buttonContentsBarAndFormatLabelThroughBothWrappers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidComposeView view = new AndroidComposeView(activity);
        activity.setContentView(view);
        MutableIntState retries = SnapshotIntStateKt.mutableIntStateOf(0);
        Function2<Composer, Integer, Object> inner = (c, changed) -> {
            ButtonKt.Button((Function0) () -> {
                retries.setIntValue(retries.getIntValue() + 1);
                return Unit.INSTANCE;
            }, null, true, null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(11, true, new ScreenContentLambda(5), c, 54), c, 805306368, 510);
            // Kind 2 takes a BarStyle built from one colour and kind 42 takes a row scope. Both
            // are invoked directly with the current composer rather than through a remembered
            // lambda.
            new ScreenContentLambda(2).invoke(new BarStyle(ColorKt.Color(0xFFE53935L)), c, 0);
            new ScreenContentLambda(42).invoke(RowScopeInstance.INSTANCE, c, 0);
            return Unit.INSTANCE;
        };
        // Both kinds of SwitchAction: kind 0 restarts ComposeRestarter.start, kind 1 record.
        view.setContent((composer, changed) -> {
            new SwitchAction(ComposableLambdaKt.composableLambdaInstance(12, true, (Function2<Composer, Integer, Object>) (c, ch) ->
                    new SwitchAction(ComposableLambdaKt.composableLambdaInstance(13, true, inner), 0, 1).invoke(c, 0)), 0, 0).invoke(composer, 0);
            return Unit.INSTANCE;
        });
        // Settling lets the first composition and layout finish before the tree is dumped and
        // matched in order.
        settle();
        String screen = view.dump();
        assertTrue(screen, screen.contains("Button [clickable]\n  Text \"Tentar novamente\"\nBox\nIcon\nSpacer\nText \"Formato\""));
        // click finds the button by its label text. Settling afterwards lets pending work run
        // before the count of 1 is read.
        assertTrue(view.click("Tentar novamente"));
        settle();
        assertEquals(1, retries.getIntValue());
    }

    /**
     * Advances the main looper ten times by 16 ms, roughly one frame each, giving recomposition
     * and layout time to run.
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
