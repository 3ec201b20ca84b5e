package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/**
 * Abstract display listener whose added and removed callbacks are final no-ops, so subclasses must
 * supply onDisplayChanged plus start and stop.
 */
public abstract class VsyncFrameSource implements DisplayManager.DisplayListener {

  public final Choreographer choreographer;
  public final DisplayManager displayManager;
  /**
   * Volatile so a time written on one thread is seen by readers on other threads without locking.
   */
  public volatile long lastFrameTimeNanos;
  public volatile long pendingFrameTimeNanos;

  public VsyncFrameSource(Choreographer choreographer,
                          DisplayManager displayManager)
  {
    this.choreographer = choreographer;
    this.displayManager = displayManager;
    // Both times start out as the "unset" sentinel value.
    lastFrameTimeNanos = -9223372036854775807L;
    pendingFrameTimeNanos = -9223372036854775807L;
  }

  /**
   * Final and empty, so subclasses cannot react to displays being added or removed.
   */
  @Override
  public final void onDisplayAdded(int i) {
  }

  @Override
  public final void onDisplayRemoved(int i) {
  }

  public abstract void start();

  public abstract void stop();
}
