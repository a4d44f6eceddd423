/*
 * Shows one ranked list of like values for a live room, with the list picked by an integer type
 * passed in the fragment arguments. onCreate reads the arguments and onViewCreated builds the
 * views. It then observes the LiveData at that type's index in an activity-scoped
 * LikeValueViewModel and asks that view model to fetch. Each emitted list replaces the adapter
 * data and decides whether the viewer's own row appears at the bottom. Tapping an avatar opens
 * user operations through the shared LiveRoomViewModel, and the send-gift button posts a request
 * event and then closes a parent dialog.
 */
package com.elrinix.app.podcast.ui.liveroom.toplikevalue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LikeValue
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.model.json.LikeValueList
import com.elrinix.app.podcast.ui.liveroom.LiveRoomViewModel
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.Glide
import liveevent.LikeValueRequestEvent
import liveuser.LiveUserOperator
import unnamed.DividerBuilder
import likevalue.LikeValueViewModel
import unnamed.Logger

class LikeValueListFragment : Fragment() {

    private lateinit var viewModel: LikeValueViewModel
    private var adapter: BaseQuickAdapter<LikeValue, BaseViewHolder>? = null
    private var progressBar: ProgressBar? = null
    private var myLogo: ImageView? = null
    private var myNickname: TextView? = null
    private var sendGiftButton: Button? = null
    private var bottomTools: LinearLayout? = null
    /**
     * Index into the view model's per-type lists of LiveData; it stays 0 when the fragment has no
     * arguments.
     */
    private var listType = 0
    private var liveTask: LiveTask? = null
    private var isHost = false
    private var userProfile: UserProfile? = null

    private lateinit var liveRoomVM: LiveRoomViewModel

    private fun initViewModels() {
        // Both view models are scoped to the activity, so sibling fragments share one instance and
        // each one reads only its own listType slot.
        viewModel=ViewModelProvider(requireActivity()).get(LikeValueViewModel :: class.java)

        liveRoomVM=ViewModelProvider(requireActivity()).get(LiveRoomViewModel :: class.java)

        // Observers are tied to viewLifecycleOwner, so this must run after the view exists;
        // listType must be a valid index for both lists.
        viewModel.getValueLists()[listType].observe(viewLifecycleOwner, {
            info -> updateList(info)
        })
        viewModel.getLoadingStates()[listType].observe(viewLifecycleOwner, {
            isLoading -> updateLoading(isLoading)
        })
    }

    private fun updateList(result : LikeValueList) {
        Logger.e("like value list: type = $listType, size = ${result.list?.size}, result = $result")
        // A null list leaves the adapter data and the bottom row visibility unchanged.
        result.list?.let { list ->
            adapter?.setNewData(list)
            // Matches by profile id. With a null userProfile no item matches, so a non-host viewer
            // still gets the bottom row.
            val isInList = list.any { item -> userProfile?.let { item.profile.id == it.id } ?: false }
            // Show the current user's own row at the bottom when they are not ranked and not the host
            if (!isInList && !isHost) {
                bottomTools?.visibility = View.VISIBLE
                myNickname?.text = userProfile?.nickname
                Glide.with(activity)
                        .load(userProfile?.photo)
                        .transform(CircleCrop())
                        .into(myLogo)
            } else {
                bottomTools?.visibility = View.GONE
            }
        }
    }

    private fun updateLoading(isLoading: Boolean?) {
        // A null loading state is treated the same as false and hides the spinner.
        progressBar?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }

    private fun initViews(rootView: View) {

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.rv_like_value_list)
        // Draws a one-unit divider between rows in the divider colour.
        recyclerView.addItemDecoration(DividerBuilder(context).size(1).color(ContextCompat.getColor(requireContext(), R.color.ll_divider)).build())

        adapter = object : BaseQuickAdapter<LikeValue, BaseViewHolder>(R.layout.like_value_item){

            override fun convert(helper: BaseViewHolder, item: LikeValue?) {
                helper.getView<TextView>(R.id.tv_nickname)?.let { it.text = item?.profile?.nickname.toString() }
                Glide.with(activity)
                        .load(item?.profile?.photo)
                        .transform(CircleCrop())
                        .into(helper.getView(R.id.iv_user_logo))
                helper.getView<TextView>(R.id.tv_order)?.let {
                    // This text is replaced in both branches below, either hidden for the top
                    // three or set to the 1-based rank.
                    it.text = helper.adapterPosition.toString()
                }
                helper.getView<TextView>(R.id.tv_likevalue)?.let {
                    it.text = item?.likeCount.toString()
                }
                // Positions 0 to 2 show a medal image and hide the number. Later rows show the
                // 1-based rank, so position 3 shows "4".
                if (helper.adapterPosition < 3) {
                    helper.getView<ImageView>(R.id.iv_order)?.let { it.visibility = View.VISIBLE }
                    val drawableId = when (helper.adapterPosition) {
                        0 -> R.mipmap.icon_top1
                        1 -> R.mipmap.icon_top2
                        2 -> R.mipmap.icon_top3
                        else -> 0
                    }
                    helper.getView<ImageView>(R.id.iv_order)?.setImageResource(drawableId)
                    helper.getView<TextView>(R.id.tv_order)?.let { it.visibility = View.GONE }
                } else {
                    helper.getView<ImageView>(R.id.iv_order)?.let { it.visibility = View.GONE }
                    helper.getView<TextView>(R.id.tv_order)?.let {
                        it.visibility = View.VISIBLE
                        it.text = (helper.adapterPosition + 1).toString()
                    }
                }
                // Routes avatar taps to the item-child listener registered below, which calls
                // onItemChildClick.
                helper.addOnClickListener(R.id.iv_user_logo)
            }
        }.also {
            it.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
        }
        // The adapter shows this view instead of rows when the list is empty.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.no_likes_yet, null)
        emptyView.findViewById<TextView>(R.id.tv_desc).text = getString(R.string.no_gift_yet)
        adapter?.setEmptyView(emptyView)
        recyclerView.adapter = adapter

        progressBar = rootView.findViewById(R.id.pb_loading)

        bottomTools = rootView.findViewById(R.id.ll_bottom_tools)
        myLogo = rootView.findViewById(R.id.iv_my_logo)
        myNickname = rootView.findViewById(R.id.tv_my_nickname)
        sendGiftButton = rootView.findViewById(R.id.btn_send_gift)
        sendGiftButton?.setOnClickListener {
            // Does nothing without a live task id. Otherwise it posts the request event and
            // dismisses the parent only when that parent is a DialogFragment.
            liveTask?.liveTaskId?.let {
                EventBus.getDefault().post(LikeValueRequestEvent(liveTaskId = it))
                if (parentFragment != null && parentFragment is DialogFragment) {
                    (parentFragment as DialogFragment).dismiss()
                }
            }
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.iv_user_logo) {
            // Looks the item up in this fragment's own adapter, not in the adapter parameter. A
            // missing item gives a null target and a love count of 0.
            val target = this.adapter?.getItem(position)?.profile
            // Passes the current user's profile from the live room view model as the acting user.
            LiveUserOperator.openUserOperation(target, liveRoomVM.userProfileLiveData()?.value?.user_profile, requireActivity(), liveRoomVM, target?.userTotalLove ?: 0, false)
        }
    }

    private fun requestLikeValues() {
        // The live task id may be null here; it is passed through unchanged along with the list
        // type.
        viewModel.fetchLikeValues(liveTask?.liveTaskId, listType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys must match the ones written in newInstance. Missing keys leave the defaults:
        // type 0, not host, and null task and profile.
        arguments?.let {
            listType = it.getInt("list_type")
            liveTask = it.getParcelable("live_task")
            isHost = it.getBoolean("is_host")
            userProfile = it.getParcelable("user_profile")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_like_value_list, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter are set up before the observers are attached, and the fetch is
        // requested last, once observers are in place to receive its result.
        initViews(view)
        initViewModels()
        requestLikeValues()
    }

    companion object Factory {
        /**
         * Builds the fragment with its arguments bundle, so the values are stored in the
         * fragment's arguments and read back in onCreate rather than set on fields directly.
         */
        fun newInstance(listType: Int, liveTask: LiveTask?, isHost: Boolean, userProfile: UserProfile?): Fragment {
            return LikeValueListFragment().apply {
                arguments = Bundle().apply {
                    putInt("list_type", listType)
                    putParcelable("live_task", liveTask)
                    putBoolean("is_host", isHost)
                    putParcelable("user_profile", userProfile)
                }
            }
        }
    }
}
