/*
 * Handles looper messages; for message code 1 it checks Play services availability and posts an
 * error notification when the status is one of four codes. The handler runs on the calling
 * thread's looper, or on the main looper if that thread has none. Any other message code is logged
 * as a warning and ignored.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.app.PendingIntentCompat;

import com.google.android.gms.internal.base.zau;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityErrorHandler extends zau {
    public final Context context;
    public final PlayServices availability;

    public AvailabilityErrorHandler(PlayServices playServices, Context context2) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = playServices;
        // Keeps the application context, so the handler does not hold on to an activity or other
        // short-lived context.
        this.context = context2.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("Don't know how to handle this message: ");
            sb.append(what);
            Log.w("GoogleApiAvailability", sb.toString());
            return;
        }
        int version = PlayServicesConstants.CLIENT_VERSION;
        PlayServices playServices = this.availability;
        Context appContext = this.context;
        int status = playServices.checkAvailability(version, appContext);
        AtomicBoolean atomicBoolean = PlayServicesState.flag;
        // Only these status codes get an error notification.
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = playServices.getErrorResolutionIntent(appContext, status, "n");
            // A null resolution intent gives a null PendingIntent, and the notification is still
            // shown with it.
            PendingIntent activity = intent == null ? null : PendingIntentCompat.getActivity(appContext, 0, intent, 134217728, false);
            playServices.showErrorNotification(appContext, status, activity);
        }
    }
}
