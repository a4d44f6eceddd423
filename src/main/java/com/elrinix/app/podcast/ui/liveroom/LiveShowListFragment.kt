/*
 * Shows one category of live rooms as a two-column grid of square cover cards, with
 * pull-to-refresh, paging and a placeholder when the list is empty. The category id from the
 * arguments keys every request and every LiveData read on an activity-scoped LiveShowViewModel, so
 * fragments for different categories share one model without mixing data. Data flows from loadData
 * or loadMore into the view model, back through observed LiveData into the adapter, which draws a
 * label, cover, status and explicit flag per card. A FollowUserEvent from EventBus updates the
 * model's following map and redraws the cards so the "following" label stays current.
 */
package com.elrinix.app.podcast.ui.liveroom

import unnamed.BaseFragment
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.json.LiveTaskListResult
import com.elrinix.app.podcast.widget.LiveListLoadMoreView
import com.wang.avi.AVLoadingIndicatorView
import unnamed.LiveItemDetailsDialog
import unnamed.FragmentLiveShowListBinding
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmStatic
import unnamed.FollowUserEvent
import unnamed.Analytics
import unnamed.AppUtils2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Logger
import com.bumptech.glide.Glide

class LiveShowListFragment : BaseFragment() {
    /**
     * Card label colours and text are resolved once in initViews so convert does not look them up
     * for every row.
     */
    private var featuredColor = 0
    private var categoryName: String? = null
    private var binding: FragmentLiveShowListBinding? = null
    /**
     * Side length in pixels of each square cover, computed in initViews; zero until then.
     */
    private var imageSize = 0
    private lateinit var viewModel: LiveShowViewModel
    private lateinit var adapter: BaseQuickAdapter<LiveTask, BaseViewHolder>
    private var emptyView: View? = null
    private var followingText: String? = null
    private var followingColor = 0
    private var topRankColor = 0

    /**
     * Key passed to every view model call; stays empty when the argument is missing.
     */
    private var categoryId = ""

    private fun initEmptyView() {
        // Attaches the adapter to the grid before the empty view is handed to it, so the
        // placeholder can be shown inside the list.
        adapter.bindToRecyclerView(binding?.recyclerView)
        emptyView =
            LayoutInflater.from(context).inflate(R.layout.no_data_placeholder_layout, null)
        emptyView?.visibility = View.VISIBLE
        if (emptyView != null) {
            emptyView?.findViewById<ImageView>(R.id.empty)?.setImageResource(R.mipmap.emptylive)
        }
        val hintMessageText_empty = if (emptyView != null) emptyView?.findViewById<TextView>(
            R.id.hintMessage
        ) else null
        hintMessageText_empty?.text = this.getString(R.string.no_live_stream)
        // The adapter shows this view in place of rows only while its data is empty.
        adapter.emptyView = emptyView
    }

    private fun initLoadMore() {
        val view = LiveListLoadMoreView()
        adapter.setLoadMoreView(view)
        // The adapter calls loadMore when the user scrolls to the end; the result observer in
        // initViewModel ends each load with complete, end or fail.
        adapter.setOnLoadMoreListener(
            { loadMore() }, binding?.recyclerView
        )
    }

    /**
     * Requests the page after the last loaded one: with a stored offset of 20 and limit 20 it asks
     * for offset 40. Before any result exists it falls back to offset 0 and limit 20, so the first
     * call asks for offset 20.
     */
    private fun loadMore() {
        val offset =
            viewModel.getLiveTaskResult(categoryId).value?.offset
                ?: 0
        val limit =
            viewModel.getLiveTaskResult(categoryId).value?.limit
                ?: 20
        viewModel.loadLiveTasks(
            categoryId,
            offset + limit,
            limit
        )
    }

    private fun initViewModel() {
        // Scoped to the activity, so loaded lists outlive this fragment's view and are shared with
        // other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity())[LiveShowViewModel::class.java]
        Logger.e("init view model in live show list fragment-$categoryId: data size = ${viewModel.getLiveTasks(categoryId).value?.size}")
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again when it is recreated.
        viewModel.getLoading(categoryId)
            .observe(
                viewLifecycleOwner
            ) { it: Boolean? ->
                val showEmpty =
                    it == true && (viewModel.getLiveTasks(categoryId).value?.size
                        ?: 0) == 0
                binding?.swipeRefreshLayout?.isRefreshing = showEmpty
                // Hides the placeholder during that first load so "no live stream" does not flash
                // before data arrives.
                adapter.emptyView?.visibility = if (showEmpty) View.GONE else View.VISIBLE
            }
        viewModel.getLiveTaskResult(categoryId)
            .observe(
                viewLifecycleOwner
            ) { list: LiveTaskListResult? ->
                if (list == null) return@observe
                // A result with no error tells the adapter whether more pages remain; an error
                // marks the load-more as failed and shows the message.
                if (list.error == null) {
                    if (list.isHasMore) adapter.loadMoreComplete() else adapter.loadMoreEnd()
                } else {
                    adapter.loadMoreFail()
                    AppUtils2.showToast(list.error, context)
                }
            }
        viewModel.getErrorMessage()
            .observe(
                viewLifecycleOwner
            ) { error: String? ->
                if (error == null) return@observe
                AppUtils2.showToast(error, context)
                // Any error also stops the swipe spinner, which the loading observer might have
                // left on.
                binding?.swipeRefreshLayout?.isRefreshing = false
            }
        viewModel.getLiveTasks(categoryId)
            .observe(
                viewLifecycleOwner
            ) { list: List<LiveTask>? ->
                Logger.e("live show list size = %d", list?.size)
                if (list == null) return@observe
                // Replaces the whole adapter list; paging is expected to deliver the combined list
                // through this same LiveData.
                adapter.setNewData(list)
                binding?.swipeRefreshLayout?.isRefreshing = false
            }
    }

    private fun initViews() {
        followingColor = ContextCompat.getColor(
            requireContext(),
            R.color.elrinix_color
        )
        topRankColor = ContextCompat.getColor(
            requireContext(),
            R.color.pb_red
        )
        featuredColor = ContextCompat.getColor(
            requireContext(),
            R.color.pdc_premium_btn_bg_color
        )
        followingText = this.getString(R.string.following)
        val padding = AppUtils2.dpToPx(
            context,
            15
        )
        val interval = AppUtils2.dpToPx(
            context,
            6
        )
        // two columns, each with outer padding and inner spacing on both sides
        imageSize = (AppUtils2.getScreenWidth(context) - (padding + interval) * 2) / 2
        binding?.recyclerView
            ?.setLayoutManager(
                GridLayoutManager(
                    context,
                    2,
                    GridLayoutManager.VERTICAL,
                    false
                )
            )
        binding?.recyclerView
            ?.setHasFixedSize(true)
        // Spacing mirrors the imageSize formula: even positions are the left column with 15 dp
        // outside and 6 dp inside, odd positions the right column with the sides swapped, and each
        // card has 10 dp above it.
        binding?.recyclerView
            ?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    position: Int,
                    parent: RecyclerView
                ) {
                    outRect.top = AppUtils2.dpToPx(
                        context,
                        10
                    )
                    if (position % 2 == 0) {
                        outRect.left = AppUtils2.dpToPx(
                            context,
                            15
                        )
                        outRect.right = AppUtils2.dpToPx(
                            context,
                            6
                        )
                    } else {
                        outRect.left = AppUtils2.dpToPx(
                            context,
                            6
                        )
                        outRect.right = AppUtils2.dpToPx(
                            context,
                            15
                        )
                    }
                }
            })
        adapter = object : BaseQuickAdapter<LiveTask, BaseViewHolder>(
            R.layout.hot_livecast_item_v5
        ) {
            override fun convert(
                helper: BaseViewHolder,
                item: LiveTask?
            ) {
                val imageView = helper.getView<ImageView>(
                    R.id.iv_live_logo
                )
                // Resizing only when the width differs avoids needless layout requests on recycled
                // views; width and height both use imageSize, so the cover is square.
                if (imageView.width != imageSize) {
                    imageView.layoutParams.width = imageSize
                    imageView.layoutParams.height = imageSize
                }
                val topLabel = helper.getView<TextView>(
                    R.id.tv_top_label
                )
                // Looks up the card owner in the view model's following map, which
                // onEventMainThread keeps in step with follow events.
                val isFollowing: Boolean = viewModel.getFollowingMap()[item?.userProfile?.id] == true
                // Label priority: featured first, then following, then a monthly rank badge.
                if (item?.isFeatured == true) {
                    topLabel.visibility = View.VISIBLE
                    topLabel.text = getString(R.string.featured)
                    topLabel.setBackgroundColor(featuredColor)
                } else if (isFollowing) {
                    topLabel.visibility = View.VISIBLE
                    topLabel.text = followingText
                    topLabel.setBackgroundColor(followingColor)
                } else {
                    // Rank is bucketed by the first range that matches: 2 gives "top 3", 7 gives
                    // "top 10", 15 gives "top 20", and 0 or 25 give -1 with no badge. A rank of 10
                    // matches 4..10 first, so the 10..20 range only adds 11 to 20.
                    val rank = item?.liveRoomRankMonth
                        ?: 0
                    val topText = if (rank in 1..3) {
                        3
                    } else if (rank in 4..10) {
                        10
                    } else if (rank in 10..20) {
                        20
                    } else {
                        -1
                    }
                    if (topText <= 0) {
                        // INVISIBLE rather than GONE keeps the label's space so card layouts stay
                        // aligned.
                        topLabel.visibility = View.INVISIBLE
                    } else {
                        topLabel.visibility = View.VISIBLE
                        val topText1 = getString(
                            R.string.top_x,
                            topText
                        )
                        helper.getView<TextView>(R.id.tv_top_label)
                            .text = topText1
                        topLabel.setBackgroundColor(topRankColor)
                    }
                }
                Logger.e(
                    "item?.liveRoomRankMonth = %d",
                    item?.liveRoomRankMonth
                )
                // Glide uses the placeholder both while loading and when the logo is null or
                // fails, so recycled cards never keep an old cover.
                Glide.with(mContext)
                    .load(item?.logo)
                    .placeholder(R.mipmap.placeholder)
                    .error(
                        R.mipmap.placeholder
                    )
                    .into(imageView)
                helper.getView<TextView>(R.id.tv_podcast_title)?.text = item?.title
                helper.getView<TextView>(R.id.tv_author)?.text = item?.userProfile?.nickname
                // Category text is only useful on the combined list, where cards from many
                // categories appear together.
                if (isAllCategory) {
                    helper.getView<TextView>(R.id.tv_category)?.visibility =
                        View.VISIBLE
                    helper.getView<TextView>(R.id.tv_category)?.text = item?.category
                } else {
                    helper.getView<TextView>(R.id.tv_category)?.visibility =
                        View.GONE
                }
                val status = item?.status
                // Scheduled rooms show a start time, live rooms show an animated indicator and
                // audience count, and any other status clears all three views so recycled cards
                // keep none of them.
                if (item != null && status == "schedule") {
                    helper.getView<AVLoadingIndicatorView>(R.id.av_live)?.visibility =
                        View.GONE
                    helper.getView<ImageView>(R.id.iv_schedule_label)?.visibility =
                        View.VISIBLE
                    Logger.e(
                        "live show title = %s, live start time = %d, System.currentTimeMillis() = %d",
                        item.title, item.startTime,
                        System.currentTimeMillis()
                    )
                    // startTime is multiplied by 1000 for the same-day check but passed to the
                    // formatters as is. Same-day starts show a clock time, other days a date.
                    if (AppUtils2.isSameDay(item.startTime * 1000)) {
                        val tv =
                            helper.getView<TextView>(R.id.tv_live_or_schedule)
                        tv?.text =
                            AppUtils2.formatTimeAmPm(item.startTime)
                    } else {
                        helper.getView<TextView>(R.id.tv_live_or_schedule)
                            ?.text = AppUtils2.formatDateYear(item.startTime)
                    }
                } else if (item != null && status == "live") {
                    helper.getView<AVLoadingIndicatorView>(R.id.av_live)?.visibility =
                        View.VISIBLE
                    helper.getView<ImageView>(R.id.iv_schedule_label)?.visibility =
                        View.GONE
                    helper.getView<TextView>(R.id.tv_live_or_schedule)?.text =
                        AppUtils2.formatCountKM(
                            item.totalUserCount
                        )
                } else {
                    helper.getView<AVLoadingIndicatorView>(R.id.av_live)?.visibility =
                        View.GONE
                    helper.getView<ImageView>(R.id.iv_schedule_label)?.visibility =
                        View.GONE
                    helper.getView<TextView>(R.id.tv_live_or_schedule)?.text = ""
                }
                // Set in both branches so a recycled view never keeps the badge from a previous
                // item.
                val explicit = item != null && item.isExplicit
                val tvXplicit = helper.getView<ImageView>(R.id.iv_explicit)
                if (explicit) {
                    tvXplicit?.visibility = View.VISIBLE
                } else {
                    tvXplicit?.visibility = View.GONE
                }
            }
        }
        // Checks for a network connection before routing, so offline taps only show a centred
        // toast and open nothing.
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            if (!AppUtils2.hasNetworkConnection(context)) {
                AppUtils2.showToastWithGravity(
                    R.string.no_network,
                    context,
                    Gravity.CENTER
                )
                return@OnItemClickListener
            }
            val preview = adapter.getItem(position) as LiveTask
            Logger.e(
                "pos = %d, live room preview = %s",
                position,
                preview
            )
            // Ended states (expired, finished, deleted) open the end screen, scheduled rooms open
            // the details dialog, and live rooms go to CheckAndPaymentActivity. A null or unknown
            // status reaches the "data error" toast.
            val status = preview.status
            if (status != null) {
                when (status) {
                    "expired" -> {
                        LiveAudioEndActivity.start(
                            context,
                            preview
                        )
                        return@OnItemClickListener
                    }

                    "schedule" -> {
                        LiveItemDetailsDialog(activity).show(preview)
                        Analytics.logEvent("screen_live_list_click_schedule")
                        return@OnItemClickListener
                    }

                    "finished" -> {
                        LiveAudioEndActivity.start(
                            context,
                            preview
                        )
                        return@OnItemClickListener
                    }

                    "live" -> {
                        CheckAndPaymentActivity.start(
                            context,
                            preview.liveTaskId,
                            preview
                        )
                        Analytics.logEvent("screen_live_list_click_live")
                        return@OnItemClickListener
                    }

                    "deleted" -> {
                        LiveAudioEndActivity.start(
                            context,
                            preview
                        )
                        return@OnItemClickListener
                    }
                }
            }
            AppUtils2.showToast(
                "data error",
                context
            )
        })
        // Both steps need the adapter built above and the grid already bound to the binding.
        initEmptyView()
        initLoadMore()
        // Pull-to-refresh reloads from offset 0, and the new list replaces the old one through the
        // getLiveTasks observer.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            loadData()
        }
    }

    /**
     * Matches only the two spellings shown; any other casing counts as a single category.
     */
    private val isAllCategory: Boolean
        get() =
            categoryId == "All" || categoryId == "all"

    /**
     * Always asks for the first page of 20; loadMore continues from the stored offset and limit.
     */
    private fun loadData() {
        Logger.e("load data in live shows list")
        viewModel.loadLiveTasks(
            categoryId,
            0, 20
        )
    }

    /**
     * Returns 0 if called before initViews has run.
     */
    fun getImageSize(): Int {
        return imageSize
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so follow events are received even
        // while no view exists.
        EventBus.getDefault().register(this)
        arguments?.let {
            // Reads the keys written by newInstance; a missing id becomes an empty string so
            // categoryId is never null.
            categoryId = arguments?.getString("category_id", "") ?: ""
            categoryName = arguments?.getString("category_name", "")
        }
        Logger.withTag(logTag)
            .log("live show fragment on create: $categoryId, $categoryName")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentLiveShowListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        Logger.withTag(logTag)
            .log("live show fragment on destroy: $categoryId")
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.withTag(logTag)
            .log("live show fragment on destroy view: $categoryId")
        // Clears the binding so the destroyed view hierarchy is not kept; all binding uses are
        // null-safe for this reason.
        binding = null
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FollowUserEvent?) {
        Logger.e("live show list follow event: event = %s", event)
        // An event can arrive before onViewCreated has set up the view model, so it is fetched
        // here when needed.
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProvider(requireActivity())[LiveShowViewModel::class.java]
        }
        // A null followed flag is stored as false, so the card shows no following label.
        viewModel.getFollowingMap().put(event?.userId, event?.followed ?: false)
        // The adapter may not exist yet when no view has been created; the map update still
        // applies when the cards are next drawn.
        if (::adapter.isInitialized) adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        Logger.withTag(logTag)
            .log("live show fragment on resume-" + categoryId + ": " + viewModel.getLiveTasks(categoryId).value?.size)
        // Loads only when this category has no rows yet, so returning to the screen keeps the list
        // already held by the activity-scoped view model.
        if ((viewModel.getLiveTasks(categoryId).value?.size ?: 0) <= 0) {
            loadData()
        }
        Analytics.logEvent("screen_live_list")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first: the observers added in initViewModel use the adapter, and
        // LiveData delivers a stored value as soon as it is observed.
        initViews()
        initViewModel()
    }

    companion object {
        @JvmStatic
        fun newInstance(categoryId: String, categoryName: String): LiveShowListFragment {
            val fragment =
                LiveShowListFragment()
            val args = Bundle()
            args.putString("category_id", categoryId)
            args.putString("category_name", categoryName)
            fragment.arguments = args
            return fragment
        }
    }
}
