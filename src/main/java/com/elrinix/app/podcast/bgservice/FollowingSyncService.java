package com.elrinix.app.podcast.bgservice;

import android.content.Context;

import com.e.a.i;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.TaskParams;
import com.elrinix.app.podcast.PbConf;

/**
 * Runs the following sync periodically through GcmNetworkManager; the task tag string must stay
 * identical in schedule() and cancel().
 */
public class FollowingSyncService extends GcmTaskService {

    public static void schedule(Context c) {
        try {
            PeriodicTask periodicTask = new PeriodicTask.Builder()
                    .setService(FollowingSyncService.class)
                    .setPeriod(PbConf.k)
                    .setFlex(PbConf.k / 2L)
                    .setTag("com.elrinix.app.podcast.FOLLOWING_SYNC_TASK_TAG")
                    .setPersisted(true)
                    .setUpdateCurrent(true)
                    .setRequiredNetwork(0)
                    .setRequiresCharging(false)
                    .build();
            // Any exception here is caught, so a failed schedule leaves no task and the caller is
            // not told.
            GcmNetworkManager.getInstance(c).schedule(periodicTask);
            i.a("repeating task scheduled");
        } catch (Exception e) {
            i.a("scheduling failed");
            e.printStackTrace();
        }
    }

    public static void cancel(Context c) {
        i.c("cancel repeat");
        GcmNetworkManager.getInstance(c).cancelTask("com.elrinix.app.podcast.FOLLOWING_SYNC_TASK_TAG", FollowingSyncService.class);
    }

    @Override
    public int onRunTask(TaskParams g) {
        FollowingSyncTask task = new FollowingSyncTask(this);
        task.run();
        // 0 is GcmNetworkManager.RESULT_SUCCESS, so a run is never reported as failed or retried,
        // whatever the sync did.
        return 0;
    }

    // When the tasks are initialized, the periodic task has to be scheduled again.
    @Override
    public void onInitializeTasks() {
        i.c("onInitialized task is called");
        // The application context is used because the service context is not needed past this
        // call.
        schedule(getApplicationContext());
    }


}
