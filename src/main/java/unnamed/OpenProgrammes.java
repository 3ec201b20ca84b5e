/*
 * Click handler for a guide programme row. The programme passed to invoke is ignored and the
 * captured channel is written to openChannel, so every programme of one channel opens the same
 * list.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A click on one of the channel's programmes in the guide opens the channel's programme list:
 * openChannel then holds the channel.
 */
public final class OpenProgrammes implements Function1 {
    public final MutableState openChannel;
    public final MediaItem channel;

    public OpenProgrammes(MutableState openChannel, MediaItem channel) {
        this.openChannel = openChannel;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object programme) {
        this.openChannel.setValue(this.channel);
        return Unit.INSTANCE;
    }
}
