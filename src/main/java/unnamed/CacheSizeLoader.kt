/*
 * Runs CacheSizeCalculator on the IO dispatcher with a fresh LongValue holder. Afterwards it shows
 * that holder's value, formatted by AppUtils.formatBytes, in a view of the activity's binding.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.elrinix.app.podcast.ui.settings.ClearCacheActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheSizeLoader(private val activity: ClearCacheActivity) {

    /**
     * Kind 0. The progress bar is shown before the IO work and hidden after it. The label is
     * written once withContext returns, back on the caller's context.
     */
    suspend fun loadDownloadsSize() {
        val size = LongValue()
        (activity.binding.footerView as ProgressBar).visibility = View.VISIBLE
        withContext(Dispatchers.IO, CacheSizeCalculator(activity, size, null, 0) as suspend CoroutineScope.() -> Any?)
        Logger3.d("downloads size = %d", size.value)
        (activity.binding.labelView as TextView).text = AppUtils.formatBytes(size.value)
        (activity.binding.footerView as ProgressBar).visibility = View.GONE
    }

    suspend fun loadCacheSize() {
        val size = LongValue()
        withContext(Dispatchers.IO, CacheSizeCalculator(activity, size, null, 1) as suspend CoroutineScope.() -> Any?)
        (activity.binding.actionView as TextView).text = AppUtils.formatBytes(size.value)
    }

}
