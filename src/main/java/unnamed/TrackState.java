/*
 * Shared by one play: tried is a plain HashSet, while current is volatile so every thread reads
 * its latest write.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The audio formats that one play has tried, so that each is tried once, and the one it plays
 * with now.
 */
public final class TrackState {
    public final Set<String> tried = new HashSet<>();
    public volatile String current;
}
