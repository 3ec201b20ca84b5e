/*
 * Draws Início's titled rows of cards and wires each card's focus, click and MENU key. row
 * remembers a RowItems for its list. LazyRow calls that object once to declare one entry per item,
 * and again for each visible index to draw its card. Each card's Select both receives clicks and
 * listens for focus: it writes the selection and, on a click, calls the root's open function.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Início's rows: a title over a horizontal list of cards. A card that is focused or clicked becomes
 * the selection, which the Início backdrop shows; a click also opens the item as the root chooses
 * (PlaybackScreens.LocalOpenItem).
 */
public final class HomeRows {
    private HomeRows() {
    }

    /** A titled row of the items' cards; nothing when there are no items. */
    public static void row(String title, List items, MutableState selection, float padding, Composer composer) {
        // Null and empty lists take the same path: an empty group with no title.
        if (items == null || items.isEmpty()) {
            composer.startReplaceGroup(1930407562);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(1930585113);
        // Opens the column node that endNode closes after the LazyRow; the title and the row both
        // sit inside it.
        Nodes.column(composer, 8.0F, PaddingKt.padding(Modifier.Companion, padding, 10.0F));
        TextKt.Text(title, null, ColorPalette.tint, TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576,
                245722);
        // The content object is rebuilt when the list instance or the selection state changes,
        // which hands LazyRow new content.
        boolean changed = composer.changedInstance(items) | composer.changed(selection);
        Object content = composer.rememberedValue();
        if (changed || content == Composer.Companion.getEmpty()) {
            content = new RowItems(items, selection);
            composer.updateRememberedValue(content);
        }
        LazyDslKt.LazyRow(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, null, false, null, null, null, true, (Function1) content, composer, 6, 254);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** A card: the item's title, clickable, and the selection while focused; MENU toggles its favourite. */
    public static void card(MediaItem item, MutableState selection, Composer composer) {
        // The root's open function, or null where none is provided; in that case a click only
        // selects.
        Function1 open = (Function1) composer.consume(PlaybackScreens.LocalOpenItem);
        boolean changed = composer.changedInstance(item) | composer.changed(selection) | composer.changedInstance(open);
        Object select = composer.rememberedValue();
        if (changed || select == Composer.Companion.getEmpty()) {
            select = new Select(item, selection, open);
            composer.updateRememberedValue(select);
        }
        Select action = (Select) select;
        // The same Select serves as the click handler (Function0) and the focus listener
        // (Function1), so both write the same item into the selection.
        Modifier modifier = FocusChangedModifierKt.onFocusChanged(ClickableKt.clickable(SizeKt.width(Modifier.Companion, 150.0F), true, null, null, action), action);
        // The remote's MENU key toggles the item's favourite.
        modifier = Favorites.onMenuKey(modifier, (Function1) composer.consume(Favorites.LocalToggle), item);
        // The 150 dp width and the click, focus and key handlers all sit on the card's column
        // node, which endNode below closes.
        Nodes.column(composer, 4.0F, modifier);
        TextKt.Text(item.title, null, ColorPalette.tint, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0, false, 2, 0, null, composer, 0, 24576, 245754);
        composer.endNode();
    }

    /** The row's list content: one card an item, keyed by the item's id. */
    static final class RowItems implements Function1, Function4 {
        final List items;
        final MutableState selection;

        RowItems(List items, MutableState selection) {
            this.items = items;
            this.selection = selection;
        }

        /**
         * Declares one entry per item, keyed by the item's id, with no content type; this object's
         * four-argument invoke draws each entry. Compose requires unique keys, so a row must not
         * hold two items with the same id.
         */
        @Override
        public Object invoke(Object scope) {
            ((LazyListScope) scope).items(this.items.size(), index -> ((MediaItem) this.items.get(index)).id, index -> null, this);
            return Unit.INSTANCE;
        }

        /**
         * Draws the card for the given index; the item scope and the change flags are not read.
         */
        @Override
        public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
            card((MediaItem) this.items.get((Integer) index), this.selection, (Composer) composer);
            return Unit.INSTANCE;
        }
    }

    /** Makes the item the selection: on a click, which also opens it, or when its card gets focus. */
    static final class Select implements Function0, Function1 {
        final MediaItem item;
        final MutableState selection;
        final Function1 open;

        Select(MediaItem item, MutableState selection) {
            this(item, selection, null);
        }

        Select(MediaItem item, MutableState selection, Function1 open) {
            this.item = item;
            this.selection = selection;
            this.open = open;
        }

        @Override
        public Object invoke() {
            // The selection is written before open runs, so open sees the item already selected.
            this.selection.setValue(this.item);
            if (this.open != null) {
                this.open.invoke(this.item);
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object focusState) {
            // Only gaining focus selects; losing focus leaves the item selected until another card
            // takes focus.
            if (((androidx.compose.ui.focus.FocusState) focusState).isFocused()) {
                this.selection.setValue(this.item);
            }
            return Unit.INSTANCE;
        }
    }
}
