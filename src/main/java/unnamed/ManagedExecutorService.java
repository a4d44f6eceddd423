/*
 * An ExecutorService that is also AutoCloseable; it adds no methods.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface ManagedExecutorService extends ExecutorService, AutoCloseable
{
}
