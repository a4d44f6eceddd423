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

    private lateinit var binding: FragmentTopHostsBinding
    private lateinit var viewModel: LiveShowsViewModel
    private lateinit var adapter: BaseQuickAdapter<TopHost, BaseViewHolder>

    companion object {
        @JvmStatic
        fun newInstance(): TopHostsFragment {
            val f = TopHostsFragment()
            val args = Bundle()
            f.arguments = args
            return f
        }

        // A scheduled live task opens the schedule dialog, and any other live task status opens
        // CheckAndPaymentActivity. A host with no live task opens the podcaster's page, which
        // requires a non-null profile id.
        private fun TopHostsFragment.handleItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val host = adapter.getItem(position) as TopHost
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

        // A null loading value is treated as not loading.
        private fun TopHostsFragment.updateLoading(loading: Boolean?) {
            binding.loading.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        // A null result is ignored. On error, only a toast is shown and the current list and
        // subtitle stay as they are.
        private fun TopHostsFragment.showResult(result: MonthlyTopHostsResult?) {
            result?.let {
                if (result.error == null) {
                    binding.subTitle.text = result.subTitle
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
        Logger.tag(TAG).info("top hosts fragment resume")
        Analytics.logEvent("screen_live_top_host")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. The adapter must exist before results are delivered to showResult,
        // and observeViewModel assigns viewModel, which loadHosts uses.
        setupRecyclerView()
        observeViewModel()
        loadHosts()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Item changes are expected not to change the RecyclerView's own size.
        binding.recyclerView.setHasFixedSize(true)
        this.binding.recyclerView.addItemDecoration(
            DividerBuilder(context)
                .orientation(RecyclerView.VERTICAL)
                .color(ContextCompat.getColor(context!!, R.color.ll_divider))
                .build()
        )
        adapter = TopHostsAdapter(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            this@TopHostsFragment.handleItemClick(adapter, view, position)
        })
    }

    private fun loadHosts() {
        viewModel.load()
    }

    private fun observeViewModel() {
        // The view model is scoped to the parent fragment, so it is shared with whatever else in
        // that parent uses it; the live shows directory holds this page directly: then its activity.
        viewModel = ViewModelProvider(parentFragment ?: requireActivity())[LiveShowsViewModel::class.java]
        viewModel.isLoading.observe(viewLifecycleOwner) {
            this@TopHostsFragment.updateLoading(it)
        }
        viewModel.liveData.observe(viewLifecycleOwner) {
            this@TopHostsFragment.showResult(it)
        }
    }
}
