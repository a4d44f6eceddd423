// Stand-in for Play services GCM's GcmNetworkManager: runs scheduled periodic tasks in this process by starting their service every period.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private static GcmNetworkManager instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // "service class/tag" -> the runnable that starts the next run
    private final Map<String, Runnable> scheduled = new HashMap<>();

    private GcmNetworkManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) instance = new GcmNetworkManager(context);
        return instance;
    }

    private static String key(Class<?> service, String tag) {
        return service.getName() + "/" + tag;
    }

    // A task with the same tag replaces the earlier one only when it asks to update the current one.
    public synchronized void schedule(PeriodicTask task) {
        String key = key(task.service, task.tag);
        if (scheduled.containsKey(key)) {
            if (!task.updateCurrent) return;
            handler.removeCallbacks(scheduled.remove(key));
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, task.service)
                        .setAction(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK)
                        .putExtra(GcmTaskService.EXTRA_TAG, task.tag);
                context.startService(intent);
                handler.postDelayed(this, task.periodSeconds * 1000L);
            }
        };
        scheduled.put(key, run);
        handler.postDelayed(run, task.periodSeconds * 1000L);
    }

    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> service) {
        Runnable run = scheduled.remove(key(service, tag));
        if (run != null) handler.removeCallbacks(run);
    }
}
