/*
 * Shows a paged list of a podcast's followers, with pull-to-refresh and load-more. loadPage sends
 * one request for PAGE_SIZE rows from an offset on an io thread. The answer comes back on the main
 * thread to TaskCallback kind 1, which is given that offset, or to ListenerDispatcher kind 0 on
 * failure. followerList and currentPage are the state shared with them. Refresh asks for offset 0
 * and page DEFAULT_VALUE; load-more asks from the current list size with currentPage + 1.
 */
package com.elrinix.app.podcast.ui.personalcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.widget.TitleBar
import com.elrinix.app.podcast.model.json.FollowUsersList
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import unnamed.ApiClient
import unnamed.BaseActivity
import unnamed.ClickRouter
import unnamed.FansBinding
import unnamed.ImageLoader2
import unnamed.ListenerDispatcher
import unnamed.TaskCallback
import unnamed.TaskRunnable

/**
 * The followers of one podcast (extras podcast_id and id_tag), a page of PAGE_SIZE at a time from
 * podcasts/{id}/followerUsers: TaskCallback 1 applies a page (offset 0 replaces the list),
 * ListenerDispatcher 0 ends the spinners on a failure; a row opens that user's page (ClickRouter 10).
 */
class FansListActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE = 1302
        const val DEFAULT_VALUE = 0
        const val PAGE_SIZE = 20

        @JvmStatic
        fun start(context: Context?, podcastId: String?, idTag: String?) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, FansListActivity::class.java)
            intent.putExtra("podcast_id", podcastId)
            intent.putExtra("id_tag", idTag)
            context.startActivity(intent)
        }
    }

    lateinit var mBinding: FansBinding
    lateinit var mAdapter: BaseQuickAdapter<UserProfile, BaseViewHolder>

    @JvmField
    val followerList = ArrayList<UserProfile>()

    /**
     * The page number of the latest request: load-more asks for currentPage + 1, and refresh
     * resets it to DEFAULT_VALUE (0).
     */
    @JvmField
    var currentPage = DEFAULT_VALUE

    private var podcastId: String? = null
    private var idTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        podcastId = intent.getStringExtra("podcast_id")
        idTag = intent.getStringExtra("id_tag")

        val root = layoutInflater.inflate(R.layout.activity_followed_users_list, null)
        mBinding = FansBinding(
            root,
            root.findViewById<RecyclerView>(R.id.recyclerView),
            root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout),
            1
        )
        addContentView(root)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.followers)
        titleBar.setListener(TitleBar.simpleListener(this, true))

        mAdapter = FanAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        // Load-more uses followerList.size as the offset. Example: the first page is offset 0,
        // page 0; after two full pages of 20, the next request starts at offset 40 with page 2.
        mAdapter.setOnLoadMoreListener({ loadPage(followerList.size, currentPage + 1) }, mBinding.recyclerView)
        mBinding.swipeRefreshLayout.setOnRefreshListener { loadPage(0, DEFAULT_VALUE) }
        // The first page loads once the list is laid out, with the spinner showing.
        mBinding.swipeRefreshLayout.post(TaskRunnable(this, 27))
    }

    /** Requests the followers from [offset]; page 0 (offset 0) replaces the list. */
    fun loadPage(offset: Int, page: Int) {
        // currentPage changes when the request is sent, before any answer arrives.
        currentPage = page
        addDisposable(
            ApiClient.api.requestPodcastFollowers(podcastId, idTag, PAGE_SIZE, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TaskCallback(this, offset, 1) as Action1<in FollowUsersList>, ListenerDispatcher(this, 0) as Action1<Throwable>)
        )
    }

    inner class FanAdapter : BaseQuickAdapter<UserProfile, BaseViewHolder>(R.layout.fans_list_item_layout) {
        override fun convert(helper: BaseViewHolder, item: UserProfile?) {
            // A row bound with a null item keeps whatever text and listener it had before.
            item ?: return
            helper.setText(R.id.tv_user_nickname, item.nickname)
            helper.setText(R.id.tv_follower_count, item.followersCount.toString())
            helper.setText(R.id.tv_episodes_count, item.episode_count.toString())
            ImageLoader2.loadImage(this@FansListActivity, item.photo, helper.getView<ImageView>(R.id.iv_user_photo))
            // The listener is set again on every bind, so a recycled row opens the user it now
            // shows.
            helper.itemView.setOnClickListener(ClickRouter(10, this@FansListActivity, item))
        }
    }
}
