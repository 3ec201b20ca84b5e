/*
 * Exercises the player UI's click listeners, PlayerViewListener and PendingRunnable against real
 * PlayerControlView, PlayerView and ExoPlayerImpl objects under Robolectric, reading the views'
 * and parameters' fields to see what each click or callback changed. setUp builds a control view
 * bound to a fresh player whose track selection already holds overrides for an audio group and a
 * text group, a disabled track type 1 and a preferred text language "pt", so each test can tell
 * which of these a click clears, keeps or replaces. Most clicks are expected to dismiss the
 * settings window, which openSettings shows first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerControlViewLayoutManager;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player UI copies: settings and track clicks, the player view's listener, the first frame. */
@RunWith(RobolectricTestRunner.class)
public class PlayerViewCopiesTest {
    /**
     * English sits at index 0 and Portuguese at 1; the override indices below refer to these
     * positions.
     */
    private final TrackGroup audio = new TrackGroup(MediaParsingTest.audio("en", "English", "audio/mp4a-latm"), MediaParsingTest.audio("pt", "Português", "audio/mp4a-latm"));
    /**
     * Built with the same helper but a text/vtt MIME type, a one-track group used as the subtitle
     * group.
     */
    private final TrackGroup text = new TrackGroup(MediaParsingTest.audio("pt", "Português", "text/vtt"));
    private Activity activity;
    private PlayerControlView controls;
    private ExoPlayerImpl player;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controls = new PlayerControlView(activity);
        activity.setContentView(controls);
        player = (ExoPlayerImpl) new ExoPlayer.Builder(activity).build();
        controls.setPlayer(player);
        // Index 0 overrides both groups from the start, so a test can tell a cleared override from
        // a kept or replaced one.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setOverrideForType(new TrackSelectionOverride(audio, List.of(0)))
                .setOverrideForType(new TrackSelectionOverride(text, List.of(0)))
                .setTrackTypeDisabled(1, true).setPreferredTextLanguage("pt").build());
    }

    /**
     * Anchored at the settings button; the assertion makes sure later checks of a closed window
     * start from an open one.
     */
    private void openSettings() {
        controls.settingsWindow.showAsDropDown(controls.settingsButton);
        assertTrue(controls.settingsWindow.isShowing());
    }

    @Test
    public void automaticAudioAndNoSubtitlesClearTheirOverrides() {
        openSettings();
        // Code 1 on the audio adapter removes the audio override, re-enables type 1 and names the
        // audio row Automático.
        new PlayerMenuClickListener(1, controls.audioTrackSelectionAdapter).onClick(controls);
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        assertFalse(parameters.overrides.containsKey(audio));
        assertFalse(parameters.disabledTrackTypes.contains(1));
        assertEquals("Automático", controls.settingsAdapter.subTexts[1]);
        assertFalse(controls.settingsWindow.isShowing());

        openSettings();
        // Code 3 on the text adapter removes the text override and the preferred language and sets
        // the ignored selection flags to ~2.
        new PlayerMenuClickListener(3, controls.textTrackSelectionAdapter).onClick(controls);
        parameters = player.getTrackSelectionParameters();
        assertFalse(parameters.overrides.containsKey(text));
        assertEquals(~2, parameters.ignoredTextSelectionFlags);
        assertNull(parameters.preferredTextLanguage);
        assertFalse(controls.settingsWindow.isShowing());

        // Without a player, or without the command, a click changes nothing and the window stays.
        openSettings();
        controls.setPlayer(null);
        new PlayerMenuClickListener(1, controls.audioTrackSelectionAdapter).onClick(controls);
        // Built directly with a null second argument and reporting every command unavailable, so
        // the listeners must refuse to change its parameters.
        ExoPlayerImpl locked = new ExoPlayerImpl(new ExoPlayer.Builder(activity), null) {
            @Override
            public boolean isCommandAvailable(int command) {
                return false;
            }
        };
        TrackSelectionParameters before = locked.getTrackSelectionParameters();
        controls.setPlayer(locked);
        new PlayerMenuClickListener(3, controls.textTrackSelectionAdapter).onClick(controls);
        new TagClickListener(controls.audioTrackSelectionAdapter, locked, audio, null).onClick(controls);
        // assertSame shows the parameters object was never rebuilt, not merely rebuilt equal.
        assertSame(before, locked.getTrackSelectionParameters());
        assertTrue(controls.settingsWindow.isShowing());
    }

    @Test
    public void settingsRowsOpenTheirListsAndTheFullScreenButtonToggles() {
        // Rows as the settings adapter lays them out: row 0 opens the speed list, row 1 the audio
        // list.
        RecyclerView list = controls.settingsView;
        RecyclerView.ViewHolder speedRow = list.getChildViewHolder(list.getChildAt(0));
        RecyclerView.ViewHolder audioRow = list.getChildViewHolder(list.getChildAt(1));
        new PlayerMenuClickListener(2, audioRow).onClick(audioRow.itemView);
        assertSame(controls.audioTrackSelectionAdapter, list.getAdapter());
        assertTrue(controls.settingsWindow.isShowing());
        // The rows now belong to a list that shows another adapter: the click closes the window.
        new PlayerMenuClickListener(2, speedRow).onClick(speedRow.itemView);
        assertFalse(controls.settingsWindow.isShowing());
        // Restoring the settings adapter and taking a fresh holder makes the speed row current
        // again, so its click opens the speed list.
        list.setAdapter(controls.settingsAdapter);
        speedRow = list.getChildViewHolder(list.getChildAt(0));
        new PlayerMenuClickListener(2, speedRow).onClick(speedRow.itemView);
        assertSame(controls.playbackSpeedAdapter, list.getAdapter());

        // A one-element array lets the lambda record the last mode it was told.
        boolean[] fullScreen = {false};
        controls.setOnFullScreenModeChangedListener(isFullScreen -> fullScreen[0] = isFullScreen);
        // Code 0 toggles full screen: the first click reports true, the second leaves isFullscreen
        // false.
        new PlayerMenuClickListener(0, controls).onClick(controls);
        assertTrue(fullScreen[0]);
        new PlayerMenuClickListener(0, controls).onClick(controls);
        assertFalse(controls.isFullscreen);

        // A new layout manager over the same view; code 4 with a view bearing the overflow-hide id
        // starts only the hide animation.
        PlayerControlViewLayoutManager overflow = new PlayerControlViewLayoutManager(controls);
        View button = new View(activity);
        button.setId(life.boxtv.app.R.id.exo_overflow_hide);
        new PlayerMenuClickListener(4, overflow).onClick(button);
        assertTrue(overflow.overflowHideAnimator.isStarted());
        assertFalse(overflow.overflowShowAnimator.isStarted());
    }

    @Test
    public void choosingATrackOverridesItsGroupAndNamesIt() {
        Tracks tracks = new Tracks(List.of(new TrackGroupHolder(audio, true, new int[] {4, 4}, new boolean[] {true, false})));
        // Refers to group 0, track 1 of these tracks, the Portuguese format.
        PlayerControlView.TrackInformation portuguese = new PlayerControlView.TrackInformation(tracks, 0, 1, "Português");
        openSettings();
        // Choosing Portuguese sets the audio override to index 1 alone, keeps the text override
        // and the enabled type 1, and names the audio row.
        new TagClickListener(controls.audioTrackSelectionAdapter, player, audio, portuguese).onClick(controls);
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        assertEquals(List.of(1), parameters.overrides.get(audio).trackIndices);
        assertTrue(parameters.overrides.containsKey(text));
        assertFalse(parameters.disabledTrackTypes.contains(1));
        assertEquals("Português", controls.settingsAdapter.subTexts[1]);
        assertFalse(controls.settingsWindow.isShowing());

        // The text list does not name the audio setting.
        new TagClickListener(controls.textTrackSelectionAdapter, player, audio, new PlayerControlView.TrackInformation(tracks, 0, 0, "English")).onClick(controls);
        // The override still changes; only the row's name stays Português.
        assertEquals(List.of(0), player.getTrackSelectionParameters().overrides.get(audio).trackIndices);
        assertEquals("Português", controls.settingsAdapter.subTexts[1]);
    }

    @Test
    public void playerViewShowsCuesAndTheFirstFrameAndKeepsThePeriodWithTracks() {
        // The fake timeline has two windows and two periods, p0 and p1; both the period and the
        // media item index read item[0], so changing it moves the player without playing anything.
        List<Object> periods = List.of("p0", "p1");
        Tracks tracks = new Tracks(List.of(new TrackGroupHolder(audio, true, new int[] {4, 4}, new boolean[] {true, false})));
        Tracks[] current = {tracks};
        int[] item = {1};
        Timeline timeline = new Timeline() {
            @Override public int getWindowCount() { return 2; }
            @Override public int getPeriodCount() { return 2; }
            // Each period's window index equals its own index, so period p1 belongs to window 1.
            @Override public Period getPeriod(int index, Period period, boolean setIds) { return period.set(null, periods.get(index), index, 0, 0); }
            @Override public int getIndexOfPeriod(Object uid) { return periods.indexOf(uid); }
        };
        PlayerView view = new PlayerView(activity);
        view.setPlayer(new ExoPlayerImpl(new ExoPlayer.Builder(activity), null) {
            @Override public Timeline getCurrentTimeline() { return timeline; }
            @Override public Tracks getCurrentTracks() { return current[0]; }
            @Override public int getCurrentPeriodIndex() { return item[0]; }
            @Override public int getCurrentMediaItemIndex() { return item[0]; }
        });
        PlayerViewListener listener = new PlayerViewListener(view);

        listener.onCues(new CueGroup(List.of(new Cue.Builder().setText("Olá").build(), new Cue.Builder().setText("adeus").build()), 0));
        // The cue texts are joined with a newline into the subtitle view's first TextView.
        assertEquals("Olá\nadeus", ((TextView) view.subtitleView.getChildAt(0)).getText().toString());

        // With tracks, the current period is remembered and the shutter closes (no video track).
        listener.onTracksChanged(tracks);
        // lastTimeline holds the uid of the current period, here p1 at index 1.
        assertEquals("p1", listener.lastTimeline);
        assertEquals(View.VISIBLE, view.shutterView.getVisibility());
        listener.onRenderedFirstFrame();
        assertEquals(View.INVISIBLE, view.shutterView.getVisibility());
        // Without tracks, the remembered period stays while its window is still the current one,
        // and the shutter stays open.
        current[0] = Tracks.EMPTY;
        listener.onTracksChanged(Tracks.EMPTY);
        assertEquals("p1", listener.lastTimeline);
        assertEquals(View.INVISIBLE, view.shutterView.getVisibility());
        // At item 0 the remembered period's window (1) is no longer the current window (0), so it
        // is dropped and the shutter shows again.
        item[0] = 0;
        listener.onTracksChanged(Tracks.EMPTY);
        assertNull(listener.lastTimeline);
        assertEquals(View.VISIBLE, view.shutterView.getVisibility());

        view.controller.hide();
        // The idle state shows a hidden controller; a click on the view then hides it.
        listener.onPlaybackStateChanged(Player.STATE_IDLE);
        assertEquals(View.VISIBLE, view.controller.getVisibility());
        listener.onClick(view);
        assertEquals(View.GONE, view.controller.getVisibility());
    }

    @Test
    public void firstFrameReachesListenersOnlyForTheCurrentVideoOutput() {
        SurfaceView surface = new SurfaceView(activity);
        // Setting the surface view makes it the player's current video output.
        player.setVideoSurfaceView(surface);
        int[] frames = {0};
        player.addListener(new Player.Listener() {
            @Override
            public void onRenderedFirstFrame() {
                frames[0]++;
            }
        });
        List<Object> outputs = new ArrayList<>();
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
                outputs.add(output);
                outputs.add(renderTimeMs);
            }
        });
        // Events go through the player's componentListener, the same object that decides whether
        // an output is current.
        VideoRendererEventListener.EventDispatcher dispatcher = new VideoRendererEventListener.EventDispatcher(new Handler(Looper.getMainLooper()), player.componentListener);
        new PendingRunnable(dispatcher, surface, 42L).run();
        new PendingRunnable(dispatcher, "old output", 43L).run();
        assertEquals(List.of(surface, 42L, "old output", 43L), outputs);
        assertEquals(1, frames[0]);
    }
}
