package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Asks for the playback of a channel (live when programme is null, else that catch-up programme)
 * through the entry point that request holds, a Function2 of the channel and the programme.
 */
public final class PlayRequest implements Function0 {
    public final MutableState request;
    public final MediaItem channel;
    public final EpgEntry programme;

    public PlayRequest(MutableState request, MediaItem channel, EpgEntry programme) {
        this.request = request;
        this.channel = channel;
        this.programme = programme;
    }

    @Override
    public final Object invoke() {
        ((Function2) this.request.getValue()).invoke(this.channel, this.programme);
        return Unit.INSTANCE;
    }
}
