/*
 * Shows the people the user follows as a grid whose profiles are loaded in pages of 20. A refresh
 * clears all paging state and calls loadNextPage. That call fetches the followed-id list only when
 * none is held, then requests profiles for the next slice of ids and advances loadedCount.
 * Profiles land in userProfiles, keyed by user id. The adapter binds each followingUsers entry by
 * looking up its profile, and counts rows by the map's size. finishLoading resets the swipe
 * indicators, and onFollowUser removes an unfollowed user from the list, the map and the paging
 * count.
 */
package com.elrinix.app.podcast.ui.personalcenter

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import c.b.a.g_2
import c.j.a.i_2

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.events.FollowUserEvent
import com.elrinix.app.podcast.model.FollowingUserId
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.api.UserApi
import unnamed.AppUtils2
import unnamed.BaseActivity
import com.elrinix.app.podcast.widget.TitleBar

import j.c_2

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowedPodcasterListActivity : BaseActivity() {
    private lateinit var swipeToLoadLayout: SwipeToLoadLayout
    private lateinit var swipeTarget: RecyclerView

    private var adapter: PodcasterListAdapter? = null
    /**
     * Null until the id list is fetched, and set back to null by a refresh so the next load
     * fetches it again; getItem and item clicks index into it directly.
     */
    private var followingUsers: MutableList<FollowingUserId>? = null

    private val pageSize = 20
    /**
     * Count of ids from the front of followingUsers whose profiles have been requested; with 45
     * ids, successive loads move it 0, 20, 40, 45.
     */
    private var loadedCount = 0
    /**
     * Set false once a load finds no ids past loadedCount; finishLoading then disables load-more
     * until a refresh sets it true again.
     */
    private var hasMore = true

    // for calculating grid view item width
    private var itemWidth = 0
    /**
     * Kept equal to itemWidth, so photos are square.
     */
    private var itemHeight = 0

    /**
     * Keyed by user id; its size is the adapter's item count, so only users with a loaded profile
     * become rows.
     */
    private val userProfiles = HashMap<Int?, UserProfile>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.followed_podcaster_list_activity)

        this.initViews()

        swipeToLoadLayout.post { swipeToLoadLayout.setRefreshing(true) }

        initEmptyView(R.mipmap.no_ilike, R.string.no_follow_yet)

        org.greenrobot.eventbus.c_2.d().r(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.c_2.d().u(this)
    }

    fun loadNextPage() {
        addSubscription(c_2.s(1)
                .v { dummy ->
                    val count = if (followingUsers == null) 0 else followingUsers!!.size
                    val totalCount: Int
                    if (count <= 0) {
                        val result = UserApi.fetchFollowedUserIds()
                        followingUsers = result?.users
                    }

                    totalCount = if (followingUsers == null) 0 else followingUsers!!.size

                    i_2.e("loading followed podcaster: $totalCount, $loadedCount")

                    var result: Map<Int, UserProfile>? = null
                    // With totalCount 45 and loadedCount 40, end is 60, clamped to 45, so
                    // subList(40, 45) requests five profiles.
                    if (loadedCount < totalCount) {
                        val index = loadedCount
                        var end = loadedCount + pageSize
                        end = if (end > totalCount) totalCount else end

                        val subList = if (followingUsers == null) null
                        else followingUsers!!.subList(index, end)

                        i_2.e("json string = %s", subList)
                        result = UserApi.fetchUserProfiles(subList)

                        i_2.e("request multiple user profile result = %s", result)


                        // Advanced before the result is delivered, so the next call starts after
                        // this slice even if the profile request returned null.
                        loadedCount = end
                    } else {
                        i_2.e("no more users")
                        // Reached only when every id has already been requested; result stays
                        // null.
                        hasMore = false
                    }
                    result
                }
                .H(j.q.a.d())
                .z(j.k.b.a.b())
                .F(
                        { userProfileMap ->
                            i_2.e("get following user id list = %s", userProfileMap)
                            // A null map keeps already loaded profiles on screen; the empty view
                            // appears only if nothing has loaded at all.
                            if (userProfileMap != null) {
                                for ((key, value) in userProfileMap) {
                                    userProfiles[key] = value
                                }

                                // The whole id list is handed over, while getItemCount still
                                // limits rows to the number of loaded profiles.
                                adapter?.setNewData(followingUsers)
                                showContent()
                            } else if (userProfiles.isEmpty()) {
                                showEmpty()
                            }

                            // Called on both success and error, so neither swipe indicator is left
                            // running.
                            finishLoading()
                        }, { finishLoading() })
        )
    }

    private fun finishLoading() {
        i_2.e("hide loading: " + swipeToLoadLayout.isRefreshing + ", " + swipeToLoadLayout.isLoadingMore)
        if (swipeToLoadLayout.isRefreshing) {
            swipeToLoadLayout.setRefreshing(false)
        }

        if (swipeToLoadLayout.isLoadingMore) {
            swipeToLoadLayout.setLoadingMore(false)
        }

        if (!hasMore) {
            swipeToLoadLayout.setLoadMoreEnabled(false)
        }
    }

    private fun initViews() {
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout)
        swipeTarget = findViewById(R.id.swipe_target)

        titleBar.setDisplay(5)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.people_i_follow)

        titleBar.setListener(TitleBar.simpleListener(this))

        val columns = resources.getInteger(R.integer.fans_gridview_colums)
        val gridLayoutManager = GridLayoutManager(this, columns, GridLayoutManager.VERTICAL, false)
        swipeTarget.layoutManager = gridLayoutManager

        adapter = PodcasterListAdapter(R.layout.fans_list_item_layout)
        swipeTarget.adapter = adapter

        // Width is (screen width minus 20dp) divided by columns, minus 40dp; if the screen is
        // 1080px, dpToPx gives 60 and 120, and there are 3 columns, that is (1080 - 60) / 3 - 120
        // = 220px.
        itemWidth = (1.0f * (AppUtils2.getScreenWidth(this) - AppUtils2.dpToPx(this, 5 * 4))
                / columns - AppUtils2.dpToPx(this, 40)).toInt()
        itemHeight = itemWidth

        adapter?.setOnItemClickListener { adapter, _, position ->
            val userId = followingUsers?.get(position)
            PodcasterCenterActivity.start(this@FollowedPodcasterListActivity, userId?.id!!, userId.id_tag)
        }

        swipeToLoadLayout.setOnRefreshListener {
            i_2.e("on refresh listener")
            // Resetting the list, count, flag and map together makes loadNextPage start again from
            // the id fetch.
            followingUsers = null
            loadedCount = 0
            hasMore = true
            userProfiles.clear()
            // After the map is cleared the item count is zero, so this empties the grid until new
            // profiles arrive.
            adapter?.notifyDataSetChanged()
            swipeToLoadLayout.setLoadMoreEnabled(true)
            loadNextPage()
        }

        swipeToLoadLayout.setOnLoadMoreListener { i_2.e("on load more listener"); loadNextPage() }

        swipeToLoadLayout.setLoadMoreEnabled(true)
    }

    inner class PodcasterListAdapter(layoutId: Int) : BaseQuickAdapter<FollowingUserId, BaseViewHolder>(layoutId)  {
        override fun convert(helper: BaseViewHolder, item: FollowingUserId?) {
            // A row whose profile is missing gets a null nickname and photo and counts of 0.
            val profile = userProfiles[item?.id]

            helper.setText(R.id.tv_user_nickname, profile?.nickname)

            val requestBuilder = g_2.z(applicationContext)
                    .u(profile?.photo)
            requestBuilder.Q(R.mipmap.my_pdc_logo_default)
            requestBuilder.B(e.a.a.a.b_2(applicationContext))

            val userPhotoIv = helper.getView<ImageView>(R.id.iv_user_photo)
            requestBuilder.m(userPhotoIv)

            helper.setText(R.id.tv_follower_count, AppUtils2.formatCountKM(profile?.followersCount ?: 0))
            helper.setText(R.id.tv_episodes_count, AppUtils2.formatCountKM(profile?.episode_count ?: 0))
        }

        /**
         * Reads the activity's list, so a position maps to the same followingUsers entry that bind
         * and click use.
         */
        override fun getItem(position: Int): FollowingUserId? {
            return followingUsers?.get(position)
        }

        override fun getItemCount(): Int {
            // Rows follow loaded profiles, not ids, so ids beyond the current page stay hidden.
            return userProfiles.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Passes 0 as the view type whatever was requested.
            val holder = super.onCreateViewHolder(parent, 0)

            val userPhotoIv = holder?.getView<ImageView>(R.id.iv_user_photo)
            val params = userPhotoIv?.getLayoutParams()
            // Each new holder's photo is sized from the values that initViews computed.
            params?.width = itemWidth
            params?.height = itemHeight

            i_2.e("item width = " + params?.width)

            return holder
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowUser(event: FollowUserEvent?) {
        // A null event is ignored.
        event ?: return

        // Only unfollow events change this screen; new follows appear after the next refresh
        // refetches the ids.
        if (!event.isFollowing()) {
            val count = if (followingUsers == null) 0 else followingUsers!!.size
            if (count > 0) {
                for (user in followingUsers!!) {
                    i_2.e("zyy FollowedPodcasterListActivity onFollowUser user id = " + event.userId() + " follow state = " + event.isFollowing())
                    if (user.id != null && user.id == event.userId()) {
                        // If the removed id was already requested, loadedCount drops by one so the
                        // next page still begins at the first unrequested id; with loadedCount 20,
                        // removing index 5 leaves requested ids at 0 to 18, and the next slice
                        // starts at 19.
                        if (followingUsers!!.indexOf(user) < loadedCount) {
                            loadedCount--
                        }
                        followingUsers?.remove(user)

                        userProfiles.remove(event.userId()!!)
                        adapter?.notifyDataSetChanged()

                        if ((followingUsers?.size ?: 0) == 0) {
                            showEmpty()
                        }
                        // Stops iterating right after the list has been modified, and handles only
                        // the first matching id.
                        break
                    }
                }
            }
        }
    }
}
