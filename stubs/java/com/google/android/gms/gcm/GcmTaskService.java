// Stand-in for Play services GCM's GcmTaskService: a service that runs a scheduled task off the main thread.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {
    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";
    public static final String SERVICE_ACTION_INITIALIZE = "com.google.android.gms.gcm.SERVICE_ACTION_INITIALIZE";
    static final String EXTRA_TAG = "tag";

    public abstract int onRunTask(TaskParams params);

    public void onInitializeTasks() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (SERVICE_ACTION_INITIALIZE.equals(action)) {
            onInitializeTasks();
            stopSelf(startId);
        } else if (SERVICE_ACTION_EXECUTE_TASK.equals(action)) {
            TaskParams params = new TaskParams(intent.getStringExtra(EXTRA_TAG), intent.getExtras());
            new Thread(() -> {
                // The returned result is ignored here; in Play services, RESULT_RESCHEDULE has the
                // task run again.
                onRunTask(params);
                stopSelf(startId);
            }, "gcm-task-" + params.getTag()).start();
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
