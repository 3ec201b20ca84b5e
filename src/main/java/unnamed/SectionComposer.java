package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adds the detail screen's sections to the scope. Their order here is their display order: debug
 * progress, header, player, the detail blocks that have data, the series episode list, then the
 * footer.
 */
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
    public final ComposeLambda onAction;
    public final MediaItem next;
    public final ComposableContent artwork;
    public final boolean compact;
    public final BoxTvApi api;
    public final String title;
    public final String seriesKey;
    public final Function1 onSelect;
    public final ComposableContent footer;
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
                           ComposeLambda onAction,
                           MediaItem next,
                           ComposableContent artwork,
                           boolean compact,
                           BoxTvApi api,
                           String title,
                           String seriesKey,
                           Function1 onSelect,
                           ComposableContent footer,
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
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not a ComposeScope, and getClass()
        // throws for null, both before any section is added.
        ComposeScope composeScope = (ComposeScope) obj;
        composeScope.getClass();
        final boolean debug = this.debugEnabled;
        final long position = this.positionMillis;
        final long time = this.timestamp;
        // The progress section is added only when debugEnabled is set.
        if (debug) {
            ProgressSection progressSection = new ProgressSection(position, time);
            ComposeHelper.addContent(composeScope, new ComposableLambda(-851087926, true, progressSection), 3);
        }

        HeaderSection headerSection = new HeaderSection(this.isLive, icon, channel, timestamp, hasSubtitles, checkpoint, positionMillis);
        ComposeHelper.addContent(composeScope, new ComposableLambda(-1377839057, true, headerSection), 3);


        PlayerSection playerSection = new PlayerSection(channel, onAction, checkpoint, isLive, next, hasSubtitles, artwork, compact);
        ComposeHelper.addContent(composeScope, new ComposableLambda(1145804966, true, playerSection), 3);


        // Each detail block shares channel and timestamp, and the last argument (0 to 4) tells the
        // blocks apart. A block is added only when its source field has data.
        if (!channel.cast.isEmpty()) {
            DetailsSection detailsSection = new DetailsSection(channel, timestamp, 0);
            ComposeHelper.addContent(composeScope, new ComposableLambda(547500929, true, detailsSection), 3);
        }
        // Block 1 shows when any one of these holds. A blank description with zero or negative
        // rank and count hides it.
        if (!TextUtil.isNullOrEmpty(channel.description) || channel.rank > 0 || channel.count > 0) {
            DetailsSection detailsSection = new DetailsSection(channel, timestamp, 1);
            ComposeHelper.addContent(composeScope, new ComposableLambda(280451138, true, detailsSection), 3);
        }
        if (!TextUtil.isNullOrEmpty(channel.tagline)) {
            DetailsSection detailsSection = new DetailsSection(channel, timestamp, 2);
            ComposeHelper.addContent(composeScope, new ComposableLambda(13401347, true, detailsSection), 3);
        }
        if (!channel.genres.isEmpty()) {
            DetailsSection detailsSection = new DetailsSection(channel, timestamp, 3);
            ComposeHelper.addContent(composeScope, new ComposableLambda(-253648444, true, detailsSection), 3);
        }
        if (!channel.keywords.isEmpty()) {
            DetailsSection detailsSection = new DetailsSection(channel, timestamp, 4);
            ComposeHelper.addContent(composeScope, new ComposableLambda(-520698235, true, detailsSection), 3);
        }
        if (!channel.clips.isEmpty()) {
            ContentLambda contentLambda = new ContentLambda(channel, api, title, 1);
            ComposeHelper.addContent(composeScope, new ComposableLambda(-787748026, true, contentLambda), 3);
        }
        // kind must be non-null, and the match is exact and case-sensitive, so "Series" does not
        // count.
        if (channel.kind.equals("series")) {
            ContentLambda contentLambda = new ContentLambda(episodes, seriesKey, onSelect, 2);
            ComposeHelper.addContent(composeScope, new ComposableLambda(-1054797817, true, contentLambda), 3);
            // This checks the unfiltered episodes list. If it holds only other series, neither
            // this section nor any rows are added.
            if (episodes.isEmpty()) {
                EmptySection emptySection = new EmptySection(timestamp);
                ComposeHelper.addContent(composeScope, new ComposableLambda(-1658579678, true, emptySection), 3);
            }
            // Only episodes whose seriesId equals seriesKey are listed. Every element must be a
            // MediaItem with a non-null seriesId.
            List arrayList = new ArrayList();
            Iterator it = episodes.iterator();
            while (it.hasNext()) {
                Object episode = it.next();
                if (((MediaItem) episode).seriesId.equals(seriesKey)) {
                    arrayList.add(episode);
                }
            }
            ItemKeySelector itemKeySelector = new ItemKeySelector(22);
            int size = arrayList.size();
            ItemsKeyLambda itemsKeyLambda = new ItemsKeyLambda(3, itemKeySelector, arrayList);
            IndexedLambda indexedLambda = new IndexedLambda(1, arrayList);
            ItemsSection itemsSection = new ItemsSection(arrayList, onAction, checkpoint, hasSubtitles);
            // The count, key lambda and indexed lambda all refer to the same filtered list, so
            // size must stay in step with arrayList.
            composeScope.items(size, itemsKeyLambda, indexedLambda, new ComposableLambda(802480018, true, itemsSection));
        }

        // The footer is added for every kind, always last.
        ContinueSection continueSection = new ContinueSection(1, footer, label);
        ComposeHelper.addContent(composeScope, new ComposableLambda(878755175, true, continueSection), 3);

        return UnitValue.INSTANCE;
    }
}
