package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.elrinix.app.podcast.model.json.MonthlyTopHostsResult

/**
 * Observers of the top hosts page, by kind: 0 the loading flag (the progress bar), 1 the month's
 * result (the subtitle and the hosts; an error only shows a toast).
 */
class TopHostsObserver(private val fragment: TopHostsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        if (kind == 0) {
            (binding.secondaryView as ProgressBar).visibility = if (value == true) View.VISIBLE else View.GONE
            return
        }
        val result = value as MonthlyTopHostsResult? ?: return
        if (result.error == null) {
            (binding.config as TextView).text = result.subTitle
            fragment.adapter.setNewData(result.topHosts)
        } else {
            AppUtils2.showToast(result.error, fragment.context)
        }
    }
}
