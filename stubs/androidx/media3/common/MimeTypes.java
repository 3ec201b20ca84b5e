// Stand-in for Media3's MimeTypes (not served here): normalising a MIME type and the track type
// that it implies.
package androidx.media3.common;

import java.util.Locale;

public final class MimeTypes {
    public static final String AUDIO_MPEG = "audio/mpeg";
    public static final String AUDIO_FLAC = "audio/flac";
    public static final String AUDIO_WAV = "audio/wav";

    private MimeTypes() {}

    /** Lower-cases the type and maps the uncommon spellings of some audio types to the standard ones. */
    public static String normalizeMimeType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        mimeType = mimeType.toLowerCase(Locale.ROOT);
        switch (mimeType) {
            case "audio/x-flac":
                return AUDIO_FLAC;
            case "audio/mp3":
                return AUDIO_MPEG;
            case "audio/x-wav":
                return AUDIO_WAV;
            default:
                return mimeType;
        }
    }

    /** The C.TRACK_TYPE_* of a sample MIME type: audio 1, video 2, text 3, image 4, else -1. */
    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        String base = mimeType.substring(0, Math.max(0, mimeType.indexOf('/')));
        switch (base) {
            case "audio":
                return 1;
            case "video":
                return 2;
            case "text":
                return 3;
            case "image":
                return 4;
            default:
                // Only SubRip and TTML count as text here. Media3 also maps more application text
                // types, gives metadata types such as application/id3 type 5, and checks custom
                // types.
                return mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml") ? 3 : -1;
        }
    }
}
