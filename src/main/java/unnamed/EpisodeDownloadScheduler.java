/*
 * Enqueues the single episode download worker, with a network constraint taken from the stored
 * cellular setting. Unique work with KEEP means that a request already queued or running under the
 * same name stays in place and the new request is dropped.
 */
package unnamed;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.elrinix.app.podcast.download.EpisodeDownloadingWorker;

public abstract class EpisodeDownloadScheduler {
  public static void scheduleDownloadWorker(Context context) {
    // The default is false, so without a stored choice the downloads wait for an unmetered
    // network.
    boolean allowCellular = TokenStorage.getBoolean2(context, "allow_cellular", false);
    Logger4.d(StringFormatter2.concatBoolean("launch downloading worker: cellular allowed = ", allowCellular));
    OneTimeWorkRequest.Builder downloadWorkRequestBuilder =
        new OneTimeWorkRequest.Builder(EpisodeDownloadingWorker.class);
    Constraints.Builder constraintsBuilder = new Constraints.Builder();
    if (allowCellular) {
      // CONNECTED accepts any network, cellular included.
      constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
    } else {
      constraintsBuilder.setRequiredNetworkType(NetworkType.UNMETERED);
    }

    OneTimeWorkRequest downloadWorkRequest =
            downloadWorkRequestBuilder.setConstraints(constraintsBuilder.build()).build();
    WorkManager.Companion.getInstance(context.getApplicationContext())
        .enqueueUniqueWork("episode_downloader_worker", ExistingWorkPolicy.KEEP, downloadWorkRequest);
  }
}
