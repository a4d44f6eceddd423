/*
 * Deletes played episodes through DownloadFileManager on the IO dispatcher inside a WorkManager
 * coroutine job, reporting success when that call returns and failure after logging any exception
 * it throws.
 */
package com.elrinix.app.podcast.bgservice

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DownloadFileManager
import unnamed.Logger4

class DeletePlayedDownloadsWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    private val deletePlayedRepository by lazy {
        DownloadFileManager()
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                deletePlayedRepository.deletePlayedEpisodes(applicationContext)
                Result.success()
            } catch (e: Exception) {
                Logger4.logError(e, "deletePlayed error")
                // Failure rather than retry, so WorkManager does not rerun this request after the
                // error.
                Result.failure()
            }
        }
    }

}
