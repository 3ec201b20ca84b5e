// Stand-in for Media3's ListenerSet (not served here): the listeners of one kind, each of which an
// event is sent to in the order they were added.
package androidx.media3.common.util;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet<T> {
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public void add(T listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void remove(T listener) {
        listeners.remove(listener);
    }

    /** Sends the event (flag eventFlag) to every listener now. */
    public void sendEvent(int eventFlag, Event<T> event) {
        // Ignores eventFlag and sends at once even during another send, while Media3 queues nested
        // events behind the current one.
        for (T listener : listeners) {
            event.invoke(listener);
        }
    }

    public interface Event<T> {
        void invoke(T listener);
    }
}
