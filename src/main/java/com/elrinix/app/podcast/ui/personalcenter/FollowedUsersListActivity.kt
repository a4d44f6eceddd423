package com.elrinix.app.podcast.ui.personalcenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.widget.TitleBar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseActivity
import unnamed.ComponentFactory2
import unnamed.FansBinding
import unnamed.FollowUserEvent
import unnamed.FollowedUsersCollector
import unnamed.FollowedUsersListener
import unnamed.FollowerListViewModel
import unnamed.ImageLoader2
import unnamed.TaskRunnable

/**
 * The users one user follows (type 0) or the users who follow that user (type 1), from the
 * extras type, user_id and user_id_tag (MediaUtils starts it). FollowerListViewModel pages the
 * list; FollowedUsersCollector hands its streams (pages, follow-state changes, removed users) to
 * the collectors; FollowedUsersListener answers taps, refresh and load-more.
 */
class FollowedUsersListActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE = 1301
    }

    lateinit var mBinding: FansBinding
    lateinit var mAdapter: BaseQuickAdapter<UserProfile, BaseViewHolder>

    /** The list type (0 following, 1 followers): the view model factory reads the three as given. */
    @JvmField
    var presetId = 0

    /** The user whose list this is. */
    @JvmField
    var count = 0

    /** That user's id tag. */
    @JvmField
    var label: String? = null

    private val model: FollowerListViewModel by lazy {
        ViewModelProvider(this, ComponentFactory2(this, 0).invoke() as ViewModelProvider.Factory)
            .get(FollowerListViewModel::class.java)
    }

    fun getViewModel(): FollowerListViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presetId = intent.getIntExtra("type", 0)
        count = intent.getIntExtra("user_id", 0)
        label = intent.getStringExtra("user_id_tag")

        val root = layoutInflater.inflate(R.layout.activity_followed_users_list, null)
        mBinding = FansBinding(
            root,
            root.findViewById<RecyclerView>(R.id.recyclerView),
            root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout),
            0
        )
        addContentView(root)
        titleBar.init(R.drawable.back_btn_bg, 0, if (presetId == 0) R.string.following else R.string.followers)
        titleBar.setListener(TitleBar.simpleListener(this, true))

        mAdapter = UserAdapter()
        val listener = FollowedUsersListener(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(listener)
        mAdapter.setOnItemChildClickListener(listener)
        mAdapter.setOnLoadMoreListener(listener, mBinding.recyclerView)
        mBinding.swipeRefreshLayout.setOnRefreshListener(listener)

        // Pages, follow-state changes and removed users, each for as long as the screen lives.
        for (stream in 0..2) {
            lifecycleScope.launch { FollowedUsersCollector(stream, this@FollowedUsersListActivity).run() }
        }
        // The first page loads once the list is laid out, with the spinner showing.
        mBinding.swipeRefreshLayout.post(TaskRunnable(this, 29))
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun showEmptyState() {
        showCommonEmptyView()
    }

    fun hideEmptyState() {
        hideEmptyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowUser(event: FollowUserEvent?) {
        model.onUserFollowed(event)
    }

    /** One row per user: photo, nickname and a follow button showing the current state. */
    inner class UserAdapter : BaseQuickAdapter<UserProfile, BaseViewHolder>(R.layout.followed_user_item) {
        override fun convert(helper: BaseViewHolder, item: UserProfile?) {
            item ?: return
            helper.setText(R.id.tv_user_nickname, item.nickname)
            ImageLoader2.loadImage(this@FollowedUsersListActivity, item.photo, helper.getView<ImageView>(R.id.iv_user_photo))
            val followed = model.followedStates[item.id] as Boolean? ?: (presetId == 0)
            helper.getView<TextView>(R.id.ccbFollow).setText(if (followed) R.string.following else R.string.follow)
            helper.addOnClickListener(R.id.ccbFollow)
        }
    }
}
