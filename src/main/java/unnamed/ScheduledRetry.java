/*
 * Bundles a scheduled future, a count, and a lock object given at construction.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledRetry {
  public ScheduledFuture future;
  public final Object lock;
  public int count;

  public ScheduledRetry(Object lock) {
    this.lock = lock;
  }
}
