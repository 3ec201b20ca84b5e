// Stands in for androidx.core's anonymous platform listener that hands a view's insets to a compat
// OnApplyWindowInsetsListener; below API 30 it first calls the insets animation callback
// (WindowInsetsHelper.dispatchWindowInsets) and asks for the insets again after a change.
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListenerAdapter implements View.OnApplyWindowInsetsListener {
    private final View view;
    private final OnApplyWindowInsetsListener listener;
    private WindowInsetsCompat lastInsets;

    public InsetsListenerAdapter(View view, OnApplyWindowInsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsetsCompat compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v);
        if (Build.VERSION.SDK_INT < 30) {
            WindowInsetsHelper.dispatchWindowInsets(insets, view);
            if (compatInsets.equals(lastInsets)) {
                return listener.onApplyWindowInsets(v, compatInsets).toWindowInsets();
            }
        }
        lastInsets = compatInsets;
        compatInsets = listener.onApplyWindowInsets(v, compatInsets);
        if (Build.VERSION.SDK_INT < 30) {
            v.requestApplyInsets();
        }
        return compatInsets.toWindowInsets();
    }
}
