/*
 * Adapts a data source's close() to the no-argument action a ConnectionGate stores. The gate runs
 * it after dropping its lock, on the thread that called acquire or close, whatever kind holds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 12: a video data source's release action, which its gate runs when another connection
 * needs the slot or the gate closes: the source is closed, ending a transfer in progress.
 */
public final class DataSourceCloser implements Function0 {
    public final int kind;
    public final PlaybackDataSource source;

    public DataSourceCloser(int kind, PlaybackDataSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        this.source.close();
        return Unit.INSTANCE;
    }
}
