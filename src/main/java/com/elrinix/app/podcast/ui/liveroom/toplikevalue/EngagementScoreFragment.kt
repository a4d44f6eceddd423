/*
 * Shows a ranked list of fans' like counts for a live task inside the live room, with a popup menu
 * for switching how the list is sorted. onCreate reads the live task and profile from the
 * arguments. onViewCreated then builds the RecyclerView and adapter before subscribing to two view
 * models: one scoped to this fragment and one shared with the activity. Picking a sort type writes
 * it into the view model's sortType LiveData. That observer asks the view model to reload for the
 * live task, and the per-sort-type LiveData in likeValueMap push results into the adapter. Tapping
 * an avatar hands the row's profile to LiveUserOperator along with the shared live-room view
 * model.
 */
package com.elrinix.app.podcast.ui.liveroom.toplikevalue

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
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
import com.elrinix.app.podcast.model.LikeValue
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.model.json.LikeValueList
import com.elrinix.app.podcast.ui.liveroom.LiveRoomViewModel
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import jc.FragmentEngagementScoreBinding
import com.bumptech.glide.Glide
import ne.LiveUserOperator
import unnamed.DividerBuilder
import vd.EngagementScoreViewModel
import unnamed.Logger

class EngagementScoreFragment : Fragment() {
    /**
     * Read from the arguments in onCreate; onSortTypeChanged dereferences it with !!, so any
     * sort-type change requires a non-null live task.
     */
    private var liveTask: LiveTask? = null
    private var userProfile: UserProfile? = null
    /**
     * Both lateinit view models are assigned in observeViewModel, which runs after setupViews, so
     * click handlers can use them only once the view exists.
     */
    private lateinit var viewModel: EngagementScoreViewModel
    private lateinit var liveRoomVM: LiveRoomViewModel
    /**
     * Set in setupViews; onItemChildClick reads rows through this field rather than through its
     * adapter parameter.
     */
    private var adapter: BaseQuickAdapter<LikeValue, BaseViewHolder>? = null
    private lateinit var binding: FragmentEngagementScoreBinding

    companion object {
        private const val ARG_LIST_TYPE = "list_type"
        private const val ARG_LIVE_TASK = "live_task"
        private const val ARG_USER_PROFILE = "user_profile"

        fun newInstance(type: Int, liveTask: LiveTask?, userProfile: UserProfile?): Fragment {
            return EngagementScoreFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_LIST_TYPE, type)
                    putParcelable(ARG_LIVE_TASK, liveTask)
                    putParcelable(ARG_USER_PROFILE, userProfile)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_engagement_score, container, false
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so liveTask is already set when the sortType
        // observer first fires.
        arguments?.let {
            liveTask = it.getParcelable(ARG_LIVE_TASK)
            userProfile = it.getParcelable(ARG_USER_PROFILE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        binding.llSortType.setOnClickListener { view -> onMenuButtonClick(view) }
        binding.rvLikeValues.apply {
            val dividerHeight = 1
            addItemDecoration(DividerBuilder(context)
                .setHeight(dividerHeight)
                .setColor(ContextCompat.getColor(context!!, R.color.ll_divider))
                .build())
            layoutManager = LinearLayoutManager(context)
        }

        val likeValueAdapter = object : BaseQuickAdapter<LikeValue, BaseViewHolder>(R.layout.like_value_item_for_host) {
            override fun convert(helper: BaseViewHolder, value: LikeValue?) {
                val nickname = helper.getView<TextView?>(R.id.tv_nickname)
                nickname?.text = value?.profile?.nickname.toString()
                val userImage = value?.profile?.photo
                Glide.with(activity)
                    .load(userImage)
                    .transform(CircleCrop())
                    .into(helper.getView<ImageView>(R.id.iv_user_logo))

                val order = helper.getView<TextView?>(R.id.tv_order)
                // This zero-based value is never what ends up on screen: the branch below either
                // hides it or replaces it with position + 1.
                order?.text = helper.adapterPosition.toString()

                val likeValue = helper.getView<TextView?>(R.id.tv_likevalue)
                likeValue?.text = value?.likeCount.toString()

                // The top three positions show a medal icon instead of the rank number
                if (helper.adapterPosition < 3) {
                    helper.getView<ImageView?>(R.id.iv_order)?.visibility = View.VISIBLE
                    val resId = when (helper.adapterPosition) {
                        0 -> R.mipmap.icon_top1
                        1 -> R.mipmap.icon_top2
                        2 -> R.mipmap.icon_top3
                        else -> 0
                    }
                    helper.getView<ImageView?>(R.id.iv_order)?.setImageResource(resId)
                    helper.getView<TextView?>(R.id.tv_order)?.visibility = View.GONE
                } else {
                    helper.getView<ImageView?>(R.id.iv_order)?.visibility = View.GONE
                    helper.getView<TextView?>(R.id.tv_order)?.visibility = View.VISIBLE
                    helper.getView<TextView?>(R.id.tv_order)?.text =
                        (helper.adapterPosition + 1).toString()
                }

                // Registers the avatar for the adapter's child-click callback, which
                // setOnItemChildClickListener below routes to onItemChildClick.
                helper.addOnClickListener(R.id.iv_user_logo)
            }
        }

        likeValueAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        adapter = likeValueAdapter

        // Inflated with no parent; the adapter shows it in place of rows whenever its data list is
        // empty.
        val emptyView =
            LayoutInflater.from(context).inflate(R.layout.no_fan_engagements, null)
        emptyView.findViewById<TextView>(R.id.tv_desc).text =
            getString(R.string.no_fan_engagement_yet)
        likeValueAdapter.setEmptyView(emptyView)

        binding.rvLikeValues.adapter = adapter
        // Starts from an empty list, so the empty view is visible until the first non-error result
        // arrives.
        adapter?.setNewData(arrayListOf())
    }

    private fun onMenuButtonClick(view: View) {
        showPopupMenu()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_user_logo -> {
                // Looks up the tapped row by position in the fragment's own adapter and passes its
                // profile, with userTotalLove defaulting to 0 when the profile is null.
                val profile = this.adapter?.getItem(position)?.profile
                LiveUserOperator.onUserClick(
                    profile,
                    liveRoomVM.userProfileInfo.value?.user_profile,
                    activity!!,
                    liveRoomVM,
                    profile?.userTotalLove ?: 0,
                    false
                )
            }
        }
    }

    private fun showPopupMenu() {
        Logger.e("==showPopupMenu==")
        val popup = PopupMenu(context!!, binding.llSortType, Gravity.BOTTOM)
        val menu = popup.menu
        // Each menu item's id is its index in sortTypes, which lets onPopupMenuItemClick map the
        // clicked item straight back to the sort-type string.
        for (i in viewModel.sortTypes.indices) {
            menu.add(Menu.NONE, i, i, viewModel.sortTypes[i])
        }
        popup.setOnMenuItemClickListener { item -> onPopupMenuItemClick(item) }
        popup.show()
    }

    private fun onPopupMenuItemClick(item: MenuItem): Boolean {
        // Setting the LiveData fires the sortType observer, which triggers onSortTypeChanged and
        // with it the reload and the label update.
        viewModel.sortType.value = viewModel.sortTypes[item.itemId]
        return false
    }

    private fun observeViewModel() {
        // Scoped to the activity, so it is the same instance the host live room uses; the
        // engagement view model below is scoped to this fragment.
        liveRoomVM = ViewModelProvider(activity!!).get(LiveRoomViewModel::class.java)
        viewModel = ViewModelProvider(this).get(EngagementScoreViewModel::class.java)
        // Only sort types with an entry in likeValueMap are observed; all of them feed the same
        // adapter, so whichever list emits last is the one displayed.
        viewModel.sortTypes.forEach { sortType ->
            viewModel.likeValueMap[sortType]?.observe(viewLifecycleOwner, Observer { likeValues ->
                onLikeValuesChanged(
                    likeValues
                )
            })
        }
        // If sortType already holds a value, LiveData delivers it once the view lifecycle starts,
        // which triggers the first load.
        viewModel.sortType.observe(viewLifecycleOwner) { sortType -> onSortTypeChanged(sortType) }
        viewModel.emptyState.observe(viewLifecycleOwner) { emptyState -> onEmptyStateChanged(emptyState) }
    }

    private fun onLikeValuesChanged(likeValues: LikeValueList?) {
        // A response carrying an error, or one with a null list, leaves the currently shown rows
        // unchanged.
        if (likeValues?.error != null) {
            return
        }

        likeValues?.list?.let {
            adapter?.setNewData(it)
        }
    }

    private fun onSortTypeChanged(sortType: String?) {
        val liveTaskId = liveTask!!.liveTaskId
        // sortType must be non-null here; a null emission would throw at the !!.
        viewModel.updateSortType(liveTaskId, sortType!!)
        binding.tvSortType.text = sortType
    }

    private fun onEmptyStateChanged(emptyState: Boolean?) {
        // A null state counts as not empty and hides the view.
        binding.emptyStateView.visibility = if (emptyState == true) View.VISIBLE else View.GONE
    }

}
