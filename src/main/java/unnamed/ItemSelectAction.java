/*
 * A click callback bound to one item and to the list's open flag at construction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A row of the player screen's side list: closes the list (listOpen false) and hands the item to
 * onClick, which plays it.
 */
public final class ItemSelectAction implements Function0 {
    public final Function1 onClick;
    public final MediaItem item;
    public final MutableState listOpen;

    public ItemSelectAction(Function1 onClick, MediaItem item, MutableState listOpen) {
        this.onClick = onClick;
        this.item = item;
        this.listOpen = listOpen;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared before the item is passed on, so onClick already sees listOpen as
        // false. Both changes appear on the next recomposition.
        this.listOpen.setValue(Boolean.FALSE);
        this.onClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
