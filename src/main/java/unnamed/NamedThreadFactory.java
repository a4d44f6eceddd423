/*
 * Creates threads that are not daemons and that all carry the same fixed name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
   public final String name;

   public NamedThreadFactory(String name) {
      this.name = name;
   }

   public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable, this.name);
      // A thread that is not a daemon keeps the JVM running until it finishes.
      thread.setDaemon(false);
      return thread;
   }
}
