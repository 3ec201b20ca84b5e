/*
 * Turns player callbacks into screen state and persistence. The position and ended callbacks each
 * read position and duration from $player and pass them to $tracker.saveCheckpoint, so the last
 * pause, seek, ready or end is what gets resumed. Status text and the playing, seekable and
 * buffering flags go into the Compose MutableState holders shared with the screen, and startup and
 * error figures go to $analytics.status. Both onPlayerError and onTracksChanged call
 * Closeables.tryPlay with the same session, track, tracker and error state, and a successful call
 * there stops any further handling. Empty overrides make no changes.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Bridges player callbacks to this screen. It saves resume checkpoints, sets the Portuguese status
 * text, feeds analytics and retries playback with another format after an error or a track change.
 * Only the callbacks that have a body change anything.
 */
public final class PlaybackScreenListener implements Player.Listener {
    /**
     * Shared analytics object. lastPlayId decides whether playbackState is written, status
     * receives startup times and error counts, and HomeIconCache.recordPlayback is handed the
     * whole object on the first frame.
     */
    public final ControlApi $analytics;
    public final MutableState $errorPresenter;
    public final MutableState $errorState;
    public final MutableState $firstFrameShown;
    /**
     * Starts as whatever the caller supplies and is set to true at the first ready state. Nothing
     * in this class sets it back, so after one ready state every later buffering log says
     * initial=false.
     */
    public final MutableState $initialBuffering;
    public final boolean $isPreview;
    public final MutableState $isPlaying;
    public final MutableState $live;
    /**
     * Drives positions, durations, playback state, isPlaying and the current format. $playerState
     * is read only for isSeekable.
     */
    public final PlayerController $player;
    public final PlayerController $playerState;
    public final MutableState $seekable;
    /**
     * Shared with Closeables.tryPlay. While it holds true, onPlayerError does nothing at all,
     * neither retrying nor logging nor showing a message.
     */
    public final AtomicBoolean $sessionOpen;
    public final MutableState $showPauseIcon;
    /**
     * Counts first frames on every onRenderedFirstFrame call, previews included, so a source that
     * renders twice adds two.
     */
    public final MutableIntState $startupCounter;
    public final long $startupStartedAt;
    public final PlaybackSource $this_asPlaybackSource;
    /**
     * Receives every checkpoint as (position, duration, ended, true). The last argument is always
     * true from this class.
     */
    public final CheckpointTracker $tracker;
    public final TrackState $tracks;
    /**
     * Written by onIsPlayingChanged and onPlaybackStateChanged. Whichever callback runs last
     * decides the visible text.
     */
    public final MutableState $uiStatus;

    /**
     * $startupStartedAt must be a SystemClock.elapsedRealtime() reading, because first-frame
     * startup time is measured against that clock.
     */
    public PlaybackScreenListener(PlaybackSource playbackSource, AtomicBoolean sessionOpen, PlayerController session, TrackState trackState, CheckpointTracker checkpointTracker, MutableState errorState, PlayerController playerState, MutableState uiStatus, MutableState seekable, MutableState initialBuffering, MutableState live, ControlApi analytics, long startupStartedAt, boolean isPreview, MutableState firstFrameShown, MutableIntState startupCounter, MutableState isPlaying, MutableState showPauseIcon, MutableState errorPresenter) {
        this.$this_asPlaybackSource = playbackSource;
        this.$sessionOpen = sessionOpen;
        this.$player = session;
        this.$tracks = trackState;
        this.$tracker = checkpointTracker;
        this.$errorState = errorState;
        this.$playerState = playerState;
        this.$uiStatus = uiStatus;
        this.$seekable = seekable;
        this.$initialBuffering = initialBuffering;
        this.$live = live;
        this.$analytics = analytics;
        this.$startupStartedAt = startupStartedAt;
        this.$isPreview = isPreview;
        this.$firstFrameShown = firstFrameShown;
        this.$startupCounter = startupCounter;
        this.$isPlaying = isPlaying;
        this.$showPauseIcon = showPauseIcon;
        this.$errorPresenter = errorPresenter;
    }

    /**
     * Only turning play-when-ready off does anything. The position is then saved as a checkpoint,
     * with the ended flag set for a live stream or for playback state 4, which this class logs as
     * "ended".
     */
    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // A change to true is ignored here, and the playing side is handled in onIsPlayingChanged.
        if (!playWhenReady) {
            PlayerController session = this.$player;
            long position = session.positionMs();
            long duration = session.durationMs();
            // Playback state 4 is media3's ended state. A live stream is saved as ended at any
            // position, e.g. pausing live at 30000 ms still saves ended=true.
            boolean ended = MediaUiUtils.readBooleanState(this.$live) || session.playbackState() == 4;
            this.$tracker.saveCheckpoint(position, duration, ended, true);
            // The logged position is read a second time, so it can differ slightly from the saved
            // one.
            Log.i("BoxTVPlayback", "paused position=" + session.positionMs() + " duration=" + session.durationMs());
        }
    }

    /**
     * Keeps the isPlaying flag in step with the player. When this source is the one shown
     * remotely, it also publishes "playing" or "paused", taken from session.isPlaying() rather
     * than from the callback argument.
     */
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        String status;
        // Intrinsics.areEqual compares with null-safe equals, so a null lastPlayId never matches a
        // non-null source id, and the remote state is left alone for other sources.
        if (Intrinsics.areEqual(this.$analytics.lastPlayId, this.$this_asPlaybackSource.id)) {
            PlayerController session = this.$player;
            this.$analytics.playbackState = session.isPlaying() ? "playing" : "paused";
        }
        // Set from the callback argument, while the remote state above reads session.isPlaying().
        // Both normally agree, but the sources differ.
        this.$isPlaying.setValue(Boolean.valueOf(isPlaying));
        // This listener only ever sets the pause icon to true; nothing here sets it back to false.
        if (!isPlaying) {
            this.$showPauseIcon.setValue(Boolean.TRUE);
        }
        if (!isPlaying) {
            PlayerController session = this.$player;
            // Same ended rule as onPlayWhenReadyChanged, so a pause reported through both
            // callbacks saves two identical-looking checkpoints.
            this.$tracker.saveCheckpoint(session.positionMs(), session.durationMs(), MediaUiUtils.readBooleanState(this.$live) || session.playbackState() == 4, true);
            // Status becomes "Em pausa" (paused) only when the player is ready (state 3) and not
            // playing. In any other case the method returns early and keeps the text set by
            // onPlaybackStateChanged, such as the loading or end message.
            if (session.playbackState() == 3 && !session.isPlaying()) {
                status = "Em pausa";
            } else {
                return;
            }
        } else {
            status = "A reproduzir";
        }
        this.$uiStatus.setValue(status);
    }

    /**
     * Runs only while $sessionOpen is false. It first retries through tryPlay with the current
     * format id, which is null when no format is set. When that retry succeeds, the error is not
     * recorded, logged or shown.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        int errorCode = error.errorCode;
        if (!this.$sessionOpen.get()) {
            PlayerController session = this.$player;
            session.checkThread();
            androidx.media3.common.Format format = session.currentFormat;
            // With no current format the id is null, and tryPlay receives null rather than being
            // skipped.
            String formatId = format != null ? format.id : null;
            PlaybackSource playbackSource = this.$this_asPlaybackSource;
            // Only a false result reaches the error path. A retry that succeeds hides the error
            // from analytics, the log and the user.
            if (!Closeables.tryPlay(playbackSource, this.$sessionOpen, session, this.$tracks, this.$tracker, this.$errorState, formatId)) {
                // Error codes in the 4000 range are decoder failures
                this.$analytics.status.recordError(playbackSource.id, 4000 <= errorCode && errorCode < 5000);
                // The name only feeds the log line; the user always sees the same message,
                // whatever the code.
                String errorName;
                // The labels are the media3 PlaybackException constant names for each code. For
                // example, code 2001 logs "error=ERROR_CODE_IO_NETWORK_CONNECTION_FAILED", and
                // code 4003 also counts as a decoder failure above.
                switch (errorCode) {
                    case -110:
                        errorName = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                        break;
                    case -109:
                        errorName = "ERROR_CODE_END_OF_PLAYLIST";
                        break;
                    case -108:
                        errorName = "ERROR_CODE_SETUP_REQUIRED";
                        break;
                    case -107:
                        errorName = "ERROR_CODE_SKIP_LIMIT_REACHED";
                        break;
                    case -106:
                        errorName = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                        break;
                    case -105:
                        errorName = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                        break;
                    case -104:
                        errorName = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                        break;
                    case -103:
                        errorName = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                        break;
                    case -102:
                        errorName = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                        break;
                    case -100:
                        errorName = "ERROR_CODE_DISCONNECTED";
                        break;
                    case -6:
                        errorName = "ERROR_CODE_NOT_SUPPORTED";
                        break;
                    case -4:
                        errorName = "ERROR_CODE_PERMISSION_DENIED";
                        break;
                    case -3:
                        errorName = "ERROR_CODE_BAD_VALUE";
                        break;
                    case -2:
                        errorName = "ERROR_CODE_INVALID_STATE";
                        break;
                    case 1000:
                        errorName = "ERROR_CODE_UNSPECIFIED";
                        break;
                    case 1001:
                        errorName = "ERROR_CODE_REMOTE_ERROR";
                        break;
                    case 1002:
                        errorName = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                        break;
                    case 1003:
                        errorName = "ERROR_CODE_TIMEOUT";
                        break;
                    case 1004:
                        errorName = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                        break;
                    case 2000:
                        errorName = "ERROR_CODE_IO_UNSPECIFIED";
                        break;
                    case 2001:
                        errorName = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                        break;
                    case 2002:
                        errorName = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                        break;
                    case 2003:
                        errorName = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                        break;
                    case 2004:
                        errorName = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                        break;
                    case 2005:
                        errorName = "ERROR_CODE_IO_FILE_NOT_FOUND";
                        break;
                    case 2006:
                        errorName = "ERROR_CODE_IO_NO_PERMISSION";
                        break;
                    case 2007:
                        errorName = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                        break;
                    case 2008:
                        errorName = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                        break;
                    case 3001:
                        errorName = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                        break;
                    case 3002:
                        errorName = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                        break;
                    case 3003:
                        errorName = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                        break;
                    case 3004:
                        errorName = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                        break;
                    case 4001:
                        errorName = "ERROR_CODE_DECODER_INIT_FAILED";
                        break;
                    case 4002:
                        errorName = "ERROR_CODE_DECODER_QUERY_FAILED";
                        break;
                    case 4003:
                        errorName = "ERROR_CODE_DECODING_FAILED";
                        break;
                    case 4004:
                        errorName = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                        break;
                    case 4005:
                        errorName = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                        break;
                    case 4006:
                        errorName = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                        break;
                    case 5001:
                        errorName = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                        break;
                    case 5002:
                        errorName = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                        break;
                    case 5003:
                        errorName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                        break;
                    case 5004:
                        errorName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                        break;
                    case 6000:
                        errorName = "ERROR_CODE_DRM_UNSPECIFIED";
                        break;
                    case 6001:
                        errorName = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                        break;
                    case 6002:
                        errorName = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                        break;
                    case 6003:
                        errorName = "ERROR_CODE_DRM_CONTENT_ERROR";
                        break;
                    case 6004:
                        errorName = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                        break;
                    case 6005:
                        errorName = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                        break;
                    case 6006:
                        errorName = "ERROR_CODE_DRM_SYSTEM_ERROR";
                        break;
                    case 6007:
                        errorName = "ERROR_CODE_DRM_DEVICE_REVOKED";
                        break;
                    case 6008:
                        errorName = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                        break;
                    case 7000:
                        errorName = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                        break;
                    case 7001:
                        errorName = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                        break;
                    // Codes not listed are labelled by size alone: 1000000 and above count as
                    // custom, anything lower as invalid, e.g. 4007 logs "invalid error code".
                    default:
                        errorName = errorCode >= 1000000 ? "custom error code" : "invalid error code";
                        break;
                }
                // Logged before the message is shown. The presenter is read from its MutableState
                // at the moment of the error, so it must already be set by then.
                Log.e("BoxTVPlayback", "error=".concat(errorName));
                ((MessagePresenter) this.$errorPresenter.getValue()).show("Não conseguimos abrir este conteúdo agora. Tenta outra vez.");
            }
        }
    }

    /**
     * Startup time is the elapsedRealtime difference, e.g. started at 10000 with the first frame
     * at 12350 gives 2350 ms. It is computed again for the log line, so the logged value can be a
     * little larger than the recorded one.
     */
    @Override
    public final void onRenderedFirstFrame() {
        ControlApi analytics = this.$analytics;
        PlaybackSource playbackSource = this.$this_asPlaybackSource;
        // Called before the startup time is recorded, on every first frame and not only the first
        // one for this source.
        HomeIconCache.recordPlayback(analytics, playbackSource);
        // Measured from $startupStartedAt to now, so a second first frame after a retry reports
        // the time since the original start, not since the retry.
        analytics.status.recordStartup(SystemClock.elapsedRealtime() - this.$startupStartedAt, playbackSource.id);
        MutableIntState startupCounter = this.$startupCounter;
        // Only previews mark the first frame as shown; the startup count goes up by one on every
        // call.
        if (this.$isPreview) {
            this.$firstFrameShown.setValue(Boolean.TRUE);
        }
        // Reads then writes the int state. The increment is not atomic, so it relies on callbacks
        // arriving on one thread.
        startupCounter.setIntValue(startupCounter.getIntValue() + 1);
        String kind = playbackSource.item.kind;
        PlayerController session = this.$player;
        Log.i("BoxTVPlayback", "first_frame kind=" + kind + " position=" + session.positionMs() + " duration=" + session.durationMs() + " startup_ms=" + (SystemClock.elapsedRealtime() - this.$startupStartedAt));
    }

    /**
     * Status text by state: 2 is loading, 3 is playing or paused depending on isPlaying(), 4 is
     * the end message, and any other value gives the preparing message.
     */
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // The item kind only labels the log lines below.
        MediaItem mediaItem = this.$this_asPlaybackSource.item;
        PlayerController session = this.$player;
        // Nested ternaries are read outermost first. For example, state 3 with the player not
        // playing gives "Em pausa", and state 1 falls through to "A preparar o teu vídeo…".
        String status = playbackState != 2 ? playbackState != 3 ? playbackState != 4 ? "A preparar o teu vídeo…" : "Chegaste ao fim." : session.isPlaying() ? "A reproduzir" : "Em pausa" : "A carregar…";
        this.$uiStatus.setValue(status);
        // Seekability is re-read on every state change, so the ready log below reports the current
        // value.
        Boolean seekable = this.$playerState.isSeekable();
        // Stored even when the state is 4 or 1, so the seekable flag tracks $playerState on every
        // transition.
        this.$seekable.setValue(seekable);
        // Read for buffering, written for ready. The buffering log therefore reflects whether
        // ready was ever reached before this call.
        MutableState initialBuffering = this.$initialBuffering;
        if (playbackState == 2) {
            // initialBuffering turns true at the first ready state, so "initial=true" marks
            // buffering that happens before playback was ever ready.
            Log.i("BoxTVPlayback", "buffering kind=" + mediaItem.kind + " initial=" + (!((Boolean) initialBuffering.getValue()).booleanValue()));
        }
        // A ready state saves a checkpoint even right after resume, so the resume point is
        // refreshed on each rebuffer and ready cycle.
        if (playbackState == 3) {
            initialBuffering.setValue(Boolean.TRUE);
            // The seekable value is read back from the state just written, so it matches the value
            // stored above.
            Log.i("BoxTVPlayback", "ready kind=" + mediaItem.kind + " seekable=" + ((Boolean) this.$seekable.getValue()).booleanValue() + " position=" + session.positionMs() + " duration=" + session.durationMs());
            // At ready, the ended flag follows only the live flag; state 4 is handled separately
            // below.
            this.$tracker.saveCheckpoint(session.positionMs(), session.durationMs(), MediaUiUtils.readBooleanState(this.$live), true);
        }
        // States 3 and 4 are exclusive, so only one checkpoint is saved per call.
        if (playbackState == 4) {
            // Reaching the end always saves with the ended flag set, whether the stream is live or
            // not.
            this.$tracker.saveCheckpoint(session.positionMs(), session.durationMs(), true, true);
            // concat needs a non-null kind and would throw on null, unlike the string
            // concatenation used in the other logs.
            Log.i("BoxTVPlayback", "ended kind=".concat(mediaItem.kind));
        }
    }

    /**
     * Looks for a playable audio format and hands it to tryPlay. The first format that tryPlay
     * accepts ends the whole method, so later groups are left alone. When every candidate in a
     * group fails, the scan moves on to the next group.
     */
    @Override
    public final void onTracksChanged(Tracks trackGroups) {
        // Groups are scanned in list order, and the first group that yields an accepted format
        // wins.
        Iterator groupIterator = trackGroups.groups.listIterator(0);
        nextGroup:
        while (groupIterator.hasNext()) {
            TrackGroupHolder holder = (TrackGroupHolder) groupIterator.next();
            TrackGroup group = holder.format;
            // The group length bounds both the support scan and the fallback range, so it must not
            // exceed trackSupport or formats in size.
            int length = holder.length;
            // Only audio groups are considered
            if (group.type == 1) {
                // Collects the indices whose trackSupport flag is set; a group of length 0 yields
                // none and is skipped.
                IntRange range = RangesKt.until(0, length);
                // Holds boxed indices from the IntRange. They are unboxed again through Number
                // when tried.
                ArrayList supported = new ArrayList<>();
                // Aliases supported by default and is replaced only when no index is supported.
                Collection candidates = supported;
                Iterator rangeIterator = range.iterator();
                while (true) {
                    if (!rangeIterator.hasNext()) {
                        break;
                    }
                    Object element = rangeIterator.next();
                    int index = ((Number) element).intValue();
                    // A set flag admits the index. For example, trackSupport [true, false, true]
                    // gives candidates [0, 2].
                    if (holder.trackSupport[index]) {
                        supported.add(element);
                    }
                }
                // With no supported index, the group is skipped if trackGroups.containsType(1) is
                // true. Otherwise every index is tried regardless of support.
                if (supported.isEmpty()) {
                    if (trackGroups.containsType(1)) {
                        // An empty list makes the check below fail, so the group is passed over
                        // without calling tryPlay.
                        candidates = EmptyList.INSTANCE;
                    } else {
                        // The fallback list covers every index from 0 to length - 1. For example,
                        // length 3 gives [0, 1, 2], tried in order.
                        candidates = CollectionsKt.toList(RangesKt.until(0, length));
                    }
                }
                // An empty candidate list moves on to the next group through the outer while loop.
                if (!candidates.isEmpty()) {
                    Iterator candidateIterator = candidates.iterator();
                    String formatId;
                    // Candidates are tried in index order, e.g. supported indices [0, 2] try
                    // format 0 first and format 2 only if 0 is rejected.
                    do {
                        if (!candidateIterator.hasNext()) {
                            // All candidates in this group were rejected, so scanning resumes at
                            // the next group rather than returning.
                            continue nextGroup;
                        }
                        int index = ((Number) candidateIterator.next()).intValue();
                        // Index i of the candidates maps to formats[i] of the same group, so the
                        // ids passed to tryPlay belong to this group only.
                        formatId = holder.format.formats[index].id;
                    } while (!Closeables.tryPlay(this.$this_asPlaybackSource, this.$sessionOpen, this.$player, this.$tracks, this.$tracker, this.$errorState, formatId));
                    // Reached only after tryPlay returns true. Remaining candidates and groups are
                    // never tried.
                    return;
                }
            }
        }
    }

    /**
     * This callback and the other empty ones below are ignored; only methods with a body change
     * state.
     */
    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onDeviceInfoChanged(androidx.media3.common.DeviceInfo deviceInfo) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onMediaItemTransition(androidx.media3.common.MediaItem mediaItemData, int reason) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int suppressionReason) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playerError) {
    }

    /**
     * Only reason 1, logged as a seek, saves a checkpoint. It uses the new position from
     * newPosition, and the ended flag follows only the live flag.
     */
    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Media3's reason 1 is a seek. Automatic transitions and other discontinuities save
        // nothing.
        if (reason == 1) {
            // Taken from newPosition because the session may not yet report the target. For
            // example, a seek to 60000 ms saves 60000 even if positionMs() still lags.
            long position = newPosition.positionMs;
            PlayerController session = this.$player;
            long duration = session.durationMs();
            boolean live = MediaUiUtils.readBooleanState(this.$live);
            this.$tracker.saveCheckpoint(position, duration, live, true);
            // The duration is read again for the log, so it can differ from the saved one if the
            // duration changes in between.
            Log.i("BoxTVPlayback", "seek position=" + newPosition.positionMs + " duration=" + session.durationMs());
        }
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }
}
