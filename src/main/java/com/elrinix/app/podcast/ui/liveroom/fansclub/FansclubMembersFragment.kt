/*
 * Shows the fan club members of the current live room as a paged, ranked list, with the first
 * three rows marked by medal icons and the rest numbered. Member data lives in a fragment-scoped
 * FanClubMembersViewModel and reaches the adapter only through three LiveData observers. A full
 * list replaces the rows, an appended page adds to them, and a load status drives the load-more
 * footer. The channel id for every load comes from the activity-shared FanClubViewModel. It is
 * read from the user's own profile when they are the host, and from the host's profile otherwise.
 * The first load starts in onResume, and scrolling to the footer asks for the next page.
 */
package com.elrinix.app.podcast.ui.liveroom.fansclub

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.widget.LiveListLoadMoreView
import unnamed.BaseFragment
import unnamed.DividerBuilder
import unnamed.AppUtils2
import unnamed.FanClubMembersViewModel
import unnamed.FanClubViewModel
import unnamed.FansclubMemberClickListener
import unnamed.ImageLoader2
import unnamed.ViewDataBindingBase

class FansclubMembersFragment : BaseFragment() {

    /**
     * Set in onCreateView, and read by onViewCreated.
     */
    private lateinit var binding: ViewDataBindingBase

    /**
     * Scoped to this fragment (the fan club screen hosts it directly as a page), so the member
     * list outlives this fragment's view.
     */
    val membersViewModel: FanClubMembersViewModel by viewModels()

    /**
     * Created in onViewCreated, before the observers that feed it are registered.
     */
    private lateinit var adapter: MembersAdapter

    private val profileViewModel: FanClubViewModel by activityViewModels()

    /**
     * Returns null when the chosen profile, its live room or its channel id is missing.
     */
    fun getChannelId(): String? {
        val userProfile = if (profileViewModel.isHost()) profileViewModel.myProfileInfo.value else profileViewModel.hostProfileInfo.value
        return userProfile?.liveRoom?.agoraChannelId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewDataBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Loads only when the list is null or empty, no load is running (loadStatus false), and a
        // channel id exists.
        if (membersViewModel.members.value?.isEmpty() != false
            && membersViewModel.loadStatus().value != false
            && !TextUtils.isEmpty(getChannelId())) {
            membersViewModel.loadMembers(getChannelId()!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        adapter = MembersAdapter(R.layout.club_fans_item_layout)
        adapter.setOnItemClickListener(this::onMemberClick)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerBuilder(requireContext()).apply {
                orientation(LinearLayoutManager.VERTICAL)
                color(ContextCompat.getColor(requireContext(), R.color.ll_divider))
            }.build()
        )
        adapter.setLoadMoreView(LiveListLoadMoreView())
        adapter.setEnableLoadMore(true)
        // Called when the list reaches the load-more footer.
        adapter.setOnLoadMoreListener(this::onLoadMore, binding.recyclerView)

        // The adapter shows this view when it has no rows, and the hint text differs for the host
        // and the audience.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.no_data_wrap_live_layout, null)
        emptyView?.findViewById<ImageView>(R.id.empty)?.setImageResource(R.mipmap.listeners_empty_view)
        emptyView?.findViewById<TextView>(R.id.hintMessage)?.let {
            it.textSize = 16.0f
            it.setLineSpacing(5.0f, 1f)

            it.text = (if (profileViewModel.isHost()) {
                getString(R.string.no_members_yet_as_host)
            } else {
                getString(R.string.no_members_yet_as_audience)
            })
        }

        adapter.setEmptyView(emptyView)

        // These observers are bound to the view's lifecycle, so they go away with the view. When
        // the view is rebuilt, LiveData sends the current list again, which refills the new
        // adapter.
        membersViewModel.members.observe(viewLifecycleOwner, this::onMembersGot)
        membersViewModel.appendedMembers.observe(viewLifecycleOwner, this::onAppendMembers)
        membersViewModel.loadStatus().observe(viewLifecycleOwner, this::onLoadMoreStatusChanged)
    }

    private fun onMemberClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int) {
        // A new listener is built for each click and is given this fragment.
        FansclubMemberClickListener(this).onItemClick(adapter, view, position)
    }

    /**
     * With members already loaded, this asks for the next page. With none, it starts a first load,
     * which needs a channel id because the !! throws on null.
     */
    private fun onLoadMore() {
        if ((membersViewModel.members.value?.size ?: 0) > 0) {
            membersViewModel.loadMoreMembers()
        } else {
            membersViewModel.loadMembers(getChannelId()!!)
        }
    }

    /**
     * A null value leaves the rows as they are. Any list replaces them all, and an empty list
     * brings up the empty view.
     */
    private fun onMembersGot(members: List<UserProfile>?) {

        members?.let {
            adapter.replaceData(it)
        }
    }

    /**
     * Adds a page at the end without touching the rows already shown.
     */
    private fun onAppendMembers(members: List<UserProfile>?) {

        members?.let {
            adapter.addData(it)
        }
    }


    /**
     * null is checked first and reports a failed load. After that, having no more pages ends
     * load-more whatever the status. true with pages left marks the page as done, and false with
     * pages left changes nothing.
     */
    private fun onLoadMoreStatusChanged(loadMoreStatus: Boolean?) {
        if (loadMoreStatus == null) {
            adapter.loadMoreFail()
            return
        }
        if (!membersViewModel.hasMore()) {
            adapter.loadMoreEnd()
        } else if (loadMoreStatus == true) {
            adapter.loadMoreComplete()
        }
    }

    class MembersAdapter(layoutResId: Int) : BaseQuickAdapter<UserProfile, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: UserProfile?) {
            helper.setText(R.id.tvUserName, item?.nickname)

            ImageLoader2.loadImageWithPlaceholder(
                mContext,
                item?.photo,
                helper.getView(R.id.ivUserHead),
                R.mipmap.placeholder,
                R.mipmap.placeholder
            )

            // A missing member or love total shows 0.
            helper.getView<TextView>(R.id.tvLoveText).setText(AppUtils2.formatThousands(item?.userTotalLove ?: 0))
            // Rank comes from the row position, so the list order from the view model sets the
            // ranking. Positions 0, 1 and 2 get medal icons, and position 3, for example, shows
            // "4".
            if (helper.bindingAdapterPosition < 3) {
                val resId = when (helper.bindingAdapterPosition) {
                    0 -> R.mipmap.icon_top1
                    1 -> R.mipmap.icon_top2
                    2 -> R.mipmap.icon_top3
                    else -> 0
                }
                // The unused one of the image and the text is made INVISIBLE, not GONE, so the
                // slot keeps its size. Both are set on every bind because rows are recycled.
                helper.getView<ImageView>(R.id.iv_order).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_order).visibility = View.INVISIBLE
                helper.getView<ImageView>(R.id.iv_order).setImageResource(resId)
            } else {
                helper.getView<TextView>(R.id.tv_order).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.iv_order).visibility = View.INVISIBLE
                helper.getView<TextView>(R.id.tv_order).text = (helper.bindingAdapterPosition + 1).toString()
            }
        }
    }
}
