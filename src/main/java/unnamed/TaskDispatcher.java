/*
 * Abstract subtype of TaskDispatcherBase that adds no members of its own.
 */
package unnamed;

public abstract class TaskDispatcher extends TaskDispatcherBase {}
