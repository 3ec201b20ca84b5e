package unnamed;

import java.util.EventListener;

/**
 * Marker subtype of EventListener that declares no members of its own.
 */
public interface ProgressListener extends EventListener {}
