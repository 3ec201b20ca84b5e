package unnamed;

import java.util.HashMap;

public final class LazyHolder {
    public Object lock;

    public LazyHolder() {
        this.lock = new Object();
    }

    public static CoroutineBuilders createDefault(Errors errors) {
        new Placeholder(20);
        new HashMap<>();
        throw null;
    }

    public LazyHolder(Object obj) {
        this.lock = obj;
    }

    /**
     * Always returns EMPTY; the getClass calls throw NullPointerException if target is null.
     */
    public Resolution resolve(ResolveRequest resolveRequest) {
        resolveRequest.target.getClass();
        resolveRequest.target.getClass();
        return Resolution.EMPTY;
    }
}
