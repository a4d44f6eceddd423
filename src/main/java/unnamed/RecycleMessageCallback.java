/*
 * Handler callback that recycles the DecodedResource carried by a message whose what is 1. Any
 * other message is reported as unhandled, so the Handler's own handling still processes it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class RecycleMessageCallback implements Handler.Callback {
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        ((DecodedResource) message.obj).recycle();
        return true;
    }
}
