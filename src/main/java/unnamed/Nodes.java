/*
 * Emits the start of a Compose UI layout node by hand, running the steps an inlined Box, Row or
 * Column would run. start reads the composite key hash and the current composition locals,
 * materializes the modifier, and then creates a new node while inserting or reuses the node
 * already there. It then writes the measure policy, locals, key hash and modifier into the node
 * through Updaters. column, row and box only choose a measure policy and pass it on. The node
 * stays open after start, so the caller must emit its children before closing it, or the slot
 * table is left unbalanced.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * The layout-node steps that the inlined Box, Row and Column calls of the screens share: each
 * starts a node with its measure policy and modifier; the caller ends it with endNode.
 */
public final class Nodes {
    private Nodes() {
    }

    public static void start(Composer composer, MeasurePolicy policy, Modifier modifier) {
        long keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
        // Folds the 64-bit key hash into the int that updateCompositeKeyHash takes by XORing its
        // upper half into its lower half.
        int key = (int) (keyHash ^ keyHash >>> 32);
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        // startReusableNode must come before createNode or useNode. While inserting, this position
        // is new in the slot table, so a node is built; otherwise the node already at this
        // position is reused.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
        Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
        Updaters.updateCompositeKeyHash(key, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer,
                ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash());
        Updaters.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
    }

    public static void column(Composer composer, float spacing, Modifier modifier) {
        // Children go top to bottom with spacing dp between them and are aligned to the start
        // edge; 6 is the changed-flags value passed to columnMeasurePolicy.
        start(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(spacing), Alignment.Companion.getStart(), composer, 6), modifier);
    }

    public static void row(Composer composer, float spacing, Modifier modifier) {
        // Children sit side by side, spacing dp apart and centred vertically, which suits an icon
        // next to a text line.
        start(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(spacing), Alignment.Companion.getCenterVertically(), composer, 54), modifier);
    }

    public static void box(Composer composer, Modifier modifier) {
        // Children stack at the top-start corner; false means the box does not pass its minimum
        // constraints on to its content.
        start(composer, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false), modifier);
    }
}
