package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.SubtitleView;

import java.util.List;

/**
 * Passes player events on to the bz1 view. Callbacks with empty bodies ignore their event.
 */
public final class PlayerViewListener implements vx1, View.OnClickListener, ly1, cy1 {
    public Object lastTimeline;
    public final bz1 playerView;
    /**
     * One period object is reused by every timeline.f lookup in F.
     */
    public final bu2 period;

    public PlayerViewListener(bz1 playerView) {
        this.playerView = playerView;
        this.period = new bu2();
    }

    @Override
    public final void A(ug1 item, int reason) {
    }

    @Override
    public final void B(boolean value) {
    }

    @Override
    public final void D(int width, int height) {
        bz1 view = this.playerView;
        View surface = view.n;
        // Only on API level 34, only for a SurfaceView, and only while view.P is set. The work is
        // posted to view.y rather than run inside this callback.
        if (Build.VERSION.SDK_INT == 34 && surface instanceof SurfaceView && view.P) {
            ig1 syncGroup = view.p;
            syncGroup.getClass();
            Handler handler = view.y;
            SurfaceView surfaceView = (SurfaceView) surface;
            r callback = new r(27, view);
            handler.post(new ea(syncGroup, surfaceView, callback, 7));
        }
    }

    @Override
    public final void E(w50 cues) {
        SubtitleView subtitleView = this.playerView.s;
        if (subtitleView != null) {
            subtitleView.setCues(cues.a);
        }
    }

    @Override
    public final void F(lv2 tracks) {
        bz1 view = this.playerView;
        xx1 player = view.C;
        player.getClass();
        jk0 basePlayer = (jk0) player;
        du2 timeline;
        // Without command 17 the fallback timeline du2.a is used.
        if (basePlayer.u(17)) {
            timeline = basePlayer.l();
        } else {
            timeline = du2.a;
        }
        if (timeline.p()) {
            this.lastTimeline = null;
        } else {
            boolean available = basePlayer.u(30);
            bu2 period = this.period;
            // When command 30 is available and m().a is not empty, remember field b of the current
            // period.
            if (available && !basePlayer.m().a.isEmpty()) {
                this.lastTimeline = timeline.f(basePlayer.i(), period, true).b;
            } else {
                // Otherwise the remembered value is kept only if it is still in the timeline and
                // its window is the current one. In that case the method returns early and skips
                // view.n(false). Every other case clears it.
                Object previous = this.lastTimeline;
                if (previous != null) {
                    int index = timeline.b(previous);
                    if (index != -1) {
                        int windowIndex = timeline.f(index, period, false).c;
                        if (basePlayer.h() == windowIndex) {
                            return;
                        }
                    }
                    this.lastTimeline = null;
                }
            }
        }
        view.n(false);
    }

    @Override
    public final void H(boolean value) {
    }

    @Override
    public final void b(m03 size) {
        // The m03.d size is ignored. j() runs only when a player exists and its q() is not 1.
        if (!size.equals(m03.d)) {
            bz1 view = this.playerView;
            xx1 player = view.C;
            if (player != null && ((jk0) player).q() != 1) {
                view.j();
            }
        }
    }

    @Override
    public final void c(int value) {
    }

    @Override
    public final void d(ux1 error) {
    }

    @Override
    public final void e(int reason, wx1 oldPosition, wx1 newPosition) {
        bz1 view = this.playerView;
        if (view.d() && view.N) {
            my1 controller = view.v;
            if (controller != null) {
                controller.g();
            }
        }
    }

    @Override
    public final void f(int value) {
    }

    @Override
    public final void g(yg1 metadata) {
    }

    @Override
    public final void i(gf attributes) {
    }

    @Override
    public final void j(uj0 metadata) {
    }

    @Override
    public final void k(fv2 parameters) {
    }

    @Override
    public final void l(int value) {
    }

    @Override
    public final void m(uj0 metadata) {
    }

    @Override
    public final void n(boolean value) {
    }

    @Override
    public final void o() {
        bz1 view = this.playerView;
        View shutter = view.m;
        // Nothing happens without a shutter view. If view.b() holds, the q image is hidden too;
        // otherwise c() runs.
        if (shutter != null) {
            shutter.setVisibility(View.INVISIBLE);
            if (view.b()) {
                ImageView imageView = view.q;
                if (imageView != null) {
                    imageView.setVisibility(View.INVISIBLE);
                    return;
                }
            } else {
                view.c();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        this.playerView.i();
    }

    @Override
    public final void p(boolean value) {
    }

    @Override
    public final void q(List list) {
    }

    @Override
    public final void r(int value, boolean flag) {
    }

    @Override
    public final void s(int value, boolean flag) {
        bz1 view = this.playerView;
        // k() runs before the controller check, so it runs even on the early return.
        view.k();
        if (view.d() && view.N) {
            my1 controller = view.v;
            if (controller != null) {
                controller.g();
            }
            return;
        }
        view.e(false);
    }

    @Override
    public final void u(int value) {
    }

    @Override
    public final void v(ix1 error) {
    }

    @Override
    public final void w(tx1 commands) {
    }

    @Override
    public final void x(ni1 size) {
    }

    @Override
    public final void y(int state) {
        bz1 view = this.playerView;
        // k() and m() run before the controller check, so they run on both paths.
        view.k();
        view.m();
        if (view.d() && view.N) {
            my1 controller = view.v;
            if (controller != null) {
                controller.g();
            }
            return;
        }
        view.e(false);
    }
}
