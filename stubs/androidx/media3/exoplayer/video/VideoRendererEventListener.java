// Stand-in for Media3's VideoRendererEventListener (not served here): the video renderer's
// listener, and the dispatcher that posts its events to the listener's handler.
package androidx.media3.exoplayer.video;

import android.os.Handler;

public interface VideoRendererEventListener {
    final class EventDispatcher {
        public final Handler handler;
        public final VideoRendererEventListener listener;

        public EventDispatcher(Handler handler, VideoRendererEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
