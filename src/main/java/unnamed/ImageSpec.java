/*
 * A value type suited to set or map keys for image requests, because equality and hash both cover
 * width, height and URL.
 */
package unnamed;

import java.util.Objects;

/** An image to fetch at a size: width and height in pixels, and its URL. Equal specs are fetched once. */
public final class ImageSpec {
    public final int width;
    public final int height;
    public final String url;

    public ImageSpec(int width, int height, String url) {
        this.width = width;
        this.height = height;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets a null URL match only another null URL. For example, (320, 180, "a")
        // equals another (320, 180, "a") but not (320, 181, "a").
        return other instanceof ImageSpec && ((ImageSpec) other).width == width && ((ImageSpec) other).height == height
                && Objects.equals(((ImageSpec) other).url, url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, url);
    }
}
