/*
 * Routes window-insets callbacks through View tags. One helper forwards insets to a stored
 * animation callback, and another installs an OnApplyWindowInsetsListener wrapped in
 * InsetsListenerAdapter.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;

import life.boxtv.app.R;

public abstract class WindowInsetsHelper {
    public static void dispatchWindowInsets(WindowInsets insets, View view) {

        View.OnApplyWindowInsetsListener animationCallback = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        // Nothing happens when no callback is stored under that tag.
        if (animationCallback != null) {
            animationCallback.onApplyWindowInsets(view, insets);
        }
    }

    public static void setWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        InsetsListenerAdapter onApplyListener = null;
        if(listener!=null)
            onApplyListener = new InsetsListenerAdapter(view, listener);
        else
            onApplyListener = null;
        // Below API 30 the adapter, or null, is also kept in a tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, onApplyListener);
        }
        // The listener is set directly only when the compat dispatch tag is absent. A null
        // listener falls back to the callback stored under the animation tag, which may itself be
        // null.
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null) {
            if (onApplyListener != null) {
                view.setOnApplyWindowInsetsListener(onApplyListener);
            } else {
                view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
            }
        }
    }

    public static void stopNestedScroll(View view) {
        view.stopNestedScroll();
    }
}
