/*
 * Wraps one of four static Firebase library calls as a Callable so it can be handed to an
 * executor. type picks the call, and first and second become its two arguments, cast only when
 * call runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.database.core.SyncTree;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int type;
    public final Object first;
    public final Object second;

    public TaskCallable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        // A mismatched argument type shows up as a ClassCastException from call, not at
        // construction.
        switch (this.type) {
            case 0:
                return FcmBroadcastProcessor.b((Context) this.first, (Intent) this.second);
            case 1:
                return ProtoStorageClient.a((ProtoStorageClient) this.first, (ProtoMessage) this.second);
            case 2:
                return ProtoStorageClient.b((ProtoStorageClient) this.first, (ProtoParser) this.second);
            // Any type other than 0, 1 or 2 goes to the SyncTree call.
            default:
                return SyncTree.a((SyncTree) this.first, (QuerySpec) this.second);
        }
    }
}
