package unnamed;

import java.util.List;

/**
 * Builds LazyRow content with one lazy item per entry of $items.
 */
public final class ListSyncAction implements Lambda1 {
    public final ComposeState $anchorRatio$delegate;
    public final long $handler;
    public final List $items;
    public final String $link;
    public final ActionHandler $listState;
    public final MutableLongState $lock$delegate;
    public final ComposeState $onClick;

    public ListSyncAction(List list, SystemComponent systemComponent, String str, ActionHandler actionHandler, long j, ComposeState composeState, MutableLongState mutableLongState, ComposeState composeState2) {
        this.$items = list;
        this.$viewModel = systemComponent;
        this.$link = str;
        this.$listState = actionHandler;
        this.$handler = j;
        this.$anchorRatio$delegate = composeState;
        this.$lock$delegate = mutableLongState;
        this.$onClick = composeState2;
    }

    public final SystemComponent $viewModel;

    @Override
    public final Object invoke(Object $this$LazyRow) {
        LazyRowScope scope = (LazyRowScope) $this$LazyRow;
        Indexer indexer = new Indexer(15);
        final List list = this.$items;
        // The item count is taken once here; the item builder, content-type factory and content
        // all read the same list, so indexes line up only while that list is not changed.
        final int size = list.size();
        ItemBuilder item = new ItemBuilder(9, indexer, list);
        ItemKeyFactory itemContentType = new ItemKeyFactory(7, list);
        // Every captured state and handler is passed on to the item content, so each row sees the
        // same shared state.
        ListContent content = new ListContent(this.$items, this.$viewModel, this.$link, this.$listState, this.$handler, this.$anchorRatio$delegate, this.$lock$delegate, this.$onClick);
        scope.lazyItems(size, item, itemContentType, new ComposableBlock(2039820996, true, content));
        return UnitValue.INSTANCE;
    }
}
