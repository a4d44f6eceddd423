/*
 * Clears cached content for ClearCacheActivity in one of two modes. Mode 0 rebuilds the
 * downloaded-file state on the IO dispatcher while a progress bar shows. It then empties the
 * activity's downloaded and selected lists, shows a success toast, and posts a file-change event
 * after a one-second pause. Any other mode gets the activity's Podcast view model, creating it
 * only if absent, and asks it to clear its cache.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.settings.ClearCacheActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun clearCache(
    mode: Int,
    activity: ClearCacheActivity,
) {
    // Only mode 0 takes the downloads path; every other value falls through to the database clear.
    if (mode == 0) {
        Logger4.d("clear downloads")
        activity.lifecycleScope.launch {
            (activity.binding.footerView as ProgressBar).visibility = View.VISIBLE
            // The view model lookup, SD-card scan and list clearing run off the main thread,
            // between the progress bar being shown and hidden.
            withContext(Dispatchers.IO) {
                val podCast: Podcast = ViewModelProvider(
                    activity.viewModelStore,
                    DefaultViewModelProviderFactory.getInstance()
                )[Podcast::class.java]
                podCast.initSDCardFiles()
                activity.mDownloadedFileList.clear()
                activity.mSelectedList.clear()
            }
            (activity.binding.footerView as ProgressBar).visibility = View.GONE
            AppUtils2.showToast(
                activity,
                0,
                activity.getString(R.string.success)
            )
            // A separate coroutine keeps the one-second sleep from delaying the toast; the sleep
            // and the event both run on IO.
            activity.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    Thread.sleep(1000L)
                    reactToEvent(FileChangeEvent(DownloadsAdapter.DELETE_ACTION_TYPE_SINGLE, "isFromSaveFile"))
                }
            }
        }
    } else {
        activity.lifecycleScope.launch {
            // Creates and stores the view model only on first use, so later calls reuse the same
            // instance.
            if (activity.podcast == null) {
                activity.podcast =
                    ViewModelProvider(
                        activity.viewModelStore,
                        DefaultViewModelProviderFactory.getInstance()
                    )[Podcast::class.java]
            }
            // clear db
            activity.podcast!!.clearCache()
        }
    }
}
