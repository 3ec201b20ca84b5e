// Stand-in for Media3's Allocator (not served here): the source of the buffers that sample queues
// fill.
package androidx.media3.exoplayer.upstream;

public interface Allocator {
}
