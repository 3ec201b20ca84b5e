/*
 * Fills a lazy list for one media item. invoke receives a LazyListScope and appends sections in a
 * fixed order: an optional debug progress row, header, player, each detail block whose data is
 * present, cast, a season list with one row per matching episode when the item is a series, and a
 * closing continue section. The constructor captures every input and invoke only reads them, so
 * each call adds the same sections for the same data.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SectionComposer implements Function1 {
    public final boolean debugEnabled;
    public final MediaItem channel;
    public final List episodes;
    public final long positionMillis;
    public final long timestamp;
    public final boolean isLive;
    public final Painter icon;
    public final boolean hasSubtitles;
    public final Checkpoint checkpoint;
    public final Function2 onAction;
    public final MediaItem next;
    public final Function0 artwork;
    public final boolean compact;
    public final ControlApi api;
    public final String title;
    public final String seriesKey;
    public final Function1 onSelect;
    public final Function0 footer;
    public final String label;


    public SectionComposer(boolean debugEnabled,
                           MediaItem channel,
                           List episodes,
                           long positionMillis,
                           long timestamp,
                           boolean isLive,
                           Painter icon,
                           boolean hasSubtitles,
                           Checkpoint checkpoint,
                           Function2 onAction,
                           MediaItem next,
                           Function0 artwork,
                           boolean compact,
                           ControlApi api,
                           String title,
                           String seriesKey,
                           Function1 onSelect,
                           Function0 footer,
                           String label) {
        this.debugEnabled = debugEnabled;
        this.channel = channel;
        this.episodes = episodes;
        this.positionMillis = positionMillis;
        this.timestamp = timestamp;
        this.isLive = isLive;
        this.icon = icon;
        this.hasSubtitles = hasSubtitles;
        this.checkpoint = checkpoint;
        this.onAction = onAction;
        this.next = next;
        this.artwork = artwork;
        this.compact = compact;
        this.api = api;
        this.title = title;
        this.seriesKey = seriesKey;
        this.onSelect = onSelect;
        this.footer = footer;
        this.label = label;
    }


    @Override
    public final Object invoke(Object scope) {
        // The cast throws ClassCastException if the argument is not a LazyListScope, and getClass()
        // throws for null, both before any section is added.
        LazyListScope composeScope = (LazyListScope) scope;
        composeScope.getClass();
        final boolean debug = this.debugEnabled;
        final long position = this.positionMillis;
        final long time = this.timestamp;
        // The debug row is added only with debugEnabled and, when present, is the first item.
        if (debug) {
            ProgressSection progressSection = new ProgressSection(position, time);
            // Progress gets only the position and timestamp; the other sections read the shared
            // fields directly.
            composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-851087926, true, progressSection));
        }

        // Header and player are added on every call, always in this order, so with debug off the
        // header is item 0.
        DetailsHeaderSection headerSection = new DetailsHeaderSection(this.isLive, icon, channel, timestamp, hasSubtitles, checkpoint, positionMillis);
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1377839057, true, headerSection));


        // The same onAction and checkpoint objects are later given to the episode rows as well.
        PlayerSection playerSection = new PlayerSection(channel, onAction, checkpoint, isLive, next, hasSubtitles, artwork, compact);
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(1145804966, true, playerSection));


        // The last DetailsSection argument, 0 to 4, picks which detail block it draws; each block
        // here has its own presence check, and the items keep this order.
        if (!channel.genres.isEmpty()) {
            DetailsSection detailsSection = new DetailsSection(channel, timestamp, 0);
            composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(547500929, true, detailsSection));
        }
        // Block 1 shows when any one of its four parts is there: a non-blank release date, or a
        // positive runtime, season count or episode count.
        if (!StringsKt.isBlank(channel.releaseDate) || channel.runtimeMinutes > 0 || channel.seasonCount > 0 || channel.episodeCount > 0) {
            DetailsSection detailsSection = new DetailsSection(channel, timestamp, 1);
            composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(280451138, true, detailsSection));
        }
        // isBlank treats whitespace-only plot text as missing, so such a plot adds no block.
        if (!StringsKt.isBlank(channel.plot)) {
            DetailsSection detailsSection = new DetailsSection(channel, timestamp, 2);
            composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(13401347, true, detailsSection));
        }
        // Directors and creators each need a non-empty list; an empty list hides the block rather
        // than drawing an empty one.
        if (!channel.directors.isEmpty()) {
            DetailsSection detailsSection = new DetailsSection(channel, timestamp, 3);
            composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-253648444, true, detailsSection));
        }
        if (!channel.creators.isEmpty()) {
            DetailsSection detailsSection = new DetailsSection(channel, timestamp, 4);
            composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-520698235, true, detailsSection));
        }
        // ContentLambda is used with a different constructor and selector: 1 here for cast, 2
        // below for the season list.
        if (!channel.cast.isEmpty()) {
            ContentLambda contentLambda = new ContentLambda(channel, api, title, 1);
            composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-787748026, true, contentLambda));
        }
        // The kind test is exact and case-sensitive, so only the string "series" adds the season
        // list, the empty notice and the episode rows.
        if (channel.kind.equals("series")) {
            // The season list gets the full episodes list with seriesKey and onSelect, while the
            // rows below get only the filtered ones.
            ContentLambda contentLambda = new ContentLambda(episodes, seriesKey, onSelect, 2);
            composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1054797817, true, contentLambda));
            // This checks the unfiltered episodes list. If it holds only other seasons' episodes,
            // neither this section nor any rows are added.
            if (episodes.isEmpty()) {
                EmptySection emptySection = new EmptySection(timestamp);
                composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1658579678, true, emptySection));
            }
            // Only episodes whose season equals seriesKey are listed. Every element must be a
            // MediaItem.
            List seasonEpisodes = new ArrayList();
            Iterator episodeIterator = episodes.iterator();
            while (episodeIterator.hasNext()) {
                Object episode = episodeIterator.next();
                // Matching calls the episode's season.equals, so an episode with a null season
                // throws, and a null seriesKey matches nothing. For seasons "1", "1", "2" and
                // seriesKey "1", two episodes remain and items receives a count of 2.
                if (((MediaItem) episode).season.equals(seriesKey)) {
                    seasonEpisodes.add(episode);
                }
            }
            ItemContentType itemKeySelector = new ItemContentType(22);
            int size = seasonEpisodes.size();
            ItemsIndexedLambda itemsKeyLambda = new ItemsIndexedLambda(3, itemKeySelector, seasonEpisodes);
            ItemsLookupLambda indexedLambda = new ItemsLookupLambda(1, seasonEpisodes);
            ItemsSection itemsSection = new ItemsSection(seasonEpisodes, onAction, checkpoint, hasSubtitles);
            // The count, key lambda and indexed lambda all refer to the same filtered list, so
            // size must stay in step with seasonEpisodes.
            composeScope.items(size, itemsKeyLambda, indexedLambda, ComposableLambdaKt.composableLambdaInstance(802480018, true, itemsSection));
        }

        // The continue section is added on every call and is always the last item, whatever else
        // was shown.
        ContinueSection continueSection = new ContinueSection(1, footer, label);
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(878755175, true, continueSection));

        // The Function1 result carries no value; the work is done through the items added to the
        // scope.
        return Unit.INSTANCE;
    }
}
