/*
 * A plain holder of three lists. The constructor stores the given references as they are and
 * checks none of them for null.
 */
package unnamed;

import java.util.List;

/**
 * The home screen's sections: films, series and the day's live picks.
 */
public final class Label {

    public final List movies;
    public final List series;
    public final List play;

    public Label(List movies, List series, List play) {
        this.movies = movies;
        this.series = series;
        this.play = play;
    }
}
