/*
 * Shows a ranked list of this month's top podcast hosts, fed by a LiveShowsViewModel that is
 * shared with the parent fragment or activity. When the view is created, the RecyclerView and its
 * adapter are built first. The fragment then observes the view model's loading flag and result,
 * and only after that requests a load. A good result replaces the adapter's whole list and sets
 * the subtitle, while an error shows a toast instead. Tapping a row opens a scheduled show's
 * details, a live show's checkout flow, or the host's profile page, depending on the host's live
 * task.
 */
package com.elrinix.app.podcast.ui.liveroom

import unnamed.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.TopHost
import com.elrinix.app.podcast.model.json.MonthlyTopHostsResult
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity
import unnamed.LiveItemDetailsDialog
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.FragmentTopHostsBinding
import unnamed.LiveShowsViewModel
import com.bumptech.glide.Glide
import unnamed.Analytics
import unnamed.RankFormatter
import unnamed.AppUtils2
import unnamed.DividerBuilder
import unnamed.Logger

class TopHostsFragment : BaseFragment() {

    private val TAG = "TopHostsFragment"

    /**
     * Assigned in onCreateView; this field and the two below are lateinit, so reading any of them
     * before its assignment throws.
     */
    private lateinit var binding: FragmentTopHostsBinding
    /**
     * Assigned in observeViewModel, which therefore has to run before loadHosts.
     */
    private lateinit var viewModel: LiveShowsViewModel
    /**
     * Built in setupRecyclerView; showResult writes into it, so it must exist before the observers
     * set up in observeViewModel can deliver a result.
     */
    private lateinit var adapter: BaseQuickAdapter<TopHost, BaseViewHolder>

    companion object {
        @JvmStatic
        fun newInstance(): TopHostsFragment {
            val f = TopHostsFragment()
            // An empty Bundle is attached so arguments is non-null, even though no keys are put
            // into it.
            f.arguments = Bundle()
            return f
        }

        // These helpers are private extension functions on the fragment, kept in the companion
        // object so they can reach the fragment's private binding and adapter; callers invoke them
        // with the fragment as receiver.
        private fun TopHostsFragment.handleItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The item at the clicked position is cast to TopHost, the adapter's element type.
            val host = adapter.getItem(position) as TopHost
            // A host with a live task is routed by the task's status: "schedule" opens the details
            // dialog for the booked show, and any other status, including "live", goes to
            // CheckAndPaymentActivity with the task's id and the task itself. A host without a
            // live task opens their profile page.
            if (host.liveTask != null) {
                if (host.liveTask?.status == "schedule") { // 预约状态
                    LiveItemDetailsDialog(getActivity()).show(host.liveTask)
                } else {
                    CheckAndPaymentActivity.start(getActivity(), host.liveTask?.liveTaskId, host.liveTask)
                }
            } else {
                PodcasterCenterActivity.start(getActivity(), host.profile?.id!!, host.profile?.id_tag)
            }
        }

        private fun TopHostsFragment.updateLoading(loading: Boolean?) {
            // Null is treated like false, so the spinner stays hidden until the view model reports
            // true.
            binding.loading.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        private fun TopHostsFragment.showResult(result: MonthlyTopHostsResult?) {
            // A null result is ignored and leaves the current list on screen; a result with an
            // error shows the error as a toast and also leaves the list and subtitle unchanged.
            result?.let {
                if (result.error == null) {
                    binding.subTitle.text = result.subTitle
                    // setNewData replaces the whole list rather than appending, so each load shows
                    // only the latest ranking.
                    adapter.setNewData(result.topHosts)
                } else {
                    AppUtils2.showToast(result.error, context)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentTopHostsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Logged and recorded as a screen event on every resume, not only on first display.
        Logger.tag(TAG).info("top hosts fragment resume")
        Analytics.logEvent("screen_live_top_host")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: the adapter must exist before an observer can call showResult, and
        // viewModel is only assigned in observeViewModel, which loadHosts then relies on.
        setupRecyclerView()
        observeViewModel()
        loadHosts()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.setHasFixedSize(true)
        this.binding.recyclerView.addItemDecoration(
            DividerBuilder(context)
                .orientation(RecyclerView.VERTICAL)
                .color(ContextCompat.getColor(context!!, R.color.ll_divider))
                .build()
        )
        adapter = object :
            BaseQuickAdapter<TopHost, BaseViewHolder>(R.layout.top_host_item) {
            override fun convert(helper: BaseViewHolder, top1: TopHost?) {
                helper.apply {
                    // Only the first three positions get a medal image; resId stays 0 for the
                    // rest, which selects the numbered text below. For example, position 0 shows
                    // icon_top1, while position 4 hides the image and shows "5".
                    var resId = 0
                    when (adapterPosition) {
                        0 -> {
                            resId = R.mipmap.icon_top1
                        }
                        1 -> {
                            resId = R.mipmap.icon_top2
                        }
                        2 -> {
                            resId = R.mipmap.icon_top3
                        }
                    }
                    if (resId > 0) {
                        getView<ImageView>(R.id.iv_order).visibility = View.VISIBLE
                        getView<ImageView>(R.id.iv_order).setImageResource(resId)
                        getView<TextView>(R.id.tv_order).visibility = View.INVISIBLE
                    } else {
                        getView<ImageView>(R.id.iv_order).visibility = View.INVISIBLE
                        getView<TextView>(R.id.tv_order).visibility = View.VISIBLE
                        val num = adapterPosition + 1
                        getView<TextView>(R.id.tv_order)?.apply {
                            text = num.toString()
                        }

                    }
                    // increasedOverLastMonth is a string. When RankFormatter.isNumeric accepts it,
                    // its sign picks the icon: "3" shows an up arrow with "3", "-2" a down arrow
                    // with "-2", and "0" the no-change icon with empty text. Otherwise the arrow
                    // is hidden and the top_host_new text is shown in pb_red.
                    if (RankFormatter.isNumeric(top1?.increasedOverLastMonth)) {
                        val num: Int = top1?.increasedOverLastMonth?.toInt() ?: 0
                        if (num > 0) {
                            getView<ImageView>(R.id.iv_rank_state).visibility = View.VISIBLE
                            getView<ImageView>(R.id.iv_rank_state).setImageResource(R.mipmap.icon_arrow_up)
                            getView<TextView>(R.id.tv_rank_num).text = top1?.increasedOverLastMonth
                        } else if (num < 0) {
                            getView<ImageView>(R.id.iv_rank_state).visibility = View.VISIBLE
                            getView<ImageView>(R.id.iv_rank_state)
                                .setImageResource(R.mipmap.icon_arrow_down)
                            getView<TextView>(R.id.tv_rank_num).text = top1?.increasedOverLastMonth
                        } else {
                            getView<ImageView>(R.id.iv_rank_state).visibility = View.VISIBLE
                            getView<ImageView>(R.id.iv_rank_state)
                                .setImageResource(R.mipmap.icon_no_change)
                            getView<TextView>(R.id.tv_rank_num).text = getString(R.string.empty)
                        }
                        // an unchanged rank keeps its current text color
                        if (num != 0) {
                            getView<TextView>(R.id.tv_rank_num).setTextColor(
                                resources.getColor(
                                    R.color.list_item_little
                                )
                            )
                        }
                    } else {
                        getView<ImageView>(R.id.iv_rank_state).visibility = View.GONE
                        getView<TextView>(R.id.tv_rank_num).text = getString(R.string.top_host_new)
                        getView<TextView>(R.id.tv_rank_num).setTextColor(
                            resources.getColor(
                                R.color.pb_red
                            )
                        )
                    }
                    getView<TextView>(R.id.tv_nickname)?.text = top1?.profile?.nickname
                    // The avatar is loaded with the fragment's context, cropped to a circle, and
                    // shown without Glide's default animation.
                    Glide.with(this@TopHostsFragment.requireContext())
                        .load(top1?.profile?.photo)
                        .dontAnimate()
                        .transform(CircleCrop())
                        .into(
                            getView<ImageView>(R.id.iv_user_logo)
                        )
                    getView<TextView>(R.id.tv_likevalue)?.text = "" + top1?.loveCount

                    // Only the "schedule" and "live" statuses show the badge. A scheduled show
                    // displays its start time as a relative date, with 0 used when startTime is
                    // null, and a live show displays "Live"; any other status, or no live task,
                    // hides the badge.
                    if (top1?.liveTask != null) {
                        getView<TextView>(R.id.tv_live_or_schedule).visibility = View.VISIBLE
                        if (top1?.liveTask?.status == "schedule") {
                            getView<TextView>(R.id.tv_live_or_schedule)
                                .setBackgroundResource(R.drawable.live_audio_schedule_bg)
                            getView<TextView>(R.id.tv_live_or_schedule).text = AppUtils2.formatRelativeDate(
                                top1?.liveTask?.startTime ?: 0L
                            )
                        } else if (top1?.liveTask?.status == "live") {
                            getView<TextView>(R.id.tv_live_or_schedule)
                                .setBackgroundResource(R.drawable.live_audio_live_bg)
                            getView<TextView>(R.id.tv_live_or_schedule).text = "Live"
                        } else {
                            getView<TextView>(R.id.tv_live_or_schedule).visibility = View.GONE
                        }
                    } else {
                        getView<TextView>(R.id.tv_live_or_schedule).visibility = View.GONE
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        // Clicks are forwarded to handleItemClick, which reads the TopHost at the clicked position
        // from this adapter.
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            this@TopHostsFragment.handleItemClick(adapter, view, position)
        })
    }

    private fun loadHosts() {
        // Results arrive through the liveData observer registered in observeViewModel rather than
        // as a return value.
        viewModel.load()
    }

    private fun observeViewModel() {
        // The view model is scoped to the parent fragment, so it is shared with whatever else in
        // that parent uses it; the live shows directory holds this page directly: then its activity.
        viewModel = ViewModelProvider(parentFragment ?: requireActivity())[LiveShowsViewModel::class.java]
        // Observers are bound to viewLifecycleOwner, so they stop when this fragment's view is
        // destroyed and are registered again on the next onViewCreated.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            this@TopHostsFragment.updateLoading(it)
        }
        viewModel.liveData.observe(viewLifecycleOwner) {
            this@TopHostsFragment.showResult(it)
        }
    }
}
