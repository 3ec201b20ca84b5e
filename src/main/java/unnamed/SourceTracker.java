package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PreconditionsKt;
import androidx.compose.runtime.composer.GroupSourceInformation;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The state type depends on the constructor: kind 1 gives an int map, kind 2 a bare Object,
 * other kinds a list, and the other constructor the holder.
 */
public abstract class SourceTracker {
    public final Object state;

    public SourceTracker(int kind) {
        switch (kind) {
            case 1:
                {
                    // reading the shared instance initialises ConstantsHolder
                    MutableIntObjectMap empty = ConstantsHolder.DEFAULT;
                    this.state = new MutableIntObjectMap();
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
     * Depth-first search for targetAnchor. On a hit, entries are appended from the match up to
     * this node, so the innermost comes first. A node without children counts as a hit.
     */
    public boolean findMatch(int i, GroupSourceInformation sourceInfo, Object targetAnchor) {
        ArrayList children = sourceInfo.getGroups();
        if (children == null) {
            addEntry(i, sourceInfo, null);
            return true;
        }
        int size = children.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object child = children.get(i2);
            if (child instanceof Anchor) {
                if (child == targetAnchor) {
                    addEntry(0, sourceInfo, child);
                    return true;
                }
            } else if (child instanceof GroupSourceInformation) {
                if (findMatch(i, (GroupSourceInformation) child, targetAnchor)) {
                    addEntry(0, sourceInfo, child);
                    return true;
                }
            } else {
                // An unknown child type stops the whole search with no match.
                PreconditionsKt.throwIllegalStateException("Unexpected child source info " + child);
                return false;
            }
        }
        return false;
    }

    /**
     * Casts state to a list, so only trackers built with a kind other than 1 or 2 may call this.
     * sourceInfo and child are not stored.
     */
    public void addEntry(int i, GroupSourceInformation sourceInfo, Object child) {
        ComposeStackTraceFrame sourceEntry = new ComposeStackTraceFrame(i, null, null);
        ((ArrayList) this.state).add(sourceEntry);
    }

    /**
     * Requires a MutableIntObjectMap state. Source lists are built once per index in the shared context
     * cache. The first list this tracker builds for an index is reused for later calls, whatever
     * time they pass.
     */
    public List resolveList(ResolveContext context, int index, long time) {
        MutableIntObjectMap valueCache = (MutableIntObjectMap) this.state;
        List cached = (List) valueCache.get(index);
        if (cached != null) {
            return cached;
        }
        SourceKeys sourceKeys = context.keys;
        MutableIntObjectMap sharedCache = context.cache;
        List sources = (List) sharedCache.get(index);
        if (sources == null) {
            Object key = sourceKeys.keyAt(index);
            Object value = sourceKeys.valueAt(index);
            Function2 lambda = context.factory.create(index, key, value);
            sources = context.resolver.resolve(lambda, key);
            sharedCache.put(index, sources);
        }
        ArrayList measured = new ArrayList(sources.size());
        int size = sources.size();
        for (int i2 = 0; i2 < size; i2++) {
            measured.add(((TimedSource) sources.get(i2)).measure(time));
        }
        valueCache.put(index, measured);
        return measured;
    }

    public void addIfEquals(int i, Object value, GroupSourceInformation sourceInfo, Object obj2) {
        if (Intrinsics.areEqual(value, Composer.Companion.getEmpty())) {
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
