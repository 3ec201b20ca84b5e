/*
 * Contract with two methods: accepts tells whether a track applies, and getTracks returns an array
 * of continuations for that track.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class TrackResolver {
    public abstract boolean accepts(Object track);

    public abstract Continuation[] getTracks(Object track);
}
