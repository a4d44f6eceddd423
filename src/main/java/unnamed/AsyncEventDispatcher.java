/*
 * Runs on a worker thread, taking queued event entries one at a time and handing each to the
 * owning hub for delivery. The loop ends when the queue is still empty after a one-second wait, or
 * on an interrupt, which is logged as a warning.
 */
package unnamed;

import java.util.logging.Level;

public final class AsyncEventDispatcher implements Runnable {
	public volatile boolean running;
	public final EventHub owner;
	public final LibraryRoleHolder queue;

	public AsyncEventDispatcher(EventHub bus) {
		this.owner = bus;
		this.queue = new LibraryRoleHolder(20);
	}

	@Override
	public final void run() {
		RingBufferEntry nextEntry;
		try {
			while (true) {
				LibraryRoleHolder appendEntry = this.queue;
				// Waits at most one second for an entry, so an idle thread exits instead of
				// blocking forever.
				synchronized (appendEntry) {
					if ((RingBufferEntry) appendEntry.head == null) {
						appendEntry.wait(1000L);
					}
					nextEntry = appendEntry.poll();
				}
				if (nextEntry == null) {
					// A last poll under this dispatcher's own monitor decides whether to stop, and
					// running is cleared inside that lock.
					synchronized (this) {
						nextEntry = this.queue.poll();
						if (nextEntry == null) {
							running = false;
							return;
						}
					}
				}
				EventHub eventBus = this.owner;
				Object obj = nextEntry.event;
				SubscriberEntry subscription = nextEntry.subscription;
				// The event and subscription are copied out first because the entry is released
				// before the subscriber runs.
				RingBufferEntry.release(nextEntry);
				if (subscription.active) {
					eventBus.invokeSubscriber(subscription, obj);
				}
			}
		} catch (InterruptedException interruptedException) {
			this.owner.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", interruptedException);
			return;
		} finally {
			this.running = false;
		}
	}
}
