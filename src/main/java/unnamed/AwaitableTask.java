/*
 * Base for tasks whose outcome is fetched with a timed await that returns a Result2.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class AwaitableTask {

  public abstract Result2 await(long timeout, TimeUnit unit);
}
