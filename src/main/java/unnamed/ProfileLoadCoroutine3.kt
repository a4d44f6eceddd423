/*
 * Runs one of four loading routines, picked by index, as a suspend function of a coroutine scope,
 * and casts the stored view model to the type that routine needs. Index 0 and the default branch
 * load on the IO dispatcher through ProfileLoadCoroutine, write the result into the view model and
 * return Unit. Indexes 1 and 2 load a page of fan club posts and return it, turning any exception
 * into an error page. A view model of the wrong type for the index fails with ClassCastException
 * at the cast.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.FanClubPostsPageRes
import com.elrinix.app.podcast.model.json.AudiobookRecommendResult
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.UserProfileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads data for one of several view models; [index] selects which.
 */
class ProfileLoadCoroutine3 : suspend (CoroutineScope) -> Any? {
    private val index: Int
    private val page: Int
    private val viewModel: ViewModel
    private val flag: Boolean

    constructor(page: Int, viewModel: ViewModel, flag: Boolean, index: Int) {
        this.index = index
        this.page = page
        this.viewModel = viewModel
        this.flag = flag
    }

    /**
     * The completion argument is not kept and page is fixed at 0, so branches 1 and 2 built this
     * way load the first page and also launch the extra refresh.
     */
    constructor(viewModel: ViewModel, flag: Boolean, completion: Continuation<*>?, index: Int) {
        this.index = index
        this.page = 0
        this.viewModel = viewModel
        this.flag = flag
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (index) {
            0 -> {
                val c = viewModel as CoroutineViewModel
                // Loading is set true before the IO call and false only after stateFlow holds the
                // result, which may be null.
                c.getLoadingState().value = true
                val result = withContext(
                    Dispatchers.IO,
                    ProfileLoadCoroutine(c, flag, null, 1) as suspend CoroutineScope.() -> Any?
                ) as AudiobookRecommendResult?
                c.stateFlow.value = result
                c.getLoadingState().value = false
                return Unit
            }

            1 -> {
                val jp = viewModel as SharedViewModel
                val res: CommonBean = try {
                    // The first page also triggers a separate refresh.
                    if (page == 0) {
                        // The refresh is launched in viewModelScope and not awaited, so the page
                        // load below does not wait for it, and a failure inside it is not caught
                        // by this try.
                        jp.viewModelScope.launch { SuspendTaskLambda(jp, null, 14).invoke(this) }
                    }
                    FanClubApi.loadFollowingPosts(page, flag)
                } catch (e: Exception) {
                    // Any exception becomes a FanClubPostsPageRes whose error holds the localized
                    // message, so callers check error instead of catching.
                    val errorRes = FanClubPostsPageRes()
                    errorRes.error = e.localizedMessage
                    errorRes
                }
                return res
            }

            2 -> {
                val fv = viewModel as FanClubViewModel
                val res: CommonBean = try {
                    // The first page also triggers a separate refresh.
                    if (page == 0) {
                        fv.viewModelScope.launch { SuspendTaskLambda(fv, null, 15).invoke(this) }
                    }
                    FanClubApi.loadFanClubPosts(fv.channelId(), page, fv.targetPost, flag)
                } catch (e: Exception) {
                    val errorRes = FanClubPostsPageRes()
                    errorRes.error = e.localizedMessage
                    errorRes
                }
                return res
            }

            else -> {
                val hp = viewModel as LiveAudioViewModel
                // The result is applied only when CommonBean.isOk accepts it; otherwise the live
                // data and the room manager keep their old profile.
                val m0 = hp.userProfileInfoData
                val info = withContext(
                    Dispatchers.IO,
                    ProfileLoadCoroutine(hp, flag, null, 2) as suspend CoroutineScope.() -> Any?
                ) as UserProfileInfo?
                if (CommonBean.isOk(info)) {
                    // Keep the call-in state known to the room manager.
                    info!!.user_profile?.let {
                        // The loaded profile takes the callInState the room manager currently
                        // holds, so replacing the room manager's profile below does not lose that
                        // state.
                        it.callInState = hp.getRoomManager()?.myProfileInfo?.user_profile?.callInState
                    }
                    m0.value = info
                    // The room manager gets the same info object; the follow state is then set to
                    // its own value, which makes LiveData notify its observers again.
                    hp.getRoomManager()?.myProfileInfo = info
                    (hp.followStateData as MutableLiveData<Any?>?)?.let { followState ->
                        followState.value = followState.value
                    }
                    val b = m0.value?.user_profile?.isInFanClubOfLiveRoom()
                    Logger.d("my profile in liveroom view model: $b")
                }
                return Unit
            }
        }
    }
}
