/*
 * Fills a LazyColumn with one item per element of itemList. invoke reads the list's size, builds a
 * content-type lambda and a per-item helper over that same list, and registers both with a single
 * items call. The helper receives the owner, all nine state holders and the reverse flag
 * unchanged.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeList implements Function1 {
    public final ArrayList itemList;
    public final boolean reverse;
    public final MutableState header;
    public final ControlApi owner;
    public final MutableState lead;
    public final MutableState trail;
    public final MutableState pinned;
    public final MutableState marker;
    public final MutableState badge;
    public final MutableState divider;
    public final MutableState footer;
    public final MutableState tail;

    /**
     * The parameter order differs from the field order: the list and the reverse flag come last
     * here. LazyHelper takes the same order as this constructor.
     */
    public ComposeList(ControlApi owner, MutableState $header, MutableState $lead, MutableState $trail, MutableState $pinned, MutableState $marker, MutableState $badge, MutableState $divider, MutableState $footer, MutableState $tail, ArrayList itemList, boolean reverse) {
        this.itemList = itemList;
        this.reverse = reverse;
        this.header = $header;
        this.owner = owner;
        this.lead = $lead;
        this.trail = $trail;
        this.pinned = $pinned;
        this.marker = $marker;
        this.badge = $badge;
        this.divider = $divider;
        this.footer = $footer;
        this.tail = $tail;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListScope $this$LazyColumn = (LazyListScope) o;
        $this$LazyColumn.getClass();

        ArrayList itemList = this.itemList;
        // The count is read once per invoke, so the list holds this many items until invoke runs
        // again.
        int size = itemList.size();

        // The content types are derived from the same list by index.
        ItemsLookupLambda key = new ItemsLookupLambda(0, itemList);

        LazyHelper helper = new LazyHelper(owner, header, lead, trail, pinned, marker, badge, divider, footer, tail, itemList, reverse);

        // The helper receives the same list as the content type lambda, so both see the same
        // items.
        $this$LazyColumn.items(size, null, key, ComposableLambdaKt.composableLambdaInstance(802480018, true, helper));
        return Unit.INSTANCE;
    }
}
