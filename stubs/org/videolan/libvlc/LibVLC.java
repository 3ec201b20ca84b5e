// Stand-in for libVLC's LibVLC instance (not served here): holds the context and options that
// media and players are made with.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    public final Context context;
    public final List<String> options;
    private boolean released;

    public LibVLC(Context context, List<String> options) {
        this.context = context;
        this.options = options != null ? options : new ArrayList<>();
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Only sets a flag; libVLC's release drops a native reference.
     */
    public void release() {
        released = true;
    }
}
