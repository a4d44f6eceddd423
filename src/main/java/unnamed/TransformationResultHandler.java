/*
 * Handles messages posted to a looper for a transformed result. For what 0 it takes the owner's
 * lock and then the inner object's lock before reading its state. For what 1 it logs the carried
 * runtime exception and rethrows it on the looper thread. Any other code is logged and ignored.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.internal.base.zau;

public final class TransformationResultHandler extends zau {
    public final mg5 owner;

    public TransformationResultHandler(mg5 owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        switch (what) {
            case 0:
                uj3 result = (uj3) message.obj;
                // Locks are taken outer then inner; any other code that holds both must take them
                // in the same order to avoid deadlock.
                synchronized (this.owner.b) {
                    mg5 inner = this.owner.a;
                    dv2.o(inner);
                    if (result == null) {
                        synchronized (inner.b) {
                            synchronized (inner.b) {
                                fw1 client = (fw1) inner.c.get();
                            }
                        }
                    } else {
                        synchronized (inner.b) {
                        }
                    }
                }
                return;
            case 1:
                RuntimeException exception = (RuntimeException) message.obj;
                Log.e("TransformedResultImpl", "Runtime exception on the transformation worker thread: ".concat(String.valueOf(exception.getMessage())));
                // Rethrowing on the looper thread makes the worker's failure surface there instead
                // of being dropped.
                throw exception;
            default:
                Log.e("TransformedResultImpl", "TransformationResultHandler received unknown message type: " + what);
                return;
        }
    }
}
