/*
 * Shows a bottom-sheet list of the users blocked in a live room. It takes ids from the view
 * model's blocked list in pages of up to 20 and fetches profiles for each page, and rows get names
 * and photos once those profiles arrive. show() must run first: it inflates the binding, builds
 * the adapter and dialog in setupDialog, then asks for the first page. Later pages come from the
 * adapter's load-more callback, which calls loadData again. offset, hasMore and blockedUserIds
 * carry the paging state between calls; a failed fetch rewinds them through rewindPage, and
 * dismissing resets them.
 */
package com.elrinix.app.podcast.ui.liveroom.dialog

import android.graphics.Bitmap
import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.json.FollowedUserListResult
import com.elrinix.app.podcast.ui.liveroom.LiveRoomViewModel
import com.elrinix.app.podcast.ui.liveroom.blockedUserIdList
import com.elrinix.app.podcast.ui.liveroom.currentUserProfileInfo
import com.elrinix.app.podcast.ui.liveroom.fetchUserProfiles
import com.elrinix.app.podcast.ui.liveroom.isUserOnline
import com.elrinix.app.podcast.ui.liveroom.userProfileMap
import com.elrinix.app.podcast.widget.ElrinixLoadMoreView
import unnamed.LiveAdminBlockListenerDialogBinding
import unnamed.DividerBuilder
import com.bumptech.glide.Glide
import unnamed.Logger
import rx.Observable
import rx.Subscription
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.PhotoFallback
import com.bumptech.glide.load.MultiTransformation
import unnamed.DataTypeHolder
import com.elrinix.app.podcast.utils.RxSchedulers
import unnamed.AppUtils2
import kotlin.math.min

/**
 * Each show() inflates a new binding and builds a new adapter and dialog, replacing the ones held
 * here.
 */
class LiveBlockListDialog(private val context: Activity) {

    private var dialog: BottomSheetDialog? = null
    private var binding: LiveAdminBlockListenerDialogBinding? = null

    private var adapter: BaseQuickAdapter<Int, BaseViewHolder>? = null
    private var viewModel: LiveRoomViewModel? = null

    /**
     * Index in the view model's blocked list where the next page starts; loadData moves it to the
     * page end, and rewindPage moves it back to a failed page's start.
     */
    private var offset: Int = 0
    /**
     * Re-read from the view model on every loadData, so ids blocked or unblocked while the dialog
     * is open change where paging stops.
     */
    private var totalCount: Int = 0

    /**
     * The profile fetch in flight, cancelled by clearData on dismiss.
     */
    private var disposable: Subscription? = null
    /**
     * Only loadData sets this false, once the list is empty or offset has reached totalCount;
     * clearData sets it back to true.
     */
    private var hasMore: Boolean = true

    /**
     * Ids shown as rows, in list order; grows by one page per loadData and shrinks through
     * rewindPage and removeUnblockedUsers.
     */
    private var blockedUserIds: MutableList<Int> = ArrayList()
    /**
     * Ids of the last page taken; loadData copies it before fetching.
     */
    private var pageUserIds: MutableList<Int> = ArrayList()

    /**
     * Exceptions from dismiss are logged, not thrown. Dismissing fires the listener set in
     * setupDialog, which resets paging.
     */
    fun dismissDialog() {
        try {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            Logger.debug("live block list dialog dismiss error: %s", e)
        }
    }

    /**
     * The adapter shows this view when it has no rows, as when the blocked list is empty.
     */
    private fun initEmptyView() {
        val nullDataView = LayoutInflater.from(context).inflate(R.layout.no_data_wrap_live_layout, null)
        nullDataView?.findViewById<ImageView>(R.id.empty)?.setImageResource(R.mipmap.listeners_empty_view)
        nullDataView?.findViewById<TextView>(R.id.hintMessage)?.text = context.getString(R.string.no_block_user_yet)
        adapter?.emptyView = nullDataView
    }

    private fun initLoadMoreView() {
        val loadMore = ElrinixLoadMoreView(R.layout.item_live_listeners_load_more_layout)
        adapter?.setLoadMoreView(loadMore)
    }

    /**
     * Unsubscribing first keeps a fetch still in flight from storing profiles or rewinding after
     * the lists are emptied; totalCount is left alone since loadData reads it again.
     */
    private fun clearData() {
        Logger.tag("LiveBlockListDialog").info("live block list dialog clear data")
        RxSchedulers.unsubscribe(disposable)
        blockedUserIds.clear()
        pageUserIds.clear()
        offset = 0
        hasMore = true
    }

    private fun setupDialog() {
        binding?.ivClose?.let { it.setOnClickListener {
            dismissDialog()
        } }
        // The count comes from the view model's whole blocked list, not from the rows loaded so
        // far.
        binding?.tvBlockCount?.let { it.text = String.format(
            context.getString(R.string.block_user_count),
            viewModel?.blockedUserIdList()?.value?.size
        ) }
        adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.live_admin_block_listener_dialog_item_layout) {
            override fun convert(helper: BaseViewHolder, userId: Int?) {
                // Rows whose id has no profile in the map show no name and the default photo.
                val profile = viewModel?.userProfileMap()?.value?.get(userId)
                if (profile != null) {
                    helper.setText(R.id.tv_name, profile.nickname)
                    // users matched by isUserOnline get the plain circle crop, the rest also get PhotoFallback
                    val requestBuilder = if (viewModel?.isUserOnline(profile.id.toString()) == true) {
                        Glide.with(mContext)
                            .load(profile.photo)
                            .placeholder(R.mipmap.my_pdc_logo_default)
                            .error(R.mipmap.my_pdc_logo_default)
                            .transform(CircleCrop())
                    } else {
                        // MultiTransformation applies CircleCrop first, then PhotoFallback to the
                        // cropped bitmap.
                        val transformationList = MultiTransformation<Bitmap>(
                            CircleCrop(),
                            PhotoFallback(mContext)
                        )
                        Glide.with(mContext)
                            .load(profile.photo)
                            .placeholder(R.mipmap.my_pdc_logo_default)
                            .error(R.mipmap.my_pdc_logo_default)
                            .transform(transformationList)
                    }
                    requestBuilder.into(helper.getView<ImageView>(R.id.iv_header))
                } else {
                    helper.setText(R.id.tv_name, "")
                    // Clearing cancels any load still pending on a recycled view, so an earlier
                    // row's photo can't land here after the default image is set.
                    Glide.with(mContext).clear(helper.getView<ImageView>(R.id.iv_header))
                    helper.setImageResource(R.id.iv_header, R.mipmap.my_pdc_logo_default)
                }
            }
        }
        initEmptyView()
        initLoadMoreView()
        adapter?.bindToRecyclerView(binding?.recyclerView)
        binding?.recyclerView?.addItemDecoration(
            DividerBuilder(context)
                .margin(
                    AppUtils2.dpToPx(context, 60),
                    0
                )
                .colorResId(R.color.ll_divider).build()
        )
        // Looks up the clicked row's id in the profile map; a row whose profile hasn't arrived
        // passes a null profile and a love total of 0.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val userProfile = viewModel?.userProfileMap()?.value?.get(this@LiveBlockListDialog.adapter?.getItem(position))
            val currentUserProfile = viewModel?.currentUserProfileInfo()?.value?.user_profile
            DataTypeHolder.showProfileDialog(
                userProfile,
                currentUserProfile,
                context,
                userProfile?.userTotalLove ?: 0
            )
        }
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Ends load-more without calling loadData once paging has run out of ids.
            if (!hasMore) {
                adapter?.loadMoreEnd()
                Logger.tag("LiveBlockListDialog").debug("live block list dialog on load more listener no more data")
                return@RequestLoadMoreListener
            }
            Logger.tag("LiveBlockListDialog").info("live block list dialog on load more listener")
            loadData()
        }, binding?.recyclerView)
        // The adapter is given blockedUserIds; later code edits that list and calls
        // notifyDataSetChanged to show the edits.
        adapter?.setNewData(blockedUserIds)
        binding?.root?.let {
            dialog = BottomSheetDialog(context, R.style.NoCoverBottomSheetStyle)
            dialog?.setContentView(it)
            val paddingTop = AppUtils2.dpToPx(dialog?.context, 50)
            var screenHeight = AppUtils2.getScreenHeight(dialog?.context)
            Logger.info("live listener list dialog screen height = %d, padding top = %d", screenHeight, paddingTop)
            // Leaves a 50dp gap above the content; at 3x density on a 2000px screen that is 2000
            // minus 150, so 1850px.
            binding?.layoutContent?.layoutParams?.height = screenHeight - paddingTop
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // Expands the sheet on show so it opens at full height rather than a partial peek; the
            // root's parent is the sheet view the dialog placed it in.
            dialog?.setOnShowListener { it2: DialogInterface ->
                val parent = it.parent as View
                BottomSheetBehavior.from(parent).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            dialog?.setOnDismissListener {
                clearData()
            }
            dialog?.show()
        }
    }

    /**
     * Sets the binding, view model, adapter and dialog that loadData and removeUnblockedUsers work
     * on, so it must run before them.
     */
    fun show(viewModel: LiveRoomViewModel?) {
        binding = LiveAdminBlockListenerDialogBinding.inflate(LayoutInflater.from(context))
        this.viewModel = viewModel
        setupDialog()
        loadData()
    }

    /**
     * Takes the next page before fetching. With 45 ids, calls take 0 to 20, 20 to 40 and 40 to 45;
     * a fourth call finds offset 45 equal to the total, sets hasMore false and ends load-more.
     */
    fun loadData() {
        Logger.tag("LiveBlockListDialog").info("live block list dialog load data")
        binding?.progressBar?.visibility = View.VISIBLE
        totalCount = viewModel?.blockedUserIdList()?.value?.size ?: 0
        // An empty or missing blocked list ends paging with no fetch.
        if (totalCount <= 0) {
            Logger.tag("LiveBlockListDialog").debug("live block list ids size is 000")
            hasMore = false
        } else {
            Logger.info("live block list ids: total = $totalCount, offset = $offset")
            if (offset < totalCount) {
                // next page holds at most 20 blocked user ids
                val startIndex = offset
                val endIndex = min(startIndex + 20, totalCount)

                // Refilled in place; the fetch below reads a copy taken when it is built.
                pageUserIds.clear()
                pageUserIds.addAll(viewModel?.blockedUserIdList()?.value?.subList(startIndex, endIndex) ?: arrayListOf())
                // Rows are added now, before their profiles arrive, and show no name until the
                // fetch succeeds.
                blockedUserIds.addAll(pageUserIds)
                Logger.info("live block list start = %d, end = %d, one page list = %d, adapter new size = %d",
                    startIndex, endIndex, pageUserIds.size, blockedUserIds.size)
                offset = endIndex
            } else {
                Logger.info("live block list no more users")
                hasMore = false
            }
        }

        // hasMore is still true after the last page is taken, so that page is fetched too; paging
        // ends on the following call.
        if (hasMore) {
            // The copy keeps this page's ids even if pageUserIds is refilled. pageStart is where
            // the page began: offset 40 after a page of 20 gives 20, and offset 45 after a last
            // page of 5 gives 40.
            val pageIds = ArrayList(pageUserIds)
            val pageStart = offset - pageIds.size
            // The fetch sits inside map so it runs only on subscribe, under the schedulers from
            // RxSchedulers.ioToMain().
            disposable = Observable.just(1)
                .map {
                    viewModel?.fetchUserProfiles(pageIds)
                }
                .compose(RxSchedulers.ioToMain())
                .subscribe({ t: FollowedUserListResult? ->
                    binding?.progressBar?.visibility = View.GONE
                    // A null result takes neither branch and goes straight to updateLoadMoreState,
                    // leaving this page's rows without profiles.
                    if (t != null && t.error == null) {
                        t.followers?.let {
                            for (userProfile in it) {
                                // Profiles are keyed by their id, which convert looks up for each
                                // row.
                                viewModel?.userProfileMap()?.value?.put(userProfile.id, userProfile)
                            }
                        }
                        Logger.tag("LiveBlockListDialog").info("live block list dialog new list size = %d, old list size = %d", blockedUserIds.size, viewModel?.blockedUserIdList()?.value?.size)
                    } else if (t?.error != null) {
                        // Returns before updateLoadMoreState; the failed page is taken out so the
                        // next load-more asks for it again.
                        rewindPage(pageStart, pageIds)
                        adapter?.loadMoreFail()
                        return@subscribe
                    }
                    updateLoadMoreState()
                }, { t: Throwable? ->
                    binding?.progressBar?.visibility = View.GONE
                    // offset is moved back to this page, so the next load-more asks for this page
                    // again.
                    rewindPage(pageStart, pageIds)
                    // Unlike an error result, a thrown error ends with loadMoreComplete instead of
                    // loadMoreFail.
                    adapter?.loadMoreComplete()
                    Logger.tag("LiveBlockListDialog").debug("live block list dialog load data error = %s", t)
                })
        } else {
            binding?.progressBar?.visibility = View.GONE
            adapter?.loadMoreEnd()
        }
    }

    /**
     * Removes at most one row per call, the first loaded id no longer in the view model's list;
     * returning right after the remove also stops the loop going on over the list it just changed.
     * Does nothing while the dialog isn't showing, or when the view model's list is null, since
     * contains then gives null, not false.
     */
    public fun removeUnblockedUsers() {
        if (dialog?.isShowing == true) {
            for (userId in blockedUserIds) {
                if (viewModel?.blockedUserIdList()?.value?.contains(userId) == false) {
                    blockedUserIds.remove(userId)
                    Logger.tag("LiveBlockListDialog").info("live block list remove user id = %d", userId)
                    binding?.tvBlockCount?.text = String.format(
                        context.getString(R.string.block_user_count),
                        viewModel?.blockedUserIdList()?.value?.size
                    )
                    adapter?.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    /**
     * Takes out the failed page and any page added after it, so paging goes on from the failed
     * page in order. A page already taken out, or cleared on dismiss, leaves offset as it is.
     */
    private fun rewindPage(pageStart: Int, pageIds: List<Int>) {
        // Searches by id rather than using pageStart as a row index, since removeUnblockedUsers
        // may have shifted rows: with a failed page at 20 to 39 and one earlier row removed, the
        // page starts at row 19.
        val at = blockedUserIds.indexOfFirst { it in pageIds }
        if (at < 0) return
        offset = pageStart
        // Removes the failed page and every later row, and offset is back at pageStart, so those
        // later pages are fetched again in order.
        blockedUserIds.subList(at, blockedUserIds.size).clear()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Refreshes rows so newly stored profiles show, then tells load-more whether to keep asking.
     */
    private fun updateLoadMoreState() {
        adapter?.notifyDataSetChanged()
        if (hasMore) {
            adapter?.loadMoreComplete()
        } else {
            adapter?.loadMoreEnd()
        }
    }
}
