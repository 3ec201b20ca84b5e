package unnamed;

import android.os.Build;

public final class PointerHoverIconModifierNode extends HoverIconNodeBase {
    @Override
    public final void applyPointerIcon(HoverIcon icon) {
        // If no service is in the current locals, nothing is applied.
        PointerIconService service = (PointerIconService) NodeLocals.currentValueOf(this, LocalKeys.pointerIconService);
        if (service != null) {
            AndroidPointerIconService androidService = (AndroidPointerIconService) service;
            // A null icon is replaced by MediaUiUtils.shortDelayToken before it is applied.
            if (icon == null) {
                HoverIcon.COMPANION.getClass();
                icon = MediaUiUtils.shortDelayToken;
            }
            // The pointer icon API exists only from API 24. On older devices the call is skipped.
            if (Build.VERSION.SDK_INT >= 24) {
                PointerIconApi24.INSTANCE.setPointerIcon(androidService.view, icon);
            }
        }
    }

    @Override
    public final boolean isTypeSupported(int type) {
        // Every type is supported except 3 and 4.
        return (type == 3 || type == 4) ? false : true;
    }

    @Override
    public final Object getName() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconModifierNode(IconHolder iconHolder, HoverCallback callback) {
        super(iconHolder, callback);
    }
}
