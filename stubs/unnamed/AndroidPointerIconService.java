// Stands in for the host view's pointer icon service (an unnamed object in the library's host
// view): keeps the icon that the pointer shows over the view.
package unnamed;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIconService;

public final class AndroidPointerIconService implements PointerIconService {
    public final View view;
    /**
     * Starts null, where Compose's host view starts at PointerIcon.Default.
     */
    private PointerIcon icon;

    public AndroidPointerIconService(View view) {
        this.view = view;
    }

    @Override
    public PointerIcon getIcon() {
        return icon;
    }

    @Override
    public void setIcon(PointerIcon value) {
        icon = value;
        PointerIconApi24.INSTANCE.setPointerIcon(view, value);
    }
}
