/*
 * Emits the panel by hand through Compose's node API: a Column node (full size, 16 dp padding, 12
 * dp spacing) that holds a Row header node and then the list. Each node follows the same sequence:
 * startReusableNode, createNode or useNode, then the updaters for measure policy, composition
 * locals, key hash and modifier, and finally endNode, closed innermost first. The guide entries
 * come from ListContent.rememberGuide, and the "available only" flag is a MutableState remembered
 * by this panel. Both go to ProgramListContent, which is composed last, inside the column.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.focus.FocusManager;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A channel's programme list, opened from the guide (the state that the page's onSelectionChanged
 * names holds the channel): a header with a close button (onDismiss), the channel's name and the
 * "Disponíveis" chip, which shows only the past programmes that can be played again, then the
 * list (ProgramListContent) over the channel's guide from the client. openRequestCounter, scope,
 * focusManager and the fourteen actionStates are handed on to the programmes' play buttons as
 * they come (actionStates[0] gets the channel to play and actionStates[1] the programme, see
 * ProgramActions).
 */
public final class ProgrammeListPanel implements Function2 {
    public final MediaItem channel;
    public final ControlApi api;
    public final String group;
    public final Function0 onDismiss;
    public final AtomicLong openRequestCounter;
    public final CoroutineScope scope;
    public final FocusManager focusManager;
    public final MutableState[] actionStates;

    public ProgrammeListPanel(MediaItem channel, ControlApi api, String group, Function0 onDismiss, AtomicLong openRequestCounter, CoroutineScope scope, FocusManager focusManager, MutableState[] actionStates) {
        this.channel = channel;
        this.api = api;
        this.group = group;
        this.onDismiss = onDismiss;
        this.openRequestCounter = openRequestCounter;
        this.scope = scope;
        this.focusManager = focusManager;
        this.actionStates = actionStates;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        // The body runs unless the flags (masked with 3) say nothing changed, and the low bit
        // forces a run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Keep this call ahead of the remember below. Remembered values are matched by call
            // order, so reordering would change which slot each one reads.
            MutableState entries = ListContent.rememberGuide(this.channel, this.api, this.group, composer);
            Object cached = composer.rememberedValue();
            // The flag is created once with false, so the list starts by showing all programmes.
            // The choice then survives recompositions.
            if (cached == Composer.Companion.getEmpty()) {
                cached = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cached);
            }
            MutableState availableOnly = (MutableState) cached;
            // The node setters are fetched once and reused for both the column node and the header
            // node.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Function1 onSetCompositeKeyHash = ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash();
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Modifier panelModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 16.0f);
            MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(12.0f), Alignment.Companion.getStart(), composer, 6);
            long panelKey = composer.getCompoundKeyHash();
            // Folds the 64-bit compound key into an int by XOR-ing its halves. For example,
            // 0x0000000100000002 becomes 3.
            int panelKeyHash = (int) (panelKey ^ panelKey >>> 32);
            CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
            Modifier panelMaterialized = ComposedModifierKt.materializeModifier(composer, panelModifier);
            composer.startReusableNode();
            // On first composition a new layout node is created from nodeFactory. Later passes
            // reuse the existing node, and only the updaters apply changes.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The updaters write into the node just created or reused, so they must follow
            // createNode or useNode.
            Updaters.set(setMeasurePolicy, composer, panelPolicy);
            Updaters.set(setLocalMap, composer, panelLocals);
            Updaters.updateCompositeKeyHash(panelKeyHash, composer, setCompositeKeyHash, composer, onSetCompositeKeyHash);
            Updaters.set(setModifier, composer, panelMaterialized);
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(8.0f), Alignment.Companion.getCenterVertically(), composer, 54);
            long headerKey = composer.getCompoundKeyHash();
            int headerKeyHash = (int) (headerKey ^ headerKey >>> 32);
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, headerPolicy);
            Updaters.set(setLocalMap, composer, headerLocals);
            Updaters.updateCompositeKeyHash(headerKeyHash, composer, setCompositeKeyHash, composer, onSetCompositeKeyHash);
            Updaters.set(setModifier, composer, headerMaterialized);
            // The close button calls onDismiss directly, because the panel holds no dismissed
            // state of its own.
            IconButtonKt.IconButton(this.onDismiss, null, false, null, null, GuideIcons.closeProgrammesIcon, composer, 196608, 30);
            // A weight of 1 with fill gives the title the row's remaining width, which pushes the
            // chip to the row's end.
            TextKt.Text(this.channel.title, new LayoutWeightElement(1.0f, true), ScheduleColors.textColor, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 1, 0, null, composer, 196992, 3072, 121816);
            // The flag is read during composition, so toggling it recomposes this panel.
            boolean showingAvailable = (Boolean) availableOnly.getValue();
            // The toggle is rebuilt only when the state object itself changes. With the remember
            // above, that happens only on first composition.
            boolean toggleChanged = composer.changed(availableOnly);
            Object toggle = composer.rememberedValue();
            if (toggleChanged || toggle == Composer.Companion.getEmpty()) {
                toggle = new AvailableOnlyToggle(availableOnly);
                composer.updateRememberedValue(toggle);
            }
            UrlUtils.ToggleChip("Dispon\u00edveis", showingAvailable, false, null, (Function0) toggle, composer, 6, 12);
            // Closes the header row.
            composer.endNode();
            // actionStates needs at least fourteen entries. They are passed by position 0 to 13,
            // so their order decides which state ProgramListContent treats as which.
            MutableState[] states = this.actionStates;
            // A new ProgramListContent is built on every pass. rememberComposableLambda keeps one
            // lambda for its key and swaps in the new block, so the list sees fresh captures
            // without the lambda changing identity.
            ProgramListContent list = new ProgramListContent(entries, availableOnly, this.openRequestCounter, this.scope, this.focusManager, this.api, this.channel,
                    states[0], states[1], states[2], states[3], states[4], states[5], states[6], states[7], states[8], states[9], states[10], states[11], states[12], states[13]);
            // The lambda is invoked before the column's endNode, so the list becomes the column's
            // child below the header.
            ComposableLambdaKt.rememberComposableLambda(-1927315844, true, list, composer, 54).invoke(composer, 6);
            // Closes the panel's column.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
