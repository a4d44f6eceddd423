/*
 * Carries one Firebase child event (the channel scope, the snapshot and the previous child's name)
 * and hands it to a static listener helper when run. The classId given at construction picks the
 * helper, and it is fixed for the life of the instance. Ids 0, 2 and 4 call the listener class
 * imported from the ktx package. Id 1, id 3 and any other id call the one in
 * com.google.firebase.database.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ktx.DatabaseKt$childEvents$1$listener$1;

public final class ChildEventRunnable implements Runnable {
    public final int classId;
    public final String previousChildName;
    public final DataSnapshot snapshot;
    public final EventChannelScope scope;

    public ChildEventRunnable(EventChannelScope eventChannelScope, DataSnapshot dataSnapshot, String str, int i) {
        this.classId = i;
        this.scope = eventChannelScope;
        this.snapshot = dataSnapshot;
        this.previousChildName = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The fields are copied into locals first, and every branch passes them in the same order
        // (scope, snapshot, name). Each branch makes exactly one call and then returns.
        int i = this.classId;
        String str = this.previousChildName;
        DataSnapshot dataSnapshot = this.snapshot;
        EventChannelScope eventChannelScope = this.scope;
        switch (i) {
            case 0:
                DatabaseKt$childEvents$1$listener$1.c(eventChannelScope, dataSnapshot, str);
                return;
            case 1:
                com.google.firebase.database.DatabaseKt$childEvents$1$listener$1.d(eventChannelScope, dataSnapshot, str);
                return;
            case 2:
                DatabaseKt$childEvents$1$listener$1.b(eventChannelScope, dataSnapshot, str);
                return;
            case 3:
                com.google.firebase.database.DatabaseKt$childEvents$1$listener$1.a(eventChannelScope, dataSnapshot, str);
                return;
            case 4:
                DatabaseKt$childEvents$1$listener$1.d(eventChannelScope, dataSnapshot, str);
                return;
            default:
                com.google.firebase.database.DatabaseKt$childEvents$1$listener$1.c(eventChannelScope, dataSnapshot, str);
                return;
        }
    }
}
