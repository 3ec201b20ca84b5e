/*
 * Renders a vertically scrolling column of programme rows for one channel, reading the entry list
 * and the availability flag from snapshot state each time it composes. Entries are filtered,
 * optionally sorted and capped. Each one then emits a rounded row with its start time and title,
 * and when the filter is on, entries with archive set also get a text button whose click handler
 * is a remembered ProgramActions. The column node and each row node are opened and closed through
 * the composer by hand, so every start call must be matched by its end call in the same order.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.focus.FocusManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Column of EPG entries for one channel. It shows a message when nothing is left after filtering,
 * and per-entry actions when the available filter is on. focusManager and the action states are
 * handed on to the programmes' actions (ProgramActions).
 */
public final class ProgramListContent implements Function2 {
    /**
     * Holds the full EPG list; it is read on each composition and filtered, never changed here.
     */
    public final MutableState entriesState;
    /**
     * Boolean state read several times per composition; it picks the filter, the sort, the cap,
     * the message text and whether rows get a button.
     */
    public final MutableState availableOnlyState;
    public final AtomicLong openRequestCounter;
    public final CoroutineScope scope;
    public final FocusManager focusManager;
    public final ControlApi api;
    public final MediaItem channel;
    /**
     * actionState1 to actionState14 are only handed to ProgramActions, interleaved with api and
     * focusManager as its constructor expects.
     */
    public final MutableState actionState1;
    public final MutableState actionState2;
    public final MutableState actionState3;
    public final MutableState actionState4;
    public final MutableState actionState5;
    public final MutableState actionState6;
    public final MutableState actionState7;
    public final MutableState actionState8;
    public final MutableState actionState9;
    public final MutableState actionState10;
    public final MutableState actionState11;
    public final MutableState actionState12;
    public final MutableState actionState13;
    public final MutableState actionState14;

    /**
     * Stores references only; nothing is read until invoke runs.
     */
    public ProgramListContent(MutableState entriesState, MutableState availableOnlyState, AtomicLong openRequestCounter, CoroutineScope scope,
            FocusManager focusManager, ControlApi api, MediaItem channel, MutableState actionState1, MutableState actionState2,
            MutableState actionState3, MutableState actionState4, MutableState actionState5, MutableState actionState6, MutableState actionState7,
            MutableState actionState8, MutableState actionState9, MutableState actionState10, MutableState actionState11, MutableState actionState12,
            MutableState actionState13, MutableState actionState14) {
        this.entriesState = entriesState;
        this.availableOnlyState = availableOnlyState;
        this.openRequestCounter = openRequestCounter;
        this.scope = scope;
        this.focusManager = focusManager;
        this.api = api;
        this.channel = channel;
        this.actionState1 = actionState1;
        this.actionState2 = actionState2;
        this.actionState3 = actionState3;
        this.actionState4 = actionState4;
        this.actionState5 = actionState5;
        this.actionState6 = actionState6;
        this.actionState7 = actionState7;
        this.actionState8 = actionState8;
        this.actionState9 = actionState9;
        this.actionState10 = actionState10;
        this.actionState11 = actionState11;
        this.actionState12 = actionState12;
        this.actionState13 = actionState13;
        this.actionState14 = actionState14;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int flags = (Integer) o1;
        Alignment.Horizontal alignment = Alignment.Companion.getStart();
        // shouldExecute gets whether the low two bits differ from 2 and bit 0 of flags. When it
        // returns false the body is skipped and only skipToGroupEnd() runs.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Reading the state inside composition subscribes this body to it, so a new list
            // triggers another run.
            Iterable entries = (List) this.entriesState.getValue();
            // filtered keeps source order. With 12 entries left and the filter off, take returns
            // the first 8; with 150 archive entries and the filter on, it returns the first 100
            // after sorting.
            ArrayList filtered = new ArrayList<>();
            MutableState availableOnly = this.availableOnlyState;
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Every element must be an EpgEntry, or the cast throws.
                EpgEntry entry = (EpgEntry) next;
                // Available entries only, or else the ones that have not ended yet
                if (((Boolean) availableOnly.getValue()).booleanValue()
                        ? entry.archive
                        : entry.stop > System.currentTimeMillis() / 1000L) {
                    // Example with the filter off and a clock of 1,000,000 seconds: stop 1,000,100
                    // is kept, stop 999,990 is dropped, and stop exactly 1,000,000 is also dropped
                    // because the test is strict.
                    filtered.add(next);
                }
            }
            // With the filter on, entries are sorted by Sorter(8) and take gets 100. With it off,
            // source order is kept and take gets 8.
            List shown = CollectionsKt.take(((Boolean) availableOnly.getValue()).booleanValue()
                    ? CollectionsKt.sortedWith(filtered, new Sorter(8))
                    : filtered, ((Boolean) availableOnly.getValue()).booleanValue() ? 100 : 8);
            // Starts at offset 0 and is remembered by the composer, so the scroll position
            // survives recomposition.
            ScrollState remembered = ScrollKt.rememberScrollState(0, composer, 0, 1);
            Modifier base = Modifier.Companion;
            Modifier columnModifier = ScrollKt.verticalScroll(base, remembered, true, null, false);
            // spacedBy(10) puts 10 dp between children, which covers the message and every row.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(10.0F), alignment, composer, 6);
            long hashSource = composer.getCompoundKeyHash();
            // Folds the 64-bit hash into an int by XORing its high and low halves. For example,
            // 0x100000002 gives 3.
            int hash = (int) (hashSource ^ hashSource >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            // materializeModifier resolves composed modifiers against this composer before the
            // node receives them.
            Modifier columnResolved = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 node = ComposeUiNode.Companion.getConstructor();
            // Opens the column node; the final endNode() of the method closes it.
            composer.startReusableNode();
            // While inserting the node is created with createNode, otherwise useNode is called. The
            // five updater calls then follow in the same order for the column and for each row.
            if (composer.getInserting()) {
                composer.createNode(node);
            } else {
                composer.useNode();
            }
            // The updaters apply the measure policy, composition locals, key hash, deferred-hash
            // hook and modifier to the node, and the row block repeats this same order.
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(hash));
            Updaters.init(composer, ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), composer, columnResolved);
            // Both branches open a replace group with different keys. The single endReplaceGroup
            // after them closes whichever one was opened.
            if (shown.isEmpty()) {
                // The two branch keys differ, so moving between an empty and a non-empty list
                // swaps groups instead of reusing one.
                composer.startReplaceGroup(-802926675);
                TextKt.Text(((Boolean) availableOnly.getValue()).booleanValue()
                        ? "Ainda n\u00e3o encontr\u00e1mos programas dispon\u00edveis para este canal."
                        : "O guia deste canal n\u00e3o est\u00e1 dispon\u00edvel agora.", null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
                // An empty group keeps the group structure the same shape in both branches.
                composer.startReplaceGroup(879207549);
            }
            composer.endReplaceGroup();
            // Wraps the whole loop, so the number of rows can change between runs without
            // disturbing the groups around it.
            composer.startReplaceGroup(-802921330);
            // Each row opens its own node, which the endNode() at the end of the loop body closes.
            for (EpgEntry entry : (List<EpgEntry>) shown) {
                // Padding comes after the background, so the rounded 8 dp background fills the
                // full width and the text sits 12 dp inside it.
                Modifier rowModifier = PaddingKt.padding(BackgroundKt.background(SizeKt.fillMaxWidth(base, 1.0F), ScheduleColors.itemBackground, RoundedCornerShapeKt.RoundedCornerShape(8.0F)), 12.0F);
                // Rows stack their texts at the top with no spacing, unlike the outer column.
                MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 0);
                long rowHashSource = composer.getCompoundKeyHash();
                int rowHash = (int) (rowHashSource ^ rowHashSource >>> 32);
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowResolved = ComposedModifierKt.materializeModifier(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 rowNode = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowNode);
                } else {
                    composer.useNode();
                }
                Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
                Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(rowHash));
                Updaters.init(composer, ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash());
                Updaters.set(ComposeUiNode.Companion.getSetModifier(), composer, rowResolved);
                // Start time is stored in seconds
                String timeString = new SimpleDateFormat("dd/MM \u00b7 HH:mm", new Locale("pt", "PT"))
                        .format(new Date(entry.start * 1000L));
                // The time text uses the device's default time zone, since the SimpleDateFormat
                // above sets only a locale; a start of 90 seconds becomes 90,000 ms before
                // formatting.
                TextKt.Text(timeString, null, ScheduleColors.mutedTextColor, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24960, 0, 262122);
                // The title is shown as given, and the semi-bold weight sets it apart from the
                // time.
                TextKt.Text(entry.title, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864,
                        0, 262078);
                // Both checks are needed: with the filter off, no row gets a button, whatever its
                // archive flag.
                if ((Boolean) availableOnly.getValue() && entry.archive) {
                    composer.startReplaceGroup(-661500153);
                    // Uses | rather than ||, so every changed call runs. ProgramActions is rebuilt
                    // only when something changed or nothing has been stored yet (Empty), and is
                    // then stored with updateRememberedValue.
                    boolean changed = composer.changedInstance(this.openRequestCounter) | composer.changedInstance(this.scope)
                            | composer.changedInstance(this.focusManager) | composer.changedInstance(this.api) | composer.changedInstance(this.channel)
                            | composer.changed(entry);
                    // Reads the value this slot stored in the previous run.
                    Object actions = composer.rememberedValue();
                    // changedInstance compares by identity, while changed(entry) uses equals, so a
                    // new but equal entry object does not rebuild the actions.
                    if (changed || actions == Composer.Companion.getEmpty()) {
                        actions = new ProgramActions(this.channel, entry, this.openRequestCounter, this.scope,
                                this.actionState1, this.actionState2, this.actionState3, this.actionState4,
                                this.actionState5, this.api, this.actionState6, this.focusManager,
                                this.actionState7, this.actionState8, this.actionState9, this.actionState10,
                                this.actionState11, this.actionState12, this.actionState13, this.actionState14);
                        composer.updateRememberedValue(actions);
                    }
                    // The remembered ProgramActions is the click handler, and the button's label
                    // comes from GuideIcons.playLabel.
                    ButtonKt.TextButton((Function0) actions, null, false, null, null, null, null, null, null, GuideIcons.playLabel, composer, 805306368, 510);
                } else {
                    composer.startReplaceGroup(968390360);
                }
                // Closes whichever of the two replace groups above was opened.
                composer.endReplaceGroup();
                // Closes this row's node before the next row starts.
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the column node opened before the message branch.
            composer.endNode();
        } else {
            // Skipping keeps the previous output as it is; nothing here is recomputed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
