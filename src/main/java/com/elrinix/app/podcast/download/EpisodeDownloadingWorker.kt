/*
 * Drains the download queue kept in DownloadManager2 one episode at a time inside a WorkManager
 * coroutine job. The first run installs one OkDownload instance whose OkHttp client carries an
 * AuthInterceptor; each loop pass then takes the first pending episode, shows its progress, and
 * either marks it CANCELLED or FAILURE or downloads it, with a possible second attempt.
 * DownloadManager2's flags are state shared with other code, set on entry and reset in the finally
 * block.
 */
package com.elrinix.app.podcast.download

import com.elrinix.app.podcast.app.App

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lidroid.xutils.exception.DbException
import com.lidroid.xutils.http.HttpHandler
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.Podcast
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import unnamed.CacheStrategy
import unnamed.DownloadManager2
import unnamed.DownloadProgressListener
import unnamed.AppEnvironment
import unnamed.AuthInterceptor
import okhttp3.OkHttpClient
import com.liulishuo.okdownload.OkDownload
import unnamed.CoroutineUtils
import unnamed.DownloadFileManager
import unnamed.DownloadNotification
import unnamed.MultiTaskRunnable2
import unnamed.SessionFactory
import unnamed.TokenStorage
import unnamed.AppUtils2.getEpisodeMediaPath
import unnamed.AppUtils2.isDownloadAllowed
import unnamed.AppUtils.isHttpUrl
import unnamed.Logger4.log
import unnamed.Logger4.logError
import unnamed.Logger4.logger

class EpisodeDownloadingWorker constructor(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        var success = true
        // A run already in progress makes this invocation only log an error and return success
        // without touching the queue.
        if (DownloadManager2.taskRunning) {
            logger.tag("DL")
            logger.error(null, "downloader is running now!!")
        } else {
            // Each of these is undone in the finally block below, whichever way the loop ends.
            DownloadManager2.activeCount++
            DownloadManager2.taskRunning = true
            DownloadManager2.allTasksDone = false

            logger.tag("DL")
            logger.info("downloading worker starts running: ${DownloadManager2.taskRunning}, totalTasks =  ${DownloadManager2.activeCount}")
            // The flag is set only after setSingletonInstance returns, so later runs in the same
            // process reuse the installed instance instead of building another.
            if (!DownloadManager2.downloaderInitialized) {
                val builder = OkDownload.Builder(applicationContext.applicationContext)
                val connectionFactory = DownloadOkHttp3Connection.Factory()
                val httpClientBuilder = OkHttpClient.Builder()
                httpClientBuilder.interceptors().add(AuthInterceptor(AppEnvironment(DownloadManager2.appContext)))
                connectionFactory.setBuilder(httpClientBuilder)
                builder.connectionFactory(connectionFactory)
                builder.processFileStrategy(SessionFactory())
                val downloader = builder.build()

                // The library checks under its class lock that no instance is installed yet; a
                // second one throws "OkDownload must be null.".
                OkDownload.setSingletonInstance(downloader)
                DownloadManager2.downloaderInitialized = true
            }
            var currentDownload: Episode
            try {
            // Each pass handles one episode; the loop ends when getFirstDownloading returns null
            // or taskRunning is false at the top of a pass.
            while (DownloadManager2.taskRunning) {
                currentDownload =
                    synchronized(DownloadManager2) {
                        val episode = DownloadManager2.getFirstDownloading()
                        DownloadManager2.currentEpisode = episode
                        episode
                    } ?: break
                val podcast = DownloadManager2.getDbUtils().findById(Podcast::class.java, currentDownload.podcastId)
                (DownloadManager2.lazySecondHolder.value as DownloadNotification).showDownloadProgress(currentDownload, podcast)
                // A media URL that isHttpUrl rejects is never fetched: the episode is saved as
                // CANCELLED with success unchanged, and MultiTaskRunnable2(3) is posted only while
                // the app is in the foreground.
                if (!isHttpUrl(currentDownload.mediaUrl)) {
                    logger.tag("DL")
                    logger.debug("worker.call:00")
                    val lifecycleObserver = App.from(applicationContext).lifecycleObserver
                    if (lifecycleObserver != null && !lifecycleObserver.inBackground) {
                        CoroutineUtils.post(MultiTaskRunnable2(3))
                    }
                    DownloadManager2.saveAndReportState(currentDownload, HttpHandler.State.CANCELLED)
                } else {
                    // When downloads are not allowed the episode is saved as FAILURE and the run
                    // fails, but the loop moves on to the next episode.
                    if (isDownloadAllowed(DownloadManager2.appContext)) {
                        try {
                            // Saved before any later step, so an exception below is caught and
                            // overwrites it with FAILURE.
                            DownloadManager2.saveAndReportState(currentDownload, HttpHandler.State.LOADING)
                            logger.tag("DL")
                            logger.debug("file save path = %s, progress = %d", currentDownload.fileSavePath, currentDownload.progress)
                            // A missing save path is regenerated; if getEpisodeMediaPath also
                            // returns null, the non-null assertion when building the File throws
                            // and the catch block marks the episode FAILURE.
                            if (currentDownload.fileSavePath == null) {
                                val saveFile = getEpisodeMediaPath(DownloadManager2.appContext, currentDownload, currentDownload.podcastId)
                                logger.tag("DL")
                                logger.info("handleFileResponse:file save path is null, and generate it again, save path = %s", saveFile)
                                currentDownload.fileSavePath = saveFile
                                if (saveFile != null) {
                                    currentDownload.fileSavePath = saveFile
                                    try {
                                        // Only the fileSavePath column is written; a database
                                        // error is logged and the download continues with the
                                        // in-memory path.
                                        DownloadManager2.getDbUtils().update(currentDownload, "fileSavePath")
                                    } catch (e: DbException) {
                                        logError("error:%s", e)
                                    } catch (e: SQLiteException) {
                                        logError("error:%s", e)
                                    }
                                }
                            }
                            // One listener serves every attempt, so taskMode, failed, completed
                            // and trialResponseCode from the first attempt steer the second.
                            val downloadProgressListener = DownloadProgressListener()
                            downloadProgressListener.soFarLength = AtomicLong(0L)
                            var needRetry = true
                            // taskMode grows by one after each execute and the loop repeats only
                            // while the last attempt failed and taskMode is below 2; starting from
                            // 0 that allows two attempts.
                            do {
                                // Once false, needRetry stays false; it becomes false for podcasts
                                // in breakpointDisabledIds or when a second attempt follows a
                                // trial response of 412.
                                if (DownloadManager2.breakpointDisabledIds.contains(currentDownload.podcastId) ||
                                    downloadProgressListener.taskMode == 1 && downloadProgressListener.trialResponseCode == 412
                                ) {
                                    logger.tag("DL")
                                    logger.info("retry: response code = 412, do not support breakpoint!")
                                    needRetry = false //stop resuming
                                }
                                // The third argument is true unless the allow_cellular setting is
                                // stored as true, since the setting defaults to false.
                                val downloadTask2 = DownloadManager2.createDownloadTask(
                                    currentDownload.mediaUrl, File(
                                        currentDownload.fileSavePath!!
                                    ), !TokenStorage.getBoolean2(
                                        applicationContext, "allow_cellular", false
                                    ), needRetry, currentDownload, podcast
                                )
                                DownloadManager2.currentTask = downloadTask2
                                downloadTask2.execute(downloadProgressListener)
                                logger.tag("DL")
                                logger.info("task execute end: needRetry = " + downloadProgressListener.failed + ", retryCount = " + downloadProgressListener.taskMode)
                                downloadProgressListener.taskMode += 1
                            } while (downloadProgressListener.taskMode < 2 && downloadProgressListener.failed)
                            // Only a completed listener counts; an incomplete download makes the
                            // whole run fail while later episodes are still processed.
                            if (!downloadProgressListener.completed) {
                                success = false
                            } else {
                                if (currentDownload.isAutoRename) {
                                    (DownloadManager2.lazyFirstHolder.value as DownloadFileManager).trimDownloadsToKeep(DownloadManager2.appContext, currentDownload)
                                }
                            }
                        } catch (e: Exception) {
                            success = false
                            logger.tag("DL")
                            logger.info("download failed: $e")
                            DownloadManager2.saveAndReportState(currentDownload, HttpHandler.State.FAILURE)
                        }
                    } else {
                        logger.tag("DL")
                        logger.tag("DL")
                        logger.info("isNetAllowed = false, download failed")
                        DownloadManager2.saveAndReportState(currentDownload, HttpHandler.State.FAILURE)
                        success = false
                    }
                }
                if (currentDownload.state != null) {
                    logger.tag("DL")
                    logger.debug("currentDownloading state = %s", currentDownload.state!!.value())
                } else {
                    logger.tag("DL")
                    logger.error(null, "currentDownloading state = null!")
                }
            }
            } finally {
            // Runs on break, on taskRunning turning false or on an exception, so the next run's
            // guard does not see a stale flag.
            DownloadManager2.taskRunning = false
            DownloadManager2.currentTask = null
            val notificationHelper = DownloadManager2.lazySecondHolder.value as DownloadNotification
            log("cancel notification")
            notificationHelper.notificationManager.cancel(10092)
            DownloadManager2.activeCount--
            logger.tag("DL")
            logger.info("=======downloader worker is finished: allSuccess = $success, totalTasks = ${DownloadManager2.activeCount}")
            DownloadManager2.allTasksDone = true
            }
        }
        log("downloader worker result = $success")
        // A single failed episode turns the whole run into Result.failure, even when others
        // downloaded.
        return if (success) Result.success() else Result.failure()
    }

}
