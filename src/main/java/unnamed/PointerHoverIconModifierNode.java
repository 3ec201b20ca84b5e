/*
 * A hover-icon node that applies a pointer icon to the view held by the platform pointer-icon
 * service, looked up from the composition local each time an icon is applied.
 */
package unnamed;

import android.os.Build;

import androidx.compose.ui.input.pointer.HoverIconModifierNode;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIconService;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class PointerHoverIconModifierNode extends HoverIconModifierNode {
    @Override
    public final void applyPointerIcon(PointerIcon icon) {
        PointerIconService service = CompositionLocalConsumerModifierNodeKt.currentValueOf(this, CompositionLocalsKt.getLocalPointerIconService());
        // With no service nothing is applied; the cast requires the service to be an
        // AndroidPointerIconService.
        if (service != null) {
            AndroidPointerIconService androidService = (AndroidPointerIconService) service;
            // A null icon is replaced by MediaUiUtils.DefaultPointerIcon before it is applied.
            if (icon == null) {
                PointerIcon.Companion.getClass();
                icon = MediaUiUtils.DefaultPointerIcon;
            }
            // Below API 24 the icon is not applied at all.
            if (Build.VERSION.SDK_INT >= 24) {
                PointerIconApi24.INSTANCE.setPointerIcon(androidService.view, icon);
            }
        }
    }

    @Override
    public final boolean isTypeSupported(int type) {
        // Types 3 and 4 are rejected; every other type is supported.
        return type != 3 && type != 4;
    }

    @Override
    public final Object getTraverseKey() {
        // Nodes that share this key are the ones found together during traversal.
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconModifierNode(PointerIcon iconHolder, boolean callback) {
        super(iconHolder, callback);
    }
}
