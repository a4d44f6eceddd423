/*
 * Loads the homepage data on the IO dispatcher into the caller's holder, then back on the caller's
 * context stops the refresh spinner. When the result has no error, it stores it, clears
 * dataChanged, refreshes the UI and opens a web view if a URL came back; otherwise the error is
 * only logged.
 */
package unnamed

import kotlin.jvm.internal.Ref
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.json.HomepageObj
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ForYouFragment.loadHomepage(holder: Ref.ObjectRef<Any?>, refresh: Boolean) {

    withContext(Dispatchers.IO) {
        holder.element = HomepageDataLoader.loadHomepageData(requireContext(), refresh)
    }
    // The spinner stops whether or not the load failed.
    mBinding.swipeRefresh.isRefreshing = false
    if ((holder.element as HomepageObj?)?.error == null) {
        homepage = holder.element as HomepageObj?
        dataChanged = false
        updateUi()
        Logger.d("update ui: home page obj web-view url = %s", homepage?.webviewUrl)
        if (null != homepage?.webviewUrl) {
            CommonWebViewActivity.openWebView(
                requireActivity(),
                R.string.app_name, homepage?.webviewUrl
            )
        }
    } else {
        Logger.e("throwable = %s", (holder.element as HomepageObj?)?.error)
    }
}
