/*
 * A Handler bound to the given Looper, which delivers pending-result callbacks on that looper's
 * thread. enqueueResult packs the callback and the result into a message with what 1.
 * handleMessage runs the callback for 1 and calls forceFailureUnlessReady on the BasePendingResult
 * for 2. Any other code is logged with Log.wtf.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.base.zau;

public final class ResultHandler2 extends zau {
    public final void enqueueResult(ResultCallback callback, Result2 result) {
        // The callback is checked on the enqueuing thread, before the message is posted.
        RuntimeChecks.checkNotNull(callback);
        sendMessage(obtainMessage(1, new Pair(callback, result)));
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what != 1) {
            if (what != 2) {
                Log.wtf("BasePendingResult", "Don't know how to handle message: " + what, new Exception());
                return;
            }

            ((BasePendingResult)msg.obj).forceFailureUnlessReady(Status.l);
        } else {
            Pair pair = (Pair)msg.obj;
            Result2 result = (Result2)pair.second;
            ResultCallback callback = (ResultCallback)pair.first;

            try {
                callback.onResult(result);
            } catch (RuntimeException e) {
                // BasePendingResult.zal is given the result before the callback's exception is
                // rethrown on the looper thread.
                BasePendingResult.zal(result);
                throw e;
            }
        }
    }

    public ResultHandler2(Looper looper) {
        super(looper);
    }
}
