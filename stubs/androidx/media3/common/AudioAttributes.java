// Stand-in for Media3's AudioAttributes (not served here): the project only receives it in a
// listener callback.
package androidx.media3.common;

public final class AudioAttributes {
    private AudioAttributes() {}
}
