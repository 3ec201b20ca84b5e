package unnamed;

import androidx.media3.session.MediaSession;

/**
 * Overrides nothing, so every MediaSession.Callback call gets the interface's default behaviour.
 */
public final class NoopCallback implements MediaSession.Callback {}
