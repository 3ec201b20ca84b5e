package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Remembered holders of the player screen.
 */
public final class ScopeSupport {

    private ScopeSupport() {
    }

    /** The picture mode, remembered once for the screen; it starts fitted to the screen. */
    public static PlaybackListener rememberListener(Composer composer) {
        Object cached = composer.rememberedValue();
        if (cached == Composer.Companion.getEmpty()) {
            cached = new PlaybackListener(DisplayState.FIT);
            composer.updateRememberedValue(cached);
        }
        return (PlaybackListener) cached;
    }
}
