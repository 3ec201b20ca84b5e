// Stand-in for Media3's DefaultAllocator (not served here): the allocator that sample queues are
// made with; the stand-in queue keeps its own buffer.
package androidx.media3.exoplayer.upstream;

public final class DefaultAllocator implements Allocator {
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    }
}
