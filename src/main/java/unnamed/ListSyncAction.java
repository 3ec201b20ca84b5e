/*
 * Each invoke reads the list's size once and builds the key factory and the content-type factory
 * from the same list, so keys, types and content stay aligned by index. Every row's ListContent
 * receives the same captured state: the view model, link, focus requester, start time and the
 * three state holders.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the guide's LazyColumn content with one lazy item per channel of $items: the channel's
 * row with its programmes in the window that starts at $handler (ListContent).
 */
public final class ListSyncAction implements Function1 {
    public final MutableState $anchorRatio$delegate;
    public final long $handler;
    public final List $items;
    public final String $link;
    public final FocusRequester $listState;
    public final MutableLongState $lock$delegate;
    public final MutableState $onClick;

    public ListSyncAction(List list, ControlApi systemComponent, String str, FocusRequester actionHandler, long j, MutableState composeState, MutableLongState mutableLongState, MutableState composeState2) {
        this.$items = list;
        this.$viewModel = systemComponent;
        this.$link = str;
        this.$listState = actionHandler;
        this.$handler = j;
        this.$anchorRatio$delegate = composeState;
        this.$lock$delegate = mutableLongState;
        this.$onClick = composeState2;
    }

    public final ControlApi $viewModel;

    @Override
    public final Object invoke(Object $this$LazyColumn) {
        LazyListScope scope = (LazyListScope) $this$LazyColumn;
        Indexer indexer = new Indexer(15);
        final List list = this.$items;
        // Later changes to the list's length are not seen until the lambda runs again.
        final int size = list.size();
        ItemBuilder item = new ItemBuilder(9, indexer, list);
        ItemKeyFactory itemContentType = new ItemKeyFactory(7, list);
        ListContent content = new ListContent(this.$items, this.$viewModel, this.$link, this.$listState, this.$handler, this.$anchorRatio$delegate, this.$lock$delegate, this.$onClick);
        // The fixed key identifies this lambda's group in the composition, so it stays stable
        // across recompositions.
        scope.items(size, item, itemContentType, ComposableLambdaKt.composableLambdaInstance(2039820996, true, content));
        return Unit.INSTANCE;
    }
}
