/*
 * Checks how the app ends access when the provider line's subscription expires. The first test
 * does this end to end, advancing the main looper past the expiry of a running session. The second
 * calls refreshWatchWindow directly with an expiry already in the past, which shows the states it
 * resets together: the subscription status, a generation counter, the channel list, the stream
 * url, the selected item and the unlock value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import servers.StandInServer;

/** The end of the provider line's subscription while the app runs. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionEndTest {

    @Test
    public void aSubscriptionThatEndsWhileTheAppRunsResetsAccessAtItsExpiry() throws Exception {
        StandInServer server = StandInServer.startOnce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.await(activity, "Verificar agora");
        server.provider.activateLine(1);
        Gates.open(activity.api, server);
        MainActivityTest.await(activity, "Filmes em destaque");
        // The root reads the line for its watch on a background thread; that read ends before the
        // clock jumps, or the watch would start waiting only after the jump.
        Thread.sleep(1000);
        MainActivityTest.settle(activity, 50);
        // The remaining time is measured against the api's server time, and the looper is advanced
        // by amounts derived from it.
        long remaining = activity.api.repository.getLineStatus(false).expirationMillis - activity.api.serverTime();

        // Up to one minute before expiry the featured screen stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(remaining - 60000L));
        String screen = MainActivityTest.settle(activity, 50);
        assertTrue(screen, screen.contains("Filmes em destaque"));
        // Two more minutes carry the clock past the expiry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // The reset reads the line off the main thread, so the screen is awaited rather than read at once.
        screen = MainActivityTest.await(activity, "A tua subscrição terminou");
        assertFalse(screen, screen.contains("Filmes em destaque"));
    }

    @Test
    public void anExpiryInThePastResetsAtOnce() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ControlApi api = activity.api;
        // An active status whose expiry is one second in the past.
        MutableState subscription = state(new LineStatus("active", api.serverTime() - 1000L, 0, true));
        // generation starts at 7 so that its increment to 8 is visible.
        AtomicLong generation = new AtomicLong(7);
        MutableState channels = state(List.of("x"));
        MutableState url = state("https://provider.example/live/a/b/1.ts");
        MutableState item = state("item");
        MutableState unlock = state(AccountMenu.LOCAL_UNLOCK);
        // The expiry has passed, so the reset runs at once. The status becomes expired and
        // inactive, generation is bumped, channels are emptied, url and item are cleared, and
        // unlock is emptied.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                DeviceFlowCoroutineKt.refreshWatchWindow(api, subscription, generation, channels, url, item, unlock, (Continuation) continuation));
        assertEquals("expired", ((LineStatus) subscription.getValue()).status);
        assertFalse(((LineStatus) subscription.getValue()).active);
        assertEquals(8, generation.get());
        assertEquals(List.of(), channels.getValue());
        assertNull(url.getValue());
        assertNull(item.getValue());
        assertEquals("", unlock.getValue());

        // Without an active subscription nothing waits and nothing is reset.
        unlock.setValue(AccountMenu.LOCAL_UNLOCK);
        // generation staying at 8 and unlock keeping LOCAL_UNLOCK show that no reset ran on this
        // call.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                DeviceFlowCoroutineKt.refreshWatchWindow(api, subscription, generation, channels, url, item, unlock, (Continuation) continuation));
        assertEquals(8, generation.get());
        assertEquals(AccountMenu.LOCAL_UNLOCK, unlock.getValue());
    }

    /**
     * With structural equality, setting a value equal to the current one is not recorded as a
     * change.
     */
    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
