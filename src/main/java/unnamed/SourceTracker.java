package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The state type depends on the constructor: kind 1 gives a ValueCache, kind 2 a bare Object,
 * other kinds a list, and the other constructor the holder.
 */
public abstract class SourceTracker {
    public final Object state;

    public SourceTracker(int kind) {
        switch (kind) {
            case 1:
                {
                    // reading the shared instance initialises ValueCacheDefaults
                    ValueCache empty = ValueCacheDefaults.EMPTY;
                    this.state = new ValueCache();
                    return;
                }
            case 2:
                this.state = new Object();
                return;
            default:
                this.state = new ArrayList();
                return;
        }
    }

    /**
     * Depth-first search for obj. On a hit, entries are appended from the match up to this node,
     * so the innermost comes first. A node without children counts as a hit.
     */
    public boolean findMatch(int i, SourceInfo sourceInfo, Object obj) {
        ArrayList arrayList = sourceInfo.children;
        if (arrayList == null) {
            addEntry(i, sourceInfo, null);
            return true;
        }
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object child = arrayList.get(i2);
            if (child instanceof LeafSource) {
                if (child == obj) {
                    addEntry(0, sourceInfo, child);
                    return true;
                }
            } else if (child instanceof SourceInfo) {
                if (findMatch(i, (SourceInfo) child, obj)) {
                    addEntry(0, sourceInfo, child);
                    return true;
                }
            } else {
                // An unknown child type stops the whole search with no match.
                ErrorLogger.report(child, "Unexpected child source info ");
                return false;
            }
        }
        return false;
    }

    /**
     * Casts state to a list, so only trackers built with a kind other than 1 or 2 may call this.
     * sourceInfo and obj are not stored.
     */
    public void addEntry(int i, SourceInfo sourceInfo, Object obj) {
        SourceEntry sourceEntry = new SourceEntry(i, null, null);
        ((ArrayList) this.state).add(sourceEntry);
    }

    /**
     * Requires a ValueCache state. Source lists are built once per index in the shared context
     * cache. The first list this tracker builds for an index is reused for later calls, whatever
     * time they pass.
     */
    public List resolveList(ResolveContext context, int i, long time) {
        ValueCache valueCache = (ValueCache) this.state;
        List cached = (List) valueCache.get(i);
        if (cached != null) {
            return cached;
        }
        SourceKeys sourceKeys = context.keys;
        ValueCache sharedCache = context.cache;
        List sources = (List) sharedCache.get(i);
        if (sources == null) {
            Object key = sourceKeys.keyAt(i);
            Object value = sourceKeys.valueAt(i);
            ComposeLambda lambda = context.factory.create(i, key, value);
            sources = context.resolver.resolve(lambda, key);
            sharedCache.put(i, sources);
        }
        ArrayList arrayList = new ArrayList(sources.size());
        int size = sources.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(((TimedSource) sources.get(i2)).at(time));
        }
        valueCache.put(i, arrayList);
        return arrayList;
    }

    public void addIfEquals(int i, Object obj, SourceInfo sourceInfo, Object obj2) {
        if (ObjectUtils.areEqual(obj, NullMarker.INSTANCE)) {
            addEntry(i, sourceInfo, null);
        }
    }

    public abstract void prepare(PeriodId periodId);

    public abstract PeriodHandle createPeriod(PeriodId periodId);

    public abstract void disable();

    public abstract void enable();

    public abstract void dispatch(TrackerEvent event);

    public SourceTracker(SourceHolder sourceHolder) {
        this.state = sourceHolder;
    }
}
