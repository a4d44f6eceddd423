/*
 * ClientSettings subclass that only stores the TaskSource it is given.
 */
package unnamed;

public final class TaskHolder2 extends ClientSettings {
    public final TaskSource source;

    public TaskHolder2(TaskSource taskSource) {
        this.source = taskSource;
    }
}
