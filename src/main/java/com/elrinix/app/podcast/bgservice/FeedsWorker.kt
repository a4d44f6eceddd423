/*
 * Runs as a WorkManager job that stamps the time of each run. For a logged-in user with a network
 * connection, it also syncs followed podcasts from the server and then refreshes them with
 * PodcastUpdater. The stamp and the access token both live in TokenStorage, and caught exceptions
 * are logged rather than failing the work.
 */
package com.elrinix.app.podcast.bgservice

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import unnamed.AppUtils2
import unnamed.Logger4
import unnamed.PodcastFollowManager
import unnamed.PodcastUpdater
import unnamed.TokenStorage
import java.text.SimpleDateFormat

class FeedsWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    companion object {
        private const val SYNC_TIME = "last_bg_sync_timestamp"
        private const val SYNC_TIME_STR = "last_bg_sync_timestamp_str"
    }

    override fun doWork(): Result {
        Logger4.debug("feed parsing is scheduled")
        try {
            val ts = TokenStorage.getLong2(applicationContext, SYNC_TIME, 0L)
            val now = System.currentTimeMillis() / 1000
            // Stored in epoch seconds before the login check, so a run that quits early or throws
            // later still updates the stamp.
            TokenStorage.putLong(applicationContext, SYNC_TIME, now)
            Logger4.debug("now - lastSyncTs = %d", now - ts)

            if (TextUtils.isEmpty(TokenStorage.getAccessToken(applicationContext))) {
                Logger4.info("user is not login, and sync task quit")
                // now is in seconds and SimpleDateFormat takes milliseconds, so 90 s becomes 90000
                // ms.
                saveSyncTime("MM/dd HH mm", now * 1000)
                return Result.success()
            }

            val syncer = PodcastUpdater(applicationContext)
            if (AppUtils2.hasNetworkConnection(applicationContext)) {
                // The podcasts followed on the server first (the log-in cleared the local ones).
                PodcastFollowManager.checkFollowing2(applicationContext as Application)
                syncer.updateFollowedPodcasts()
            }
        } catch (ex: Exception) {
            Logger4.error("error in feeds worker: %s", ex)
        }

        // Caught exceptions also end here with success, so WorkManager does not retry a run that
        // threw.
        return Result.success()
    }

    /**
     * Formats with the default locale; an invalid pattern or storage error is logged instead of
     * thrown.
     */
    private fun saveSyncTime(format: String, time: Long) {
        try {
            val timeStr = SimpleDateFormat(format).format(time)
            TokenStorage.putString(applicationContext, SYNC_TIME_STR, timeStr)
        } catch (ex: Exception) {
            Logger4.error("exception: %s", ex)
        }
    }

}
