/*
 * An immutable holder. The constructor copies its 31 arguments into public final fields in
 * declaration order, and nothing checks or converts them, so nulls and empty strings arrive as
 * given. The list fields keep the caller's list references, so later changes to those lists show
 * through.
 */
package unnamed;

import java.util.List;

/**
 * A catalogue item: a live channel, a film, a series or an episode, as the control API and the
 * provider's catalogue describe it.
 */
public final class MediaItem {

    /**
     * Used as the key of each card's movable group in MediaGrid.
     */
    public final String id;
    public final String title;
    public final String kind;
    public final String category;
    public final String imageUrl;
    public final String plot;
    public final String genre;
    public final String year;
    public final String rating;
    public final boolean adult;
    public final int archiveDays;
    /**
     * Kept as text. ListContentLambda groups episodes by it and orders whole numbers by value,
     * placing any other text after them.
     */
    public final String season;
    public final String episode;
    public final double recommendationScore;
    public final String ratingSource;
    public final String backdropUrl;
    public final String recommendationPlot;
    public final String parentId;
    public final List genres;
    /**
     * Read as a list of Actor entries by the cast row, where the index must stay within this
     * list's size.
     */
    public final List cast;
    public final List directors;
    public final List creators;
    public final int runtimeMinutes;
    public final String releaseDate;
    public final String trailerUrl;
    public final String trailerLanguage;
    public final String metadataSource;
    public final int seasonCount;
    public final int episodeCount;
    public final List categories;
    public final long added;

    public MediaItem(String id, String title, String kind, String category, String imageUrl, String plot, String genre,
                     String year, String rating, boolean adult, int archiveDays, String season, String episode,
                     double recommendationScore, String ratingSource, String backdropUrl, String recommendationPlot,
                     String parentId, List genres, List cast, List directors, List creators, int runtimeMinutes,
                     String releaseDate, String trailerUrl, String trailerLanguage, String metadataSource,
                     int seasonCount, int episodeCount, List categories, long added) {
        this.id = id;
        this.title = title;
        this.kind = kind;
        this.category = category;
        this.imageUrl = imageUrl;
        this.plot = plot;
        this.genre = genre;
        this.year = year;
        this.rating = rating;
        this.adult = adult;
        this.archiveDays = archiveDays;
        this.season = season;
        this.episode = episode;
        this.recommendationScore = recommendationScore;
        this.ratingSource = ratingSource;
        this.backdropUrl = backdropUrl;
        this.recommendationPlot = recommendationPlot;
        this.parentId = parentId;
        this.genres = genres;
        this.cast = cast;
        this.directors = directors;
        this.creators = creators;
        this.runtimeMinutes = runtimeMinutes;
        this.releaseDate = releaseDate;
        this.trailerUrl = trailerUrl;
        this.trailerLanguage = trailerLanguage;
        this.metadataSource = metadataSource;
        this.seasonCount = seasonCount;
        this.episodeCount = episodeCount;
        this.categories = categories;
        this.added = added;
    }
}
