/*
 * Refreshes followed podcasts periodically in the background through GcmNetworkManager. schedule
 * registers a persisted periodic task under a fixed tag, and cancel removes the task under the
 * same tag. When the task fires, onRunTask runs the followed-podcast update synchronously on the
 * service's worker thread. onInitializeTasks calls schedule again so the task comes back after the
 * scheduler has dropped it.
 */
package com.elrinix.app.podcast.bgservice;

import android.content.Context;

import unnamed.Logger4;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.TaskParams;
import com.elrinix.app.podcast.app.PbConf;
import unnamed.PodcastUpdater;

public class FollowingSyncService extends GcmTaskService {

    public static void schedule(Context c) {
        try {
            // The task runs roughly every quarter hour, with a flex window of half that period.
            // setUpdateCurrent replaces an existing task with the same tag instead of adding a
            // second one, and required network 0 is the library's connected-network state.
            PeriodicTask periodicTask = new PeriodicTask.Builder()
                    .setService(FollowingSyncService.class)
                    .setPeriod(PbConf.quarterHourSeconds)
                    .setFlex(PbConf.quarterHourSeconds / 2L)
                    .setTag("com.elrinix.app.podcast.FOLLOWING_SYNC_TASK_TAG")
                    .setPersisted(true)
                    .setUpdateCurrent(true)
                    .setRequiredNetwork(0)
                    .setRequiresCharging(false)
                    .build();
            GcmNetworkManager.getInstance(c).schedule(periodicTask);
            Logger4.i("repeating task scheduled");
        } catch (Exception e) {
            // Any failure, including one from build(), is only logged, so callers can't tell
            // whether the task was scheduled.
            Logger4.i("scheduling failed");
            e.printStackTrace();
        }
    }

    public static void cancel(Context c) {
        Logger4.e("cancel repeat");
        // The tag and service class must match the ones in schedule, or nothing is cancelled.
        GcmNetworkManager.getInstance(c).cancelTask("com.elrinix.app.podcast.FOLLOWING_SYNC_TASK_TAG", FollowingSyncService.class);
    }

    @Override
    public int onRunTask(TaskParams g) {
        new PodcastUpdater(this).updateFollowedPodcasts();
        // 0 is the library's success result, so the task is not rescheduled early even if the
        // update did nothing.
        return 0;
    }

    // When the tasks are initialized, the periodic task has to be scheduled again.
    @Override
    public void onInitializeTasks() {
        Logger4.e("onInitialized task is called");
        schedule(getApplicationContext());
    }


}
