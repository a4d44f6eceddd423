/*
 * Immutable record tying a runnable action to its owner and observer.
 */
package unnamed;

public final class TaskEntry {
    public final TaskOwner owner;
    public final TaskObserver observer;
    public final java.lang.Runnable action;

    public TaskEntry(TaskOwner owner, TaskObserver observer, java.lang.Runnable task) {
        this.owner = owner;
        this.observer = observer;
        this.action = task;
    }
}
