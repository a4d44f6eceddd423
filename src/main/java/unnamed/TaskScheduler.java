/*
 * TransportBase extension that attaches a Status2 and builds Runnables from NetworkCallbacks.
 */
package unnamed;

public interface TaskScheduler extends TransportBase {
	void attach(Status2 status);

	Runnable createRunnable(NetworkCallbacks callbacks);
}
