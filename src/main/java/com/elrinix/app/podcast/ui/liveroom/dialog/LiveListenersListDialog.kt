/*
 * Shows the listeners of a live audio room in a bottom sheet whose list grows in pages of up to 20
 * as their profiles arrive. show inflates the layout, builds the list and the sheet, and asks the
 * room's RTM channel for its members. refreshListeners reads the member ids from the view model's
 * audienceData, adds new ones to allUserIds and calls loadNextPage. loadNextPage moves one page of
 * ids into shownUserIds and requests their profiles into userProfiles, so new rows appear blank
 * and fill in when the reply lands. Dismissing the sheet resets all paging state.
 */
package com.elrinix.app.podcast.ui.liveroom.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.ProgressBar
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.UserProfile
import io.agora.rtm.RtmChannelMember
import unnamed.AddBookmarkBinding
import unnamed.DataTypeHolder
import unnamed.LiveAudioViewModel
import unnamed.MembersCallback
import com.elrinix.app.podcast.widget.ElrinixLoadMoreView
import unnamed.DividerBuilder
import com.bumptech.glide.Glide
import unnamed.Logger
import rx.Subscription
import rx.Observable
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.Analytics
import com.elrinix.app.podcast.utils.RxSchedulers
import unnamed.AppUtils2
import kotlin.math.min

/**
 * show must run before loadNextPage, because binding is only set in show.
 */
class LiveListenersListDialog(private val context: Activity) {
    private var dialog: BottomSheetDialog? = null

    /**
     * Set anew by each show; refreshListeners reads it only while dialog is showing.
     */
    lateinit var binding: AddBookmarkBinding

    @JvmField var adapter: BaseQuickAdapter<Int, BaseViewHolder>? = null

    @JvmField var viewModel: LiveAudioViewModel? = null

    // The listeners' profiles, by user id, as their pages arrive.
    @JvmField val userProfiles = ArrayMap<Int, UserProfile>()

    /**
     * Index in allUserIds where the next page starts. It moves to the page end when a page is
     * requested and moves back by the page size when the reply carries an error.
     */
    private var offset = 0
    /**
     * Recomputed from allUserIds at the start of each loadNextPage.
     */
    private var totalCount = 0

    private var subscription: Subscription? = null

    /**
     * Stays true after the last page is requested. It turns false only on the following
     * loadNextPage, when offset has reached the id count.
     */
    @JvmField var hasMore = true

    /**
     * Every distinct member id seen since the last reset, in arrival order; a member whose userId
     * is null is stored as 0.
     */
    private val allUserIds = ArrayList<Int>()
    /**
     * The ids shown as rows and handed to the adapter in initViews. loadNextPage appends to it,
     * and the error path trims it before notifying the adapter.
     */
    private val shownUserIds = ArrayList<Int>()
    /**
     * The ids of the latest page, kept so an error reply knows how many rows to take back off
     * shownUserIds.
     */
    @JvmField val pageUserIds = ArrayList<Int>()

    private fun initEmptyView() {
        val emptyView = LayoutInflater.from(context).inflate(R.layout.no_data_wrap_live_layout, null)

        emptyView?.findViewById<ImageView>(R.id.empty)?.setImageResource(R.mipmap.listeners_empty_view)
        emptyView?.findViewById<TextView>(R.id.hintMessage)?.text = context.getString(R.string.no_live_listener_yet)

        // Shown when shownUserIds is empty, for example before the first page or when the room has
        // no listeners.
        adapter?.emptyView = emptyView
    }

    private fun initLoadMoreView() {
        val loadMoreView = ElrinixLoadMoreView(R.layout.item_live_listeners_load_more_layout)
        adapter?.setLoadMoreView(loadMoreView)
    }

    /**
     * Runs when the sheet is dismissed. It drops the pending profile request so its reply cannot
     * touch the cleared lists, and it empties the view model's member list. userProfiles is kept,
     * so profiles already fetched are reused on the next show.
     */
    fun resetState() {
        RxSchedulers.unsubscribe(subscription)
        @Suppress("UNCHECKED_CAST")
        (viewModel?.audienceData?.value as MutableList<Any?>?)?.clear()
        allUserIds.clear()
        shownUserIds.clear()
        pageUserIds.clear()
        offset = 0
        hasMore = true
    }

    private fun showLoading() {
        (binding.extra as ProgressBar).visibility = View.VISIBLE
        // Asks the RTM channel for its members. The rows themselves come from refreshListeners
        // reading audienceData.
        viewModel?.getRoomManager()?.let { manager -> manager.rtmChannel?.getMembers(MembersCallback(manager, 1)) }
    }

    private fun initViews() {
        adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.live_admin_block_listener_dialog_item_layout) {
            override fun convert(helper: BaseViewHolder, item: Int?) {
                // item is a user id; a row whose profile has not arrived yet gets a blank name and
                // the placeholder image.
                val profile = userProfiles[item]
                if (profile != null) {
                    helper.setText(R.id.tv_name, profile.nickname)
                    Glide.with(mContext).load(profile.photo)
                            .placeholder(R.mipmap.my_pdc_logo_circle)
                            .error(R.mipmap.my_pdc_logo_circle)
                            .transform(CircleCrop())
                            .into(helper.getView<ImageView>(R.id.iv_header))
                } else {
                    helper.setText(R.id.tv_name, "")
                    // Cancels any image load a recycled row still holds, so it does not keep
                    // another listener's photo while its own profile is pending.
                    Glide.with(mContext).clear(helper.getView<ImageView>(R.id.iv_header))
                    helper.setImageResource(R.id.iv_header, R.mipmap.my_pdc_logo_circle)
                }
            }
        }

        initEmptyView()
        initLoadMoreView()

        adapter?.bindToRecyclerView((binding.holder as RecyclerView))
        (binding.holder as RecyclerView).addItemDecoration(DividerBuilder(context)
                .margin(AppUtils2.dpToPx(context, 60), 0)
                .colorResId(R.color.ll_divider)
                .build())

        // The profile is null if the row is tapped before its page arrives; the love count then
        // falls back to 0.
        adapter?.setOnItemClickListener { _, _, position ->
            val profile = userProfiles[adapter?.getItem(position)]
            DataTypeHolder.showProfileDialog(profile, viewModel?.userProfileInfoData?.value?.user_profile, context, profile?.userTotalLove ?: 0)
        }

        // Fires when the list scrolls to its end; with hasMore false it only shows the end marker.
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (!hasMore) {
                adapter?.loadMoreEnd()
                Logger.tag("LiveListenersListDialog").d("live listeners list dialog on load more listener no more data")
            } else {
                Logger.tag("LiveListenersListDialog").info("listeners dialog on load more listener on create")
                loadNextPage()
            }
        }, (binding.holder as RecyclerView))

        adapter?.setNewData(shownUserIds)

        val bottomSheetDialog = BottomSheetDialog(context, R.style.NoCoverBottomSheetStyle)
        bottomSheetDialog.setContentView(binding.rootView as View)

        // Leave a gap of 50dp between the top of the screen and the sheet content
        val deltaHeight = AppUtils2.dpToPx(bottomSheetDialog.context, 50)
        // For example, a 2000px screen with a 150px gap gives the list area a height of 1850px.
        val screenHeight = AppUtils2.getScreenHeight(bottomSheetDialog.context)
        Logger.tag("LiveListenersListDialog").info("live listener list dialog screen height = %d, padding top = %d", screenHeight, deltaHeight)
        (binding.secondary as View).layoutParams.height = screenHeight - deltaHeight

        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Opens the sheet fully expanded rather than at its peek height, so the tall content set
        // above is visible at once.
        bottomSheetDialog.setOnShowListener { BottomSheetBehavior.from((binding.rootView as View).parent as View).setState(BottomSheetBehavior.STATE_EXPANDED) }

        bottomSheetDialog.setOnDismissListener {
            resetState()
        }

        bottomSheetDialog.show()
        dialog = bottomSheetDialog
    }

    fun show(viewModel: LiveAudioViewModel?) {
        binding = AddBookmarkBinding.inflateLiveBlockDialog(LayoutInflater.from(context))
        this.viewModel = viewModel

        initViews()
        showLoading()

        Analytics.logEvent("live_listener_list")
    }

    /**
     * Exceptions from dismissing are logged instead of thrown.
     */
    fun dismiss() {
        try {
            dialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (e: Exception) {
            Logger.d("live listeners list dialog dismiss error: %s", e)
        }
    }

    // Requests the profiles of the next page of at most 20 listeners
    fun loadNextPage() {
        Logger.tag("LiveListenersListDialog").info("live listeners list dialog load data")

        (binding.extra as ProgressBar).visibility = View.VISIBLE

        totalCount = allUserIds.size
        // No members are known yet, so there is nothing to request and the end marker is shown.
        if (totalCount <= 0) {
            Logger.tag("LiveListenersListDialog").d("live listeners list ids size is 000")
            hasMore = false
        } else {
            val total = totalCount
            Logger.tag("LiveListenersListDialog").info("live listeners list ids: total = $total, offset = $offset")
            if (offset < totalCount) {
                val start = offset
                // With 45 ids, successive calls take 0–20, 20–40 and 40–45. A fourth call finds
                // offset 45 equal to the count and sets hasMore false.
                val end = min(start + 20, totalCount)
                Logger.tag("LiveListenersListDialog").info("live listeners list start = %d, end = %d", start, end)
                pageUserIds.clear()
                pageUserIds.addAll(allUserIds.subList(start, end))
                // Rows for the new ids appear at once, blank until their profiles arrive.
                shownUserIds.addAll(pageUserIds)
                Logger.tag("LiveListenersListDialog").info("live listeners list req size = %d, adapter new size = %d", pageUserIds.size, shownUserIds.size)
                offset = end
            } else {
                Logger.tag("LiveListenersListDialog").info("live listeners list no more users")
                hasMore = false
            }
        }

        if (hasMore) {
            // The profile request runs inside map. If viewModel is null, the result is null, which
            // skips both branches below and only refreshes the rows.
            subscription = Observable
                    .just(1)
                    .map { viewModel?.requestUserProfiles(pageUserIds) }
                    .compose(RxSchedulers.mainThread())
                    .subscribe({ result ->
                        Logger.tag("LiveListenersListDialog").info("live listeners list dialog old list size = %d", (viewModel?.audienceData?.value as List<*>?)?.size)
                        (binding.extra as ProgressBar).visibility = View.GONE
                        // Profiles are keyed by id, so rows already in shownUserIds pick them up
                        // when updateLoadMoreState notifies the adapter.
                        if (result != null && result.error == null) {
                            result.followers?.forEach { profile ->
                                userProfiles[profile.id] = profile
                            }
                        } else if (result?.error != null) {
                            // Undoes the page: offset moves back and the last pageUserIds.size
                            // rows of shownUserIds are removed, so a retried load asks for the
                            // same ids.
                            offset -= pageUserIds.size
                            shownUserIds.subList(shownUserIds.size - pageUserIds.size, shownUserIds.size).clear()
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreFail()
                            return@subscribe
                        }
                        updateLoadMoreState()
                    }) { err ->
                        (binding.extra as ProgressBar).visibility = View.GONE
                        // A thrown error leaves the page's rows and the advanced offset in place,
                        // so those ids are not requested again.
                        adapter?.loadMoreComplete()
                        Logger.tag("LiveListenersListDialog").d("live listeners dialog load data error = %s", err);
                    }
        } else {
            (binding.extra as ProgressBar).visibility = View.GONE
            adapter?.loadMoreEnd()
        }
    }

    fun refreshListeners() {
        // Does nothing while the sheet is closed, so members that arrive then are not added.
        if (dialog?.isShowing == true) {
            (binding.extra as ProgressBar).visibility = View.GONE
            (binding.params as TextView).text = String.format(context.getString(R.string.listener_user_count), (viewModel?.audienceData?.value as List<*>?)?.size)

            @Suppress("UNCHECKED_CAST")
            (viewModel?.audienceData?.value as List<RtmChannelMember>?)?.let {
                if (it.size > 0) {
                    it.forEach { member ->
                        val userId = member.userId?.toInt() ?: 0
                        // The contains check stops repeated member lists from adding an id twice.
                        // New ids land at the end, past offset, so later pages pick them up.
                        if (!allUserIds.contains(userId)) allUserIds.add(userId)
                    }
                    // Each refresh requests one more page after those already shown.
                    loadNextPage()
                }
            }
        }
    }

    /**
     * Notifies the adapter so rows show the new profiles, then closes the load-more spinner,
     * either ready for more or as ended.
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
