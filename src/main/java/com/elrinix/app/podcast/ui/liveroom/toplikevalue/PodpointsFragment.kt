/*
 * Shows a ranked list of users and their reward values for one live task, with a popup that
 * switches between ranking types. Picking a type in the popup sets the view model's selected type.
 * Its observer updates the label and requests that ranking for the task's channel and task ids.
 * The answer arrives on the LiveData kept for that type, which replaces the adapter's rows.
 * Tapping an avatar hands that user, the current user and the activity-shared LiveRoomViewModel to
 * LiveUserOperator.sendLove.
 */
package com.elrinix.app.podcast.ui.liveroom.toplikevalue

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.RewardBean
import com.elrinix.app.podcast.model.RewardRankingList
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.ui.liveroom.LiveRoomViewModel
import jc.PodpointsBinding
import com.bumptech.glide.Glide
import ne.LiveUserOperator
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import ue.b
import vd.PodpointsViewModel
import unnamed.Logger

class PodpointsFragment : Fragment() {

    companion object FACTORY {
        /**
         * The bundle keys written here are the ones onCreate reads back, so the three values
         * survive the fragment being recreated from its arguments.
         */
        fun newInstance(
            type: Int,
            liveTask: LiveTask?,
            userProfile: UserProfile?
        ): Fragment {
            val fragment = PodpointsFragment()
            val bundle = Bundle()
            bundle.putInt("list_type", type)
            bundle.putParcelable("live_task", liveTask)
            bundle.putParcelable("user_profile", userProfile)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    private var listType: Int = 0
    private var liveTask: LiveTask? = null
    private var userProfile: UserProfile? = null

    private lateinit var liveRoomVM: LiveRoomViewModel
    private lateinit var viewModel: PodpointsViewModel
    private var adapter: BaseQuickAdapter<RewardBean, BaseViewHolder>? = null
    private lateinit var binding: PodpointsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Without arguments, listType stays 0 and the task and profile stay null, so later ranking
        // requests get null channel and task ids.
        if (args != null) {
            listType = args.getInt("list_type")
            liveTask = args.getParcelable("live_task")
            userProfile = args.getParcelable("user_profile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pod_points,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is built before the observers are attached because a LiveData that already
        // holds a value delivers it at once, and that delivery uses the adapter and binding.
        setupList(view)
        bindViewModels()
    }

    private fun bindViewModels() {
        // This view model is scoped to the activity, so it is the instance the rest of the live
        // room shares. The one below belongs to this fragment alone. The non-null assertion throws
        // if the fragment is not attached.
        liveRoomVM =
            ViewModelProvider(activity!!).get(LiveRoomViewModel::class.java)
        viewModel = ViewModelProvider(this).get(PodpointsViewModel::class.java)
        // Every ranking type has its own LiveData, and a result for the selected type replaces the
        // list. Results with an error, or with a null list, leave the rows as they were.
        for (type in viewModel.types) {
            val liveData = viewModel.rankingLiveDataMap[type]
            liveData?.observe(viewLifecycleOwner, Observer { rank: RewardRankingList? ->
                Logger.e("pod points result = $rank")
                val selected = viewModel.selectedType.value
                if (rank != null && rank.error == null && (selected == null || selected == type)) {
                    val rankList = rank.list
                    rankList?.let {
                        adapter?.setNewData(it)
                    }
                }
            })
        }
        // This toggles the layout's own empty-state view, separate from the adapter's empty view
        // set in setupList.
        viewModel.emptyState.observe(viewLifecycleOwner) {
            binding.emptyStateView.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // When the view starts, an already chosen type is delivered again, so each recreated view
        // fetches its ranking anew. A null type triggers neither a label change nor a fetch.
        viewModel.selectedType.observe(viewLifecycleOwner) { type ->
            type?.let {
                binding.tvType.text = type
                viewModel.fetchRanking(
                    liveTask?.channelId,
                    liveTask?.liveTaskId,
                    type
                )
            }
        }
    }

    private fun setupList(view: View) {
        binding.recyclerView.addItemDecoration(
            b.a_2(context).n(1)
                .j(ContextCompat.getColor(context!!, R.color.ll_divider))
                .r()
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Each row shows nickname, circular avatar and like value. Positions 0 to 2 show a medal
        // image in place of the number, and later rows show a one-based rank.
        adapter = object :
            BaseQuickAdapter<RewardBean, BaseViewHolder>(R.layout.pod_points_item) {
            protected override fun convert(helper: BaseViewHolder, item: RewardBean?) {
                val ll_top1 = helper.getView<ImageView>(R.id.iv_order)
                val tvOrder = helper.getView<TextView>(R.id.tv_order)
                val nickTv = helper.getView<TextView>(R.id.tv_nickname)
                nickTv?.text = "${item?.userProfile?.nickname}".toString()
                Glide.with(activity).load(item?.userProfile?.photo)
                    .transform(CircleCrop())
                    .into(helper.getView<ImageView>(R.id.iv_user_logo))
                tvOrder?.text = "${helper.adapterPosition}"
                val tvLikeValue = helper.getView<TextView>(R.id.tv_likevalue)
                tvLikeValue?.text = "${item?.valueOfLove}"
                // For example, position 0 shows icon_top1 with the number hidden, and position 3
                // hides the medal and shows "4".
                if (helper.adapterPosition < 3) {
                    ll_top1?.setVisibility(View.VISIBLE)
                    var res = 0
                    when (helper.adapterPosition) {
                        0 -> {
                            res = R.mipmap.icon_top1
                        }
                        1 -> {
                            res = R.mipmap.icon_top2
                        }
                        2 -> {
                            res = R.mipmap.icon_top3
                        }
                        else -> {

                        }
                    }
                    ll_top1?.setImageResource(res)
                    tvOrder?.visibility = View.GONE
                } else {
                    ll_top1?.visibility = View.GONE
                    tvOrder?.visibility = View.VISIBLE
                    tvOrder?.text = "${helper.adapterPosition + 1}"
                }
                // Registering the avatar for child clicks is what lets the listener below receive
                // taps on it.
                helper.addOnClickListener(R.id.iv_user_logo)
            }
        }
        // Only avatar taps act. The tapped row's profile is the target, the sender is the user
        // from the room's user info, and the love total falls back to 0 when the target or its
        // total is null.
        adapter!!.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_user_logo) {
                val rewardBean = adapter?.getItem(
                    position
                )
                val targetUser = rewardBean?.userProfile
                LiveUserOperator.sendLove(
                    targetUser,
                    liveRoomVM.userInfoLiveData?.value?.user_profile,
                    activity!!,
                    liveRoomVM,
                    targetUser?.userTotalLove ?: 0,
                    false
                )
            }
        }
        // The adapter shows this view in place of rows whenever its data list is empty.
        val empty = LayoutInflater.from(context)
            .inflate(R.layout.no_likes_yet, null)
        val ivEmpty = empty.findViewById<ImageView>(R.id.iv_empty)
        ivEmpty.setImageResource(R.mipmap.icon_no_gift)
        val tvDesc = empty.findViewById<TextView>(R.id.tv_desc)
        tvDesc.text = getString(R.string.no_gift_yet)
        adapter?.setEmptyView(empty)
        binding.recyclerView.adapter = adapter
        binding.typeSelector.setOnClickListener { showPopupMenu() }
    }

    private fun showPopupMenu() {
        Logger.e("==showPopupMenu==")
        val popupMenu = PopupMenu(context!!, binding.typeSelector, Gravity.BOTTOM)
        val menu = popupMenu.menu
        val size = viewModel.types.size
        // Each item's id and order equal its index in types, so the click handler can map the id
        // straight back to the type. With three types, ids run 0 to 2.
        for (i in 0 until size) {
            menu.add(0, i, i, viewModel.types[i])
        }
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            viewModel.selectedType.setValue(viewModel.types[item.itemId])
            false
        }
        popupMenu.show()
    }
}
