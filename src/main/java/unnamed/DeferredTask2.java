/*
 * Defers a call that carries a long value to one of two targets, and the constructor used sets the
 * type tag that run() switches on. Type 0 calls the channel owner directly, while type 1 reaches
 * it through the task holder's host.
 */
package unnamed;

import java.util.Objects;

public final class DeferredTask2 implements Runnable {
	public final int type;
	public final long value;
	public final ResourceBase target;

	public DeferredTask2(ChannelOwner channelOwner, long property) {
		this.type = 0;
		this.value = property;
		this.target = Objects.requireNonNull(channelOwner);
	}

	public DeferredTask2(TaskHolder taskHolder, long property) {
		this.type = 1;
		this.value = property;
		this.target = Objects.requireNonNull(taskHolder);
	}

	@Override
	public final void run() {
		long j = this.value;
		ResourceBase resourceBase = this.target;
		switch (this.type) {
			case 0:
				((ChannelOwner) resourceBase).onScheduledRun(j);
				return;
			// Makes sure the host's channel owner is initialized before the call, then clears the
			// holder's pendingTask.
			default:
				TaskHolder taskHolder = (TaskHolder) resourceBase;
				AppMeasurementHost appMeasurementHost = (AppMeasurementHost) taskHolder.host;
				ChannelOwner channelOwner = appMeasurementHost.channelOwner;
				AppMeasurementHost.ensureInitialized(channelOwner);
				channelOwner.onDeferredRun(j);
				taskHolder.pendingTask = null;
				return;
		}
	}
}
