/*
 * Composable item content for a lazy list, redrawn per index. Each run maps the index to an
 * element of itemList and remembers a click callback that writes that element into header. It then
 * draws a programme card with the element's badge and the owner client.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * One row of ComposeList: the card of the item at the index, counted from the end when reverse is
 * set. A click selects the item into the first state (header). The other states are the list's
 * caller's, carried in its order.
 */
public final class LazyHelper implements Function4 {
    public final ControlApi owner;
    public final MutableState header;
    public final MutableState lead;
    public final MutableState trail;
    public final MutableState pinned;
    public final MutableState marker;
    public final MutableState badge;
    public final MutableState divider;
    public final MutableState footer;
    public final MutableState tail;
    public final ArrayList itemList;
    public final boolean reverse;

    public LazyHelper(ControlApi owner, MutableState header, MutableState lead, MutableState trail, MutableState pinned, MutableState marker,
            MutableState badge, MutableState divider, MutableState footer, MutableState tail, ArrayList itemList, boolean reverse) {
        this.owner = owner;
        this.header = header;
        this.lead = lead;
        this.trail = trail;
        this.pinned = pinned;
        this.marker = marker;
        this.badge = badge;
        this.divider = divider;
        this.footer = footer;
        this.tail = tail;
        this.itemList = itemList;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        int position = (Integer) index;
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // If the caller gave no verdict on the index (bits 16 and 32 both clear), the composer
        // compares it with the stored index: 32 means it changed and 16 means it did not.
        if ((flags & 48) == 0) {
            flags |= composerScope.changed(position) ? 32 : 16;
        }
        // Skipping needs bits 16 and 128 set with bit 0 clear, so a plain changed value of 0 never
        // skips.
        if (composerScope.shouldExecute((flags & 145) != 144, flags & 1)) {
            // With five items and reverse set, position 0 reads index 4 and position 4 reads index
            // 0. The size is read on every run, so the mapping follows the list's current length.
            MediaItem item = (MediaItem) this.itemList.get(this.reverse ? this.itemList.size() - 1 - position : position);
            MutableState selected = this.header;
            // The callback is remembered and rebuilt only when the header state or the item
            // changes, so otherwise the card keeps the same callback instance.
            boolean selectChanged = composerScope.changed(selected) | composerScope.changedInstance(item);
            Object select = composerScope.rememberedValue();
            if (selectChanged || select == Composer.Companion.getEmpty()) {
                select = (Function0) () -> {
                    selected.setValue(item);
                    return Unit.INSTANCE;
                };
                composerScope.updateRememberedValue(select);
            }
            // The card gets the item, the owner client and the badge computed for this item.
            SubscriptionUtils.ProgramCard(item, this.owner, CatalogFilters.badge(item), false, null, false, (Function0) select,
                    null, composerScope, 0, 0);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
