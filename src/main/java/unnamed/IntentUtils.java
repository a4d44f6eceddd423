/*
 * Reads the Messenger stored under the ClientCallbackMessenger extra of an intent, using the typed
 * getParcelableExtra overload.
 */
package unnamed;

import android.content.Intent;
import android.os.Messenger;

public abstract class IntentUtils {
    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
