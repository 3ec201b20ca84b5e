/*
 * Holders are kept in a LinkedHashMap in the order they first acquired, guarded by the gate's own
 * monitor. acquire evicts from the front of that order until a slot is free, and close empties the
 * map. The release actions of evicted holders are gathered under the lock and run only after it is
 * let go, on the caller's thread, so a release action that blocks does not keep other threads out
 * of the gate.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Lets a player hold only so many video connections at once. A connection that opens takes a
 * slot; when none is free, the oldest holder is told to let go (its release action runs, outside
 * the gate's lock) and the new one takes its place. Closing the gate lets every holder go, and no
 * connection opens through a closed gate.
 */
public final class ConnectionGate {
    /**
     * At zero or below, every acquire evicts all holders, and the gate ends up holding only the
     * newcomer.
     */
    public final int slots;
    /**
     * If a key that is already held acquires again, it keeps its place in the order and only its
     * action is swapped.
     */
    private final LinkedHashMap<Object, Function0> holders;
    /**
     * Only close sets this, and nothing clears it.
     */
    private boolean closed;

    public ConnectionGate(int slots) {
        this.slots = slots;
        this.holders = new LinkedHashMap<>();
    }

    public final void acquire(Object holder, Function0 onRelease) throws IOException {
        List<Function0> evicted = new ArrayList<>();
        synchronized (this) {
            if (closed) {
                throw new IOException("Video connection closed");
            }
            Iterator<Map.Entry<Object, Function0>> oldest = holders.entrySet().iterator();
            // Example: with 2 slots and holders A then B, an acquire by C sees size 2 ≥ 2 and
            // evicts A; the size is then 1, so the loop stops and C goes in after B.
            while (holders.size() >= slots && oldest.hasNext()) {
                evicted.add(oldest.next().getValue());
                oldest.remove();
            }
            holders.put(holder, onRelease);
        }
        // The newcomer already holds its slot when these run; if one action throws, the actions
        // after it are skipped.
        for (Function0 release : evicted) {
            release.invoke();
        }
    }

    /**
     * Removes the holder without running its action; a holder that isn't in the gate is ignored.
     */
    public final synchronized void release(Object holder) {
        holders.remove(holder);
    }

    public final synchronized boolean isClosed() {
        return closed;
    }

    public final void close() {
        List<Function0> evicted;
        synchronized (this) {
            closed = true;
            evicted = new ArrayList<>(holders.values());
            holders.clear();
        }
        for (Function0 release : evicted) {
            release.invoke();
        }
    }
}
