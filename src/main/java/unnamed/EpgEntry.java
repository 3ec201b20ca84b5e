/*
 * An immutable value holder; all fields are final and set only in the constructor. A programme's
 * length is stop minus start: start 3600 and stop 5400 give 1800 seconds. The constructor does not
 * check that stop is at least start.
 */
package unnamed;

/**
 * One programme of a channel's guide. start and stop are in seconds since the epoch; archive
 * tells whether the programme can still be played from the provider's archive.
 */
public final class EpgEntry {

    public final String title;
    public final String description;
    public final long start;
    public final long stop;
    public final boolean archive;

    public EpgEntry(String title, String description, long start, long stop, boolean archive) {
        this.title = title;
        this.description = description;
        this.start = start;
        this.stop = stop;
        this.archive = archive;
    }
}
