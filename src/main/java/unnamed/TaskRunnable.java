package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.elrinix.app.podcast.model.RtmMessageWrapper;

/**
 * Dispatches on kind. Both payload and target are cast to the types that kind expects.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object payload;

    public TaskRunnable(int i, Object obj, boolean z, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        boolean z = this.flag;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((LiveRoomManager) obj2).onMuteStateReceived((RtmMessageWrapper) obj, z);
                return;
            case 1:
                Processor processor = (Processor) obj2;
                Processor.b(processor, (WorkGenerationalId) obj, z);
                return;
            default:
                Context context = (Context) obj2;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                try {
                    boolean z2 = true;
                    // Runs only when the caller's uid equals this app's uid. Otherwise it logs and
                    // returns, and the finally block still completes the task.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        z2 = false;
                    }
                    if (!z2) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                        return;
                    }
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the given context when there is no application context.
                    SharedPreferences.Editor edit = (applicationContext != null ? applicationContext : context).getSharedPreferences("com.google.firebase.messaging", 0).edit();
                    edit.putBoolean("proxy_notification_initialized", true);
                    edit.apply();
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                    // Enabling always sets the delegate. Disabling clears it only when it
                    // currently names that package, so any other delegate is left alone.
                    if (z) {
                        notificationManager.setNotificationDelegate("com.google.android.gms");
                    } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                        notificationManager.setNotificationDelegate(null);
                    }
                    return;
                } finally {
                    // Runs on every exit, including an exception, so anyone waiting on the task is
                    // always released.
                    taskCompletionSource.trySetResult(null);
                }
        }
    }

    /**
     * Always uses kind 2, the notification-delegate path.
     */
    public TaskRunnable(Context context, boolean z, TaskCompletionSource taskCompletionSource) {
        this.kind = 2;
        this.target = context;
        this.flag = z;
        this.payload = taskCompletionSource;
    }
}
