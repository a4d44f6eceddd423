/*
 * Runs one of several coroutine actions for fan club posts, comments and episode downloads, chosen
 * by variant. Each secondary constructor fixes the variant, or passes it through, and places its
 * arguments into the six generic slots. invoke then casts them back by position. Variant 1 runs
 * variant 0 on the IO dispatcher and reports the result to its view model; variant 5 and the
 * default branch do the same through PostLikeSuspendLambda. Results travel through Ref holders
 * that the nested tasks fill and the caller reads afterwards.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.FanClubPost
import com.elrinix.app.podcast.model.LivePostVoted
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.SendCommentResult
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Suspend block shared by several screens; [variant] selects the action that runs.
 */
@Suppress("UNCHECKED_CAST")
class PostActionSuspendLambda private constructor(
    val variant: Int,
    val capture: Any?,
    val flag: Boolean,
    val target: Any?,
    val receiver: Any?,
    val payload: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Variant 4: capture is the queued flag, target the context, receiver the result holder and
     * payload the episode id.
     */
    constructor(queued: Ref.BooleanRef, showToast: Boolean, context: Context, result: Ref.ObjectRef<Any?>, id: String) :
        this(4, queued, showToast, context, result, id)

    /**
     * The variant comes from the caller; the view model goes into target and the post into
     * payload, and completion is not stored.
     */
    constructor(viewModel: ViewModelBase, liked: Boolean, post: FanClubPost, completion: Continuation<*>?, variant: Int) :
        this(variant, null, liked, viewModel, null, post)

    /**
     * Variant 3: capture is the context, target the id array, receiver the counter and payload the
     * queued flag.
     */
    constructor(count: Ref.IntRef, showToast: Boolean, context: Context, ids: Array<String>, queued: Ref.BooleanRef) :
        this(3, context, showToast, ids, count, queued)

    constructor(result: Ref.ObjectRef<Any?>, liked: Boolean, repository: FanClubViewModel, post: FanClubPost) :
        this(0, result, liked, repository, null, post)

    /**
     * Variant 2 stores the three strings in capture, target and payload, which invoke passes to
     * SendCommentRequest in that same order.
     */
    constructor(reply: Boolean, viewModel: CommentViewModel, first: String, second: String, third: String) :
        this(2, first, reply, second, viewModel, third)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val resultRef = capture as Ref.ObjectRef<Any?>
                val repository = target as FanClubViewModel
                val post = payload as FanClubPost
                // The vote call runs on IO, and its result stays in the shared holder for the
                // caller to read.
                resultRef.element = withContext(Dispatchers.IO) { FanClubApi.voteFanClubPost(post, flag) }
                val result = resultRef.element
                // Counts change only for a result without an error; a failed or null result leaves
                // the post and the saved ids untouched.
                if (result != null && (result as CommonBean).error == null) {
                    if (flag) {
                        repository.votedUpIds.add(post.id!!)
                        post.likeCount = post.likeCount + 1
                    } else {
                        // Unliking is clamped at zero, so a count of 0 stays 0, while liking a
                        // count of 5 gives 6.
                        post.likeCount = Math.max(post.likeCount - 1, 0)
                        repository.votedUpIds.remove(post.id)
                    }
                    // The updated id set is saved before the LivePostVoted event goes out.
                    FanClubApi.saveVotedUpIds(repository.votedUpIds)
                    EventBus.getDefault().post(LivePostVoted(flag))
                }
            }
            1 -> {
                val post = payload as FanClubPost
                val repository = target as FanClubViewModel
                // actionLoading is raised before the nested vote and lowered after a success, an
                // error or a null result.
                repository.actionLoading.value = true
                val resultRef = Ref.ObjectRef<Any?>()
                withContext(Dispatchers.IO, PostActionSuspendLambda(resultRef, flag, repository, post))
                val result = resultRef.element
                // A null result skips both the position update and the error message.
                if (result != null) {
                    if ((result as CommonBean).error == null) {
                        // index starts at -1 and is bumped before the id check, so with posts [A,
                        // B, C] and B as target it publishes 1; no match publishes nothing.
                        var index = -1
                        for (item in repository.posts) {
                            index++
                            if (item.id == post.id) {
                                repository.updatedPosition.value = index
                                break
                            }
                        }
                    } else {
                        repository.showError((resultRef.element as CommonBean).error)
                    }
                }
                repository.actionLoading.value = false
            }
            2 -> {
                val viewModel = receiver as CommentViewModel
                val result = withContext(
                    Dispatchers.IO,
                    SendCommentRequest(viewModel, capture as String, target as String, payload as String, 2)
                ) as SendCommentResult?
                Logger.debug("comment view model send comment v2 api result = $result")
                // flag chooses which of the two states receives the result.
                if (flag) {
                    viewModel.downloadState.value = result
                } else {
                    viewModel.loadingState.value = result
                }
            }
            3 -> {
                val countRef = receiver as Ref.IntRef
                withContext(
                    Dispatchers.IO,
                    EpisodesDownloadTask(target as Array<String>, capture as Context, payload as Ref.BooleanRef, countRef)
                )
                // Nothing is toasted or started unless the download task raised the counter above
                // zero; flag controls only the toast.
                if (countRef.element > 0) {
                    if (flag) {
                        val appContext = capture.applicationContext
                        AppUtils2.showToast(appContext, Toast.LENGTH_SHORT, appContext.getString(R.string.added_to_downloading_queue))
                    }
                    DownloadLauncher.start(capture)
                }
            }
            4 -> {
                val resultRef = receiver as Ref.ObjectRef<Any?>
                val queuedRef = capture as Ref.BooleanRef
                val context = target as Context
                withContext(Dispatchers.IO, EpisodeDownloadTask(payload as String, target, queuedRef, resultRef))
                // A queued episode starts the downloader; an episode that was not queued but has a
                // result is reported as already downloaded, only when flag is set.
                if (queuedRef.element) {
                    if (flag) {
                        val appContext = context.applicationContext
                        AppUtils2.showToast(appContext, Toast.LENGTH_SHORT, appContext.getString(R.string.added_to_downloading_queue))
                    }
                    DownloadLauncher.start(context)
                } else if (resultRef.element != null && flag) {
                    AppUtils2.toastResId(R.string.already_downloaded, context)
                }
            }
            5 -> {
                val post = payload as FanClubPost
                val viewModel = target as SharedViewModel
                viewModel.loadingState.value = true
                val resultRef = Ref.ObjectRef<Any?>()
                // Mode 0 of PostLikeSuspendLambda serves the shared view model, while the default
                // branch uses mode 1 with FanClubViewModel.
                withContext(Dispatchers.IO, PostLikeSuspendLambda(resultRef, viewModel, post, flag, null, 0) as suspend CoroutineScope.() -> Any?)
                // isOk receives a possibly null bean, and on failure the bean's error, or null,
                // goes to showError.
                if (CommonBean.isOk(resultRef.element as CommonBean?)) {
                    // Same position search as variant 1, but the counter moves after the check, so
                    // the first item is index 0.
                    var index = 0
                    for (item in viewModel.items as List<FanClubPost>) {
                        if (item.id == post.id) {
                            viewModel.selectedPosition.value = index
                            break
                        }
                        index++
                    }
                    EventBus.getDefault().post(LivePostVoted(flag))
                } else {
                    val result = resultRef.element as CommonBean?
                    viewModel.showError(result?.error)
                }
                // loadingState is lowered on both success and failure.
                viewModel.loadingState.value = false
            }
            else -> {
                val post = payload as FanClubPost
                val viewModel = target as FanClubViewModel
                viewModel.actionLoading.value = true
                val resultRef = Ref.ObjectRef<Any?>()
                withContext(Dispatchers.IO, PostLikeSuspendLambda(resultRef, viewModel, post, flag, null, 1) as suspend CoroutineScope.() -> Any?)
                if (CommonBean.isOk(resultRef.element as CommonBean?)) {
                    var index = 0
                    for (item in viewModel.posts) {
                        if (item.id == post.id) {
                            viewModel.updatedPosition.value = index
                            break
                        }
                        index++
                    }
                    EventBus.getDefault().post(LivePostVoted(flag))
                } else {
                    val result = resultRef.element as CommonBean?
                    viewModel.showError(result?.error)
                }
                viewModel.actionLoading.value = false
            }
        }
    }
}
