/*
 * An immutable holder that pairs a callback source and a task provider with an int position.
 */
package unnamed;

public final class TimedItem {
    public final ApiResultCallback source;
    public final int position;
    public final TaskSource provider;

    public TimedItem(ApiResultCallback source, int position, TaskSource provider) {
        this.source = source;
        this.position = position;
        this.provider = provider;
    }
}
