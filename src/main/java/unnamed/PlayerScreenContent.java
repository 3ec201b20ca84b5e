package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body of the player screen. It draws a full-size box holding the video surface and,
 * depending on state flags, adds a top bar, a seek panel, a next-episode button, a side panel, a
 * compact overlay and bottom cards. All fields are final and set only in the constructor.
 */
public final class PlayerScreenContent implements Function2 {
    public final MutableState loading;
    public final boolean isExpanded;
    public final Function1[] callbacks;
    public final MutableState isBuffering;
    public final MutableState isPaused;
    public final MutableState isEnded;
    public final MutableState isPrepared;
    public final TrackInfo[] tracks;
    public final MutableState positionState;
    public final PlaybackListener listener;
    public final ExoPlayer player;
    public final boolean isCompact;
    public final PlaybackSession uiState;
    public final Channel nextItem;
    public final MutableState isSkipVisible;
    public final MutableState isBookmarked;
    public final CheckpointTracker mediaInfo;
    public final MutableLongState duration;
    public final MutableState progress;
    public final String switchingToLabel;
    public final BoxTvApi schedule;
    public final List programs;
    public final MutableState isSeeking;
    public final Function0 onDismiss;
    public final MutableIntState navigator;
    public final Context context;
    public final ActionHandler onAction;
    public final MutableState title;
    public final MutableState volume;
    public final ActionHandler onDetails;
    public final MutableLongState position;
    public final MutableState isVisible;
    public final List items;
    public final String subtitle;
    public final MutableState speedState;
    public final MutableIntState nav;
    public final Function1 onClick;
    public final Function0 overlay;
    public final boolean showOverlay;

    public PlayerScreenContent(
            MutableState loading,
            boolean isExpanded,
            Function1[] callbacks,
            MutableState isBuffering,
            MutableState isPaused,
            MutableState isEnded,
            MutableState isPrepared,
            TrackInfo[] tracks,
            MutableState positionState,
            PlaybackListener listener,
            ExoPlayer player,
            boolean isCompact,
            PlaybackSession uiState,
            Channel nextItem,
            MutableState isSkipVisible,
            MutableState isBookmarked,
            CheckpointTracker mediaInfo,
            MutableLongState duration,
            MutableState progress,
            String switchingToLabel,
            BoxTvApi schedule,
            List programs,
            MutableState isSeeking,
            Function0 onDismiss,
            MutableIntState navigator,
            Context context,
            ActionHandler onAction,
            MutableState title,
            MutableState volume,
            ActionHandler onDetails,
            MutableLongState position,
            MutableState isVisible,
            List items,
            String subtitle,
            MutableState speedState,
            MutableIntState nav,
            Function1 onClick,
            Function0 overlay,
            boolean showOverlay) {
        this.loading = loading;
        this.isExpanded = isExpanded;
        this.callbacks = callbacks;
        this.isBuffering = isBuffering;
        this.isPaused = isPaused;
        this.isEnded = isEnded;
        this.isPrepared = isPrepared;
        this.tracks = tracks;
        this.positionState = positionState;
        this.listener = listener;
        this.player = player;
        this.isCompact = isCompact;
        this.uiState = uiState;
        this.nextItem = nextItem;
        this.isSkipVisible = isSkipVisible;
        this.isBookmarked = isBookmarked;
        this.mediaInfo = mediaInfo;
        this.duration = duration;
        this.progress = progress;
        this.switchingToLabel = switchingToLabel;
        this.schedule = schedule;
        this.programs = programs;
        this.isSeeking = isSeeking;
        this.onDismiss = onDismiss;
        this.navigator = navigator;
        this.context = context;
        this.onAction = onAction;
        this.title = title;
        this.volume = volume;
        this.onDetails = onDetails;
        this.position = position;
        this.isVisible = isVisible;
        this.items = items;
        this.subtitle = subtitle;
        this.speedState = speedState;
        this.nav = nav;
        this.onClick = onClick;
        this.overlay = overlay;
        this.showOverlay = showOverlay;
    }

    /**
     * composer must be a Composer and param an Integer of change flags; the casts fail
     * otherwise. It always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object param) {
        ClipShape topBarShape = ValueConverter.topBarShape;
        ClipShape panelShape = ValueConverter.panelShape;
        PlaybackSession session = this.uiState;
        Channel channel = session.current;
        Composer composerScope = (Composer) composer;
        int intValue = (Integer) param;
        MarkerObject columnArrangement = MediaUiUtils.columnArrangement;
        BoxAlignment bottomCenter = AlignmentScope.bottomCenter;
        HorizontalAlign columnAlignment = AlignmentScope.columnAlignment;
        HorizontalArrangement rowArrangement = MediaUiUtils.rowArrangement;
        VerticalAlign rowAlignment = AlignmentScope.rowAlignment;
        // The low two bits of param carry the caller's change flags. A value of 2 means nothing
        // changed, so the composer may skip this body, and the else branch then jumps straight to
        // the group end.
        if (composerScope.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ViewParent parent = ((View) composerScope.consume(AndroidCompositionLocals_androidKt.getLocalView())).getParent();
            // The window stays null unless the local view's parent is a WindowHostView. The effect
            // below must accept that null.
            WindowHostView windowHostView;
            if (parent instanceof WindowHostView) {
                windowHostView = (WindowHostView) parent;
            } else {
                windowHostView = null;
            }
            Window window;
            if (windowHostView != null) {
                window = windowHostView.window;
            } else {
                window = null;
            }
            // The effect is rebuilt when either the window instance or the loading state object
            // changes. A null window is a valid key too.
            boolean windowChanged = composerScope.changedInstance(window);
            MutableState loading = this.loading;
            boolean windowEffectChanged = windowChanged | composerScope.changed(loading);
            // rememberedValue hands out slots in call order, and emptyKeyState marks a slot never
            // filled. Each value is rebuilt when its key inputs change or on first composition.
            // Reordering any remember block changes which slot it reads.
            Object windowEffect = composerScope.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (windowEffectChanged || windowEffect == empty) {
                windowEffect = new WindowEffect(window, loading, 1);
                composerScope.updateRememberedValue(windowEffect);
            }
            // The disposable effect is keyed on the window, so a new window disposes the old
            // effect and starts a new one.
            MediaUiUtils.disposableEffect(window, (Function1) windowEffect, composerScope);
            FillModifier fillMaxSize = Sizes.fillMaxSize;
            long backgroundColor = Colors.backgroundColor;
            ShapeBase defaultShape = UiModifiers.defaultShape;
            UiModifier rootModifier = ObjectUtils.background(fillMaxSize, backgroundColor, defaultShape);
            boolean isExpanded = this.isExpanded;
            boolean expandedChanged = composerScope.changed(isExpanded);
            Function1[] callbacks = this.callbacks;
            boolean keyHandlerChanged = expandedChanged | composerScope.changedInstance(callbacks);
            Object keyHandler = composerScope.rememberedValue();
            MutableState isBuffering = this.isBuffering;
            MutableState isPaused = this.isPaused;
            MutableState isEnded = this.isEnded;
            MutableState isPrepared = this.isPrepared;
            if (keyHandlerChanged || keyHandler == empty) {
                // This is variant 0 of KeyEventHandler. The handle further down remembers variant 1
                // with the same captures in its own slot. Only isExpanded and the callbacks array
                // are keys; the four state objects are captured once per rebuild.
                keyHandler = new KeyEventHandler(isExpanded, callbacks, isBuffering, isPaused, isEnded, isPrepared, 0);
                composerScope.updateRememberedValue(keyHandler);
            }
            UiModifier keyModifier = MediaUiUtils.onKey(rootModifier, (Function1) keyHandler);
            BoxAlignment topCenter = AlignmentScope.topCenter;
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(topCenter, false);
            long keyHash = composerScope.getCompoundKeyHash();
            CompositionLocalMap locals = composerScope.getCurrentCompositionLocalMap();
            UiModifier boxModifier = ValueConverter.materialize(composerScope, keyModifier);
            // Folds the 64-bit compound key into an int by XORing the high half into the low half.
            // For example, 0x0000000100000002 becomes 3. The same folding is repeated for every
            // node below.
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            NodeConstructor nodeConstructor = ComposeNodes.nodeConstructor;
            // Every startNode must be balanced by a matching end before the enclosing group
            // closes. On first insertion a new node is built; on recomposition the existing one is
            // reused. The root box opened here is closed at the very end of the body.
            composerScope.startReusableNode();
            if (composerScope.getInserting()) {
                composerScope.createNode(nodeConstructor);
            } else {
                composerScope.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            // The setters run in a fixed order: measure policy, locals, composite key, the
            // deferred action, then the modifier. Every node in this body repeats that order.
            SeriesIconCache.update(setMeasurePolicy, composerScope, boxPolicy);
            NodeSetter setLocals = ComposeNodes.setLocals;
            SeriesIconCache.update(setLocals, composerScope, locals);
            Integer keyHashValue = keyHashInt;
            NodeSetter setCompositeKey = ComposeNodes.setCompositeKey;
            SeriesIconCache.update(setCompositeKey, composerScope, keyHashValue);
            NodeAction applyDeferred = ComposeNodes.applyDeferred;
            SeriesIconCache.applyAction(composerScope, applyDeferred);
            NodeSetter setModifier = ComposeNodes.setModifier;
            SeriesIconCache.update(setModifier, composerScope, boxModifier);
            AlignmentScope boxScope = AlignmentScope.boxScope;
            TrackInfo[] tracks = this.tracks;
            // The surface factory is rebuilt when the tracks array instance, the loading state or
            // the position state changes.
            boolean tracksChanged = composerScope.changedInstance(tracks) | composerScope.changed(loading);
            MutableState positionState = this.positionState;
            boolean surfaceChanged = tracksChanged | composerScope.changed(positionState);
            Object surfaceFactory = composerScope.rememberedValue();
            if (surfaceChanged || surfaceFactory == empty) {
                surfaceFactory = new TrackListLambda(tracks, loading, positionState, 10);
                composerScope.updateRememberedValue(surfaceFactory);
            }
            Function1 surfaceFactoryFn = (Function1) surfaceFactory;
            PlaybackListener listener = this.listener;
            boolean listenerChanged = composerScope.changedInstance(listener);
            ExoPlayer player = this.player;
            // The update callback is rebuilt only when the listener or player instance changes.
            boolean surfaceUpdateChanged = listenerChanged | composerScope.changedInstance(player);
            Object surfaceUpdate = composerScope.rememberedValue();
            if (surfaceUpdateChanged || surfaceUpdate == empty) {
                surfaceUpdate = new ResponseHandler(28, listener, player);
                composerScope.updateRememberedValue(surfaceUpdate);
            }
            PlayerSurface.render(surfaceFactoryFn, fillMaxSize, (Function1) surfaceUpdate, composerScope, 48);
            boolean isCompact = this.isCompact;
            MutableState isSeeking = this.isSeeking;
            Function0 onDismiss = this.onDismiss;
            MutableIntState navigator = this.navigator;
            ActionHandler onAction = this.onAction;
            EmptyModifier modifier = EmptyModifier.instance;
            // The top bar requires a non-compact layout and isPrepared false. It also needs either
            // the seeking or the buffering state to be true.
            if (!isCompact && !(Boolean) isPrepared.getValue() && ((Boolean) isSeeking.getValue() || (Boolean) isBuffering.getValue())) {
                // Each branch opens a group with its own key, and the empty else branches open one
                // too. This keeps the slot table aligned when a condition flips between
                // compositions. Removing an empty group would shift every remembered value after
                // it.
                composerScope.startReplaceGroup(-920485464);
                UiModifier topBarModifier = LayoutUtils.padding(ValueConverter.clip(ObjectUtils.background(Sizes.fillMaxWidth(boxScope.align(modifier, topCenter), 1.0F), Colors.withAlpha(0.65F, backgroundColor), defaultShape), topBarShape), 12.0F, 6.0F);
                RowPolicy rowPolicy = RowLayouts.rowPolicy(rowArrangement, rowAlignment, composerScope, 48);
                long rowKeyHash = composerScope.getCompoundKeyHash();
                int rowKeyHashInt = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                CompositionLocalMap rowLocals = composerScope.getCurrentCompositionLocalMap();
                UiModifier rowModifier = ValueConverter.materialize(composerScope, topBarModifier);
                composerScope.startReusableNode();
                if (composerScope.getInserting()) {
                    composerScope.createNode(nodeConstructor);
                } else {
                    composerScope.useNode();
                }
                SeriesIconCache.update(setMeasurePolicy, composerScope, rowPolicy);
                SeriesIconCache.update(setLocals, composerScope, rowLocals);
                ComposeHelpers.setKeyHash(rowKeyHashInt, composerScope, setCompositeKey, composerScope, applyDeferred);
                SeriesIconCache.update(setModifier, composerScope, rowModifier);
                boolean backSemanticsChanged = composerScope.changed(isExpanded);
                Object backSemantics = composerScope.rememberedValue();
                if (backSemanticsChanged || backSemantics == empty) {
                    backSemantics = new EpisodeLambda(isExpanded);
                    composerScope.updateRememberedValue(backSemantics);
                }
                NavigationState.outlinedIconButton(onDismiss, ValueConverter.semantics(modifier, (Function1) backSemantics), false, null, null, null, LayoutUtils.backIcon, composerScope, 805306368, 508);
                WeightModifier titleWeight = new WeightModifier(1.0F, true);
                ColumnPolicy columnPolicy = IconCache.columnPolicy(columnArrangement, columnAlignment, composerScope, 0);
                long columnKeyHash = composerScope.getCompoundKeyHash();
                int columnKeyHashInt = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                CompositionLocalMap columnLocals = composerScope.getCurrentCompositionLocalMap();
                UiModifier columnModifier = ValueConverter.materialize(composerScope, titleWeight);
                composerScope.startReusableNode();
                if (composerScope.getInserting()) {
                    composerScope.createNode(nodeConstructor);
                } else {
                    composerScope.useNode();
                }
                SeriesIconCache.update(setMeasurePolicy, composerScope, columnPolicy);
                SeriesIconCache.update(setLocals, composerScope, columnLocals);
                ComposeHelpers.setKeyHash(columnKeyHashInt, composerScope, setCompositeKey, composerScope, applyDeferred);
                SeriesIconCache.update(setModifier, composerScope, columnModifier);
                TextItem.text(channel.title, null, Colors.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composerScope, 384, 24576, 245754);
                TextItem.text((String) title.getValue(), null, Colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((TextStyles) composerScope.consume(TextLocals.localTextStyles)).bodySmall, composerScope, 384, 0, 131066);
                composerScope.endNode();
                // This slot has no keys, so the lambda keeps the isPaused state object it captured
                // on first composition. The buffering setter below follows the same rule.
                Object pausedSetter = composerScope.rememberedValue();
                if (pausedSetter == empty) {
                    pausedSetter = new ScopeLambda(isPaused, 22);
                    composerScope.updateRememberedValue(pausedSetter);
                }
                Function1 onPausedChange = (Function1) pausedSetter;
                Object bufferingSetter = composerScope.rememberedValue();
                if (bufferingSetter == empty) {
                    bufferingSetter = new ScopeLambda(isBuffering, 23);
                    composerScope.updateRememberedValue(bufferingSetter);
                }
                Function1 onBufferingChange = (Function1) bufferingSetter;
                // The toggle is rebuilt when the seeking state object or the navigator changes.
                boolean toggleChanged = composerScope.changed(isSeeking) | composerScope.changed(navigator);
                Object toggle = composerScope.rememberedValue();
                if (toggleChanged || toggle == empty) {
                    toggle = new StateToggleLambda(isSeeking, navigator, 5);
                    composerScope.updateRememberedValue(toggle);
                }
                Function0 onToggle = (Function0) toggle;
                ComposeUtilsBase.playbackControls(listener, onPausedChange, onBufferingChange, onToggle, composerScope, 432);
                // UI mode type 4 is television; the extra action is hidden there
                if ((((Configuration) composerScope.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 0xf) != 4) {
                    composerScope.startReplaceGroup(-1054358109);
                    Context context = this.context;
                    boolean contextChanged = composerScope.changedInstance(context);
                    Object contextAction = composerScope.rememberedValue();
                    if (contextChanged || contextAction == empty) {
                        contextAction = new ContextLambda(context, 1);
                        composerScope.updateRememberedValue(contextAction);
                    }
                    Function0 onContextAction = (Function0) contextAction;
                    IconContent contextIcon = LayoutUtils.contextActionIcon;
                    NavigationState.iconButton(onContextAction, null, false, null, null, contextIcon, composerScope, 1572864, 62);
                } else {
                    composerScope.startReplaceGroup(1674749428);
                }
                composerScope.endReplaceGroup();
                // The close button shares onDismiss with the back button. It is bound to the
                // onAction focus requester.
                NavigationState.iconButton(onDismiss, UiModifiers.focusRequester(modifier, onAction), false, null, null, LayoutUtils.closeIcon, composerScope, 1572864, 60);
                composerScope.endNode();
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1530791283);
                composerScope.endReplaceGroup();
            }
            MutableLongState duration = this.duration;
            MutableLongState position = this.position;
            // The seek panel needs a non-compact layout and the seeking state true. It does not
            // depend on isPrepared.
            if (!isCompact && (Boolean) isSeeking.getValue()) {
                composerScope.startReplaceGroup(1530886484);
                UiModifier panelModifier = LayoutUtils.padding(ValueConverter.clip(ObjectUtils.background(Sizes.fillMaxWidth(boxScope.align(modifier, bottomCenter), 1.0F), Colors.withAlpha(0.72F, backgroundColor), defaultShape), panelShape), 16.0F, 6.0F);
                ColumnPolicy panelPolicy = IconCache.columnPolicy(columnArrangement, columnAlignment, composerScope, 0);
                long panelKeyHash = composerScope.getCompoundKeyHash();
                int panelKeyHashInt = (int) (panelKeyHash ^ panelKeyHash >>> 32);
                CompositionLocalMap panelLocals = composerScope.getCurrentCompositionLocalMap();
                UiModifier panelContent = ValueConverter.materialize(composerScope, panelModifier);
                composerScope.startReusableNode();
                if (composerScope.getInserting()) {
                    composerScope.createNode(nodeConstructor);
                } else {
                    composerScope.useNode();
                }
                SeriesIconCache.update(setMeasurePolicy, composerScope, panelPolicy);
                SeriesIconCache.update(setLocals, composerScope, panelLocals);
                ComposeHelpers.setKeyHash(panelKeyHashInt, composerScope, setCompositeKey, composerScope, applyDeferred);
                SeriesIconCache.update(setModifier, composerScope, panelContent);
                UiModifier controlsRowWidth = Sizes.fillMaxWidth(modifier, 1.0F);
                RowPolicy controlsRowPolicy = RowLayouts.rowPolicy(rowArrangement, rowAlignment, composerScope, 48);
                long controlsKeyHash = composerScope.getCompoundKeyHash();
                int controlsKeyHashInt = (int) (controlsKeyHash ^ controlsKeyHash >>> 32);
                CompositionLocalMap controlsLocals = composerScope.getCurrentCompositionLocalMap();
                UiModifier controlsRowModifier = ValueConverter.materialize(composerScope, controlsRowWidth);
                composerScope.startReusableNode();
                if (composerScope.getInserting()) {
                    composerScope.createNode(nodeConstructor);
                } else {
                    composerScope.useNode();
                }
                SeriesIconCache.update(setMeasurePolicy, composerScope, controlsRowPolicy);
                SeriesIconCache.update(setLocals, composerScope, controlsLocals);
                ComposeHelpers.setKeyHash(controlsKeyHashInt, composerScope, setCompositeKey, composerScope, applyDeferred);
                SeriesIconCache.update(setModifier, composerScope, controlsRowModifier);
                String positionText = ComposeUtilsBase.formatTime(position.getLongValue());
                long textColor = Colors.primaryText;
                TextItem.text(positionText, new WeightModifier(1.0F, true), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 384, 0,
                        262136);
                State isVisible = this.isVisible;
                // Rewind and forward are enabled only while the isVisible state is true. Both read
                // that state again at their own line.
                boolean rewindEnabled = (Boolean) isVisible.getValue();
                boolean rewindChanged = composerScope.changedInstance(player) | composerScope.changed(navigator);
                Object rewind = composerScope.rememberedValue();
                if (rewindChanged || rewind == empty) {
                    rewind = new PlayerActionLambda(player, navigator, 0);
                    composerScope.updateRememberedValue(rewind);
                }
                NavigationState.iconButton((Function0) rewind, null, rewindEnabled, null, null, LayoutUtils.rewindIcon, composerScope, 1572864, 58);
                boolean playPauseChanged = composerScope.changedInstance(player) | composerScope.changed(navigator);
                Object playPause = composerScope.rememberedValue();
                if (playPauseChanged || playPause == empty) {
                    playPause = new PlayerActionLambda(player, navigator, 1);
                    composerScope.updateRememberedValue(playPause);
                }
                Function0 onPlayPause = (Function0) playPause;
                UiModifier playPauseFocus = UiModifiers.focusRequester(modifier, onDetails);
                Object initialFocus = composerScope.rememberedValue();
                if (initialFocus == empty) {
                    // This slot has no keys, so onAction is captured once on first composition.
                    initialFocus = new FocusLambda(24, onAction);
                    composerScope.updateRememberedValue(initialFocus);
                }
                NavigationState.iconButton(onPlayPause, ValueConverter.semantics(playPauseFocus, (Function1) initialFocus), false, null, null, ObjectUtils.rememberComposableLambda(-990875248, new PlayIconLambda(11, player), composerScope), composerScope, 1572864,
                        60);
                boolean forwardEnabled = (Boolean) isVisible.getValue();
                boolean forwardChanged = composerScope.changedInstance(player) | composerScope.changed(duration) | composerScope.changed(navigator);
                Object forward = composerScope.rememberedValue();
                if (forwardChanged || forward == empty) {
                    forward = new SeekLambda((Object) player, (Object) duration, (Object) navigator, 9);
                    composerScope.updateRememberedValue(forward);
                }
                NavigationState.iconButton((Function0) forward, null, forwardEnabled, null, null, LayoutUtils.forwardIcon, composerScope, 1572864, 58);
                TextItem.text(ComposeUtilsBase.formatTime(duration.getLongValue()), new WeightModifier(1.0F, true), textColor, 0L, null, null, 0L, new TextAlignment(6), 0L, 0, false, 0, 0, null,
                        composerScope, 384, 0, 261112);
                composerScope.endNode();
                MutableState volume = this.volume;
                Float seekPreview = (Float) volume.getValue();
                // The Float in the volume state acts as a drag preview and wins while it is
                // non-null. Otherwise the slider shows position divided by duration, clamped to
                // 0..1; for example, 45000 of 180000 gives 0.25. A duration of 0 or less yields 0
                // rather than dividing by zero.
                float sliderValue = seekPreview != null ? seekPreview.floatValue()
                        : duration.getLongValue() > 0L ? MathUtils.coerceIn((float) position.getLongValue() / duration.getLongValue(), 0.0F, 1.0F) : 0.0F;
                // The slider is disabled while the duration is 0 or less, matching the zero
                // fallback above.
                boolean sliderEnabled = (Boolean) isVisible.getValue() && duration.getLongValue() > 0L;
                UiModifier sliderWidth = Sizes.fillMaxWidth(modifier, 1.0F);
                Object sliderSemantics = composerScope.rememberedValue();
                if (sliderSemantics == empty) {
                    sliderSemantics = new SimpleLambda(22);
                    composerScope.updateRememberedValue(sliderSemantics);
                }
                UiModifier sliderModifier = SemanticsModifiers.semanticsNode(sliderWidth, false, (Function1) sliderSemantics);
                boolean seekChanged = composerScope.changed(volume) | composerScope.changed(navigator);
                Object seekChange = composerScope.rememberedValue();
                if (seekChanged || seekChange == empty) {
                    seekChange = new ResponseHandler(27, volume, navigator);
                    composerScope.updateRememberedValue(seekChange);
                }
                Function1 onSeekChange = (Function1) seekChange;
                // The finish handler is rebuilt if any of the volume state, the player, the
                // duration or the navigator changes.
                boolean seekFinishChanged = composerScope.changed(volume) | composerScope.changedInstance(player) | composerScope.changed(duration) | composerScope.changed(navigator);
                Object seekFinish = composerScope.rememberedValue();
                if (seekFinishChanged || seekFinish == empty) {
                    seekFinish = new SeekFinishLambda(volume, player, duration, navigator);
                    composerScope.updateRememberedValue(seekFinish);
                }
                Slider.slider(sliderValue, onSeekChange, sliderModifier, sliderEnabled, null, (Function0) seekFinish, null, null, composerScope, 0);
                composerScope.endNode();
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1532576883);
                composerScope.endReplaceGroup();
            }
            Channel nextItem;
            // offer the next episode during the last 30 seconds
            if (channel.type.equals("episode") && (nextItem = this.nextItem) != null && duration.getLongValue() > 0L && duration.getLongValue() - position.getLongValue() <= 30000L) {
                composerScope.startReplaceGroup(1532716693);
                MutableState isSkipVisible = this.isSkipVisible;
                // The next-episode button is disabled while the isSkipVisible state is true.
                boolean nextEnabled = !(Boolean) isSkipVisible.getValue();
                UiModifier nextModifier = LayoutUtils.paddingEdges(ValueConverter.clip(boxScope.align(modifier, AlignmentScope.bottomEnd), panelShape), 0.0F, 0.0F, 24.0F, 124.0F, 3);
                boolean skipChanged = composerScope.changed(isSkipVisible);
                MutableState isBookmarked = this.isBookmarked;
                boolean playerChanged = skipChanged | composerScope.changed(isBookmarked) | composerScope.changedInstance(player);
                CheckpointTracker mediaInfo = this.mediaInfo;
                boolean trackerChanged = playerChanged | composerScope.changedInstance(mediaInfo) | composerScope.changed(duration);
                MutableState progress = this.progress;
                boolean nextChanged = trackerChanged | composerScope.changed(progress) | composerScope.changedInstance(nextItem);
                Object playNext = composerScope.rememberedValue();
                if (nextChanged || playNext == empty) {
                    // This lambda captures seven values; any change in them, as tracked by the
                    // keys above, rebuilds it.
                    playNext = new NextEpisodeLambda(player, mediaInfo, isSkipVisible, isBookmarked, duration, nextItem, progress);
                    composerScope.updateRememberedValue(playNext);
                }
                NavigationState.button((Function0) playNext, nextModifier, nextEnabled, null, null, null, null, null, ObjectUtils.rememberComposableLambda(1875293266, new NextEpisodeLabel(isSkipVisible, 6), composerScope), composerScope,
                        805306368, 504);
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1533159187);
                composerScope.endReplaceGroup();
            }
            BoxTvApi schedule = this.schedule;
            MutableState speedState = this.speedState;
            MutableIntState nav = this.nav;
            if (isExpanded) {
                composerScope.startReplaceGroup(1533211918);
                // The handle shows only while isPrepared is false. The animated panel below is
                // visible only while it is true, so handle and panel never appear together.
                if (!ValueConverter.isTrue(isPrepared)) {
                    composerScope.startReplaceGroup(-920372268);
                    Object openAction = composerScope.rememberedValue();
                    if (openAction == empty) {
                        openAction = new StateSetLambda(isPrepared, 7);
                        composerScope.updateRememberedValue(openAction);
                    }
                    Function0 onOpen = (Function0) openAction;
                    boolean handleKeysChanged = composerScope.changed(isExpanded) | composerScope.changedInstance(callbacks);
                    Object handleKeys = composerScope.rememberedValue();
                    if (handleKeysChanged || handleKeys == empty) {
                        handleKeys = new KeyEventHandler(isExpanded, callbacks, isBuffering, isPaused, isEnded, isPrepared, 1);
                        composerScope.updateRememberedValue(handleKeys);
                    }
                    UiModifier handleModifier = PlayerSurface.clipTo(Sizes.height(Sizes.width(boxScope.align(MediaUiUtils.onKey(modifier, (Function1) handleKeys), AlignmentScope.centerEnd), 28.0F), 76.0F), RoundedShapes.percentShape(9));
                    NavigationState.iconButton(onOpen, ObjectUtils.backgroundOf(Colors.withAlpha(0.35F, ObjectUtils.scrimColor()), handleModifier), false, null, null, LayoutUtils.handleIcon, composerScope, 1572870, 60);
                } else {
                    composerScope.startReplaceGroup(1533543091);
                }
                composerScope.endReplaceGroup();
                boolean panelVisible = ValueConverter.isTrue(isPrepared);
                // The slide offsets have no keys and are created once.
                Object enterOffset = composerScope.rememberedValue();
                if (enterOffset == empty) {
                    enterOffset = new SimpleLambda(23);
                    composerScope.updateRememberedValue(enterOffset);
                }
                EnterSpec enter = Transitions.slideIn((Function1) enterOffset).plus(Transitions.fadeIn(null, 3));
                Object exitOffset = composerScope.rememberedValue();
                if (exitOffset == empty) {
                    exitOffset = new SimpleLambda(24);
                    composerScope.updateRememberedValue(exitOffset);
                }
                ExitSpec exit = Transitions.slideOut((Function1) exitOffset).plus(Transitions.fadeOut(null, 3));
                // This is built anew on every composition. rememberComposableLambda with a fixed
                // key lets the content be updated without changing its identity in the tree.
                EpisodeListContent panelContent = new EpisodeListContent(items, session, schedule, subtitle, isExpanded, callbacks, speedState, nav, onClick, onDismiss, isBuffering, isPaused, isEnded, isPrepared);
                Visibility.animatedVisibility(panelVisible, null, enter, exit, null, ObjectUtils.rememberComposableLambda(-577742917, panelContent, composerScope), composerScope, 200064, 18);
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1533985523);
                composerScope.endReplaceGroup();
            }
            // The compact overlay shows when the layout is compact and any of speedState,
            // isPrepared or the buffering state is true.
            if (isCompact && ((Boolean) speedState.getValue() || ValueConverter.isTrue(isPrepared) || (Boolean) isBuffering.getValue())) {
                composerScope.startReplaceGroup(-920344879);
                UiModifier overlayModifier = ObjectUtils.background(LayoutUtils.padding(ValueConverter.clip(ValueConverter.clip(boxScope.align(modifier, AlignmentScope.topStart), topBarShape), ValueConverter.overlayShape), 12.0F), Colors.withAlpha(0.55F, ObjectUtils.scrimColor()), RoundedShapes.roundedShape(12.0F));
                RowPolicy overlayPolicy = RowLayouts.rowPolicy(rowArrangement, rowAlignment, composerScope, 48);
                int overlayKeyHash = ComposeHelpers.toKeyHash(LayoutUtils.currentKeyHash(composerScope));
                CompositionLocalMap overlayLocals = composerScope.getCurrentCompositionLocalMap();
                UiModifier overlayContent = ValueConverter.materialize(composerScope, overlayModifier);
                NodeConstructor overlayConstructor = ComposeNodes.getNodeConstructor();
                // If invalidApplier returns, throw null raises a NullPointerException, so no node
                // is created under a wrong applier. The same guard is repeated for the info card.
                if (!ComposeHelpers.isValidApplier(composerScope.getApplier())) {
                    LayoutUtils.invalidApplier();
                    throw null;
                }
                composerScope.startReusableNode();
                if (composerScope.getInserting()) {
                    composerScope.createNode(overlayConstructor);
                } else {
                    composerScope.useNode();
                }
                SeriesIconCache.update(ComposeNodes.getSetMeasurePolicy(), composerScope, overlayPolicy);
                SeriesIconCache.update(ComposeNodes.getSetLocals(), composerScope, overlayLocals);
                Integer overlayKeyHashValue = overlayKeyHash;
                SeriesIconCache.update(ComposeNodes.getSetCompositeKey(), composerScope, overlayKeyHashValue);
                SeriesIconCache.applyAction(composerScope, ComposeNodes.getApplyDeferred());
                SeriesIconCache.update(ComposeNodes.getSetModifier(), composerScope, overlayContent);
                // These setters take new remember slots, separate from the top bar's. They are
                // also keyless and capture the states once.
                Object pausedSetter = composerScope.rememberedValue();
                if (pausedSetter == empty) {
                    pausedSetter = new ScopeLambda(isPaused, 20);
                    composerScope.updateRememberedValue(pausedSetter);
                }
                Function1 onPausedChange = (Function1) pausedSetter;
                Object bufferingSetter = composerScope.rememberedValue();
                if (bufferingSetter == empty) {
                    bufferingSetter = new ScopeLambda(isBuffering, 21);
                    composerScope.updateRememberedValue(bufferingSetter);
                }
                Function1 onBufferingChange = (Function1) bufferingSetter;
                boolean speedToggleChanged = composerScope.changed(speedState) | composerScope.changed(nav);
                Object speedToggle = composerScope.rememberedValue();
                if (speedToggleChanged || speedToggle == empty) {
                    speedToggle = new StateToggleLambda(speedState, nav, 4);
                    composerScope.updateRememberedValue(speedToggle);
                }
                ComposeUtilsBase.playbackControls(listener, onPausedChange, onBufferingChange, (Function0) speedToggle, composerScope, 432);
                Function0 overlay = this.overlay;
                // The extra button appears only when overlay is non-null. The else branch opens an
                // empty group so the slots stay aligned.
                if (overlay != null) {
                    composerScope.startReplaceGroup(-508196633);
                    NavigationState.iconButton(overlay, FocusUtils.focusGroup(modifier), false, null, null, ObjectUtils.rememberComposableLambda(1085165761, new IconLambda(3, showOverlay), composerScope), composerScope, 1572864, 60);
                } else {
                    composerScope.startReplaceGroup(1426018618);
                }
                composerScope.endReplaceGroup();
                NavigationState.iconButton(onDismiss, null, false, null, null, LayoutUtils.compactCloseIcon, composerScope, 1572864, 62);
                // Closes the overlay row opened above, before its group ends.
                composerScope.endNode();
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1534819795);
                composerScope.endReplaceGroup();
            }
            String switchingToLabel = this.switchingToLabel;
            if (switchingToLabel != null) {
                composerScope.startReplaceGroup(-920319759);
                // The label ends with U+2026, a single ellipsis character.
                String switchingText = "A mudar para " + switchingToLabel + "\u2026";
                UiModifier labelPosition = Sizes.wrapContentSize(boxScope.align(modifier, bottomCenter));
                UiModifier labelModifier = LayoutUtils.padding(ObjectUtils.backgroundOf(Colors.withAlpha(0.65F, ObjectUtils.scrimColor()), labelPosition), 16.0F);
                long labelColor = ObjectUtils.textColor();
                TextItem.text(switchingText, labelModifier, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 384, 0, 262136);
            } else {
                composerScope.startReplaceGroup(1535014227);
            }
            composerScope.endReplaceGroup();
            // This card and the switching label both align to bottomCenter. Requiring
            // switchingToLabel to be null means the two are never drawn together. The card also
            // stays hidden whenever isPrepared is true.
            if (isCompact && (Boolean) speedState.getValue() && !ValueConverter.isTrue(isPrepared) && switchingToLabel == null) {
                composerScope.startReplaceGroup(1535112590);
                // Schedules.current and Schedules.next receive whole seconds. Integer division
                // drops the milliseconds, so 90500 ms becomes 90.
                long nowSeconds = schedule.currentTimeMillis() / 1000L;
                List programs = this.programs;
                // Either lookup can return null. The texts below then show a fallback instead of a
                // time and title.
                ProgramEntry current = Schedules.current(nowSeconds, programs);
                ProgramEntry next = Schedules.next(nowSeconds, programs);
                UiModifier infoPosition = Sizes.wrapContentSize(boxScope.align(modifier, bottomCenter));
                UiModifier infoModifier = LayoutUtils.padding(ValueConverter.clip(ObjectUtils.backgroundOf(Colors.withAlpha(0.68F, LayoutUtils.colorOf(4278717460L)), infoPosition), panelShape), 20.0F, 14.0F);
                ColumnPolicy infoPolicy = IconCache.columnPolicy(new ColorFill(5.0F, new ErrorLog(5)), columnAlignment, composerScope, 6);
                int infoKeyHash = ComposeHelpers.toKeyHash(LayoutUtils.currentKeyHash(composerScope));
                CompositionLocalMap infoLocals = composerScope.getCurrentCompositionLocalMap();
                UiModifier infoContent = ValueConverter.materialize(composerScope, infoModifier);
                NodeConstructor infoConstructor = ComposeNodes.getNodeConstructor();
                if (!ComposeHelpers.isValidApplier(composerScope.getApplier())) {
                    LayoutUtils.invalidApplier();
                    throw null;
                }
                composerScope.startReusableNode();
                if (composerScope.getInserting()) {
                    composerScope.createNode(infoConstructor);
                } else {
                    composerScope.useNode();
                }
                SeriesIconCache.update(ComposeNodes.getSetMeasurePolicy(), composerScope, infoPolicy);
                SeriesIconCache.update(ComposeNodes.getSetLocals(), composerScope, infoLocals);
                Integer infoKeyHashValue = infoKeyHash;
                SeriesIconCache.update(ComposeNodes.getSetCompositeKey(), composerScope, infoKeyHashValue);
                SeriesIconCache.applyAction(composerScope, ComposeNodes.getApplyDeferred());
                SeriesIconCache.update(ComposeNodes.getSetModifier(), composerScope, infoContent);
                String channelName = session.getService().getName();
                long nameColor = ObjectUtils.textColor();
                WeightValue boldWeight = WeightValue.bold;
                WeightValue nameWeight = FontWeights.boldWeight();
                TextItem.text(channelName, null, nameColor, ComposeUtilsBase.sp(18), null, nameWeight, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 1597824, 0, 262058);
                TextItem.text(current != null ? "Agora \u00b7 " + Schedules.formatTime(current.startTime) + " \u00b7 " + current.title
                        : "Agora \u00b7 Sem programa\u00e7\u00e3o dispon\u00edvel", null, ObjectUtils.textColor(), 0L, null, null, 0L,
                        null, 0L, 0, false, 2, 0, null, composerScope, 384, 24576, 245754);
                TextItem.text(next != null ? "A seguir \u00b7 " + Schedules.formatTime(next.startTime) + " \u00b7 " + next.title
                        : "A seguir \u00b7 Sem programa\u00e7\u00e3o dispon\u00edvel", null, Colors.secondaryText, 0L, null, null, 0L,
                        null, 0L, 0, false, 2, 0, null, composerScope, 384, 24576, 245754);
                composerScope.endNode();
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1535916947);
                composerScope.endReplaceGroup();
            }
            // Closes the root box node opened at the top of the body.
            composerScope.endNode();
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
