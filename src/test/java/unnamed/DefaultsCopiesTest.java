/*
 * Checks what DefaultProviders yields for each numbered kind, a codec probe over a faked codec
 * list, SourceTracker's recursive search through GapGroupSourceInformation trees and its
 * per-tracker item cache, and the DRM provider. Every default comes through defaultOf, which
 * builds a fresh DefaultProviders on each call, so no two lookups share provider state. The codec
 * test rebuilds the shared ShadowMediaCodecList before each probe and empties it afterwards. The
 * tracker tests use a stub subclass whose lifecycle hooks do nothing, so only findMatch,
 * addIfEquals and resolveList are exercised.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.composer.gapbuffer.GapGroupSourceInformation;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

/** The default providers, the source tracker and the small library helpers. */
@RunWith(RobolectricTestRunner.class)
public class DefaultsCopiesTest {

    /**
     * Builds a new DefaultProviders for every lookup and invokes it once. A kind that creates its
     * value on each invocation therefore returns a distinct object per call, as the MutableState
     * kinds are shown to do.
     */
    private static Object defaultOf(int kind) {
        return new DefaultProviders(kind).invoke();
    }

    @Test
    public void lightColorSchemePutsEachTokenInItsRole() {
        // Kind 3 must produce a ColorScheme; any other type fails the test with
        // ClassCastException.
        ColorScheme scheme = (ColorScheme) defaultOf(3);
        assertEquals(ColorKt.Color(0xFF6750A4), scheme.primary);
        // surfaceTint is compared with primary rather than with a literal, so the two roles must
        // stay equal whatever primary becomes.
        assertEquals(scheme.primary, scheme.surfaceTint);
        assertEquals(ColorKt.Color(0xFFFFFFFF), scheme.onPrimary);
        assertEquals(ColorKt.Color(0xFFD0BCFF), scheme.inversePrimary);
        assertEquals(ColorKt.Color(0xFFFEF7FF), scheme.background);
        assertEquals(ColorKt.Color(0xFFB3261E), scheme.error);
        assertEquals(ColorKt.Color(0xFFDED8E1), scheme.surfaceDim);
        assertEquals(ColorKt.Color(0xFFF3EDF7), scheme.surfaceContainer);
        assertEquals(ColorKt.Color(0xFFEADDFF), scheme.primaryFixed);
        assertEquals(ColorKt.Color(0xFF633B48), scheme.onTertiaryFixedVariant);
    }

    @Test
    public void screenStatesStartFromTheirDefaultsAndEachCallMakesANewOne() {
        List<Object> values = new ArrayList<>();
        // Kinds 7 through 17 inclusive are eleven lookups, matching the eleven expected initial
        // values below in the same order; each must be a MutableState.
        for (int kind = 7; kind <= 17; kind++) {
            values.add(((MutableState) defaultOf(kind)).getValue());
        }
        assertEquals(Arrays.asList("live", "Todas", false, "Mais recentes", null, null, null, "In\u00edcio", "In\u00edcio", "",
                "Todos os g\u00e9neros"), values);
        // Two lookups of kind 7 must give different objects, so a screen state is created on each
        // request rather than cached.
        assertNotSame(defaultOf(7), defaultOf(7));
    }

    @Test
    public void localDefaultsAndTheLocalsWithoutOne() {
        assertEquals(new Dp(48f), defaultOf(24));
        // Kind 24 and the default holder of InteractiveComponentSizeKt.tertiary must agree on the
        // same 48 dp; the holder is read with null as its argument.
        assertEquals(new Dp(48f), InteractiveComponentSizeKt.tertiary.getDefaultValueHolder$runtime().readValue(null));
        assertEquals(ColorKt.Color(0x4DFFEB3B), ((kj2) defaultOf(1)).color);
        assertEquals(Boolean.TRUE, defaultOf(23));
        assertSame(Unit.INSTANCE, defaultOf(19));
        // Kinds 6, 20, 27 and 29 and the out-of-range -1 must all throw IllegalStateException. The
        // message check accepts text containing "rovider", which matches either capitalisation of
        // its first letter, or "not present", so both failure paths pass.
        for (int kind : new int[] {6, 20, 27, 29, -1}) {
            try {
                defaultOf(kind);
                fail("kind " + kind);
            } catch (IllegalStateException expected) {
                assertTrue(expected.getMessage(), expected.getMessage().contains("rovider") || expected.getMessage().contains("not present"));
            }
        }
    }

    /**
     * Builds a Robolectric codec entry with one AVC 1280x720 capability and a single colour
     * format; only the name and the encoder flag vary between cases.
     */
    private static MediaCodecInfo decoder(String name, boolean encoder) {
        return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(encoder)
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1280, 720)).setColorFormats(new int[] {21}).build())
                .build();
    }

    /**
     * Replaces the faked codec list with exactly the given codecs and then asks kind 26 for its
     * answer, so each probe sees only what this call installed.
     */
    private static Object probeWith(MediaCodecInfo... codecs) {
        ShadowMediaCodecList.reset();
        for (MediaCodecInfo codec : codecs) {
            ShadowMediaCodecList.addCodec(codec);
        }
        return defaultOf(26);
    }

    @Test
    public void hardwareAvcDecoderIsFoundOnlyOutsideSoftwareAndEmulators() {
        MediaCodecInfo software = decoder("c2.android.avc.decoder", false);
        MediaCodecInfo emulator = decoder("OMX.goldfish.avc.decoder", false);
        MediaCodecInfo encoder = decoder("OMX.vendor.avc.encoder", true);
        // With no codecs, and with only a software decoder, an emulator decoder and an encoder,
        // the probe must report false. Adding one vendor decoder flips the result to true.
        assertEquals(false, probeWith());
        assertEquals(false, probeWith(software, emulator, encoder));
        assertEquals(true, probeWith(software, emulator, encoder, decoder("OMX.vendor.avc.decoder", false)));
        // Empties the shared codec list again so later tests start with no registered codecs.
        ShadowMediaCodecList.reset();
    }

    /**
     * The kind goes straight to the SourceTracker constructor; prepare, enable, disable and
     * dispatch do nothing, and createPeriod returns null.
     */
    static SourceTracker tracker(int kind) {
        return new SourceTracker(kind) {
            @Override
            public void prepare(PeriodId periodId) {
            }

            @Override
            public PeriodHandle createPeriod(PeriodId periodId) {
                return null;
            }

            @Override
            public void disable() {
            }

            @Override
            public void enable() {
            }

            @Override
            public void dispatch(TrackerEvent event) {
            }
        };
    }

    /**
     * Reads tracker.state as a list of ComposeStackTraceFrame and keeps only the group keys, in
     * recorded order.
     */
    private static List<Integer> keys(SourceTracker tracker) {
        List<Integer> keys = new ArrayList<>();
        for (Object frame : (List) tracker.state) {
            keys.add(((ComposeStackTraceFrame) frame).getGroupKey());
        }
        return keys;
    }

    @Test
    public void sourceSearchRecordsTheMatchInnermostFirst() {
        // Anchors are lambdas compared by identity, so only this target instance counts as the
        // match.
        Anchor target = () -> true;
        GapGroupSourceInformation inner = new GapGroupSourceInformation(2, "inner", 0);
        inner.setGroups(new ArrayList<>(Arrays.asList((Anchor) () -> true, target)));
        GapGroupSourceInformation root = new GapGroupSourceInformation(1, "root", 0);
        root.setGroups(new ArrayList<>(Arrays.asList(new GapGroupSourceInformation(3, "leaf", 0), inner)));

        SourceTracker found = tracker(0);
        // Searching inner directly finds the target among its children and records a single frame
        // keyed 0.
        assertTrue(found.findMatch(7, inner, target));
        assertEquals(Arrays.asList(0), keys(found));
        SourceTracker leaf = tracker(0);
        // Starting at root, the search passes the childless leaf group and descends into inner.
        // Frames are recorded innermost first: inner's 0 is followed by the given key 7.
        assertTrue(leaf.findMatch(7, root, target));
        assertEquals(Arrays.asList(7, 0), keys(leaf));
        SourceTracker missing = tracker(0);
        // A different anchor instance matches nothing, and a failed search leaves state empty.
        assertFalse(missing.findMatch(7, inner, (Anchor) () -> true));
        assertTrue(keys(missing).isEmpty());
        // A child that is neither an anchor nor a group info makes findMatch throw
        // IllegalStateException naming that child.
        inner.setGroups(new ArrayList<>(Arrays.asList("odd")));
        try {
            tracker(0).findMatch(7, inner, target);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Unexpected child source info odd", expected.getMessage());
        }
        SourceTracker marked = tracker(0);
        // addIfEquals records a frame with its key only when the value is Composer's empty marker,
        // so "other" is ignored and only 5 remains.
        marked.addIfEquals(5, Composer.Companion.getEmpty(), root, null);
        marked.addIfEquals(6, "other", root, null);
        assertEquals(Arrays.asList(5), keys(marked));
    }

    @Test
    public void itemMeasuresAreComposedOnceAndCachedPerTracker() {
        List<String> composed = new ArrayList<>();
        // SourceKeys maps index n to "keyn" with type "type". The content factory logs each
        // composition, and the measurer returns one TimedSource whose result names the key and the
        // constraints it was measured with.
        ResolveContext context = new ResolveContext(new SourceKeys() {
            @Override
            public Object keyAt(int index) {
                return "key" + index;
            }

            @Override
            public Object valueAt(int index) {
                return "type";
            }
        }, ConstantsHolder.create(), (index, key, type) -> {
            composed.add(key + "/" + type);
            return (composer, changed) -> Unit.INSTANCE;
        }, (content, key) -> Arrays.asList((TimedSource) constraints -> key + "@" + constraints));

        SourceTracker first = tracker(1);
        List measured = first.resolveList(context, 3, 100L);
        assertEquals(Arrays.asList("key3@100"), measured);
        // A second call with constraints 200 returns the very same list, so the first measurement
        // is cached per tracker and the new constraints are ignored.
        assertSame(measured, first.resolveList(context, 3, 200L));
        // A fresh tracker measures again at 200, yet composed still holds one entry afterwards.
        // The content for index 3 is built once across both trackers, while each tracker measures
        // on its own.
        assertEquals(Arrays.asList("key3@200"), tracker(1).resolveList(context, 3, 200L));
        assertEquals(Arrays.asList("key3/type"), composed);
        // create returns a new holder on every call, while DEFAULT stays empty.
        assertNotSame(ConstantsHolder.create(), ConstantsHolder.create());
        assertTrue(ConstantsHolder.DEFAULT.isEmpty());
    }

    @Test
    public void drmProviderGivesTheUnsupportedManagerAndNeedsALocalConfiguration() {
        LazyHolder provider = new LazyHolder();
        // A MediaItem with a LocalConfiguration, even one with null contents, gets
        // DrmSessionManager.DRM_UNSUPPORTED; an item without one throws NullPointerException.
        assertSame(DrmSessionManager.DRM_UNSUPPORTED, provider.resolve(new MediaItem(new MediaItem.LocalConfiguration(null))));
        try {
            provider.resolve(new MediaItem(null));
            fail();
        } catch (NullPointerException expected) {
        }
        assertTrue(CompatFactory.helper instanceof Api24ThreadFactory);
    }
}
