/*
 * A layout-change callback on the player's view that reacts only to size changes and reapplies the
 * owner's current picture mode through the owner's handler.
 */
package unnamed;

import android.view.View;

/**
 * Kind 0: follows the player's layout; when its size changes, the player's picture mode is
 * applied again so the picture fits the new size.
 */
public final class SurfaceLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final PlayerController owner;

    public SurfaceLayoutListener(int kind, PlayerController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A move that keeps the size does nothing: left going from 0 to 10 while right goes from
        // 100 to 110 keeps the width at 100.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            PlayerController owner = this.owner;
            // Posted rather than run here, so it runs in a later message after this layout
            // callback and reads scaleMode at that time.
            owner.handler.post(() -> owner.applyScaleMode(owner.scaleMode));
        }
    }
}
