/*
 * Holds one resolved playback in public final fields that never change after construction. The
 * full constructor sets every field. The shorter constructor fills the later fields from a bit
 * mask of defaults and leaves platform and app version empty. create copies an existing source for
 * a given device, taking only the revision and version from either side.
 */
package unnamed;

/**
 * A resolved playback: the play id, the stream URL and its MIME type, where to start, the item,
 * the catalogue revision and control version it was resolved under, and the device it plays on.
 * Direct sources carry no control token; redirects are followed only when allowed, and autoSave
 * sources save their position periodically.
 */
public final class PlaybackSource {

    public final String id;
    public final String url;
    public final String mimeType;
    public final long startPositionMs;
    public final MediaItem item;
    public final String sourceRevision;
    public final long version;
    public final boolean direct;
    public final boolean redirectsAllowed;
    public final boolean autoSave;
    public final String platform;
    public final String appVersion;

    public PlaybackSource(String id, String url, String mimeType, long startPositionMs, MediaItem item, String sourceRevision,
                          long version, boolean direct, boolean redirectsAllowed, boolean autoSave, String platform, String appVersion) {
        this.id = id;
        this.url = url;
        this.mimeType = mimeType;
        this.startPositionMs = startPositionMs;
        this.item = item;
        this.sourceRevision = sourceRevision;
        this.version = version;
        this.direct = direct;
        this.redirectsAllowed = redirectsAllowed;
        this.autoSave = autoSave;
        this.platform = platform;
        this.appVersion = appVersion;
    }

    /**
     * The first seven values, with defaults for the others: each set bit of defaults from 0x20 up
     * (sourceRevision, version, direct, redirectsAllowed, autoSave) takes the default; a clear bit
     * above version means false.
     */
    public PlaybackSource(String id, String url, String mimeType, long startPositionMs, MediaItem item, String sourceRevision, long version, int defaults) {
        // Each mask bit is tested on its own. For example, defaults 0x60 gives an empty revision,
        // version 0, and direct, redirectsAllowed and autoSave all false, while 0x380 keeps the
        // given revision and version and sets all three flags. A null revision also becomes the
        // empty string, so sourceRevision is never null from this constructor.
        this(id, url, mimeType, startPositionMs, item,
                (defaults & 0x20) != 0 || sourceRevision == null ? "" : sourceRevision,
                (defaults & 0x40) != 0 ? 0L : version,
                (defaults & 0x80) != 0,
                (defaults & 0x100) != 0,
                (defaults & 0x200) != 0,
                "", "");
    }

    /**
     * A copy for the given device. Bit 1 of defaults keeps the source's revision and bit 2 its
     * version; otherwise the given ones replace them.
     */
    public static PlaybackSource create(PlaybackSource source, String sourceRevision, long version, String platform, String appVersion, int defaults) {
        // Only the revision and version can come from either side: id through autoSave always come
        // from the source, and platform and appVersion always come from the arguments. With
        // defaults 3 both old values stay, and with 0 both are replaced by the given ones.
        return new PlaybackSource(source.id, source.url, source.mimeType, source.startPositionMs, source.item,
                (defaults & 1) != 0 ? source.sourceRevision : sourceRevision,
                (defaults & 2) != 0 ? source.version : version,
                source.direct, source.redirectsAllowed, source.autoSave, platform, appVersion);
    }
}
