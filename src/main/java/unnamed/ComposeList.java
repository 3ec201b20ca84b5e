package unnamed;

import java.util.ArrayList;

public final class ComposeList implements ObjectFunction {
    public final ArrayList itemList;
    public final boolean reverse;
    public final ComposeState header;
    public final HostApi owner;
    public final ComposeState lead;
    public final ComposeState trail;
    public final ComposeState pinned;
    public final ComposeState marker;
    public final ComposeState badge;
    public final ComposeState divider;
    public final ComposeState footer;
    public final ComposeState tail;

    /**
     * Parameter order differs from field order. The owner comes first, and the list and the
     * reverse flag come last.
     */
    public ComposeList(HostApi owner, ComposeState $header, ComposeState $lead, ComposeState $trail, ComposeState $pinned, ComposeState $marker, ComposeState $badge, ComposeState $divider, ComposeState $footer, ComposeState $tail, ArrayList itemList, boolean reverse) {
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
        ComposeScope $this$LazyColumn = (ComposeScope) o;
        $this$LazyColumn.getClass();

        ArrayList itemList = this.itemList;
        // The count is taken once per invocation, so later changes to the list show up only on the
        // next invocation.
        int size = itemList.size();

        // The keys are derived from the same list by index.
        IndexedLambda key = new IndexedLambda(0, itemList);

        LazyHelper helper = new LazyHelper(owner, header, lead, trail, pinned, marker, badge, divider, footer, tail, itemList, reverse);

        // The helper receives the same list and the reverse flag as the key lambda, so both see
        // the same items.
        $this$LazyColumn.lazyItems(size, null, key, new ContentLambda(802480018, true, helper));
        return UnitValue.value;
    }
}
