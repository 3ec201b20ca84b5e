// Stand-in for Media3 UI's PlayerControlViewLayoutManager (not served here): hides the controls
// after their show timeout, and holds the animators that show and hide the overflow row (the
// stand-in has no overflow row for them to move).
package androidx.media3.ui;

import android.animation.ValueAnimator;

public final class PlayerControlViewLayoutManager {
    public final PlayerControlView playerControlView;
    public final ValueAnimator overflowShowAnimator;
    public final ValueAnimator overflowHideAnimator;
    private final Runnable hideController;
    /**
     * Fixed in this stub; Media3 reads the timeout from the controller, where zero or less stops
     * auto-hiding.
     */
    private final long showTimeoutMs = 5_000;

    public PlayerControlViewLayoutManager(PlayerControlView playerControlView) {
        this.playerControlView = playerControlView;
        this.hideController = playerControlView::hide;
        overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
        overflowShowAnimator.setDuration(250);
        overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);
        overflowHideAnimator.setDuration(250);
    }

    /** Restarts the countdown after which the controls hide. */
    public void resetHideCallbacks() {
        playerControlView.removeCallbacks(hideController);
        playerControlView.postDelayed(hideController, showTimeoutMs);
    }
}
