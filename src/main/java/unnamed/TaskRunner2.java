/*
 * Executor holder: every instance shares one static cached thread pool, starts enabled and paused,
 * and leaves its pending task list null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner2 {
   /**
    * A cached pool makes threads on demand and reuses idle ones.
    */
   public static final ExecutorService threadPool = Executors.newCachedThreadPool();
   public boolean enabled = true;
   public final ExecutorService executor;
   public boolean paused = true;
   public ArrayList pendingTasks;

   public TaskRunner2() {
      this.executor = threadPool;
   }
}
