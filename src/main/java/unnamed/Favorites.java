/*
 * Connects favourites to the screens without passing the toggle through every call. The root
 * provides a FavoriteToggle in LocalToggle, and card keys, the details button and Início's row all
 * read it from there. onMenuKey and button both call the toggle with the item. Row reads the
 * catalogue and the favourite ids from state and turns them into cards through of and
 * HomeRows.row. Where no toggle is provided, the key handler is left off and the button draws
 * nothing.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyInputModifierKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Favourites on the screens. The root hands its toggle (a FavoriteToggle) down through LocalToggle;
 * the remote's MENU key on an item card and the details screen's button toggle the item, and
 * Início's row lists the catalogue's favourite items in the order they were added.
 */
public final class Favorites {

    /** The root's FavoriteToggle; null where no root provides one (nothing toggles there). */
    public static final ProvidableCompositionLocal LocalToggle = CompositionLocalKt.staticCompositionLocalOf((Function0) () -> null);

    private Favorites() {
    }

    /** The catalogue's items whose ids are favourites, in the favourites' order. */
    public static List of(List items, Collection favorites) {
        // Walks the favourites in their own order and looks each id up in the catalogue, so the
        // result follows the favourites. For example, favourites [b, a] over items [a, b, c] give
        // [b, a]. An id with no item is dropped, and an id listed twice gives its item twice.
        List result = new ArrayList();
        for (Object id : favorites) {
            for (Object entry : items) {
                if (((MediaItem) entry).id.equals(id)) {
                    result.add(entry);
                    // Stops at the first item with the id, so duplicates in the catalogue still
                    // add only one entry per favourite id.
                    break;
                }
            }
        }
        return result;
    }

    /** The card's modifier with the MENU key toggling the item's favourite (released key). */
    public static Modifier onMenuKey(Modifier modifier, Function1 toggle, MediaItem item) {
        // Without a toggle, the modifier comes back unchanged and MENU goes on to other handlers.
        if (toggle == null) {
            return modifier;
        }
        return KeyInputModifierKt.onKeyEvent(modifier, event -> {
            if (event.getKeyCode() != KeyEvent.KEYCODE_MENU) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                toggle.invoke(item);
            }
            // Both the press and the release of MENU are consumed, so neither reaches other
            // handlers. Only the release toggles, so one press toggles once.
            return true;
        });
    }

    /** The details screen's button: adds the item to the favourites or takes it out. */
    public static void button(MediaItem item, Composer composer) {
        FavoriteToggle toggle = (FavoriteToggle) composer.consume(LocalToggle);
        if (toggle == null) {
            // The two branches use different group keys, so the composer keeps their remembered
            // slots apart when a toggle appears or goes away.
            composer.startReplaceGroup(-1170349285);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(-1170241702);
        boolean favorite = toggle.isFavorite(item);
        // The click lambda is rebuilt only when the toggle or item instance changes; otherwise the
        // remembered one is reused across recompositions.
        boolean changed = composer.changedInstance(toggle) | composer.changedInstance(item);
        Object onClick = composer.rememberedValue();
        if (changed || onClick == Composer.Companion.getEmpty()) {
            onClick = (Function0) () -> {
                toggle.invoke(item);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onClick);
        }
        ButtonKt.OutlinedButton((Function0) onClick, Modifier.Companion, true, null, null, null, null, null, null,
                ComposableLambdaKt.rememberComposableLambda(-1169824313, true, new RowText(favorite ? "\u2605 Remover dos favoritos" : "\u2606 Adicionar aos favoritos"),
                        composer, 54), composer, 805306368, 508);
        composer.endReplaceGroup();
    }

    /**
     * Início's favourites row (a section of its lazy column): the favourite items of the catalogue;
     * nothing while there are none.
     */
    public static final class Row implements Function3 {
        public final MutableState items;
        public final MutableState favorites;
        public final MutableState selection;
        public final float padding;

        public Row(MutableState items, MutableState favorites, MutableState selection, float padding) {
            this.items = items;
            this.favorites = favorites;
            this.selection = selection;
            this.padding = padding;
        }

        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            LazyItemScope itemScope = (LazyItemScope) scope;
            Composer composerScope = (Composer) composer;
            int flags = (Integer) changed;
            itemScope.getClass();
            // Runs the body unless the change flags let the composer skip it; a skipped call keeps
            // the previous row through skipToGroupEnd.
            if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
                // Reading both states here makes the row recompose whenever the catalogue or the
                // favourites change.
                List list = of((List) this.items.getValue(), (Collection) this.favorites.getValue());
                HomeRows.row("Os teus favoritos", list, this.selection, this.padding, composerScope);
            } else {
                composerScope.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
