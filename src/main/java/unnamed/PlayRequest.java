/*
 * Click handler that asks for a channel's playback by writing the captured channel into request,
 * which observers of that state react to. invoke takes no argument and returns Unit, so it fits
 * any Function0 click slot.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks for a channel's playback: the channel goes into request, the state of the channel to open
 * that the app's playback start watches.
 */
public final class PlayRequest implements Function0 {
    public final MutableState request;
    public final MediaItem channel;

    public PlayRequest(MutableState request, MediaItem channel) {
        this.request = request;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        this.request.setValue(this.channel);
        return Unit.INSTANCE;
    }
}
