/*
 * Creates the SurfaceView that video is drawn on and turns its surface callbacks into Compose
 * state. invoke registers this object as the holder's callback before it returns the view, so no
 * callback is missed. After that, create and destroy flip loading, and each size change rewrites
 * positionState.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;
import kotlin.jvm.functions.Function1;

/**
 * Factory of the player screen's video view (kind 10): a SurfaceView, kept in tracks[0] for the
 * code outside the composition. While its surface exists, loading is false and positionState
 * holds the surface's size as an IntSize (width in the high 32 bits); when the surface goes,
 * loading is true again.
 */
public final class TrackListLambda implements Function1, SurfaceHolder.Callback {
    public final SurfaceView[] tracks;
    public final MutableState loading;
    public final MutableState positionState;
    public final int kind;

    public TrackListLambda(SurfaceView[] tracks, MutableState loading, MutableState positionState, int kind) {
        this.tracks = tracks;
        this.loading = loading;
        this.positionState = positionState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        SurfaceView view = new SurfaceView((Context) context);
        view.getHolder().addCallback(this);
        // Slot 0 of the shared array is where code outside this factory finds the view; a second
        // invoke overwrites it.
        this.tracks[0] = view;
        return view;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        this.loading.setValue(Boolean.FALSE);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Packs both sizes into one long: 1920 by 1080 gives (1920 << 32) | 1080. The mask stops
        // the sign of the int height from spilling into the width bits.
        this.positionState.setValue(new IntSize(((long) width << 32) | (height & 0xffffffffL)));
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.loading.setValue(Boolean.TRUE);
    }
}
