/*
 * Runs one of two suspend loads for a fan club screen, chosen by `kind`, which the two public
 * constructors set. The profile load switches to the IO dispatcher and toggles the view model's
 * loading flag around it. The posts load calls the API in the caller's context and always returns
 * a bean.
 */
package unnamed

import com.elrinix.app.podcast.model.FanClubPostsPageRes
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.UserProfileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// kind 0 loads the user profile, kind 1 loads a page of fan club posts
class ProfileLoadCoroutine2 private constructor(
    val kind: Int,
    val viewModel: FanClubViewModel3,
    val page: Int,
    val refresh: Boolean,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Builds the posts loader (`kind` 1) for the given page.
     */
    constructor(viewModel: FanClubViewModel3, page: Int, refresh: Boolean) :
            this(1, viewModel, page, refresh)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            // A null or failed profile leaves hostProfileInfo unchanged. Loading is cleared after
            // the IO call returns.
            viewModel.loadingLiveData.value = true
            (withContext(
                Dispatchers.IO,
                ProfileLoadCoroutine(
                    viewModel, refresh, null, 0) as suspend CoroutineScope.() -> Any?) as UserProfileInfo?)?.let {
                // A profile is published only when `CommonBean.isOk` accepts it.
                if (CommonBean.isOk(it)) viewModel.hostProfileInfo.value = it
            }
            viewModel.loadingLiveData.value = false
            Unit
        }
        else -> {
            var fo: CommonBean
            try {
                fo = FanClubApi.loadFanClubPosts(viewModel.channelId(), page,
                    viewModel.targetPost, refresh)
            } catch (e: Exception) {
                fo = FanClubPostsPageRes()
                fo.error = e.localizedMessage
            }
            fo
        }
    }

    /**
     * Builds the profile loader (`kind` 0), where `page` is unused and set to 0.
     */
    constructor(viewModel: FanClubViewModel3, refresh: Boolean) :
            this(0, viewModel, 0, refresh)
}
