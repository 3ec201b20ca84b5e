/*
 * Composable row content for a lazy list of channels. For each index it loads the channel's guide
 * through a remembered state and effect, then keeps only the programmes that overlap the 10,800
 * seconds after windowStart. It lays out the row by hand: a reusable Row node holds a clickable
 * Box with the title, then a weighted BoxWithConstraints that renders the timeline. Clicks go
 * through remembered PlayRequest and OpenProgrammes objects, which write to the shared states, and
 * baseClock supplies the current time to the timeline.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * One row of the guide (the item content of ListSyncAction): the channel's name, which asks for
 * its playback when clicked (onItemClick then holds the channel), then its programmes in the
 * three-hour window from windowStart (ScheduleTimelineContent). A click on a programme opens the
 * channel's programme list (onSelectionChanged then holds the channel). The first row takes
 * firstRowFocus, so that the page can move the focus into the guide.
 */
public final class ListContent implements Function4 {
    public final List channels;
    public final ControlApi api;
    public final String group;
    public final FocusRequester firstRowFocus;
    /**
     * Measured in seconds, the same unit as the programme start and stop times it is compared
     * with.
     */
    public final long windowStart;
    /** The channel asked to play: the state that the app's playback start watches. */
    public final MutableState onItemClick;
    /** The current time, in seconds. */
    public final MutableLongState baseClock;
    /** Holds the channel whose programme list is open. */
    public final MutableState onSelectionChanged;

    public ListContent(List channels, ControlApi api, String group, FocusRequester firstRowFocus, long windowStart, MutableState onItemClick, MutableLongState baseClock, MutableState onSelectionChanged) {
        this.channels = channels;
        this.api = api;
        this.group = group;
        this.firstRowFocus = firstRowFocus;
        this.windowStart = windowStart;
        this.onItemClick = onItemClick;
        this.baseClock = baseClock;
        this.onSelectionChanged = onSelectionChanged;
    }

    @Override
    public final Object invoke(Object itemScope, Object indexValue, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int index = (Integer) indexValue;
        int changed = (Integer) changedValue;
        int dirty = changed;
        // Bits 16 and 32 describe the index. With neither set, the composer compares the index
        // with the stored one, marking 32 when it changed and 16 when it did not.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skipping requires bits 16 and 128 with bit 0 clear. An unchanged index sent without 128
        // is still redrawn.
        if (composer.shouldExecute((dirty & 145) != 144, dirty & 1)) {
            MediaItem channel = (MediaItem) this.channels.get(index);
            // Reading the state's value here subscribes the row, so the row recomposes when the
            // load writes a new guide. Until then the list is empty and no programmes are shown.
            List guide = (List) rememberGuide(channel, this.api, this.group, composer).getValue();
            // 10,800 seconds is three hours, and the window's end is exclusive.
            long windowEnd = this.windowStart + 10800L;
            // Only the programmes that overlap the window are laid out.
            ArrayList shown = new ArrayList();
            for (Object item : guide) {
                EpgEntry entry = (EpgEntry) item;
                // Overlap test with exclusive ends. With windowStart 1000 and so an end of 11800,
                // an entry from 500 to 1200 is kept. An entry from 0 to 1000 is dropped because
                // its stop is not after the start. An entry from 11800 to 12000 is dropped because
                // it starts at the end.
                if (entry.stop > this.windowStart && entry.start < windowEnd) {
                    shown.add(entry);
                }
            }
            Object empty = Composer.Companion.getEmpty();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Function1 onSetCompositeKeyHash = ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash();
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            // The row is 64 high: a 150-wide channel cell, then the window's programmes.
            Modifier rowModifier = SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 64.0f);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            long rowKey = composer.getCompoundKeyHash();
            // Folds the 64-bit compound key into an int by XOR-ing its two halves, which is the
            // form the key setter takes.
            int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            // On first composition a new node is created; on later passes the existing node is
            // reused. The four setters that follow are applied to whichever node is current.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocalMap, composer, rowLocals);
            Updaters.updateCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer, onSetCompositeKeyHash);
            Updaters.set(setModifier, composer, rowMaterialized);
            // The play object is remembered and rebuilt only when the state object or the channel
            // (compared by equals) changes; otherwise clicks reuse the same instance.
            boolean playChanged = composer.changed(this.onItemClick) | composer.changed(channel);
            Object play = composer.rememberedValue();
            if (playChanged || play == empty) {
                play = new PlayRequest(this.onItemClick, channel);
                composer.updateRememberedValue(play);
            }
            // The cell is 150 wide with 8 of padding on each side, so the title has 134 of width
            // to lay out in. The whole cell, padding included, is the click target.
            Modifier cellModifier = ClickableKt.clickable(PaddingKt.padding(SizeKt.width(Modifier.Companion, 150.0f), 8.0f, 0.0f), true, null, null, (Function0) play);
            if (index == 0) {
                // Only row 0 carries the requester, so it is attached only while that row is
                // composed.
                cellModifier = FocusRequesterModifierKt.focusRequester(cellModifier, this.firstRowFocus);
            }
            MeasurePolicy cellPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            long cellKey = composer.getCompoundKeyHash();
            int cellKeyHash = (int) (cellKey ^ cellKey >>> 32);
            CompositionLocalMap cellLocals = composer.getCurrentCompositionLocalMap();
            Modifier cellMaterialized = ComposedModifierKt.materializeModifier(composer, cellModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, cellPolicy);
            Updaters.set(setLocalMap, composer, cellLocals);
            Updaters.updateCompositeKeyHash(cellKeyHash, composer, setCompositeKeyHash, composer, onSetCompositeKeyHash);
            Updaters.set(setModifier, composer, cellMaterialized);
            // The title is drawn at 14 sp, semi-bold, in the schedule's text colour.
            TextKt.Text(channel.title, null, ScheduleColors.textColor, TextUnitKt.getSp(14), null, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 2, false, 2, 0, null, composer, 196992, 3120, 120794);
            composer.endNode();
            // Remembered in the same way as the play object, keyed on the selection state and the
            // channel, and handed to the timeline as its one-argument callback.
            boolean openChanged = composer.changed(this.onSelectionChanged) | composer.changed(channel);
            Object open = composer.rememberedValue();
            if (openChanged || open == empty) {
                open = new OpenProgrammes(this.onSelectionChanged, channel);
                composer.updateRememberedValue(open);
            }
            // Reading the clock here subscribes the row to it, so each tick recomposes the row and
            // rebuilds the timeline with the new time.
            long now = this.baseClock.getLongValue();
            ScheduleTimelineContent timeline = new ScheduleTimelineContent(shown, this.windowStart, windowEnd, now, (Function1) open);
            // Weight 1 with fill gives the timeline all the width left after the 150-wide cell.
            // BoxWithConstraints lets its content read that width.
            BoxWithConstraintsKt.BoxWithConstraints(SizeKt.fillMaxHeight(new LayoutWeightElement(1.0f, true), 1.0f), null, false,
                    ComposableLambdaKt.rememberComposableLambda(-1319455512, true, timeline, composer, 54), composer, 3072, 6);
            // Closes the row.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The state of the channel's guide from the client, asked for with the page's group (getEpg's
     * second key), loaded off the main thread and empty until it arrives. It loads again when the
     * channel or the group changes.
     */
    public static MutableState rememberGuide(MediaItem channel, ControlApi api, String group, Composer composer) {
        // Slot order matters. The first remembered slot always holds the guide state and the
        // second holds the load, so these calls must run in this order on every composition.
        Object cached = composer.rememberedValue();
        if (cached == Composer.Companion.getEmpty()) {
            // Created once per slot. Structural equality means writing an equal list does not
            // trigger a recomposition.
            cached = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(cached);
        }
        MutableState guide = (MutableState) cached;
        // channel and group are compared by equals and api by identity. Any change remembers a
        // fresh load that is bound to the same guide state.
        boolean inputsChanged = composer.changed(channel) | composer.changed(group) | composer.changedInstance(api);
        Object load = composer.rememberedValue();
        if (inputsChanged || load == Composer.Companion.getEmpty()) {
            load = new GuideLoad(api, channel, group, guide, null);
            composer.updateRememberedValue(load);
        }
        // The effect restarts, cancelling the load it is running, only when channel.id or group
        // changes. It is keyed on the id, not on the channel object.
        EffectsKt.LaunchedEffect(channel.id, group, (Function2) load, composer, 0);
        return guide;
    }
}
