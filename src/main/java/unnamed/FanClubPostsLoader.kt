/*
 * Loads one page of fan-club posts, as a suspend lambda over a CoroutineScope, for one of three
 * owners chosen by kind. Each branch raises a loading flag, picks the offset, fetches on
 * Dispatchers.IO, merges the posts into the owner's list and publishes the raw result to LiveData.
 * A page that came from the server then gets one more IO step: a profile refresh for the channel
 * owner, or a ComputeBlock run for the other two.
 */
package unnamed

import com.elrinix.app.podcast.model.FanClubPostsPageRes
import com.elrinix.app.podcast.model.json.CommonBean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FanClubPostsLoader(private val owner: Any, private val forceUpdate: Boolean, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // kind 0 needs a FanClubViewModel, 1 a SharedViewModel and any other value a FanClubState;
        // owner is cast unchecked, so a mismatch throws ClassCastException.
        when (kind) {
            0 -> loadChannelPosts(owner as FanClubViewModel)
            1 -> loadSharedPosts(owner as SharedViewModel)
            else -> loadStatePosts(owner as FanClubState)
        }
    }

    private suspend fun loadChannelPosts(viewModel: FanClubViewModel) {
        val posts = viewModel.posts
        val postsLiveData = viewModel.postsLiveData
        val loadingLiveData = viewModel.loadingLiveData

        var offset = 0
        // LiveData.value may only be set on the main thread, so this loader has to run on the main
        // dispatcher; only the fetches move to Dispatchers.IO.
        loadingLiveData.value = true

        // Offset is 0 on forceUpdate or before any page has arrived, else the last page's offset
        // plus 20: a last page at offset 40 asks for 60.
        if (forceUpdate) {
            offset = 0
        } else {
            if (null == postsLiveData.value) {
                offset = 0
            } else {
                val pageRes = postsLiveData.value!!
                offset = pageRes.offset + 20
            }
        }

        Logger4.debug("load posts: offset = " + offset + ", channel id = " + viewModel.channelId() + ", target post = " + viewModel.targetPost)

        val ret =
            withContext(Dispatchers.IO) { FanClubApi.loadFanClubPosts(viewModel.channelId(), offset, viewModel.targetPost, forceUpdate) }
        val size = ret?.posts?.size ?: 0
        if (size > 0) {
            // Here the list is cleared only when the new first page has posts, so an empty reply
            // at offset 0 leaves the old posts in place.
            if (offset == 0) {
                posts.clear()
            }

            posts.addAll(ret?.posts!!)
        }

        loadingLiveData.value = false
        // ret is published even when null, which sends the next non-forced call back to offset 0.
        postsLiveData.value = ret

        // The profile refresh only follows a non-empty page from the server; a null channel id
        // also stops it.
        if ((ret?.posts?.size ?: 0) <= 0 || ret?.fromServer != true) {
            return
        }

        val channel = viewModel.channelId() ?: return
        viewModel.myProfileInfo.value = withContext(Dispatchers.IO) { UserProfileCache.fetchUserProfileWithLiveInfo(channel, true) }
    }


    private suspend fun loadSharedPosts(viewModel: SharedViewModel) {

        val posts = viewModel.items
        val postsLiveData = viewModel.resultLiveData
        val loadingState = viewModel.loadingState

        var offset = 0
        loadingState.value = true

        if (forceUpdate) {
            offset = 0
        } else {
            if (null == postsLiveData.value) {
                offset = 0
            } else {
                val pageRes = postsLiveData.value as FanClubPostsPageRes
                offset = pageRes.offset + 20
            }
        }

        Logger4.debug("load posts: offset = " + offset + ", forceUpdate = " + forceUpdate)

        val ret =
            withContext(Dispatchers.IO) {
                viewModel.loadDataResult(offset,forceUpdate)
            }

        // Unlike the channel branch, offset 0 clears the list even when the reply is empty or
        // null.
        if (offset == 0) {
            posts.clear()
        }

        val size = ret?.posts?.size ?: 0
        if (size > 0) {
            posts.addAll(ret?.posts!!)
        }

        postsLiveData.value = ret
        loadingState.value = false

        if (!CommonBean.isOk(ret)) {
            return
        }

        // Failed or non-server results stop here, so ComputeBlock only ever receives server pages.
        if (!ret!!.fromServer) {
            return
        }
        // A page from the server is kept as the cached first page (ComputeBlock kind 27).
        withContext(Dispatchers.IO, ComputeBlock(viewModel, ret, null, 27) as suspend CoroutineScope.() -> Any?)


    }

    private suspend fun loadStatePosts(state: FanClubState) {

        val posts = state.items
        val postsLiveData = state.resultLiveData
        val loadingState = state.loadingState

        var offset = 0
        loadingState.value = true

        if (forceUpdate) {
            offset = 0
        } else {
            if (null == postsLiveData.value) {
                offset = 0
            } else {
                val pageRes = postsLiveData.value as FanClubPostsPageRes
                offset = pageRes.offset + 20
            }
        }

        Logger4.debug("load posts: offset = " + offset + ", forceUpdate = " + forceUpdate)

        val ret =
            withContext(Dispatchers.IO) {
                state.loadDataResult(offset,forceUpdate)
            }

        // Same clearing rule as loadSharedPosts.
        if (offset == 0) {
            posts.clear()
        }

        val size = ret?.posts?.size ?: 0
        if (size > 0) {
            posts.addAll(ret?.posts!!)
        }

        postsLiveData.value = ret
        loadingState.value = false

        if (!CommonBean.isOk(ret)) {
            return
        }

        if (!ret!!.fromServer) {
            return
        }
        // A page from the server is kept as the cached first page (ComputeBlock kind 27).
        withContext(Dispatchers.IO, ComputeBlock(state, ret, null, 27) as suspend CoroutineScope.() -> Any?)


    }
}
