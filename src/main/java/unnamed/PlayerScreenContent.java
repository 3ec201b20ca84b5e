/*
 * Draws a full-screen video player as the body of a Compose lambda. It builds a black Box that
 * holds an AndroidView for the video surface, then a fixed stack of overlays, each chosen from
 * shared MutableState flags read on every recomposition. The constructor only stores the captured
 * states, callbacks and player objects. invoke reads them and remembers callback objects keyed on
 * whatever they capture, so a callback is rebuilt only when one of its captures changes.
 * Non-compact mode adds a top bar and a seek panel; compact mode adds a small control row and a
 * programme card; expanded mode adds a side handle and an animated list panel. Because every
 * conditional opens its own replace group and remember sites run in a fixed order, the slot table
 * stays aligned whichever branches run.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.compose.ui.window.DialogWindowProvider;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * Implements the Kotlin Function2 shape (Composer, change flags) so Compose can call it as a
 * composable lambda. Every field is final; anything that changes lives inside the referenced state
 * objects.
 */
public final class PlayerScreenContent implements Function2 {
    /**
     * Key for both the window DisposableEffect callback and the video surface factory; either is
     * rebuilt when this state object changes.
     */
    public final MutableState loading;
    /**
     * When true, adds the side handle and the animated panel, and acts as a key for both key-event
     * handler variants.
     */
    public final boolean isExpanded;
    /**
     * Passed unchanged to both KeyEventHandler variants and to EpisodeListContent; a new array
     * instance rebuilds both handlers.
     */
    public final Function1[] callbacks;
    /**
     * Read as a Boolean. In non-compact mode it can raise the top bar; in compact mode it can
     * raise the control row. It is also captured by the key handlers and the buffering setter
     * callbacks.
     */
    public final MutableState isBuffering;
    public final MutableState isPaused;
    public final MutableState isEnded;
    /**
     * Read as a Boolean that works as the side panel's open flag: it hides the top bar and the
     * compact info card, drives AnimatedVisibility, and is handed to the handle's open action.
     */
    public final MutableState isPrepared;
    /**
     * Handed to the AndroidView factory together with loading and positionState.
     */
    public final SurfaceView[] tracks;
    public final MutableState positionState;
    public final PlaybackListener listener;
    public final ExoPlayer player;
    /**
     * Chooses between the full layout (top bar and seek panel) and the compact layout (control row
     * and programme card).
     */
    public final boolean isCompact;
    public final PlaybackSource uiState;
    public final MediaItem nextItem;
    /**
     * While true, the next-episode button is disabled; the button label also reads it.
     */
    public final MutableState isSkipVisible;
    public final MutableState isBookmarked;
    public final CheckpointTracker mediaInfo;
    /**
     * Read as milliseconds by the 30-second next-episode test. Zero or less disables the slider
     * and hides the next-episode button.
     */
    public final MutableLongState duration;
    public final MutableState progress;
    /**
     * When non-null, shows the switching banner and suppresses the compact programme card.
     */
    public final String switchingToLabel;
    /**
     * Only its serverTime is read, divided by 1000 to get seconds for the schedule lookups.
     */
    public final ControlApi schedule;
    public final List programs;
    /**
     * Read as a Boolean: when true in non-compact mode it shows the bottom seek panel and can show
     * the top bar.
     */
    public final MutableState isSeeking;
    public final Function0 onDismiss;
    /**
     * Key for the top-bar toggle and every transport and slider callback; it is captured by each
     * of them.
     */
    public final MutableIntState navigator;
    public final Context context;
    /**
     * Attached to the top-bar close button. The play/pause button's focus-properties callback also
     * captures it.
     */
    public final FocusRequester onAction;
    public final MutableState title;
    /**
     * Holds a Float or null. A non-null value is shown by the slider in place of the position
     * ratio, and both slider callbacks capture it.
     */
    public final MutableState volume;
    /**
     * Attached to the play/pause button in the seek panel.
     */
    public final FocusRequester onDetails;
    public final MutableLongState position;
    /**
     * Read as a Boolean that enables rewind, forward and the slider.
     */
    public final MutableState isVisible;
    public final List items;
    public final String subtitle;
    /**
     * Read as a Boolean in compact mode: it can raise the control row and is required for the
     * programme card.
     */
    public final MutableState speedState;
    public final MutableIntState nav;
    public final Function1 onClick;
    /**
     * Optional action; when null, the compact row leaves out its extra icon button.
     */
    public final Function0 overlay;
    public final boolean showOverlay;

    /**
     * Stores each argument in its field with no checks. A null uiState makes invoke fail on its
     * first lines, while nextItem, switchingToLabel and overlay are tested for null before use.
     */
    public PlayerScreenContent(
            MutableState loading,
            boolean isExpanded,
            Function1[] callbacks,
            MutableState isBuffering,
            MutableState isPaused,
            MutableState isEnded,
            MutableState isPrepared,
            SurfaceView[] tracks,
            MutableState positionState,
            PlaybackListener listener,
            ExoPlayer player,
            boolean isCompact,
            PlaybackSource uiState,
            MediaItem nextItem,
            MutableState isSkipVisible,
            MutableState isBookmarked,
            CheckpointTracker mediaInfo,
            MutableLongState duration,
            MutableState progress,
            String switchingToLabel,
            ControlApi schedule,
            List programs,
            MutableState isSeeking,
            Function0 onDismiss,
            MutableIntState navigator,
            Context context,
            FocusRequester onAction,
            MutableState title,
            MutableState volume,
            FocusRequester onDetails,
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
        // Both values are PaddingValues. topBar pads the top bar and the compact row; panel pads
        // the seek panel, the next button and the programme card.
        PaddingValues topBarShape = ScreenPaddings.topBar;
        PaddingValues panelShape = ScreenPaddings.panel;
        PlaybackSource session = this.uiState;
        // The current item supplies the top-bar title, the "episode" kind test and the programme
        // card heading.
        MediaItem channel = session.item;
        Composer composerScope = (Composer) composer;
        int intValue = (Integer) param;
        // Default arrangements and alignments shared by every Row and Column emitted below.
        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
        Alignment bottomCenter = Alignment.Companion.getBottomCenter();
        Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
        Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
        Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
        // Change flags with bits 0–1 equal to 2 mean no parameter changed. shouldExecute also gets
        // bit 0 so the composer can choose to skip; when skipped, skipToGroupEnd keeps the
        // previous output.
        if (composerScope.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Looks one level up from the hosting view: only a DialogWindowProvider parent yields
            // a Window.
            ViewParent parent = composerScope.consume(AndroidCompositionLocals_androidKt.LocalView).getParent();
            // The window stays null unless the local view's parent is a DialogWindowProvider. The effect
            // below must accept that null.
            DialogWindowProvider windowHostView;
            if (parent instanceof DialogWindowProvider) {
                windowHostView = (DialogWindowProvider) parent;
            } else {
                windowHostView = null;
            }
            Window window;
            if (windowHostView != null) {
                window = windowHostView.getWindow();
            } else {
                window = null;
            }
            boolean windowChanged = composerScope.changedInstance(window);
            MutableState loading = this.loading;
            // The effect callback is rebuilt when either the window instance or the loading state
            // object changes.
            boolean windowEffectChanged = windowChanged | composerScope.changed(loading);
            Object windowEffect = composerScope.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // rememberedValue returns the next slot in order, so every remember site below must
            // run in the same sequence on every pass. Empty means the slot was never filled, as on
            // the first composition.
            if (windowEffectChanged || windowEffect == empty) {
                windowEffect = new WindowEffect(window, loading, 1);
                composerScope.updateRememberedValue(windowEffect);
            }
            // The effect is keyed only on window. A new callback caused by a different loading
            // object is stored, but the effect restarts (dispose, then run again) only when the
            // window changes.
            EffectsKt.DisposableEffect(window, (Function1) windowEffect, composerScope, 0);
            // Reused as the AndroidView modifier, so the video surface fills the same area as the
            // Box.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            long backgroundColor = Color.Companion.getBlack();
            Shape defaultShape = RectangleShapeKt.getRectangleShape();
            // The rectangle shape is reused by every translucent background below.
            Modifier rootModifier = BackgroundKt.background(fillMaxSize, backgroundColor, defaultShape);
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
            // Key events that reach the root Box go to handler variant 0.
            Modifier keyModifier = KeyInputModifierKt.onKeyEvent(rootModifier, (Function1) keyHandler);
            Alignment topCenter = Alignment.Companion.getTopCenter();
            // Children default to top-centre alignment; false means min constraints are not passed
            // on to children.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topCenter, false);
            long keyHash = composerScope.getCompoundKeyHash();
            CompositionLocalMap locals = composerScope.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composerScope, keyModifier);
            // Folds the 64-bit compound key into an int by XORing its halves. For example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // On the first composition a new layout node is created; on later passes the existing
            // node is reused and only changed properties are reapplied.
            composerScope.startReusableNode();
            if (composerScope.getInserting()) {
                composerScope.createNode(nodeConstructor);
            } else {
                composerScope.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Each Updaters.set applies its value to the node when the node is new or the value
            // differs. The order is measure policy, locals, key hash, then modifier, as for every
            // node below.
            Updaters.set(setMeasurePolicy, composerScope, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.set(setLocals, composerScope, locals);
            Integer keyHashValue = keyHashInt;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updaters.set(setCompositeKey, composerScope, keyHashValue);
            Function1 applyDeferred = ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash();
            Updaters.init(composerScope, applyDeferred);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.set(setModifier, composerScope, boxModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            SurfaceView[] tracks = this.tracks;
            // The surface factory is rebuilt when the tracks array instance, loading or
            // positionState changes.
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
            boolean surfaceUpdateChanged = listenerChanged | composerScope.changedInstance(player);
            Object surfaceUpdate = composerScope.rememberedValue();
            if (surfaceUpdateChanged || surfaceUpdate == empty) {
                // The update callback for the AndroidView is rebuilt when the listener or player
                // instance changes.
                surfaceUpdate = new VideoSurfaceUpdate(28, listener, player);
                composerScope.updateRememberedValue(surfaceUpdate);
            }
            AndroidView_androidKt.AndroidView(surfaceFactoryFn, fillMaxSize, (Function1) surfaceUpdate, composerScope, 48, 0);
            boolean isCompact = this.isCompact;
            MutableState isSeeking = this.isSeeking;
            Function0 onDismiss = this.onDismiss;
            MutableIntState navigator = this.navigator;
            FocusRequester onAction = this.onAction;
            Modifier modifier = Modifier.Companion;
            // Top bar rule: non-compact, panel closed, and either seeking or buffering. For
            // example, seeking true with isPrepared true hides the bar.
            if (!isCompact && !(Boolean) isPrepared.getValue() && ((Boolean) isSeeking.getValue() || (Boolean) isBuffering.getValue())) {
                // Each branch, including the empty else, opens a replace group with its own key so
                // the slot layout matches whichever branch ran.
                composerScope.startReplaceGroup(-920485464);
                // The chain aligns top-centre, fills the width, draws 65% black, then pads by
                // topBar and 12/6 dp inside the background.
                Modifier topBarModifier = PaddingKt.padding(PaddingKt.padding(BackgroundKt.background(SizeKt.fillMaxWidth(boxScope.align(modifier, topCenter), 1.0F), Color.copy(backgroundColor, 0.65F), defaultShape), topBarShape), 12.0F, 6.0F);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composerScope, 48);
                long rowKeyHash = composerScope.getCompoundKeyHash();
                int rowKeyHashInt = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                CompositionLocalMap rowLocals = composerScope.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composerScope, topBarModifier);
                composerScope.startReusableNode();
                if (composerScope.getInserting()) {
                    composerScope.createNode(nodeConstructor);
                } else {
                    composerScope.useNode();
                }
                Updaters.set(setMeasurePolicy, composerScope, rowPolicy);
                Updaters.set(setLocals, composerScope, rowLocals);
                Updaters.updateCompositeKeyHash(rowKeyHashInt, composerScope, setCompositeKey, composerScope, applyDeferred);
                Updaters.set(setModifier, composerScope, rowModifier);
                // The back button's focus-properties callback is rebuilt only when isExpanded
                // changes.
                boolean backSemanticsChanged = composerScope.changed(isExpanded);
                Object backSemantics = composerScope.rememberedValue();
                if (backSemanticsChanged || backSemantics == empty) {
                    backSemantics = new EpisodeLambda(isExpanded);
                    composerScope.updateRememberedValue(backSemantics);
                }
                IconButtonKt.OutlinedIconButton(onDismiss, FocusPropertiesKt.focusProperties(modifier, (Function1) backSemantics), false, null, null, null, null, PlayerScreenIcons.backIcon, composerScope, 805306368, 508);
                // Weight 1 with fill makes the title column take the width left over after the
                // buttons in the row.
                LayoutWeightElement titleWeight = new LayoutWeightElement(1.0F, true);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composerScope, 0);
                long columnKeyHash = composerScope.getCompoundKeyHash();
                int columnKeyHashInt = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                CompositionLocalMap columnLocals = composerScope.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composerScope, titleWeight);
                composerScope.startReusableNode();
                if (composerScope.getInserting()) {
                    composerScope.createNode(nodeConstructor);
                } else {
                    composerScope.useNode();
                }
                Updaters.set(setMeasurePolicy, composerScope, columnPolicy);
                Updaters.set(setLocals, composerScope, columnLocals);
                Updaters.updateCompositeKeyHash(columnKeyHashInt, composerScope, setCompositeKey, composerScope, applyDeferred);
                Updaters.set(setModifier, composerScope, columnModifier);
                TextKt.Text(channel.title, null, Color.Companion.getWhite(), 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composerScope, 384, 24576, 245754);
                // The second line shows the mutable title state in the body-small typography with
                // the secondary palette colour.
                TextKt.Text((String) title.getValue(), null, ColorPalette.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        composerScope.consume(TypographyKt.getLocalTypography()).getBodySmall(), composerScope, 384, 0, 131066);
                composerScope.endNode();
                // Remembered with no keys: this setter keeps the isPaused object from the first
                // composition even if a different one is passed later. The same holds for the
                // buffering setter below.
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
                // Rebuilt when the seeking state or navigator object changes.
                boolean toggleChanged = composerScope.changed(isSeeking) | composerScope.changed(navigator);
                Object toggle = composerScope.rememberedValue();
                if (toggleChanged || toggle == empty) {
                    toggle = new StateToggleLambda(isSeeking, navigator, 5);
                    composerScope.updateRememberedValue(toggle);
                }
                Function0 onToggle = (Function0) toggle;
                // The top-bar variant of the shared controls gets its own three remembered
                // callbacks, in slots separate from the compact row's.
                ComposeUtilsBase.playbackControls(listener, onPausedChange, onBufferingChange, onToggle, composerScope, 432);
                // UI mode type 4 is television; the extra action is hidden there
                if ((composerScope.consume(AndroidCompositionLocals_androidKt.LocalConfiguration).uiMode & 0xf) != 4) {
                    composerScope.startReplaceGroup(-1054358109);
                    Context context = this.context;
                    boolean contextChanged = composerScope.changedInstance(context);
                    Object contextAction = composerScope.rememberedValue();
                    if (contextChanged || contextAction == empty) {
                        contextAction = new ContextLambda(context, 1);
                        composerScope.updateRememberedValue(contextAction);
                    }
                    Function0 onContextAction = (Function0) contextAction;
                    ComposableLambda contextIcon = PlayerScreenIcons.contextActionIcon;
                    // Shown on every other UI mode type; the replace group keeps the slot layout
                    // aligned in both cases.
                    IconButtonKt.IconButton(onContextAction, null, false, null, null, contextIcon, composerScope, 1572864, 62);
                } else {
                    composerScope.startReplaceGroup(1674749428);
                }
                composerScope.endReplaceGroup();
                // This close button is the target of onAction, which the play/pause button's focus
                // callback captures.
                IconButtonKt.IconButton(onDismiss, FocusRequesterModifierKt.focusRequester(modifier, onAction), false, null, null, PlayerScreenIcons.closeIcon, composerScope, 1572864, 60);
                composerScope.endNode();
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1530791283);
                composerScope.endReplaceGroup();
            }
            MutableLongState duration = this.duration;
            MutableLongState position = this.position;
            // Seek panel rule: non-compact and seeking. It does not depend on isPrepared, unlike
            // the top bar.
            if (!isCompact && (Boolean) isSeeking.getValue()) {
                composerScope.startReplaceGroup(1530886484);
                // Bottom-centre, full width, 72% black, then panel padding and 16/6 dp inside the
                // background.
                Modifier panelModifier = PaddingKt.padding(PaddingKt.padding(BackgroundKt.background(SizeKt.fillMaxWidth(boxScope.align(modifier, bottomCenter), 1.0F), Color.copy(backgroundColor, 0.72F), defaultShape), panelShape), 16.0F, 6.0F);
                MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composerScope, 0);
                long panelKeyHash = composerScope.getCompoundKeyHash();
                int panelKeyHashInt = (int) (panelKeyHash ^ panelKeyHash >>> 32);
                CompositionLocalMap panelLocals = composerScope.getCurrentCompositionLocalMap();
                Modifier panelContent = ComposedModifierKt.materializeModifier(composerScope, panelModifier);
                composerScope.startReusableNode();
                if (composerScope.getInserting()) {
                    composerScope.createNode(nodeConstructor);
                } else {
                    composerScope.useNode();
                }
                Updaters.set(setMeasurePolicy, composerScope, panelPolicy);
                Updaters.set(setLocals, composerScope, panelLocals);
                Updaters.updateCompositeKeyHash(panelKeyHashInt, composerScope, setCompositeKey, composerScope, applyDeferred);
                Updaters.set(setModifier, composerScope, panelContent);
                // Inner full-width row: position text, rewind, play/pause, forward, duration text.
                Modifier controlsRowWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                MeasurePolicy controlsRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composerScope, 48);
                long controlsKeyHash = composerScope.getCompoundKeyHash();
                int controlsKeyHashInt = (int) (controlsKeyHash ^ controlsKeyHash >>> 32);
                CompositionLocalMap controlsLocals = composerScope.getCurrentCompositionLocalMap();
                Modifier controlsRowModifier = ComposedModifierKt.materializeModifier(composerScope, controlsRowWidth);
                composerScope.startReusableNode();
                if (composerScope.getInserting()) {
                    composerScope.createNode(nodeConstructor);
                } else {
                    composerScope.useNode();
                }
                Updaters.set(setMeasurePolicy, composerScope, controlsRowPolicy);
                Updaters.set(setLocals, composerScope, controlsLocals);
                Updaters.updateCompositeKeyHash(controlsKeyHashInt, composerScope, setCompositeKey, composerScope, applyDeferred);
                Updaters.set(setModifier, composerScope, controlsRowModifier);
                // The elapsed time comes from the position state through the shared formatter.
                String positionText = ComposeUtilsBase.formatTime(position.getLongValue());
                long textColor = Color.Companion.getWhite();
                TextKt.Text(positionText, new LayoutWeightElement(1.0F, true), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 384, 0,
                        262136);
                State isVisible = this.isVisible;
                // Rewind, forward and the slider all read the same isVisible flag for their
                // enabled state.
                boolean rewindEnabled = (Boolean) isVisible.getValue();
                boolean rewindChanged = composerScope.changedInstance(player) | composerScope.changed(navigator);
                Object rewind = composerScope.rememberedValue();
                if (rewindChanged || rewind == empty) {
                    // Rewind and play/pause use the same TransportAction class with the same
                    // captures and differ only by the trailing int. Each has its own slot and
                    // keys.
                    rewind = new TransportAction(player, navigator, 0);
                    composerScope.updateRememberedValue(rewind);
                }
                IconButtonKt.IconButton((Function0) rewind, null, rewindEnabled, null, null, PlayerScreenIcons.rewindIcon, composerScope, 1572864, 58);
                boolean playPauseChanged = composerScope.changedInstance(player) | composerScope.changed(navigator);
                Object playPause = composerScope.rememberedValue();
                if (playPauseChanged || playPause == empty) {
                    playPause = new TransportAction(player, navigator, 1);
                    composerScope.updateRememberedValue(playPause);
                }
                Function0 onPlayPause = (Function0) playPause;
                // Play/pause carries the onDetails requester.
                Modifier playPauseFocus = FocusRequesterModifierKt.focusRequester(modifier, onDetails);
                Object initialFocus = composerScope.rememberedValue();
                // Remembered without keys, so the focus callback keeps the first onAction
                // requester it captured.
                if (initialFocus == empty) {
                    initialFocus = new FocusLambda(24, onAction);
                    composerScope.updateRememberedValue(initialFocus);
                }
                // The icon is a remembered composable lambda with a fixed key; it captures the
                // player so the icon can reflect playback.
                IconButtonKt.IconButton(onPlayPause, FocusPropertiesKt.focusProperties(playPauseFocus, (Function1) initialFocus), false, null, null, ComposableLambdaKt.rememberComposableLambda(-990875248, true, new PlayIconLambda(11, player), composerScope, 54), composerScope, 1572864,
                        60);
                boolean forwardEnabled = (Boolean) isVisible.getValue();
                boolean forwardChanged = composerScope.changedInstance(player) | composerScope.changed(duration) | composerScope.changed(navigator);
                Object forward = composerScope.rememberedValue();
                if (forwardChanged || forward == empty) {
                    // Forward also captures duration, so it is rebuilt when the duration state
                    // object changes.
                    forward = new SeekLambda((Object) player, (Object) duration, (Object) navigator, 9);
                    composerScope.updateRememberedValue(forward);
                }
                IconButtonKt.IconButton((Function0) forward, null, forwardEnabled, null, null, PlayerScreenIcons.forwardIcon, composerScope, 1572864, 58);
                // This weighted text matches the weighted position text on the left, so the three
                // buttons sit between two equal flexible slots.
                TextKt.Text(ComposeUtilsBase.formatTime(duration.getLongValue()), new LayoutWeightElement(1.0F, true), textColor, 0L, null, null, 0L, new TextAlign(6), 0L, 0, false, 0, 0, null,
                        composerScope, 384, 0, 261112);
                composerScope.endNode();
                MutableState volume = this.volume;
                Float seekPreview = (Float) volume.getValue();
                // A non-null preview is used as is. Otherwise the value is position / duration
                // clamped to 0..1: position 45,000 with duration 180,000 gives 0.25, and duration
                // 0 gives 0 with no division.
                float sliderValue = seekPreview != null ? seekPreview.floatValue()
                        : duration.getLongValue() > 0L ? RangesKt.coerceIn((float) position.getLongValue() / duration.getLongValue(), 0.0F, 1.0F) : 0.0F;
                // A zero duration disables the slider even when isVisible is true.
                boolean sliderEnabled = (Boolean) isVisible.getValue() && duration.getLongValue() > 0L;
                Modifier sliderWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                Object sliderSemantics = composerScope.rememberedValue();
                if (sliderSemantics == empty) {
                    // The semantics callback is remembered once; false means descendant semantics
                    // are not merged.
                    sliderSemantics = new SimpleLambda(22);
                    composerScope.updateRememberedValue(sliderSemantics);
                }
                Modifier sliderModifier = SemanticsModifierKt.semantics(sliderWidth, false, (Function1) sliderSemantics);
                // The change callback writes through the preview state and is keyed on it and on
                // navigator.
                boolean seekChanged = composerScope.changed(volume) | composerScope.changed(navigator);
                Object seekChange = composerScope.rememberedValue();
                if (seekChanged || seekChange == empty) {
                    seekChange = new SeekPreviewChange(27, volume, navigator);
                    composerScope.updateRememberedValue(seekChange);
                }
                Function1 onSeekChange = (Function1) seekChange;
                // The finish callback also captures the player and duration, so it is rebuilt when
                // any of its four captures changes.
                boolean seekFinishChanged = composerScope.changed(volume) | composerScope.changedInstance(player) | composerScope.changed(duration) | composerScope.changed(navigator);
                Object seekFinish = composerScope.rememberedValue();
                if (seekFinishChanged || seekFinish == empty) {
                    seekFinish = new SeekFinishLambda(volume, player, duration, navigator);
                    composerScope.updateRememberedValue(seekFinish);
                }
                SliderKt.Slider(sliderValue, onSeekChange, sliderModifier, sliderEnabled, null, 0, (Function0) seekFinish, null, null, composerScope, 0, 400);
                composerScope.endNode();
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1532576883);
                composerScope.endReplaceGroup();
            }
            MediaItem nextItem;
            // offer the next episode during the last 30 seconds
            if (channel.kind.equals("episode") && (nextItem = this.nextItem) != null && duration.getLongValue() > 0L && duration.getLongValue() - position.getLongValue() <= 30000L) {
                composerScope.startReplaceGroup(1532716693);
                MutableState isSkipVisible = this.isSkipVisible;
                boolean nextEnabled = !(Boolean) isSkipVisible.getValue();
                // Aligned bottom-end with panel padding, plus 24 dp end and 124 dp bottom padding.
                Modifier nextModifier = PaddingKt.padding(PaddingKt.padding(boxScope.align(modifier, Alignment.Companion.getBottomEnd()), panelShape), 0.0F, 0.0F, 24.0F, 124.0F);
                boolean skipChanged = composerScope.changed(isSkipVisible);
                MutableState isBookmarked = this.isBookmarked;
                // The next-episode callback is keyed on all seven of its captures and rebuilt when
                // any one changes.
                boolean playerChanged = skipChanged | composerScope.changed(isBookmarked) | composerScope.changedInstance(player);
                CheckpointTracker mediaInfo = this.mediaInfo;
                boolean trackerChanged = playerChanged | composerScope.changedInstance(mediaInfo) | composerScope.changed(duration);
                MutableState progress = this.progress;
                boolean nextChanged = trackerChanged | composerScope.changed(progress) | composerScope.changedInstance(nextItem);
                Object playNext = composerScope.rememberedValue();
                if (nextChanged || playNext == empty) {
                    playNext = new NextEpisodeLambda(player, mediaInfo, isSkipVisible, isBookmarked, duration, nextItem, progress);
                    composerScope.updateRememberedValue(playNext);
                }
                // The label is a remembered composable lambda that reads isSkipVisible, so it
                // recomposes with that flag.
                ButtonKt.Button((Function0) playNext, nextModifier, nextEnabled, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1875293266, true, new NextEpisodeLabel(isSkipVisible, 6), composerScope, 54), composerScope,
                        805306368, 504);
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1533159187);
                composerScope.endReplaceGroup();
            }
            ControlApi schedule = this.schedule;
            MutableState speedState = this.speedState;
            MutableIntState nav = this.nav;
            // Expanded mode adds the handle and the panel on top of whatever overlays the modes
            // above drew.
            if (isExpanded) {
                composerScope.startReplaceGroup(1533211918);
                // The handle appears only while the panel flag is false.
                if (!(Boolean) isPrepared.getValue()) {
                    composerScope.startReplaceGroup(-920372268);
                    Object openAction = composerScope.rememberedValue();
                    if (openAction == empty) {
                        // Remembered with no keys, so it keeps the first isPrepared object.
                        openAction = new StateSetLambda(isPrepared, 7);
                        composerScope.updateRememberedValue(openAction);
                    }
                    Function0 onOpen = (Function0) openAction;
                    // Variant 1 of the key handler, keyed the same way as variant 0 on the root
                    // but stored in its own slot.
                    boolean handleKeysChanged = composerScope.changed(isExpanded) | composerScope.changedInstance(callbacks);
                    Object handleKeys = composerScope.rememberedValue();
                    if (handleKeysChanged || handleKeys == empty) {
                        handleKeys = new KeyEventHandler(isExpanded, callbacks, isBuffering, isPaused, isEnded, isPrepared, 1);
                        composerScope.updateRememberedValue(handleKeys);
                    }
                    // A 28×76 dp handle at centre-end. RoundedCornerShape with an int takes a
                    // percentage, so the corners are 9% rounded.
                    Modifier handleModifier = ClipKt.clip(SizeKt.height(SizeKt.width(boxScope.align(KeyInputModifierKt.onKeyEvent(modifier, (Function1) handleKeys), Alignment.Companion.getCenterEnd()), 28.0F), 76.0F), RoundedCornerShapeKt.RoundedCornerShape(9));
                    IconButtonKt.IconButton(onOpen, BackgroundKt.background(handleModifier, Color.copy(Color.Companion.getBlack(), 0.35F), defaultShape), false, null, null, PlayerScreenIcons.handleIcon, composerScope, 1572870, 60);
                } else {
                    composerScope.startReplaceGroup(1533543091);
                }
                composerScope.endReplaceGroup();
                // The panel animates in and out as the isPrepared flag flips.
                boolean panelVisible = (Boolean) isPrepared.getValue();
                Object enterOffset = composerScope.rememberedValue();
                // The slide offset callbacks are remembered once, since they capture nothing from
                // this class.
                if (enterOffset == empty) {
                    enterOffset = new SimpleLambda(23);
                    composerScope.updateRememberedValue(enterOffset);
                }
                EnterTransition enter = EnterExitTransitionKt.slideInHorizontally(null, (Function1) enterOffset).plus(EnterExitTransitionKt.fadeIn(null, 0.0F));
                Object exitOffset = composerScope.rememberedValue();
                if (exitOffset == empty) {
                    exitOffset = new SimpleLambda(24);
                    composerScope.updateRememberedValue(exitOffset);
                }
                ExitTransition exit = EnterExitTransitionKt.slideOutHorizontally(null, (Function1) exitOffset).plus(EnterExitTransitionKt.fadeOut(null, 0.0F));
                // A new content object is built on each pass. rememberComposableLambda keeps one
                // stable lambda for its fixed key and swaps in this block.
                EpisodeListContent panelContent = new EpisodeListContent(items, session, schedule, subtitle, isExpanded, callbacks, speedState, nav, onClick, onDismiss, isBuffering, isPaused, isEnded, isPrepared);
                AnimatedVisibilityKt.AnimatedVisibility(panelVisible, null, enter, exit, null, ComposableLambdaKt.rememberComposableLambda(-577742917, true, panelContent, composerScope, 54), composerScope, 200064, 18);
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1533985523);
                composerScope.endReplaceGroup();
            }
            // Compact row rule: compact mode with any of the speed, panel-open or buffering flags
            // true.
            if (isCompact && ((Boolean) speedState.getValue() || (Boolean) isPrepared.getValue() || (Boolean) isBuffering.getValue())) {
                composerScope.startReplaceGroup(-920344879);
                // All three paddings come before the background, so they act as an outer margin;
                // the 55% black rounded background has no inner padding.
                Modifier overlayModifier = BackgroundKt.background(PaddingKt.padding(PaddingKt.padding(PaddingKt.padding(boxScope.align(modifier, Alignment.Companion.getTopStart()), topBarShape), ScreenPaddings.overlay), 12.0F), Color.copy(Color.Companion.getBlack(), 0.55F), RoundedCornerShapeKt.RoundedCornerShape(12.0F));
                MeasurePolicy overlayPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composerScope, 48);
                // Long.hashCode folds the key the same way as the XOR of halves used earlier.
                int overlayKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerScope, 0));
                CompositionLocalMap overlayLocals = composerScope.getCurrentCompositionLocalMap();
                Modifier overlayContent = ComposedModifierKt.materializeModifier(composerScope, overlayModifier);
                Function0 overlayConstructor = ComposeUiNode.Companion.getConstructor();
                // Checks the applier type before emitting a layout node.
                if (!(composerScope.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composerScope.startReusableNode();
                if (composerScope.getInserting()) {
                    composerScope.createNode(overlayConstructor);
                } else {
                    composerScope.useNode();
                }
                Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composerScope, overlayPolicy);
                Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerScope, overlayLocals);
                Integer overlayKeyHashValue = overlayKeyHash;
                Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composerScope, overlayKeyHashValue);
                Updaters.init(composerScope, ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash());
                Updaters.set(ComposeUiNode.Companion.getSetModifier(), composerScope, overlayContent);
                // These setters use their own slots, separate from the top bar's setters, and are
                // remembered once with no keys.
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
                // The compact toggle captures speedState and nav in place of isSeeking and
                // navigator.
                boolean speedToggleChanged = composerScope.changed(speedState) | composerScope.changed(nav);
                Object speedToggle = composerScope.rememberedValue();
                if (speedToggleChanged || speedToggle == empty) {
                    speedToggle = new StateToggleLambda(speedState, nav, 4);
                    composerScope.updateRememberedValue(speedToggle);
                }
                ComposeUtilsBase.playbackControls(listener, onPausedChange, onBufferingChange, (Function0) speedToggle, composerScope, 432);
                Function0 overlay = this.overlay;
                // The extra button shows only when an overlay action is given; its icon is built
                // from showOverlay.
                if (overlay != null) {
                    composerScope.startReplaceGroup(-508196633);
                    IconButtonKt.IconButton(overlay, FocusableKt.focusGroup(modifier), false, null, null, ComposableLambdaKt.rememberComposableLambda(1085165761, true, new IconLambda(3, showOverlay), composerScope, 54), composerScope, 1572864, 60);
                } else {
                    composerScope.startReplaceGroup(1426018618);
                }
                composerScope.endReplaceGroup();
                // The compact close button calls the same onDismiss as the top bar.
                IconButtonKt.IconButton(onDismiss, null, false, null, null, PlayerScreenIcons.compactCloseIcon, composerScope, 1572864, 62);
                composerScope.endNode();
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1534819795);
                composerScope.endReplaceGroup();
            }
            String switchingToLabel = this.switchingToLabel;
            // The banner sits bottom-centre and reads "A mudar para", the label, then an ellipsis.
            if (switchingToLabel != null) {
                composerScope.startReplaceGroup(-920319759);
                String switchingText = "A mudar para " + switchingToLabel + "\u2026";
                // wrapContentSize centres the label, so its background fits the text instead of
                // the full width.
                Modifier labelPosition = SizeKt.wrapContentSize(boxScope.align(modifier, bottomCenter), Alignment.Companion.getCenter(), false);
                Modifier labelModifier = PaddingKt.padding(BackgroundKt.background(labelPosition, Color.copy(Color.Companion.getBlack(), 0.65F), defaultShape), 16.0F);
                long labelColor = Color.Companion.getWhite();
                TextKt.Text(switchingText, labelModifier, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 384, 0, 262136);
            } else {
                composerScope.startReplaceGroup(1535014227);
            }
            composerScope.endReplaceGroup();
            // The card needs compact mode, the speed flag, a closed panel and no banner. Since it
            // shares bottom-centre with the banner, the two never overlap.
            if (isCompact && (Boolean) speedState.getValue() && !(Boolean) isPrepared.getValue() && switchingToLabel == null) {
                composerScope.startReplaceGroup(1535112590);
                // Converts milliseconds to whole seconds for the schedule lookups; for example,
                // 90,500 gives 90.
                long nowSeconds = schedule.serverTime() / 1000L;
                List programs = this.programs;
                // Either lookup may return null; each text line then falls back to "Sem
                // programação disponível".
                EpgEntry current = Schedules.current(nowSeconds, programs);
                EpgEntry next = Schedules.next(nowSeconds, programs);
                Modifier infoPosition = SizeKt.wrapContentSize(boxScope.align(modifier, bottomCenter), Alignment.Companion.getCenter(), false);
                Modifier infoModifier = PaddingKt.padding(PaddingKt.padding(BackgroundKt.background(infoPosition, Color.copy(ColorKt.Color(4278717460L), 0.68F), defaultShape), panelShape), 20.0F, 14.0F);
                // A column with 5 dp between the name and the two schedule lines.
                MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(5.0F), columnAlignment, composerScope, 6);
                int infoKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerScope, 0));
                CompositionLocalMap infoLocals = composerScope.getCurrentCompositionLocalMap();
                Modifier infoContent = ComposedModifierKt.materializeModifier(composerScope, infoModifier);
                Function0 infoConstructor = ComposeUiNode.Companion.getConstructor();
                if (!(composerScope.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composerScope.startReusableNode();
                if (composerScope.getInserting()) {
                    composerScope.createNode(infoConstructor);
                } else {
                    composerScope.useNode();
                }
                Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composerScope, infoPolicy);
                Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerScope, infoLocals);
                Integer infoKeyHashValue = infoKeyHash;
                Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composerScope, infoKeyHashValue);
                Updaters.init(composerScope, ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash());
                Updaters.set(ComposeUiNode.Companion.getSetModifier(), composerScope, infoContent);
                // The channel name is drawn in 18 sp bold white.
                String channelName = session.item.title;
                long nameColor = Color.Companion.getWhite();
                FontWeight boldWeight = FontWeight.Companion.getBold();
                FontWeight nameWeight = FontWeight.Companion.getBold();
                TextKt.Text(channelName, null, nameColor, TextUnitKt.getSp(18), null, nameWeight, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 1597824, 0, 262058);
                // Current entry: "Agora", its formatted start and its title, joined by middle
                // dots, in white.
                TextKt.Text(current != null ? "Agora \u00b7 " + Schedules.formatTime(current.start) + " \u00b7 " + current.title
                        : "Agora \u00b7 Sem programa\u00e7\u00e3o dispon\u00edvel", null, Color.Companion.getWhite(), 0L, null, null, 0L,
                        null, 0L, 0, false, 2, 0, null, composerScope, 384, 24576, 245754);
                // Next entry in the same format under "A seguir", in the secondary colour.
                TextKt.Text(next != null ? "A seguir \u00b7 " + Schedules.formatTime(next.start) + " \u00b7 " + next.title
                        : "A seguir \u00b7 Sem programa\u00e7\u00e3o dispon\u00edvel", null, ColorPalette.secondaryText, 0L, null, null, 0L,
                        null, 0L, 0, false, 2, 0, null, composerScope, 384, 24576, 245754);
                composerScope.endNode();
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1535916947);
                composerScope.endReplaceGroup();
            }
            // Closes the root Box node; every startReusableNode above is matched by one endNode.
            composerScope.endNode();
        } else {
            composerScope.skipToGroupEnd();
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
