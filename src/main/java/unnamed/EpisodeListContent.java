/*
 * invoke builds the layout by hand. emitNode opens a column node, then a row node for the header;
 * each is closed with endNode, the row before the items and the column last. The close button's
 * action and each item's action are remembered lambdas, rebuilt only when their inputs change.
 * invoke reads only items, session, subtitle, onClick and isPrepared.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Content of the player screen's side list (an AnimatedVisibility content): a column with a header
 * (subtitle, or "Lista", and a button that closes the list) and one button per item of items, the
 * playing one marked "a ver". A button closes the list and hands its item to onClick. An empty
 * list says so. The other captures are the screen's states, held in the order the screen passes
 * them.
 */
public final class EpisodeListContent implements Function3 {
    /**
     * May be null; null and empty both show "Nada para mostrar".
     */
    public final List items;
    /**
     * The id of its item marks which row is playing, so session and its item must not be null.
     */
    public final PlaybackSource session;
    public final ControlApi schedule;
    public final String subtitle;
    public final boolean isExpanded;
    public final Function1[] callbacks;
    public final MutableState speedState;
    public final MutableIntState nav;
    public final Function1 onClick;
    public final Function0 onDismiss;
    public final MutableState isBuffering;
    public final MutableState isPaused;
    public final MutableState isEnded;
    public final MutableState isPrepared;

    public EpisodeListContent(List items, PlaybackSource session, ControlApi schedule, String subtitle, boolean isExpanded, Function1[] callbacks,
            MutableState speedState, MutableIntState nav, Function1 onClick, Function0 onDismiss, MutableState isBuffering, MutableState isPaused,
            MutableState isEnded, MutableState isPrepared) {
        this.items = items;
        this.session = session;
        this.schedule = schedule;
        this.subtitle = subtitle;
        this.isExpanded = isExpanded;
        this.callbacks = callbacks;
        this.speedState = speedState;
        this.nav = nav;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.isBuffering = isBuffering;
        this.isPaused = isPaused;
        this.isEnded = isEnded;
        this.isPrepared = isPrepared;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // The scope is never read, so only the composer's own flags decide whether to skip.
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            Object empty = Composer.Companion.getEmpty();
            // The order of modifiers matters: width 360, then black at 85% alpha behind, then 16
            // of padding inside. Because padding comes after the background, the tint also covers
            // the padded margin.
            Modifier listModifier = PaddingKt.padding(BackgroundKt.background(SizeKt.width(Modifier.Companion, 360.0F), Color.copy(Color.Companion.getBlack(), 0.85F),
                    RectangleShapeKt.getRectangleShape()), 16.0F);
            // The column places its children 8 dp apart, aligned to the start.
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(8.0F), Alignment.Companion.getStart(), composerScope, 6);
            // Opens the outer column node. It is closed by the last endNode, after the items.
            emitNode(composerScope, listPolicy, listModifier);
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerScope, 54);
            // Opens the header row. It is closed right after the close button, so the items become
            // children of the column, not of the row.
            emitNode(composerScope, headerPolicy, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
            String title = this.subtitle != null ? this.subtitle : "Lista";
            // The title takes weight 1, so it fills the row and pushes the close icon to the end.
            TextKt.Text(title, new LayoutWeightElement(1.0F, true), ColorPalette.tint, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composerScope, 0, 24576,
                    245752);
            MutableState isPrepared = this.isPrepared;
            // The close action is rebuilt only when the isPrepared state object changes.
            boolean closeChanged = composerScope.changed(isPrepared);
            Object close = composerScope.rememberedValue();
            if (closeChanged || close == empty) {
                close = new StateSetLambda(isPrepared, 8);
                composerScope.updateRememberedValue(close);
            }
            IconButtonKt.IconButton((Function0) close, null, true, null, null, PlayerScreenIcons.closeListIcon, composerScope, 1572864, 62);
            composerScope.endNode();
            List items = this.items;
            String playingId = this.session.item.id;
            if (items == null || items.isEmpty()) {
                composerScope.startReplaceGroup(-1307245721);
                TextKt.Text("Nada para mostrar", null, ColorPalette.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 6, 0, 262138);
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(-1307143982);
                for (Object entry : items) {
                    MediaItem item = (MediaItem) entry;
                    // Each row is keyed by its item, so a reordered list keeps each row's slots.
                    composerScope.startMovableGroup(-1306980116, item.id);
                    // The checks are joined with | rather than ||, so every changed call runs.
                    // Each call records its value in the composer's slots; skipping one would
                    // misalign later slots.
                    boolean selectChanged = composerScope.changedInstance(this.onClick) | composerScope.changedInstance(item) | composerScope.changed(isPrepared);
                    Object select = composerScope.rememberedValue();
                    if (selectChanged || select == empty) {
                        select = new ItemSelectAction(this.onClick, item, isPrepared);
                        composerScope.updateRememberedValue(select);
                    }
                    // For example, when playing id "e2" matches an item titled "Ep 2", the label
                    // is "Ep 2 · a ver". Other rows show the bare title.
                    String label = item.id.equals(playingId) ? item.title + " \u00b7 a ver" : item.title;
                    ButtonKt.Button((Function0) select, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), true, null, null, null, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-1306812405, true, new RowText(label), composerScope, 54), composerScope, 805306416, 508);
                    composerScope.endMovableGroup();
                }
                composerScope.endReplaceGroup();
            }
            // Closes the column opened first.
            composerScope.endNode();
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Starts a layout node with the policy and modifier; the caller ends it with endNode. */
    private static void emitNode(Composer composerScope, MeasurePolicy policy, Modifier modifier) {
        // The key hash, composition locals and materialized modifier are gathered before the node
        // starts. createNode builds a new node on first insertion, and useNode takes over the
        // existing node on later passes. The policy, locals, key hash and modifier are then
        // applied in that order. Each emitNode needs exactly one matching endNode from the caller.
        int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerScope, 0));
        CompositionLocalMap locals = composerScope.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composerScope, modifier);
        composerScope.startReusableNode();
        if (composerScope.getInserting()) {
            composerScope.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composerScope.useNode();
        }
        Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composerScope, policy);
        Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerScope, locals);
        Updaters.updateCompositeKeyHash(keyHash, composerScope, ComposeUiNode.Companion.getSetCompositeKeyHash(), composerScope,
                ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash());
        Updaters.set(ComposeUiNode.Companion.getSetModifier(), composerScope, materialized);
    }
}
