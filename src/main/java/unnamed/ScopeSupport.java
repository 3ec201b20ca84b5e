/*
 * rememberListener reads the composer's slot at its call site and stores a new PictureMode only
 * when that slot is empty. Every later composition at the same place gets the same instance back.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Remembered holders of the player screen.
 */
public final class ScopeSupport {

    private ScopeSupport() {
    }

    /** The picture mode, remembered once for the screen; it starts fitted to the screen. */
    public static PictureMode rememberListener(Composer composer) {
        Object cached = composer.rememberedValue();
        if (cached == Composer.Companion.getEmpty()) {
            cached = new PictureMode(ScaleMode.FIT);
            composer.updateRememberedValue(cached);
        }
        return (PictureMode) cached;
    }
}
