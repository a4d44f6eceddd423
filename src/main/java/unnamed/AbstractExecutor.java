/*
 * Disposable executor base whose post hands a task to schedule with nanosecond units.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class AbstractExecutor implements Disposable {

    public void post(AbstractObserveOnSubscriber task) {
        schedule(task, TimeUnit.NANOSECONDS);
    }

    public abstract Disposable schedule(Runnable task, TimeUnit unit);
}
