/*
 * Puts the channels page, or the programme list of one channel, into an AndroidComposeView built
 * on a Robolectric activity, and drives it by clicks, typing and text dumps of the screen. The
 * snapshot-state fields play the caller's part. show reads query and openChannel inside the
 * composition, so typing or the page's own callbacks change them and cause recomposition, and the
 * page writes toPlay and programmeToPlay when playback is asked for. awaitScreen waits for content
 * that arrives over the network by alternating looper advances with real sleeps until a dump
 * passes a predicate. Layout checks find a programme's node by its time-range text and read its
 * offset and background modifier elements.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.security.keystore.SoftwareKeyStoreProvider;

import androidx.compose.foundation.BackgroundElement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.OffsetElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsKeys;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import servers.StandInServer;

/**
 * The "Canais TV" page composed on its own, as the main tabs would compose it, over a real control
 * client behind the gates: the caller's part (the group's channels that the search text holds, the
 * states of the channel to play and of the channel whose programmes are open) is played here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp")
public class ChannelGuideTest {

    private ControlApi api;
    private List<MediaItem> live;
    private AndroidComposeView view;
    /**
     * Epoch seconds fixed once per test, so slot boundaries and the now marker the test computes
     * match what the page was given.
     */
    private final long now = System.currentTimeMillis() / 1000L;
    /**
     * Passed through to the page unchanged; the test never moves it.
     */
    private final MutableIntState slotClock = SnapshotIntStateKt.mutableIntStateOf(0);
    /**
     * The search text: show reads it in the composition, so typing into the field recomputes the
     * group's channels.
     */
    private final MutableState<String> query = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    /**
     * While this holds a channel, show composes that channel's programme list in place of the
     * page.
     */
    private final MutableState<MediaItem> openChannel = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Written by the page or the panel when a channel is to be played; the test only reads it.
     */
    private final MutableState<MediaItem> toPlay = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Set with toPlay when a past programme is chosen for catch-up, and left null for plain
     * channel playback.
     */
    private final MutableState<EpgEntry> programmeToPlay = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    @Before
    public void setUp() throws Exception {
        SoftwareKeyStoreProvider.register();
        StandInServer server = StandInServer.startOnce();
        api = new ControlApi(RuntimeEnvironment.getApplication());
        Gates.openWithActiveLine(api, server);
        live = new ArrayList<>();
        // A source keeps the adult category, whose channel has no guide.
        for (Object item : api.loadCatalog("guia", false)) {
            if ("live".equals(((MediaItem) item).kind)) {
                live.add((MediaItem) item);
            }
        }
        // The view is built on a fully set-up activity so composition, layout and the main looper
        // run as they would on screen.
        view = new AndroidComposeView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
    }

    @Test
    public void channelListOfTheCategoryFollowsTheSearch() {
        show("Portugal", true);
        String screen = awaitScreen(s -> s.contains("Liga em Direto"));
        assertTrue(screen, screen.contains("\"Play Desporto\"") && screen.contains("\"Canal Um\"") && screen.contains("\"Canal Dois\""));
        assertFalse(screen, screen.contains("Not\u00edcias 24"));
        // The search field is found by its label and typing goes through the page's callback into
        // query.
        assertTrue(view.click("Procurar canal"));
        assertTrue(view.type("um"));
        // The wait ends once a channel without the text has left the list, which means the
        // recomposition has taken place.
        screen = awaitScreen(s -> !s.contains("\"Play Desporto\""));
        assertTrue(screen, screen.contains("TextField \"um\"") && screen.contains("\"Canal Um\"") && !screen.contains("\"Canal Dois\""));
    }

    @Test
    public void guideShowsSixSlotsAroundNowAndMovesItsWindow() {
        show("Portugal", true);
        String screen = awaitScreen(s -> s.contains("Liga em Direto"));
        // Floors now to a half-hour boundary: at 10:47:20 the window starts at 10:30:00.
        long slotStart = now / 1800L * 1800L;
        assertTrue(screen, screen.contains(Schedules.formatDay(slotStart)) && screen.contains("\u2713 Agora"));
        for (int slot = 0; slot < 6; slot++) {
            assertTrue(screen, screen.contains("\"" + Schedules.formatTime(slotStart + slot * 1800L) + "\""));
        }
        // The seventh boundary, three hours on, is outside the six-slot window.
        assertFalse(screen, screen.contains("\"" + Schedules.formatTime(slotStart + 6 * 1800L) + "\""));

        // Each programme sits at its start within the window; the one on now is marked.
        List guide = api.getEpg(live.get(0).id, "Portugal");
        EpgEntry onNow = Schedules.current(now, guide);
        EpgEntry next = Schedules.next(now, guide);
        LayoutNode nowNode = programmeNode(onNow);
        LayoutNode nextNode = programmeNode(next);
        // The window is 10800 s wide across 960 dp, so a programme starting 45 minutes after the
        // window start sits at 2700 / 10800 × 960 = 240 dp; one that began before the window is
        // clamped to 0.
        assertEquals((Math.max(onNow.start, slotStart) - slotStart) / 10800f * 960f, element(nowNode, OffsetElement.class).getX(), 0.01f);
        assertEquals((next.start - slotStart) / 10800f * 960f, element(nextNode, OffsetElement.class).getX(), 0.01f);
        // The programme on now is tinted with the focus colour at 20% alpha, and the next one
        // keeps the plain item background.
        assertEquals(Color.copy(FocusHighlight.color, 0.2f), element(nowNode, BackgroundElement.class).getColor());
        assertEquals(ScheduleColors.itemBackground, element(nextNode, BackgroundElement.class).getColor());

        // Later moves the window by six slots, so its first label is the old seventh, and the now
        // marker goes away.
        assertTrue(view.click("Mais tarde"));
        screen = awaitScreen(s -> s.contains("\"" + Schedules.formatTime(slotStart + 6 * 1800L) + "\""));
        assertFalse(screen, screen.contains("\"" + Schedules.formatTime(slotStart) + "\"") || screen.contains("\u2713 Agora"));
        assertTrue(view.click("Mais cedo"));
        // Two steps back from three hours ahead reach three hours before the original start, a
        // window that contains the slot half an hour before it.
        assertTrue(view.click("Mais cedo"));
        screen = awaitScreen(s -> s.contains("\"" + Schedules.formatTime(slotStart - 1800L) + "\""));
        assertTrue(view.click("Agora"));
        screen = awaitScreen(s -> s.contains("\u2713 Agora"));
        // Now brings the window back to the current slot, so the earlier label is gone again.
        assertFalse(screen, screen.contains("\"" + Schedules.formatTime(slotStart - 1800L) + "\""));
    }

    @Test
    public void channelAndCatchUpProgrammeAskForPlayback() {
        show("Portugal", true);
        awaitScreen(s -> s.contains("Liga em Direto"));
        assertTrue(view.click("Canal Um"));
        // Picking a channel asks for live playback only, so no programme is set.
        assertEquals("Canal Um", toPlay.getValue().title);
        assertNull(programmeToPlay.getValue());

        // A programme of the guide opens the channel's list: what is on and what comes next.
        assertTrue(view.click("Liga em Direto"));
        // The wait needs the close button and the separator line, which show that the panel has
        // loaded that channel's programmes.
        String screen = awaitScreen(s -> s.contains("Fechar programa\u00e7\u00e3o") && s.contains(" \u00b7 "));
        assertEquals("Play Desporto", openChannel.getValue().title);
        // The first list shows what is on and what comes next, with no catch-up action until the
        // available filter is chosen.
        assertFalse(screen, screen.contains("Ver programa"));
        assertTrue(view.click("Dispon\u00edveis"));
        screen = awaitScreen(s -> s.contains("Ver programa"));
        assertTrue(screen, screen.contains("\u2713 Dispon\u00edveis"));
        assertTrue(view.click("Ver programa"));
        EpgEntry programme = programmeToPlay.getValue();
        assertEquals("Play Desporto", toPlay.getValue().title);
        // The chosen programme must be archived and already over, which is what makes it playable
        // as catch-up.
        assertTrue(programme.archive && programme.stop <= now);
        assertTrue(view.click("Fechar programa\u00e7\u00e3o"));
        // The panel's close callback clears openChannel, which switches the composition back to
        // the page.
        assertNull(openChannel.getValue());
    }

    @Test
    public void channelWithoutAGuideSaysSo() {
        show("Adultos 18+", true);
        awaitScreen(s -> s.contains("Noite Privada"));
        // The guide was asked for (and came back empty).
        StandInServer server = StandInServer.startOnce();
        // Waits until the provider has received the short-guide request for this channel, up to
        // 250 rounds of 32 ms settling and 32 ms sleep.
        for (int i = 0; i < 250 && server.provider.requests().stream().noneMatch(r -> r.contains("get_short_epg") && r.contains("stream_id=191")); i++) {
            settle(32);
            sleep(32);
        }
        // Extra settling after the request so the empty answer has time to reach the screen before
        // the dump.
        settle(200);
        String screen = view.dump();
        assertTrue(screen, screen.contains("\"Noite Privada\"") && screen.contains("Sem programa\u00e7\u00e3o neste hor\u00e1rio"));
        for (MediaItem channel : live) {
            if (channel.title.equals("Noite Privada")) {
                // The panel is opened by setting the state directly, as the caller would, since
                // this channel has no programme to click.
                openChannel.setValue(channel);
            }
        }
        screen = awaitScreen(s -> s.contains("Fechar programa\u00e7\u00e3o"));
        assertTrue(screen, screen.contains("O guia deste canal n\u00e3o est\u00e1 dispon\u00edvel agora."));
        assertTrue(view.click("Dispon\u00edveis"));
        screen = awaitScreen(s -> s.contains("\u2713 Dispon\u00edveis"));
        assertTrue(screen, screen.contains("Ainda n\u00e3o encontr\u00e1mos programas dispon\u00edveis para este canal."));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void narrowListAndAnEmptyCategory() {
        // At this narrow width the page shows a list without the guide, so the later-window button
        // is absent.
        show("Not\u00edcias", false);
        String screen = awaitScreen(s -> s.contains(" \u00b7 "));
        assertTrue(screen, screen.contains("\"Not\u00edcias 24\"") && screen.contains("\"Mundo Agora\"") && !screen.contains("Play Desporto") && !screen.contains("Mais tarde"));
        assertTrue(view.click("Mundo Agora"));
        assertEquals("Mundo Agora", toPlay.getValue().title);
        show("Desporto", false);
        screen = awaitScreen(s -> s.contains("Ainda n\u00e3o encontr\u00e1mos canais"));
        // An empty group shows only its message, with no list composed.
        assertFalse(screen, screen.contains("LazyColumn"));
    }

    /** Composes the page for a group as the main tabs would, with the programme list when one is open. */
    private void show(String group, boolean searchOpen) {
        FocusRequester focus = new FocusRequester();
        // The composition reads query and openChannel, so setting either of them recomposes this
        // lambda.
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            List channels = ChannelCatalog.forGroup(live, group, query.getValue());
            if (openChannel.getValue() != null) {
                // The panel and the page sit under different group keys, so switching between them
                // replaces one subtree with the other.
                composer.startReplaceGroup(2);
                // The panel takes fourteen states: the first two are the test's playback states,
                // and the rest start as fresh null states that the test never reads.
                MutableState[] states = new MutableState[14];
                states[0] = toPlay;
                states[1] = programmeToPlay;
                for (int i = 2; i < states.length; i++) {
                    states[i] = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                }
                // Closing the panel clears openChannel, which returns the next composition to the
                // page branch.
                new ProgrammeListPanel(openChannel.getValue(), api, group, () -> {
                    openChannel.setValue(null);
                    return Unit.INSTANCE;
                }, new AtomicLong(), CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, states).invoke(composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(3);
                // The page gets the fixed time now as its clock, the search callback that writes
                // query, the filtered channels, and the toPlay and openChannel states it writes on
                // selection.
                ChannelsPageContent page = new ChannelsPageContent(false, new MutableLongState(now), slotClock, searchOpen, query.getValue(),
                        (kotlin.jvm.functions.Function1<String, Unit>) typed -> {
                            query.setValue(typed);
                            return Unit.INSTANCE;
                        }, channels, api, group, focus, () -> Unit.INSTANCE, () -> Unit.INSTANCE, toPlay, openChannel);
                // The page is composed as BoxWithConstraints content, so its layout follows the
                // width the configuration gives.
                BoxWithConstraintsKt.BoxWithConstraints(Modifier.Companion, null, false, page, composer, 0, 6);
                composer.endReplaceGroup();
            }
            return Unit.INSTANCE;
        });
        // setContent runs the lambda built above; calling show again replaces the whole content.
        view.setContent((composer, changed) -> {
            content.invoke(composer, changed);
            return Unit.INSTANCE;
        });
    }

    private String awaitScreen(Predicate<String> ready) {
        // Up to ten seconds: the guide comes from the stand-in over the network.
        for (int i = 0; i < 250 && !ready.test(view.dump()); i++) {
            settle(32);
            sleep(32);
        }
        String screen = view.dump();
        // The final assertion carries the last dump, so a timeout shows what the screen held.
        assertTrue(screen, ready.test(screen));
        return screen;
    }

    private static void settle(long millis) {
        // Each step advances the paused main looper by one 16 ms frame and sleeps 2 ms of real
        // time; 200 ms takes 13 steps, from 0 to 192.
        for (long done = 0; done < millis; done += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            sleep(2);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The node that lays out a programme of the first row: the parent of its times. */
    private LayoutNode programmeNode(EpgEntry programme) {
        assertNotNull(programme);
        // The node carries the programme's start and stop times joined by an en dash, as the guide
        // row shows them.
        LayoutNode times = find(view.getRoot(), Schedules.formatTime(programme.start) + "\u2013" + Schedules.formatTime(programme.stop));
        assertNotNull(view.dump(), times);
        // The times' parent is the node that holds the programme's offset and background
        // modifiers.
        return times.getParent();
    }

    /**
     * A depth-first search in child order that returns the first node whose semantics text equals
     * the given string exactly, or null if none does.
     */
    private static LayoutNode find(LayoutNode node, String text) {
        SemanticsConfiguration semantics = node.semanticsConfiguration();
        if (semantics != null && text.equals(semantics.props.get(SemanticsKeys.TEXT))) {
            return node;
        }
        for (LayoutNode child : node.getChildren()) {
            LayoutNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T> T element(LayoutNode node, Class<T> type) {
        // Returns the first modifier element of the type and fails with its simple name if the
        // node has none.
        for (Modifier.Element element : node.getModifier().elements()) {
            if (type.isInstance(element)) {
                return type.cast(element);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
