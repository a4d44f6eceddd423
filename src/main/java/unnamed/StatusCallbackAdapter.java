/*
 * Status callback whose behaviour depends on the constructor that built it. Kind 0, from the
 * MessengerIpcClient constructor, removes the pending result from the client's data map when a
 * status arrives. Kind 1, from the TaskCompletionSource constructor, completes the task. When
 * status.k() is true, it awaits the pending result with a zero timeout and then sets a null
 * result. Otherwise it sets an exception built from the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class StatusCallbackAdapter implements StatusCallback2 {
    public final int kind;
    public final AwaitableTask pendingResult;
    public final Object source;

    public StatusCallbackAdapter(AwaitableTask pendingResult, TaskCompletionSource source, CallInController unused) {
        this.kind = 1;
        this.pendingResult = pendingResult;
        this.source = source;
    }

    @Override
    public final void onResult(Status status) {
        switch (this.kind) {
            case 0:
                Map map = (Map) ((MessengerIpcClient) this.source).data;
                AwaitableTask baseImplementationPendingResult = (AwaitableTask) pendingResult;
                map.remove(baseImplementationPendingResult);
                return;
            default:
                TaskCompletionSource taskSource = (TaskCompletionSource) this.source;
                if (status.k()) {
                    pendingResult.await(0L, TimeUnit.MILLISECONDS);
                    taskSource.setResult(null);
                } else {
                    taskSource.setException(DeviceInfo2.toException(status));
                }
        }
    }

    public StatusCallbackAdapter(MessengerIpcClient source, BasePendingResult pendingResult) {
        this.kind = 0;
        this.source = source;
        this.pendingResult = pendingResult;
    }
}
