/*
 * Contract for route matching: matches tests a TaskContext, and findRoutes returns its
 * continuations.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class RouteMatcher {
    public abstract Continuation[] findRoutes(TaskContext taskContext);

    public abstract boolean matches(TaskContext taskContext);
}
