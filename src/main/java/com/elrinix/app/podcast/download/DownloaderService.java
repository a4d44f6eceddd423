/*
 * Turns static helper calls into intents that carry an action string and episode ids, then starts
 * this service as a foreground or plain service. onStartCommand sends each action to a
 * DownloadManager that the service owns. The manager is built in onCreate and released on destroy
 * or task removal. If a command arrives after release, the manager is built again. Before
 * enqueueing, the helpers check whether downloading is allowed on the current network and show a
 * confirm dialog instead. A local broadcast named "action_close_download" makes the service stop
 * itself.
 */
package com.elrinix.app.podcast.download;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrinix.app.podcast.ApplicationObserver;
import com.elrinix.app.podcast.R;

import lc.DownloadManager;

import unnamed.AppUtils2;

import unnamed.Logger;

public class DownloaderService extends Service {

    private DownloadManager downloader;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only hears the close broadcast
     * while the service exists.
     */
    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    public static void enqueueBatch(Context context, String[] episodeIdList){
        // When the network check fails, nothing is started. Pressing OK runs enqueueBatch again,
        // which repeats the check. The cancel button has no listener, so cancelling just drops the
        // batch.
        if(!AppUtils2.isDownloadAllowed(context)){

            Logger.e("downloader service batch enqueue not allowed net");
            AppUtils2.dialogWithOkCancel(context, context.getString(R.string.cellular_warning), false, (di, i)->retryBatchEnqueue(context, episodeIdList, di, i), null);

            return;
        }
        Intent intent = new Intent(context.getApplicationContext(), DownloaderService.class);
        intent.setAction("com.elrinix.com.app.podcast.DOWNLOAD_ACTION_ENQUEQUE_BATCH");
        // No "tips" extra is put here, so onStartCommand reads its default of true for batches.
        intent.putExtra("batch_episode_id", episodeIdList);
        startDownloadService(context, intent, false);

    }

    public static void cancelDownload(Context context, String episodeId){
        Intent intent = new Intent(context.getApplicationContext(), DownloaderService.class);
        intent.setAction("com.elrinix.com.app.podcast.DOWNLOAD_ACTION_CANCEL");
        intent.putExtra("episode_id", episodeId);
        startDownloadService(context, intent, false);
    }

    public static void dequeueDownload(Context context, String episodeId, boolean background){
        Logger.d("episode id = %s", episodeId);
        Intent intent = new Intent(context.getApplicationContext(), DownloaderService.class);
        intent.setAction("com.elrinix.com.app.podcast.DOWNLOAD_ACTION_DEQUEQUE");
        intent.putExtra("episode_id", episodeId);
        startDownloadService(context, intent, background);
    }

    public static void enqueueEpisode(Context context, String episodeId) {
        enqueueEpisodeWithTips(context, episodeId, true);

    }

    public static void enqueueEpisodeWithTips(Context context, String episodeId, boolean tips) {
        enqueueEpisodeOptions(context, episodeId, tips, false);
    }

    public static void enqueueEpisodeOptions(Context context, String episodeId, boolean tips, boolean background) {
        // Passing tips as false skips the network check entirely. The OK path calls
        // enqueueEpisodeWithTips, which runs the check again with background set to false.
        if(tips && !AppUtils2.isDownloadAllowed(context)){
            AppUtils2.dialogWithOkCancel(context, context.getString(R.string.cellular_warning), false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    enqueueEpisodeWithTips(context, episodeId, tips);
                }
            }, null);

            return;
        }
        Intent intent = new Intent(context.getApplicationContext(), DownloaderService.class);
        intent.setAction("com.elrinix.com.app.podcast.DOWNLOAD_ACTION_ENQUEQUE");
        intent.putExtra("episode_id", episodeId);
        intent.putExtra("tips", tips);
        startDownloadService(context, intent, background);

    }

    private static void retryBatchEnqueue(Context context, String[] episodeIdList, DialogInterface dialog, int which) {
        enqueueBatch(context, episodeIdList);
    }

    public static void resumeAll(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), DownloaderService.class);
        intent.setAction("com.elrinix.com.app.podcast.DOWNLOAD_ACTION_RESUMEALL");
        startDownloadService(context, intent, false);

    }

    /**
     * Every static helper starts the service through this method, so the foreground decision is
     * made in one place.
     */
    public static void startDownloadService(Context context, Intent intent, boolean background) {
        Logger.tag("DownloaderService").log("start fg service: background = %b", background);
        // A foreground service is needed when the app is in the background or the caller asks for it
        boolean fg = ApplicationObserver.INSTANCE.isInBackground() || background;
        // The extra is named "background", but it carries the foreground decision. onStartCommand
        // calls enterForeground on the manager when it is true. For example, with the app in the
        // background and background=false, fg becomes true, and on API 26+ startForegroundService
        // is used.
        intent.putExtra("background", fg);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && fg){
            context.startForegroundService(intent);
        }else{
            context.startService(intent);
        }
    }

    /**
     * Sets the field to null after release. Both onTaskRemoved and onDestroy call this method, so
     * a second call does nothing, and onStartCommand can tell that it must rebuild the manager.
     */
    private void releaseDownloader() {
        if(downloader != null){
            downloader.release();
            downloader = null;
        }
    }

    /**
     * Has no members. Binding only returns this object and exposes no methods to the client.
     */
    public class DownloaderBinder extends Binder {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new DownloaderBinder();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.e("download service oncreate");

        downloader = new DownloadManager(this);

        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, new IntentFilter("action_close_download"));
    }

    @Override
    public void onDestroy() {
        Logger.e("on destroy");
        releaseDownloader();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.e("on start command");
        // A null intent or action is ignored. Returning START_NOT_STICKY means the system does not
        // restart the service with a null intent after killing it.
        if (intent != null && intent.getAction() != null) {
            final String action = intent.getAction();
            try {
                // The manager may have been released by onTaskRemoved while the service instance
                // lived on. This rebuild lets later commands still work.
                if(downloader == null){
                    Logger.e("downloader is recreated");
                    downloader = new DownloadManager(this);
                }
                Logger.log("downloader service action=%s", action);
                boolean background = intent.getBooleanExtra("background", false);

                // Runs before the action, so the manager is in foreground mode before any download
                // work starts.
                if(background){
                    downloader.enterForeground();
                }
                switch (action) {

                    case "com.elrinix.com.app.podcast.DOWNLOAD_ACTION_ENQUEQUE_BATCH":
                        boolean tips1 = intent.getBooleanExtra("tips", true);
                        downloader.enqueue(intent.getStringArrayExtra("batch_episode_id"), tips1);
                        break;

                    case "com.elrinix.com.app.podcast.DOWNLOAD_ACTION_DEQUEQUE_BATCH":
                        // Unlike the single dequeue, this reads a string array stored under the
                        // "episode_id" key.
                        String[] deqArray = intent.getStringArrayExtra("episode_id");
                        downloader.dequeue(deqArray);
                        break;

                    case "com.elrinix.com.app.podcast.DOWNLOAD_ACTION_DEQUEQUE":
                        Logger.d("ACTION_DEQUEUE:episode id = %s", intent.getStringExtra("episode_id"));
                        // The manager's dequeue and enqueue take arrays, so a single id is wrapped
                        // in a one-element array.
                        String[] deqArray1 = {intent.getStringExtra("episode_id")};
                        downloader.dequeue(deqArray1);
                        break;

                    case "com.elrinix.com.app.podcast.DOWNLOAD_ACTION_ENQUEQUE":
                        String[] enqArray = {intent.getStringExtra("episode_id")};
                        boolean tips = intent.getBooleanExtra("tips", true);
                        downloader.enqueue(enqArray, tips);
                        break;

                    case "com.elrinix.com.app.podcast.DOWNLOAD_ACTION_RESUMEALL":
                        downloader.resumeAll();
                        break;

                    case "com.elrinix.com.app.podcast.DOWNLOAD_ACTION_STOPALL":
                        downloader.stopAll();
                        break;

                    case "com.elrinix.com.app.podcast.DOWNLOAD_ACTION_CANCEL":

                        // Cancel passes a single id string, not an array.
                        downloader.cancel(intent.getStringExtra("episode_id"));
                        break;

                    // Unknown actions fall through silently. The service stays started, and no
                    // stop is issued here.
                    default:
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("download service action=%s failed", action);
            }
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.e("on task removed");
        // Releases the manager when the user removes the task. A later start command rebuilds it
        // in onStartCommand.
        releaseDownloader();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onTrimMemory(int level) {
        // Only logs the level. Nothing is freed in response to memory pressure.
        Logger.e("on trim memory: downloader: %d", level);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.e("on unbind");
        return super.onUnbind(intent);
    }
}
