// Stand-in for libVLC's VLCVideoLayout (not served here): the frame that a player draws its video
// into; it only records which player is attached.
package org.videolan.libvlc.util;

import android.content.Context;
import android.widget.FrameLayout;

import org.videolan.libvlc.MediaPlayer;

public class VLCVideoLayout extends FrameLayout {
    /** The player whose views are attached here, or null. */
    public MediaPlayer attached;

    /**
     * Adds no video surfaces, unlike libVLC's layout.
     */
    public VLCVideoLayout(Context context) {
        super(context);
    }
}
