package unnamed;

/**
 * Overrides nothing, so every SessionCallback call gets the interface's default behaviour.
 */
public final class NoopCallback implements SessionCallback {}
