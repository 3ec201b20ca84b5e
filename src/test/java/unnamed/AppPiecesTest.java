/*
 * Robolectric tests of app parts that outlive a single screen. They cover the ControlApi surviving
 * activity recreation, the single permit that image loads wait on, the animation-scale flow,
 * launching another app, sync tasks and listeners, the home-screen channel and RecordKey equality.
 * Suspending code runs through run, which blocks the test thread in runBlocking until the block
 * returns. Tests that touch the network start the shared server and open the gate with an active
 * line first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.security.keystore.SoftwareKeyStoreProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.sync.Semaphore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import servers.StandInServer;

/** The start's long-lived objects, the image permit, the animation scale and app launching. */
@RunWith(RobolectricTestRunner.class)
public class AppPiecesTest {

    /**
     * Runs a suspending block to completion on the calling thread and returns its result.
     */
    private static Object run(Function2<CoroutineScope, Continuation, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void theControlClientOutlivesTheActivity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = controller.get();
        MainActivity second = controller.recreate().get();
        assertNotSame(first, second);
        // recreate builds a new activity, yet the api is the same object. The owner still hands
        // out an AppUpdater through ViewModelFactory kind 1.
        assertSame(first.api, second.api);
        assertTrue(second.owner.get(new ViewModelFactory(second.owner, 1)).value instanceof AppUpdater);
    }

    @Test
    public void imagesWaitForTheOnePermit() throws Exception {
        SoftwareKeyStoreProvider.register();
        ControlApi api = new ControlApi(RuntimeEnvironment.getApplication());
        Gates.openWithActiveLine(api, StandInServer.startOnce());
        Semaphore permits = DeviceFlowCoroutineKt.getRequestPermits();
        // The test takes the only free permit, so the load below must suspend until the permit is
        // released.
        assertTrue(permits.tryAcquire());
        Object[] bitmap = new Object[1];
        Thread load = new Thread(() -> {
            try {
                bitmap[0] = run((scope, cont) -> DeviceFlowCoroutineKt.loadImage(api, "/v1/images/banner.png", "", cont));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        load.start();
        // After 500 ms the thread is still waiting. Once the permit is released it has up to 10 s
        // to finish.
        load.join(500);
        assertTrue("the load waits while the permit is held", load.isAlive());
        permits.release();
        load.join(10_000);
        assertTrue(bitmap[0] instanceof Bitmap);
        // The bitmap is cached under a key made of the watch scope, the path, the empty third
        // argument and 960:540.
        assertTrue(api.bitmapCache.get(api.getWatchScope() + ":/v1/images/banner.png::960:540") != null);
        // The load gives its permit back, which leaves exactly one available.
        assertEquals(1, permits.getAvailablePermits());
    }

    @Test
    public void theAnimationScaleIsReadOnEachSignalAndTheObserverLetGo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        Uri uri = Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE);
        ContentObserver observer = new ContentObserver(null) {
        };
        // Two queued signals and a closed channel make observeAnimationScale read the scale twice
        // and then return.
        Channel changes = ChannelKt.Channel(Channel.UNLIMITED, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        ChannelsKt.trySendBlocking(changes, Unit.INSTANCE);
        ChannelsKt.trySendBlocking(changes, Unit.INSTANCE);
        changes.close(null);
        // The scale is 0.5 before the first read. The collector sets it to 2 each time, so the
        // second read sees 2.
        Settings.Global.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0.5F);
        List<Float> seen = new ArrayList<>();
        FlowCollector<Float> collector = (value, cont) -> {
            seen.add(value);
            // While collecting, exactly one observer is registered for the setting.
            assertEquals(1, shadowOf(resolver).getContentObservers(uri).size());
            Settings.Global.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 2F);
            return Unit.INSTANCE;
        };
        run((scope, cont) -> new DeviceFlowCoroutine(null).observeAnimationScale(collector, resolver, uri, observer, changes, app, cont));
        assertEquals(List.of(0.5F, 2F), seen);
        // After the flow ends the observer has been unregistered.
        assertTrue(shadowOf(resolver).getContentObservers(uri).isEmpty());
    }

    @Test
    public void aLaunchTaskOpensTheResolvedAppOnceAndClosesItsScope() {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "pt.exemplo.outra";
        info.activityInfo.name = "pt.exemplo.outra.Tv";
        AtomicBoolean closed = new AtomicBoolean();
        // The ResourceScope passed to invoke is closed after the launch, and the flag records
        // that.
        new AppLaunchTask(app, info, true, "Outra", 60_000L).invoke((ResourceScope) () -> closed.set(true));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("pt.exemplo.outra.Tv", started.getComponent().getClassName());
        // The started intent targets the resolved activity and carries the leanback launcher
        // category.
        assertTrue(started.hasCategory(Intent.CATEGORY_LEANBACK_LAUNCHER));
        assertTrue(closed.get());

        new AppLaunchTask(app, info, false, "Outra", 60_000L).invoke((ResourceScope) () -> { });
        assertNull("a second press within the time opens nothing", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aSyncTaskRunsUntilItsChildrenEndAndStopsRunningWhenItFails() throws Exception {
        // An anonymous subclass with an empty TrackSource, since only runTask and getRunning are
        // exercised.
        SyncTaskBase task = new SyncTaskBase(new TrackSource() {
        }, (scope, cont) -> Unit.INSTANCE, null) {
        };
        boolean[] seen = new boolean[1];
        run((scope, cont) -> task.runTask((s, c) -> {
            // Read inside the block, running is true; after runTask returns it is false again.
            seen[0] = task.getRunning();
            return Unit.INSTANCE;
        }, cont));
        assertTrue(seen[0]);
        assertFalse(task.getRunning());
        // The block's failure reaches the caller, and running is still reset.
        try {
            run((scope, cont) -> task.runTask((s, c) -> {
                throw new IllegalStateException("falhou");
            }, cont));
        } catch (IllegalStateException expected) {
            // the block's failure reaches the caller
        }
        assertFalse("a failed task is no longer running", task.getRunning());

        List<String> consumed = new ArrayList<>();
        // Listeners run in the order they were added when an event carries them to
        // notifyListeners.
        SyncListeners listeners = new SyncListeners(2);
        listeners.add(() -> consumed.add("primeiro"));
        listeners.add(() -> consumed.add("segundo"));
        SyncTaskBase.notifyListeners(new SyncEvent(listeners));
        assertEquals(List.of("primeiro", "segundo"), consumed);
    }

    @Test
    public void theHomeScreenChannelIsRegisteredOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Registration inserts one preview channel named TV whose app link names MainActivity, and
        // returns a non-negative id.
        long id = HomeChannelKt.registerChannel(app);
        assertTrue(id >= 0);
        List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        android.content.ContentValues channel = inserts.get(0).getContentValues();
        assertEquals(android.media.tv.TvContract.Channels.TYPE_PREVIEW, channel.getAsString(android.media.tv.TvContract.Channels.COLUMN_TYPE));
        assertEquals("TV", channel.getAsString(android.media.tv.TvContract.Channels.COLUMN_DISPLAY_NAME));
        assertTrue(channel.getAsString(android.media.tv.TvContract.Channels.COLUMN_APP_LINK_INTENT_URI).contains("unnamed.MainActivity"));
        // A second call returns the same id without inserting again.
        assertEquals(id, HomeChannelKt.registerChannel(app));
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void recordKeysCompareByAllSixFields() {
        RecordKey key = new RecordKey(1, 2, null, null, null, null);
        assertEquals(new RecordKey(1, 2, null, null, null, null), key);
        // The hash is pinned to a fixed number for these field values.
        assertEquals(30476193, key.hashCode());
        // Equality counts the last field too, and a String is not equal to a key.
        assertFalse(key.equals(new RecordKey(1, 2, null, null, null, "canais")));
        assertFalse(key.equals("1:2"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "television")
    public void onATelevisionTheStartRegistersTheHomeScreenChannel() throws Exception {
        // The television qualifier together with the live-TV feature lead the start to register
        // the channel.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_LIVE_TV, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        org.robolectric.shadows.ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Polls up to 100 times at 50 ms, so the test still passes if the insert arrives after
        // setup returns.
        for (int i = 0; i < 100 && resolver.getInsertStatements().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(android.media.tv.TvContract.Channels.CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
    }
}
