package unnamed

import androidx.lifecycle.lifecycleScope
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity
import kotlinx.coroutines.launch

/**
 * The home screen's consent update (kind 7): once the consent form is done (or failed), the ads
 * start only if the consent information of [delegate] allows ad requests.
 */
class ActionCallback(private val kind: Int, private val delegate: TypedDelegate, private val activity: NewHomeActivity) :
    ValueCallback {

    override fun onValue(error: StatusCodeMessage?) {
        if (error != null) {
            Logger4.warn("consent error: %d %s", error.code, error.label)
        }
        if (delegate.canRequestAds()) {
            activity.lifecycleScope.launch { runStartupTask(activity.applicationContext) }
        }
    }
}
