/*
 * Runs one of many suspend bodies picked by an integer. Each body works on a fragment, activity,
 * view model, collector or map that the caller passes as receiver or argument. The constructors
 * and invoke all end in invokeSuspend, which casts those two slots to the types its branch
 * expects, so a caller must pair the right objects with the right taskId. Most branches raise a
 * loading flag, move blocking work onto Dispatchers.IO through helper blocks that fill a shared
 * Ref or holder, then publish the result back in the caller's context. label is read only by
 * branch 22, as a page offset.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.CategoryRecommend
import com.elrinix.app.podcast.model.CustomNoiseVideosResult
import com.elrinix.app.podcast.model.FollowingFolder
import com.elrinix.app.podcast.model.HotKeywords
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.PresetMixedNoises
import com.elrinix.app.podcast.model.RecommendedModel
import com.elrinix.app.podcast.model.json.BasePage
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.HomepageObj
import com.elrinix.app.podcast.model.json.TransactionPage
import com.elrinix.app.podcast.model.json.UserProfileInfo
import com.elrinix.app.podcast.model.json.ViolationOptionResult
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity
import java.util.ArrayList
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies for several screens; [taskId] selects which one runs.
 */
class BackgroundTaskCoroutine2(
    private var taskId: Int,
    private var label: Int = 0,
    private var receiver: Any? = null,
    private var argument: Any? = null
) : suspend (CoroutineScope) -> Unit {
    /** The suspend-lambda form Java callers launch: (receiver, argument, completion, taskId). */
    constructor(receiver: Any?, argument: Any?, completion: kotlin.coroutines.Continuation<*>?, taskId: Int) : this(taskId, 0, receiver, argument)

    /** (argument, completion, taskId): the branches that read only the argument. */
    constructor(argument: Any?, completion: kotlin.coroutines.Continuation<*>?, taskId: Int) : this(taskId, 0, null, argument)

    /**
     * The given scope is ignored. The body runs in the launcher's context, and only the parts
     * wrapped in withContext switch threads.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    /**
     * Runs the branch chosen by taskId and returns Unit. Any taskId without a branch falls to the
     * last one.
     */
    suspend fun invokeSuspend(): Any? {
        // Each branch starts by casting receiver or argument, so a wrong pairing throws
        // ClassCastException before any work. Numbers such as 3, 4, 5, 13, 15 and 16 have no
        // branch and reach the else branch.
        when (taskId) {
            0 -> {
                val c = argument as FollowingPdcFragment
                // The folders are read off the main thread. The cast to List<FollowingFolder> is
                // unchecked, so a wrong element type would only fail when the loop reads a folder.
                val folders = withContext(
                    Dispatchers.IO
                ) { c.getViewModel().folderDao.value.getAllFolders() } as List<FollowingFolder>
                val binding = c.binding
                // binding is null once the fragment's view is gone. In that case the popup is
                // skipped, but the analytics event below is still logged.
                if (binding != null) {
                    val anchor = binding.premiumOrFollowingLabel

                    val context = c.requireContext()
                    val contentView = LayoutInflater.from(context)
                        .inflate(R.layout.following_folder_dropdown, null)

                    val folderList: RecyclerView = contentView.findViewById<RecyclerView>(R.id.rvFolderList)!!
                    val manageText: TextView = contentView.findViewById<TextView>(R.id.tvManageFolder)!!
                    val divider: View = contentView.findViewById<View>(R.id.divider)!!
                    // A missing selection is treated as -1.
                    val currentFolderId = c.getViewModel().selectedFolderId.value ?: -1

                    val dropdownItems = ArrayList<FolderItem>()
                    // The "all podcasts" row uses id -1. It is marked selected for any current id
                    // of 0 or below, so both -1 and 0 select it.
                    dropdownItems.add(
                        FolderItem(
                            -1,
                            Objects.requireNonNull(c.getString(R.string.all_podcasts)),
                            currentFolderId <= 0
                        )
                    )

                    // Folder rows follow the DAO's order. A folder is marked selected only when
                    // its id equals the current id exactly.
                    for (folder in folders) {
                        dropdownItems.add(
                            FolderItem(
                                folder.id,
                                Objects.requireNonNull(folder.name),
                                folder.id == currentFolderId
                            )
                        )
                    }

                    folderList.layoutManager = LinearLayoutManager(c.requireContext())
                    // Row clicks and the manage-folder link both report back to the fragment,
                    // through mode 3 of these helper classes.
                    folderList.adapter = FolderDropdownAdapter(dropdownItems, FollowingPdcObserver(c, 3))
                    manageText.setOnClickListener(FollowingMenuClickListener(c, 3))

                    // The popup takes the anchor's width but never less than 240 dp. For example,
                    // an anchor of 600 px at density 3 gets 720 px. An anchor not yet laid out has
                    // width 0 and also gets the floor.
                    var popupWidth = anchor.width
                    val minimumWidth = AppUtils2.dpToPx(c.requireContext(), 240)
                    if (popupWidth < minimumWidth) {
                        popupWidth = minimumWidth
                    }

                    // PopupWindow needs its size before it is shown. So each piece is measured at
                    // the exact popup width with an unspecified height, which gives its natural
                    // height.
                    divider.measure(
                        View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )

                    manageText.measure(
                        View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val headerViewHeight = divider.measuredHeight + manageText.measuredHeight

                    // The row is inflated against the content view only to resolve its layout
                    // params. It is never attached and serves as a sample for measuring one row's
                    // height.
                    val itemView = LayoutInflater.from(c.requireContext())
                        .inflate(R.layout.following_folder_dropdown_item, contentView as ViewGroup, false)

                    itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // The list shows at most about ten rows before it scrolls
                    val maxPopupHeight = (itemView.measuredHeight * 9.8).toInt()

                    // Measured with no height limit, the list reports the full height of all its
                    // rows.
                    folderList.measure(
                        View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    var popupHeight = headerViewHeight + folderList.measuredHeight

                    // Example: a row of 50 px gives a cap of 490 px. A header of 100 px plus a
                    // list of 800 px is 900, which exceeds 590, so the list is fixed at 490 and
                    // the popup at 590. A list of 300 px leaves the popup at 400.
                    if (popupHeight > headerViewHeight + maxPopupHeight) {
                        folderList.layoutParams.height = maxPopupHeight
                        folderList.requestLayout()
                        popupHeight = headerViewHeight + maxPopupHeight
                    }

                    // The window is created with the computed size rather than WRAP_CONTENT, so
                    // the cap above takes effect.
                    val popupWindow = PopupWindow(contentView, popupWidth, popupHeight)
                    popupWindow.isFocusable = true
                    popupWindow.isOutsideTouchable = true
                    // A transparent background, together with being focusable and
                    // outside-touchable, lets a tap outside the popup dismiss it.
                    popupWindow.setBackgroundDrawable(ColorDrawable(0))
                    popupWindow.elevation = 10.0f

                    // The y offset of minus the anchor height lays the popup over the anchor
                    // instead of below it.
                    popupWindow.showAsDropDown(anchor, 0, -anchor.height)
                    // The popup is kept on the fragment so the fragment can dismiss it later.
                    c.folderPopup = popupWindow
                }
                GeneralUtils.analytics?.logEvent("click_library_manage_folder", null)
            }
            1 -> {
                val c = argument as ForYouFragment
                val s = BooleanHolder()
                // Block 28 runs on IO and sets s.value to tell whether the recently played section
                // changed.
                withContext(Dispatchers.IO, ComputeBlock(c, s, null, 28) as suspend CoroutineScope.() -> Any?)
                LogUtils.d("recently podcasts: need refresh = " + s.value)
                if (s.value) {
                    if (c.adapter != null && c.adapter!!.itemCount > 0) {
                        val itemCount = c.adapter!!.itemCount
                        // Every row whose category id matches is updated, not just the first. Its
                        // podcasts are replaced with the homepage's list, which may be null.
                        for (i in 0 until itemCount) {
                            if ((c.adapter!!.getItem(i) as RecommendedModel?)?.category?.id ==
                                "special_category_recently_played"
                            ) {
                                (c.adapter!!.getItem(i) as RecommendedModel?)?.category?.podcasts =
                                    c.homepage?.recentlyPlayedPodcasts
                                c.adapter!!.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
            2 -> {
                val c = receiver as ForgetPasswordViewModel
                // The flag goes up before the request. The call runs in the current context, with
                // no withContext around it.
                c.loadingState().value = true
                val commonBean =
                    ApiClient.restApiExt().forgetPassword(argument as String) as CommonBean?
                if (commonBean != null) {
                    c.forgetPasswordResult.value = commonBean
                }
                c.loadingState().value = false
            }
            6 -> {
                val c = argument as ProfileViewModel
                c.loadingState.value = true
                val s = Ref.ObjectRef<Any?>()
                withContext(Dispatchers.IO, CoroutineTask(s, c, null, 4) as suspend CoroutineScope.() -> Any?)
                // The profile is published only when it exists and carries no error. Otherwise the
                // live data keeps its old value and the failure is only logged.
                if (s.element != null && (s.element as UserProfileInfo).error == null) {
                    c.userProfileLiveData.value = s.element as UserProfileInfo
                } else {
                    LogUtils.e("read my profile error")
                }
                c.loadingState.value = false
            }
            7 -> {
                val c = receiver as BatchDeleteViewModel
                val arrayList: ArrayList<*>? = argument as ArrayList<*>?
                withContext(Dispatchers.IO, CoroutineTask(arrayList, c, null, 5) as suspend CoroutineScope.() -> Any?)
                BatchDeleteViewModel.reload(c)
            }
            8 -> {
                val c = receiver as BatchDeleteViewModel
                val todayNewEpisdeListSection = argument as PublishResult?
                val prs = withContext(Dispatchers.IO, SuspendBlock(c, null, 20) as suspend CoroutineScope.() -> Any?) as List<Nothing>?
                c.items.value = prs
                // The pending share opens only once per result. A result already marked consumed
                // is skipped.
                if (todayNewEpisdeListSection != null && !todayNewEpisdeListSection.consumed) {
                    PreferenceHelper.startPodcastActivityWithShare(todayNewEpisdeListSection.host, todayNewEpisdeListSection.first, todayNewEpisdeListSection.second, todayNewEpisdeListSection.third, todayNewEpisdeListSection.fourth, todayNewEpisdeListSection.fifth)
                }
            }
            9 -> {
                val context = argument as NewHomeActivity
                val s = Ref.ObjectRef<Any?>()
                withContext(Dispatchers.IO, CoroutineTask(s, context, null, 6) as suspend CoroutineScope.() -> Any?)
                // A null profile gives a null error, so it takes the no-error path.
                val errorMsg = (s.element as UserProfileInfo?)?.error
                // With no error a podcaster picks an episode or a live in the record dialog (the
                // home closes it on stop); anyone else, even with no profile, goes to the maker.
                if (errorMsg == null) {
                    if (((s.element as UserProfileInfo?)?.podcasts?.size ?: 0) > 0) {
                        // The holder is kept on the activity so the dialog can be reached after
                        // this coroutine ends.
                        context.mScheduleLiveRegistration = ViewBindingHolder(0).also { it.showRecordDialog(context, context.taggedDelegate) }
                    } else
                    AudioMakerActivity.start(context, "0", "")
                } else {
                    // On an error neither the dialog nor the maker opens.
                    LogUtils.e("error: " + errorMsg)
                }
            }
            10 -> {
                val c = receiver as FollowingViewModel
                // Modes 7 and 8 of CoroutineTask run on IO. Branches 10 and 11 publish nothing
                // here.
                withContext(Dispatchers.IO, CoroutineTask(c, argument as String?, null, 7) as suspend CoroutineScope.() -> Any?)
            }
            11 -> {
                val c = receiver as FollowingViewModel
                withContext(Dispatchers.IO, CoroutineTask(c, argument as HomepageObj?, null, 8) as suspend CoroutineScope.() -> Any?)
            }
            12 -> {
                val c = receiver as ToggleViewModel
                val arrayList: ArrayList<*>? = argument as ArrayList<*>?
                val s = withContext(Dispatchers.IO, CoroutineTask(c, arrayList, null, 9) as suspend CoroutineScope.() -> Any?)
                // The IO block's return value is cast straight to the result list, and null is
                // passed through.
                c.result.value = s as List<CategoryRecommend?>?
            }
            14 -> {
                val c = receiver as PlaylistListActivity
                val playListIds = argument as List<Int>?
                c.showLoading(R.string.loading)
                // The playlists are deleted on IO while the loading dialog shows. Afterwards the
                // selection is cleared and edit mode is turned off.
                withContext(Dispatchers.IO, CoroutineTask(playListIds, c, null, 10) as suspend CoroutineScope.() -> Any?)
                c.hideLoading()
                c.selectedIds.clear()
                c.setEditMode(false)
            }
            17 -> {
                val c = receiver as ReportViewModel
                val podcastId = argument as String?
                c.loadingState.value = true
                // A null podcast id is replaced before the request. This call, unlike most
                // branches, is not moved to IO.
                val response = ApiClient.restApiExt().reqPdcViolationOptions(podcastId ?: "") as ViolationOptionResult?
                LogUtils.d("request podcast violation options = $response")
                // The response is posted as it is, null included, to errorEvents.
                c.errorEvents.value = response
                c.loadingState.value = false
            }
            18 -> {
                val c = receiver as LiveTaskViewModel
                val liveTask = argument as LiveTask?
                c.loadingState.value = true
                val commonBean = withContext(Dispatchers.IO, CoroutineTask(c, liveTask, null, 13) as suspend CoroutineScope.() -> Any?) as CommonBean?
                c.loadingState.value = false
                // Success means a non-null body with no error. Only then is the original task, not
                // a server copy, posted as updated.
                if (commonBean != null && commonBean.error == null) {
                    c.taskUpdated.value = liveTask
                }
            }
            19 -> {
                val c = argument as SearchViewModel2
                val lama = c.podcastLive
                val s = Ref.ObjectRef<Any?>()
                withContext(Dispatchers.IO, CoroutineTask(s, c, null, 15) as suspend CoroutineScope.() -> Any?)
                val hotKeywords = s.element as HotKeywords?
                if (hotKeywords?.hot_keywords != null && hotKeywords.hot_keywords.size > 0) {
                    lama.value = hotKeywords.hot_keywords
                } else {
                    lama.value = lama.value
                }
            }
            // Both strings go to ApiRequestCoroutine mode 2 on IO. Nothing is published
            // afterwards.
            20 -> withContext(Dispatchers.IO, ApiRequestCoroutine(receiver as String?, argument as String?, null, 2) as suspend CoroutineScope.() -> Any?)
            21 -> {
                val c = receiver as ArrayMap<String, Any?>
                // The invitation step runs only when both keys are present. The navigation below
                // happens in every case.
                if (c["invite_signature"] != null && c["invite_id"] != null) {
                    withContext(Dispatchers.IO, SuspendBlock(c, null, 28) as suspend CoroutineScope.() -> Any?)
                }
                val context: Context = argument as Activity
                val channelName = c["channel_id"] as String?
                val taskId = c["task_id"] as String?
                val intent = Intent(context, NewHomeActivity::class.java)
                // CLEAR_TOP brings an existing home activity forward and removes the activities
                // above it, so the live opens from the home screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("redirect_to", "open-live")
                intent.putExtra("channel_id", channelName)
                intent.putExtra("task_id", taskId)
                context.startActivity(intent)
            }
            22 -> {
                val c = receiver as Ref.ObjectRef<Any?>
                var arrayList: List<Nothing>? = null
                // Only the first page is read from the cache
                if (label == 0) {
                    // Any failure to read or parse the cache is logged and leaves the list null,
                    // which falls through to the network.
                    try {
                        val json = Analytics.getInstance().getString("golden_bean_transactions")

                        if (json != null) {
                            val listType = GoldenBeanTransactionListType().type
                            val gson = AppUtils5.getJsonParser()
                            arrayList = gson.fromJson(json, listType)
                        }
                    } catch (e: Exception) {
                        LogUtils.e("transactions list activity error: " + e)
                    }
                }
                val ts: TransactionPage
                // Example: a cache of 12 entries gives size 12 and a cached page. A null or empty
                // cache gives size 0 and a network request.
                val size = if (arrayList == null) 0 else arrayList.size
                if (size > 0) {
                    ts = TransactionPage(arrayList)
                    ts.offset = arrayList?.size
                    // A cached page always claims more data, so the next page is requested from
                    // the network.
                    ts.hasMore = true
                    LogUtils.printer.tag("GoldenBeanTransactionsService")
                    LogUtils.printer.d(
                        "transactions list activity read transaction list from cache: data size = %d",
                        arrayList?.size
                    )
                } else {
                    ts = try {
                        // The request asks for 20 items starting at label. A null body becomes an
                        // empty page instead of null.
                        ApiClient.restApi().reqTransactionPage(label, 20).execute().body() ?: TransactionPage()
                    } catch (e: Exception) {
                        LogUtils.e("transactions list activity error: " + e)
                        // The exception is turned into a page carrying its message, so the caller
                        // reads the failure from the page rather than catching it.
                        val errorPage = TransactionPage()
                        errorPage.error = e.message
                        errorPage
                    }
                    LogUtils.printer.tag("GoldenBeanTransactionsService")
                    LogUtils.printer.d("transactions list activity request transaction list = $ts")
                }
                // The result is handed out through the caller's Ref, not the return value.
                c.element = ts
                // The offset is set to label for both cached and network pages, replacing the
                // value set on the cached page above.
                ts.offset = label
            }
            23 -> {
                val c = argument as TrendingPodcastsViewModel
                val s = Ref.ObjectRef<Any?>()
                withContext(Dispatchers.IO, CoroutineTask(c, s, null, 17) as suspend CoroutineScope.() -> Any?)
                LogUtils.d("load podcasts page result = " + s.element)
                // The page result is posted unchanged, null or error included.
                c.result.value = s.element as CommonBean?
            }
            24 -> {
                // The value held in receiver is emitted into the collector.
                val c = argument as FlowCollector<Any?>
                c.emit(receiver)
            }
            25 -> {
                val c = argument as UnplayedActivity
                val s = BooleanHolder()
                // Mode 18 runs on IO and sets s.value when the unplayed data was updated.
                withContext(Dispatchers.IO, CoroutineTask(c, s, null, 18) as suspend CoroutineScope.() -> Any?)
                if (s.value) {
                    LogUtils.d("un played check update success")
                    // The refresh runs as a new coroutine in the activity's lifecycle scope. This
                    // branch does not wait for it, and the refresh is cancelled if the activity is
                    // destroyed.
                    c.lifecycleScope.launch {
                        BackgroundTaskCoroutine2(26, argument = c).invokeSuspend()
                    }
                }
            }
            26 -> {
                val c = argument as UnplayedActivity
                val s = Ref.ObjectRef<Any?>()
                withContext(Dispatchers.IO, CoroutineTask(c, s, null, 19) as suspend CoroutineScope.() -> Any?)
                val todoModels = s.element as List<Nothing>?
                val todoItems = c.episodes
                LogUtils.d("un played activity refresh UI list size = %d", todoModels?.size ?: 0)
                // The list is replaced only when it has items and the activity is not finishing.
                // Otherwise the empty view shows, even while finishing. The refresh spinner stops
                // in both cases.
                if (todoModels != null && todoModels.isNotEmpty() && !c.isFinishing) {
                    todoItems.clear()
                    todoItems.addAll(todoModels)
                    c.adapter.setEpisodes(todoModels)
                } else {
                    c.showCommonEmptyView()
                }
                (c.binding.secondaryView as SwipeRefreshLayout).isRefreshing = false
            }
            27 -> {
                val c = argument as WhiteNoiseViewModel
                // The same loading state is raised before the IO load and lowered after it,
                // whatever the outcome.
                val dialogInterface = c.getLoadingState()
                dialogInterface.value = true
                val s = Ref.ObjectRef<Any?>()
                withContext(Dispatchers.IO) { loadCustomVideosInto(s, c) }
                // CommonBean.isOk decides success. On failure the error is read from the same
                // element cast to CustomNoiseVideosResult, so a null element posts a null error.
                if (CommonBean.isOk(s.element as CommonBean?)) {
                    c.mixedVideos.value = (s.element as CustomNoiseVideosResult?)?.customNoiseVideos
                } else {
                    c.getErrorLiveData().value = (s.element as CustomNoiseVideosResult?)?.error
                }
                dialogInterface.value = false
            }
            else -> {
                // The preset mix is saved on IO, then the view model reloads its initial data.
                val c = receiver as WhiteNoiseViewModel
                val presetMixedNoises = argument as PresetMixedNoises?
                withContext(Dispatchers.IO, CoroutineTask(c, presetMixedNoises, null, 20) as suspend CoroutineScope.() -> Any?)
                c.loadInitialData()
            }
        }
        // The result value is always Unit. Branch 22 hands its page out through its Ref instead.
        return Unit
    }
}
