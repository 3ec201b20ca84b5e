package unnamed;

public abstract class TrackResolver {
    /**
     * Subclasses decide per track whether they handle it.
     */
    public abstract boolean accepts(Track track);

    /**
     * Returns the handles for a track this resolver accepts.
     */
    public abstract ContinuationHandle[] getTracks(Track track);
}
