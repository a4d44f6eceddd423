/*
 * Posts a database snapshot to a producer channel through one of four listener helper functions,
 * picked by the type given at construction. Types 0 and 1 use the child-event helpers, and 2 and
 * any other value use the snapshot helpers.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseKt$childEvents$1$listener$1;
import com.google.firebase.database.ktx.DatabaseKt$snapshots$1$listener$1;

public final class FirebaseEventRunnable implements Runnable {
	public final int type;
	public final EventProducer channel;
	public final DataSnapshot snapshot;

	public FirebaseEventRunnable(EventProducer channel, DataSnapshot snapshot, int type) {
		this.type = type;
		this.channel = channel;
		this.snapshot = snapshot;
	}
	@Override
	public final void run() {
		EventProducer producerScope = this.channel;
		DataSnapshot dataSnapshot = this.snapshot;
		// Type 0 and the default branch call helpers from the base database package, while types 1
		// and 2 call those from the ktx package.
		switch (this.type) {
			case 0:
				DatabaseKt$childEvents$1$listener$1.b(producerScope, dataSnapshot);
				return;
			case 1:
				com.google.firebase.database.ktx.DatabaseKt$childEvents$1$listener$1.a(producerScope, dataSnapshot);
				return;
			case 2:
				DatabaseKt$snapshots$1$listener$1.a(producerScope, dataSnapshot);
				return;
			default:
				com.google.firebase.database.DatabaseKt$snapshots$1$listener$1.a(producerScope, dataSnapshot);
				return;
		}
	}
}
