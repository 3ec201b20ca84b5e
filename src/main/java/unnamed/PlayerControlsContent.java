/*
 * Composes the player screen from the screen's shared states and one PlayerController. invoke sets
 * up a focusable root that sends keys to the current key handler and takes the focus back while
 * the controls are hidden. screen keeps one ScreenStates per source and attaches the player to a
 * single VLCVideoLayout. It then passes its own states and the player's states to
 * PlayerScreenContent and adds the status line, the controls row and the channel list as their
 * visibility states require. Next-episode requests come back through nextRequest and are opened
 * with onItemSelected.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Composable body of the player screen, as MediaUiUtils.PlayerControls builds it: the picture
 * (libVLC's layout, which also hands the keys that reach it to the screen's key handler), which
 * takes the screen's keys, with the player screen's content (PlayerScreenContent: the top bar
 * with title and status, the seek panel, the next episode in the last 30 seconds, the episode
 * list, the compact controls and the guide card of a live channel, over the same player), the
 * status line (with "Tentar novamente" after a stream failed), the controls row (exit, pause,
 * picture mode, next, channel list) and the channel list over it.
 */
public final class PlayerControlsContent implements Function2 {
    public final State keyHandlerState;
    public final MutableState bannerVisibleState;
    public final MutableState controlsVisibleState;
    public final MutableState loadingState;
    public final String channelMark;
    public final ArrayList siblingItems;
    public final String groupName;
    public final PlaybackSource source;
    public final Function1 onItemSelected;
    public final MutableState dialogVisibleState;
    public final MutableState menuVisibleState;
    public final MutableState overlayEnabledState;
    public final MutableState heldKeyState;
    public final MutableIntState focusDirection;
    /**
     * One slot, written by screen with the layout it creates, so code holding the array can reach
     * that layout.
     */
    public final VLCVideoLayout[] videoLayouts;
    public final State showControlsState;
    /**
     * One slot, set on every composition of screen to the player this content was built with.
     */
    public final PlayerController[] players;
    public final PlayerController player;
    public final CheckpointTracker tracker;
    public final PictureMode pictureMode;
    public final ControlApi api;
    public final List guide;
    public final String providerId;
    /**
     * Attached to the root in invoke and asked for focus whenever the controls are hidden.
     */
    public final FocusRequester focusRequester;
    public final boolean adultMode;
    public final Function1 onItemDetails;
    public final Function1 onGroupChange;
    public final MutableIntState bannerToken;
    public final Function0 onClose;
    public final Context context;
    public final Function0 onNextItem;
    public final boolean autoPlay;

    public PlayerControlsContent(State keyHandlerState, MutableState bannerVisibleState, MutableState controlsVisibleState, MutableState loadingState, String channelMark, ArrayList siblingItems, String groupName, PlaybackSource source, Function1 onItemSelected, MutableState dialogVisibleState, MutableState menuVisibleState, MutableState overlayEnabledState, MutableState heldKeyState, MutableIntState focusDirection, VLCVideoLayout[] videoLayouts, State showControlsState, PlayerController[] players, PlayerController player, CheckpointTracker tracker, PictureMode pictureMode, ControlApi api, List guide, String providerId, FocusRequester focusRequester, boolean adultMode, Function1 onItemDetails, Function1 onGroupChange, MutableIntState bannerToken, Function0 onClose, Context context, Function0 onNextItem, boolean autoPlay) {
        this.keyHandlerState = keyHandlerState;
        this.bannerVisibleState = bannerVisibleState;
        this.controlsVisibleState = controlsVisibleState;
        this.loadingState = loadingState;
        this.channelMark = channelMark;
        this.siblingItems = siblingItems;
        this.groupName = groupName;
        this.source = source;
        this.onItemSelected = onItemSelected;
        this.dialogVisibleState = dialogVisibleState;
        this.menuVisibleState = menuVisibleState;
        this.overlayEnabledState = overlayEnabledState;
        this.heldKeyState = heldKeyState;
        this.focusDirection = focusDirection;
        this.videoLayouts = videoLayouts;
        this.showControlsState = showControlsState;
        this.players = players;
        this.player = player;
        this.tracker = tracker;
        this.pictureMode = pictureMode;
        this.api = api;
        this.guide = guide;
        this.providerId = providerId;
        this.focusRequester = focusRequester;
        this.adultMode = adultMode;
        this.onItemDetails = onItemDetails;
        this.onGroupChange = onGroupChange;
        this.bannerToken = bannerToken;
        this.onClose = onClose;
        this.context = context;
        this.onNextItem = onNextItem;
        this.autoPlay = autoPlay;
    }

    /**
     * The states of the player screen's own controls, made anew for each source: the surface's
     * loading flag and size, the buffering and paused flags that the playback controls report,
     * the episode list's open flag, the surface holder, the player's display state, the next
     * episode's opening flag and request, the seek preview, the focus targets and the controls'
     * action count.
     */
    static final class ScreenStates {
        final MutableState surfaceLoading = state(Boolean.TRUE);
        final MutableState buffering = state(Boolean.FALSE);
        final MutableState paused = state(Boolean.FALSE);
        final MutableState listOpen = state(Boolean.FALSE);
        final SurfaceView[] surfaces = new SurfaceView[1];
        final MutableState surfaceSize = state(null);
        final PlaybackListener display = new PlaybackListener();
        final MutableState opening = state(Boolean.FALSE);
        /**
         * Holds the next episode asked for; screen clears it and passes the item to
         * onItemSelected.
         */
        final MutableState nextRequest = state(null);
        final MutableState seekPreview = state(null);
        final FocusRequester closeFocus = new FocusRequester();
        final FocusRequester playFocus = new FocusRequester();
        /**
         * Counts the controls' actions, starting at 0 for each source.
         */
        final MutableIntState actions = SnapshotIntStateKt.mutableIntStateOf(0);

        /**
         * All states use structural equality, so writing an equal value does not recompose their
         * readers.
         */
        private static MutableState state(Object initial) {
            return SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        // The low two bits of changed are Compose's change flags: a value of 2 means nothing
        // changed, and the body is then skipped through skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The key handler is read from its state during composition, so a new handler takes
            // effect at the next recomposition.
            Modifier rootModifier = FocusRequesterModifierKt.focusRequester(
                    KeyInputModifierKt.onKeyEvent(Modifier.Companion, (Function1) keyHandlerState.getValue()), focusRequester);
            LayoutKt.Layout((c, f) -> {
                screen(c);
                return Unit.INSTANCE;
            }, rootModifier, () -> "Box", composer, 0);
            // The screen holds the focus, so its key handler sees every key the controls leave.
            composer.recordSideEffect(() -> {
                // Only while the controls are hidden, so the root never takes focus away from a
                // visible control.
                if (!MediaUiUtils.readBooleanState(controlsVisibleState)) {
                    focusRequester.requestFocus();
                }
                return Unit.INSTANCE;
            });
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private void screen(Composer composer) {
        // Written on every composition, so the array always holds the player this content was
        // built with.
        players[0] = player;
        // A different source instance, or the first composition, gets fresh ScreenStates, so flags
        // such as paused or the seek preview never carry over to the next item.
        boolean sourceChanged = composer.changedInstance(source);
        Object cached = composer.rememberedValue();
        if (sourceChanged || cached == Composer.Companion.getEmpty()) {
            cached = new ScreenStates();
            composer.updateRememberedValue(cached);
        }
        ScreenStates states = (ScreenStates) cached;
        // The layout stays while the screen does; each source's player is attached to it in turn.
        AndroidView_androidKt.AndroidView(ctx -> {
            // The factory runs once per AndroidView, so the layout and its key listener are made
            // only once.
            VLCVideoLayout layout = new VLCVideoLayout(ctx);
            layout.setFocusable(true);
            layout.setOnKeyListener(new KeyEventListener(keyHandlerState, 0));
            videoLayouts[0] = layout;
            return layout;
        }, ClickableKt.clickable(Modifier.Companion, true, null, null, () -> {
            ((Function0) showControlsState.getValue()).invoke();
            return Unit.INSTANCE;
        }), layout -> {
            // The update runs on every recomposition; attach returns at once for a layout it
            // already has, so only a new player really attaches.
            player.attach(layout);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        // A channel plays live with the guide card; a programme of its archive can seek, and gets a film's controls.
        boolean live = player.isLive() && !MediaUiUtils.readBooleanState(player.seekable);
        // An episode gets the episode list only when there are siblings, and gets a next episode
        // looked up among them.
        boolean episode = source.item.kind.equals("episode");
        // The channel menu toggle exists only when there is no channel mark and there are
        // siblings; otherwise null is passed in its place.
        Function0 channels = channelMark == null && !siblingItems.isEmpty() ? () -> {
            menuVisibleState.setValue(!MediaUiUtils.readBooleanState(menuVisibleState));
            return Unit.INSTANCE;
        } : null;
        // The menu's open flag is read here, so opening or closing the menu recomposes this
        // content.
        new PlayerScreenContent(states.surfaceLoading, episode && !siblingItems.isEmpty(), new Function1[]{(Function1) keyHandlerState.getValue()},
                states.buffering, states.paused, player.completed, states.listOpen, states.surfaces, states.surfaceSize, states.display, player, live,
                source, episode ? nextEpisode() : null, states.opening, player.completed, tracker, player.duration, states.nextRequest, null, api, guide,
                controlsVisibleState, onClose, states.actions, context, states.closeFocus, player.status, states.seekPreview, states.playFocus,
                player.position, player.seekable, siblingItems, episode ? "Episódios" : null, bannerVisibleState, bannerToken, onItemSelected, channels,
                MediaUiUtils.readBooleanState(menuVisibleState)).invoke(composer, 0);
        // The next episode that the screen asks for is opened as any other item.
        MediaItem requested = (MediaItem) states.nextRequest.getValue();
        if (requested != null) {
            // The request is cleared before the item opens, inside a side effect, so each request
            // opens its item once even if composition runs again.
            composer.recordSideEffect(() -> {
                states.nextRequest.setValue(null);
                onItemSelected.invoke(requested);
                return Unit.INSTANCE;
            });
        }
        // The status line shows for a while after the play opens and whenever the play is not
        // playing; with a film's or an episode's controls open, their top bar shows it instead.
        String status = (String) player.status.getValue();
        boolean controlsShown = MediaUiUtils.readBooleanState(controlsVisibleState);
        // A live channel that is playing, with the banner hidden and the controls shown, gives
        // (false or false or true) and (true), so the line shows. A film with the controls shown
        // always fails the second part.
        if ((MediaUiUtils.readBooleanState(bannerVisibleState) || !status.equals("A reproduzir") || live && controlsShown) && (live || !controlsShown)) {
            ColumnKt.Column(Modifier.Companion, (c, f) -> {
                banner(c, live, status);
                return Unit.INSTANCE;
            }, composer, 0);
        }
        // The row is composed only while the controls are visible; its buttons depend on live and
        // on the status passed in.
        if (MediaUiUtils.readBooleanState(controlsVisibleState)) {
            LayoutKt.Layout((c, f) -> {
                controls(c, live, status);
                return Unit.INSTANCE;
            }, Modifier.Companion, () -> "Row", composer, 0);
        }
        if (MediaUiUtils.readBooleanState(menuVisibleState)) {
            ColumnKt.Column(Modifier.Companion, (c, f) -> {
                channelList(c);
                return Unit.INSTANCE;
            }, composer, 0);
        }
    }

    /**
     * The status line, after the title of a film or an episode (the guide card names a channel);
     * a stream that failed can be opened again where it was.
     */
    private void banner(Composer composer, boolean live, String status) {
        // live here means a channel with no seekable archive, so an archive programme still shows
        // its title.
        if (!live) {
            TextKt.Text(source.item.title, Modifier.Companion, composer, 0);
        }
        TextKt.Text(status, Modifier.Companion, composer, 0);
        if (player.getPlayerError() != null) {
            ButtonKt.Button(() -> {
                // Reopens at positionMs, which is the still-pending start if the stream never
                // played, and libVLC's last time otherwise.
                player.open(player.positionMs());
                return Unit.INSTANCE;
            }, null, true, null, null, null, null, null, null, new ScreenContentLambda(5), composer, 0, 508);
        }
    }

    /** The episode after this one in the list the screen was given, if any. */
    private MediaItem nextEpisode() {
        // i + 1 < size stops one short of the end, so the last item and lists of 0 or 1 items give
        // null, and the first matching id wins. For ids a, b, c and this item b, the result is c.
        for (int i = 0; i + 1 < siblingItems.size(); i++) {
            if (((MediaItem) siblingItems.get(i)).id.equals(source.item.id)) {
                return (MediaItem) siblingItems.get(i + 1);
            }
        }
        return null;
    }

    private void controls(Composer composer, boolean live, String status) {
        button(27, () -> onClose.invoke(), composer);
        if (live) {
            // The pause button is shown only for live; its label follows the status text, reading
            // Continuar while the status is Em pausa and Pausa otherwise.
            textButton(status.equals("Em pausa") ? "Continuar" : "Pausa", () -> player.togglePause(), composer);
        }
        // Each press moves pictureMode to its next mode; the label beside the button is read from
        // pictureMode's state, so it follows the change.
        ButtonKt.Button(() -> {
            pictureMode.cycle();
            return Unit.INSTANCE;
        }, null, true, null, null, null, null, null, null, new ScreenContentLambda(13), composer, 0, 508);
        TextKt.Text(((ScaleMode) pictureMode.state.getValue()).label, Modifier.Companion, composer, 0);
        // Seguinte shows only for films and episodes, and only when a next-item action was given.
        if (!live && onNextItem != null) {
            textButton("Seguinte", () -> onNextItem.invoke(), composer);
        }
        // Uses the same condition as screen's channel toggle.
        if (channelMark == null && !siblingItems.isEmpty()) {
            button(26, () -> menuVisibleState.setValue(Boolean.TRUE), composer);
        }
    }

    private void channelList(Composer composer) {
        button(28, () -> menuVisibleState.setValue(Boolean.FALSE), composer);
        for (Object entry : siblingItems) {
            MediaItem item = (MediaItem) entry;
            // Without a group name every sibling is listed; with one, only the items that
            // MediaUiUtils.isInGroup accepts.
            if (groupName != null && !MediaUiUtils.isInGroup(item, groupName)) {
                continue;
            }
            textButton(item.title, () -> {
                // The menu and the controls close before the item opens, so the new item starts
                // with both hidden.
                menuVisibleState.setValue(Boolean.FALSE);
                controlsVisibleState.setValue(Boolean.FALSE);
                onItemSelected.invoke(item);
            }, composer);
        }
    }

    /** An icon button whose icon is the shared player action of that kind. */
    private void button(int actionKind, Runnable onClick, Composer composer) {
        // The icon comes from PlayerActionLambda for the given kind; the click target is built the
        // same way as for text buttons.
        LayoutKt.Layout(new PlayerActionLambda(actionKind), clickableModifier(onClick), () -> "IconButton", composer, 0);
    }

    private void textButton(String label, Runnable onClick, Composer composer) {
        LayoutKt.Layout((c, f) -> {
            TextKt.Text(label, Modifier.Companion, c, 0);
            return Unit.INSTANCE;
        }, clickableModifier(onClick), () -> "TextButton", composer, 0);
    }

    private Modifier clickableModifier(Runnable onClick) {
        // Enabled, with no indication or interaction source given, and with the Button role for
        // accessibility.
        return ClickableKt.clickable(Modifier.Companion, true, null, Role.Button, () -> {
            onClick.run();
            return Unit.INSTANCE;
        });
    }
}
