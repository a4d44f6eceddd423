/*
 * Sends and listens for one app-local login broadcast through LocalBroadcastManager, keyed by a
 * single action string that is used both in the filter and in the sent intent.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LoginBroadcastHelper {

    public final Activity activity;
    public final BroadcastReceiver receiver;
    public final IntentFilter loginFilter;

    public LoginBroadcastHelper(Activity activity, BroadcastReceiver receiver){
        super();
        this.activity = activity;
        this.receiver = receiver;
        loginFilter = new IntentFilter("com.elrinix.login.broadcast");
    }

    /**
     * The receiver only gets login broadcasts between this call and unregister.
     */
    public final void register(){
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, loginFilter);
    }

    public final void unregister(){
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }

    public final void sendLoginBroadcast(){
        // Delivery stays within the process and reaches only receivers registered for the same
        // action.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.elrinix.login.broadcast"));
    }


}
