package unnamed;

import android.content.Context;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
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
 * Composable body of the libVLC player screen, as MediaUiUtils.PlayerControls builds it: the
 * picture, which takes the screen's keys, with the loading text, the information banner (item and
 * programme on air), the controls row (exit, back and forward 10 s, pause, picture mode, next,
 * time, channel list) and the channel list over it.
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
    public final VLCVideoLayout[] videoLayouts;
    public final State showControlsState;
    public final PlayerController[] players;
    public final PlayerController player;
    public final PictureMode pictureMode;
    public final ControlApi api;
    public final List guide;
    public final String providerId;
    public final FocusRequester focusRequester;
    public final boolean adultMode;
    public final Function1 onItemDetails;
    public final Function1 onGroupChange;
    public final MutableIntState bannerToken;
    public final Function0 onClose;
    public final Context context;
    public final Function0 onNextItem;
    public final boolean autoPlay;

    public PlayerControlsContent(State keyHandlerState, MutableState bannerVisibleState, MutableState controlsVisibleState, MutableState loadingState, String channelMark, ArrayList siblingItems, String groupName, PlaybackSource source, Function1 onItemSelected, MutableState dialogVisibleState, MutableState menuVisibleState, MutableState overlayEnabledState, MutableState heldKeyState, MutableIntState focusDirection, VLCVideoLayout[] videoLayouts, State showControlsState, PlayerController[] players, PlayerController player, PictureMode pictureMode, ControlApi api, List guide, String providerId, FocusRequester focusRequester, boolean adultMode, Function1 onItemDetails, Function1 onGroupChange, MutableIntState bannerToken, Function0 onClose, Context context, Function0 onNextItem, boolean autoPlay) {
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

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier rootModifier = FocusRequesterModifierKt.focusRequester(
                    KeyInputModifierKt.onKeyEvent(Modifier.Companion, (Function1) keyHandlerState.getValue()), focusRequester);
            LayoutKt.Layout((c, f) -> {
                screen((Composer) c);
                return Unit.INSTANCE;
            }, rootModifier, () -> "Box", composer, 0);
            // The screen holds the focus, so its key handler sees every key the controls leave.
            composer.recordSideEffect(() -> {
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
        players[0] = player;
        AndroidView_androidKt.AndroidView(ctx -> {
            VLCVideoLayout layout = new VLCVideoLayout(ctx);
            videoLayouts[0] = layout;
            player.attach(layout);
            return layout;
        }, ClickableKt.clickable(Modifier.Companion, true, null, null, () -> {
            ((Function0) showControlsState.getValue()).invoke();
            return Unit.INSTANCE;
        }), null, composer, 0, 0);
        if (MediaUiUtils.readBooleanState(loadingState)) {
            TextKt.Text("A carregar…", Modifier.Companion, composer, 0);
        }
        if (MediaUiUtils.readBooleanState(bannerVisibleState)) {
            ColumnKt.Column(Modifier.Companion, (c, f) -> {
                banner((Composer) c);
                return Unit.INSTANCE;
            }, composer, 0);
        }
        if (MediaUiUtils.readBooleanState(controlsVisibleState)) {
            LayoutKt.Layout((c, f) -> {
                controls((Composer) c);
                return Unit.INSTANCE;
            }, Modifier.Companion, () -> "Row", composer, 0);
        }
        if (MediaUiUtils.readBooleanState(menuVisibleState)) {
            ColumnKt.Column(Modifier.Companion, (c, f) -> {
                channelList((Composer) c);
                return Unit.INSTANCE;
            }, composer, 0);
        }
    }

    private void banner(Composer composer) {
        TextKt.Text(source.item.title, Modifier.Companion, composer, 0);
        EpgEntry onAir = onAir();
        if (onAir != null) {
            TextKt.Text("Agora: " + onAir.title, Modifier.Companion, composer, 0);
        }
    }

    /** The guide's programme at the current time, if the guide has one. */
    private EpgEntry onAir() {
        long now = api.serverTime() / 1000L;
        for (Object entry : guide) {
            EpgEntry programme = (EpgEntry) entry;
            if (programme.start <= now && now < programme.stop) {
                return programme;
            }
        }
        return null;
    }

    private void controls(Composer composer) {
        boolean live = source.item.kind.equals("live");
        button(27, () -> onClose.invoke(), composer);
        if (!live) {
            button(24, () -> player.seekBy(-10000L), composer);
        }
        textButton(player.isPlaying() ? "Pausa" : "Continuar", () -> player.togglePause(), composer);
        if (!live) {
            button(25, () -> player.seekBy(10000L), composer);
        }
        textButton(((ScaleMode) pictureMode.state.getValue()).label, () -> pictureMode.cycle(), composer);
        if (!live && onNextItem != null) {
            textButton("Seguinte", () -> onNextItem.invoke(), composer);
        }
        if (!live) {
            TextKt.Text(CoreHelpers.formatTime(player.positionMs()) + " / " + CoreHelpers.formatTime(player.durationMs()),
                    Modifier.Companion, composer, 0);
        }
        if (channelMark == null && !siblingItems.isEmpty()) {
            button(26, () -> menuVisibleState.setValue(Boolean.TRUE), composer);
        }
    }

    private void channelList(Composer composer) {
        button(28, () -> menuVisibleState.setValue(Boolean.FALSE), composer);
        for (Object entry : siblingItems) {
            MediaItem item = (MediaItem) entry;
            if (groupName != null && !MediaUiUtils.isInGroup(item, groupName)) {
                continue;
            }
            textButton(item.title, () -> {
                menuVisibleState.setValue(Boolean.FALSE);
                controlsVisibleState.setValue(Boolean.FALSE);
                onItemSelected.invoke(item);
            }, composer);
        }
    }

    /** An icon button whose icon is the shared player action of that kind. */
    private void button(int actionKind, Runnable onClick, Composer composer) {
        LayoutKt.Layout(new PlayerActionLambda(actionKind), clickableModifier(onClick), () -> "IconButton", composer, 0);
    }

    private void textButton(String label, Runnable onClick, Composer composer) {
        LayoutKt.Layout((c, f) -> {
            TextKt.Text(label, Modifier.Companion, (Composer) c, 0);
            return Unit.INSTANCE;
        }, clickableModifier(onClick), () -> "TextButton", composer, 0);
    }

    private Modifier clickableModifier(Runnable onClick) {
        return ClickableKt.clickable(Modifier.Companion, true, null, Role.Button, () -> {
            onClick.run();
            return Unit.INSTANCE;
        });
    }
}
