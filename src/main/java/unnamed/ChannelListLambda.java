/*
 * A LazyListScope content block. Invoking it registers one item per channel, and each item is
 * composed by ChannelListItem with the same api, group, clock and play state.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 2: the guide's narrow layout, a plain list with one item per channel (ChannelListItem).
 */
public final class ChannelListLambda implements Function1 {
    public final List channels;
    public final ControlApi api;
    public final String group;
    /** The current time, in seconds. */
    public final MutableLongState baseClock;
    /** The channel asked to play: the state that the app's playback start watches. */
    public final MutableState onItemClick;
    public final int kind;

    public ChannelListLambda(List channels, ControlApi api, String group, MutableLongState baseClock, MutableState onItemClick, int kind) {
        this.channels = channels;
        this.api = api;
        this.group = group;
        this.baseClock = baseClock;
        this.onItemClick = onItemClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        List list = this.channels;
        ((LazyListScope) scope).items(list.size(), new ItemBuilder(9, new Indexer(15), list), new ItemKeyFactory(7, list), ComposableLambdaKt.composableLambdaInstance(-1834211130, true, new ChannelListItem(list, this.api, this.group, this.baseClock, this.onItemClick)));
        return Unit.INSTANCE;
    }
}
