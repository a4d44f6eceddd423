/*
 * pool keeps 2 core threads and, because a SynchronousQueue holds no tasks, starts a new thread
 * whenever no idle one is free; extra threads end after 10 idle seconds. singleExecutor runs tasks
 * one at a time, in submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
  public static final ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 2147483647, 10L
      , TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), (new NamedThreadFactory2("ClientDefault")));
  public static final ExecutorService singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory2("ClientSingle"));
}
