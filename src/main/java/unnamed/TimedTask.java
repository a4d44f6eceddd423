/*
 * Task with a run deadline and a flag for whether it repeats.
 */
package unnamed;

public abstract class TimedTask implements Runnable {
    public boolean repeating;
    public long deadline;

    public TimedTask(long execTime, boolean repeat) {
        this.deadline = execTime;
        this.repeating = repeat;
    }
}
