/*
 * Shows one podcast's page. It reads the podcast id and id tag from intent extras or from the
 * link's query, then either leaves (bad parameters or a blocked podcast) or builds a list of a
 * header adapter followed by the episode adapter, wires listeners and LiveData observers, and asks
 * the view model to load episodes. The view model owns the episode nodes, and the activity only
 * reads them and notifies adapter rows. EventBus events for likes, downloads, deletions, player
 * state and premium checks are filtered by podcast id and become row refreshes or button updates.
 * The isDirty flag, set from the batch screen's result, makes onResume reload instead of only
 * rebinding visible rows.
 */
package com.elrinix.app.podcast.ui.podcast.page

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageButton

import androidx.activity.viewModels
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.ui.customized.CommonCornerBgGroup
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ActionDispatcher
import unnamed.AppBarOffsetListener
import unnamed.AppUtils2
import unnamed.Analytics
import unnamed.BaseThemedActivity
import unnamed.CheckPremiumPatronEvent
import unnamed.DownloadProgressEvent
import unnamed.EmptyStateBinding
import unnamed.EpisodeChangedEvent
import unnamed.EpisodeChangedEvent2
import unnamed.EpisodeDeletedEvent
import unnamed.EpisodeDetailDialog
import unnamed.EpisodeLikedEvent
import unnamed.EpisodeListAdapter
import unnamed.EpisodeListViewModel
import unnamed.EpisodeLoadCollector
import org.greenrobot.eventbus.EventBus
import unnamed.HeaderAdapter
import unnamed.ItemViewHolder
import unnamed.Logger4
import unnamed.MediaPlaybackManager
import unnamed.MultiLayoutBinding
import unnamed.MultiTypeHolder
import unnamed.LiveDataObserver2
import unnamed.Param
import unnamed.PlayerStateEvent
import unnamed.PlaybackViewModel
import unnamed.PodcastActivityClickListener
import unnamed.PodcastActivityHandler
import unnamed.PodcastInfoBinding
import unnamed.PodcastScrollListener
import unnamed.PodcastUnfollowListener
import unnamed.SearchEpisodeFragment

class PodcastActivity : BaseThemedActivity() {
    val viewModel by viewModels<EpisodeListViewModel>()
    val playerViewModel: PlaybackViewModel by viewModels()
    val stubBtnListener = PodcastActivityClickListener(this, 6)
    val stubSecondBtnListener = PodcastActivityClickListener(this, 7)
    /**
     * Registered on the app bar in onCreate, so it receives every collapse offset change.
     */
    val scrollListener = AppBarOffsetListener(this, 1)
    /**
     * Set from the batch screen's result and cleared by onResume, which then forces a refreshed
     * load.
     */
    @JvmField var isDirty = false
    /**
     * Added to the downward distance in scrollToEpisode. This class never changes it from 0, but
     * it is public, so other code can.
     */
    var scrollOffset = 0
    /**
     * Cache behind stubBinding. It stays null until the stub is first inflated, because a ViewStub
     * can be inflated only once.
     */
    var emptyStateBinding: EmptyStateBinding? = null

    // Inflates the stub layout on first access.
    val stubBinding: EmptyStateBinding
        get() = emptyStateBinding ?: EmptyStateBinding.bind((mBinding.lastEpisodeStubOrUnplayedMenu as ViewStub).inflate()).also {
            emptyStateBinding = it
        }
    @JvmField var playerHelper: BottomSheetDialog? = null
    /**
     * isPremium and isPatron are written only by onCheckPremiumEvent and are read by
     * updatePatronButtons to pick the button images.
     */
    var isPremium = false
    var isPatron = false
    /**
     * Dismissed in onDestroy so an open dialog does not outlive the window.
     */
    @JvmField var dialog: AlertDialog? = null
    /**
     * Assigned only on onCreate's valid, unblocked path. Any code touching it or headerBinding
     * must run after that point.
     */
    lateinit var mBinding: PodcastInfoBinding
    // The header of activity_podcast_info (layout 0 of the shared binding).
    val headerBinding: MultiLayoutBinding
        get() = mBinding.headerOrPlaylistMenu as MultiLayoutBinding
    /**
     * podcastId and idTag are both non-null once onCreate takes its valid branch. loadEpisodes
     * relies on this with !!.
     */
    @JvmField var podcastId: String? = null
    @JvmField var idTag: String? = null
    @JvmField var myPubEpiId: String? = null
    @JvmField var shareUrl: String? = null
    var shareEpiTitle: String? = null
    /**
     * When it is "downloads_filter", the first load applies a temporary downloaded filter, and the
     * value is then cleared.
     */
    var subPage: String? = null
    var episodeId: String? = null
    /**
     * When true, updatePatronButtons does nothing and updateFollowButton switches the image button
     * instead of the header group.
     */
    @JvmField var isPremiumPodcast = false
    /**
     * Stays false until the first CheckPremiumPatronEvent. Until then, each updatePatronButtons
     * call for a premium or patron podcast asks the view model to refresh the podcast.
     */
    var isPremiumChecked = false
    lateinit var mEpiAdapter: EpisodeListAdapter
    lateinit var headerAdapter: HeaderAdapter
    /**
     * Holds the most recent menu dialog. Each showEpisodeMenu call replaces it.
     */
    var episodeMenuDialog: EpisodeDetailDialog? = null
    @JvmField var episodeAdapterHolder: SearchEpisodeFragment? = null

    /**
     * Passes the id, the tag and the current sort order. The reply arrives in onActivityResult
     * under BATCH_REQUEST_CODE.
     */
    fun openBatchOperate() {
        val batchOperate = Intent(this, BatchOperateEpisodesActivity::class.java)
        batchOperate.putExtra("podcast_id", podcastId)
        batchOperate.putExtra("podcast_id_tag", idTag)
        batchOperate.putExtra("episode_order_desc", viewModel.isSortDescending)
        startActivityForResult(batchOperate, BATCH_REQUEST_CODE, AppUtils2.getSlideAnimationBundle(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read first. Only podcast_id and id_tag decide whether the page can open,
        // and the rest are logged or consumed later.
        podcastId = intent.getStringExtra("podcast_id")
        idTag = intent.getStringExtra("id_tag")
        myPubEpiId = intent.getStringExtra("my_pub_epi_id")
        shareUrl = intent.getStringExtra("share_url")
        shareEpiTitle = intent.getStringExtra("share_epi_title")
        subPage = intent.getStringExtra("sub_page")
        episodeId = intent.getStringExtra("episode_id")
        Logger4.d("open podcast: podcast id = $podcastId, id tag = $idTag, my published epi id = $myPubEpiId, share url = $shareUrl, intent.data = ${intent.data}")
        Logger4.d("open podcast: sub page = $subPage, epi id = $episodeId")
        // If either extra is missing, both values are replaced from the link's query. For example,
        // extras with podcast_id "p1" but no id_tag take both from the URI, so podcastId becomes
        // null if the URI has no "id".
        if (podcastId == null || idTag == null) {
            idTag = intent.data?.getQueryParameter("id_tag")
            podcastId = intent.data?.getQueryParameter("id")
        }
        Logger4.d("podcast id = $podcastId, id tag = $idTag")
        // Without both values the page shows a message and finishes, yet execution still reaches
        // the EventBus registration below.
        if (podcastId == null || idTag == null) {
            showMessageDialog(getString(R.string.invalid_param))
            finish()
        } else {
            // A blocked podcast restarts the home screen as a fresh task, clearing the back stack,
            // and this activity finishes.
            if (viewModel.isPodcastBlocked(podcastId!!)) {
                val intent = Intent(this, NewHomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            } else {
                mBinding = PodcastInfoBinding.inflatePodcastInfo(layoutInflater)
                setContentView(mBinding.root)
                // The adapter gets the view model's current list with !!, so episodesLive must
                // already hold a value when the view model is created.
                val episodeAdapter = EpisodeListAdapter(this, viewModel.episodesLive.value!!, viewModel.displayedEpisodes, MultiTypeHolder(this, 13))
                mBinding.recyclerView.setHasFixedSize(true)
                mEpiAdapter = episodeAdapter
                headerAdapter = HeaderAdapter(this)
                // The header comes first, so episode rows sit after the header's items in the
                // combined list, while bindingAdapterPosition stays relative to the episode
                // adapter.
                mBinding.recyclerView.adapter = ConcatAdapter(headerAdapter, mEpiAdapter)
                // With no animator, notifyItemChanged rebinds rows in place, without a change
                // animation on every download-progress tick.
                mBinding.recyclerView.itemAnimator = null
                mBinding.recyclerView.addOnScrollListener(PodcastScrollListener(this))
                headerBinding.containerView.setOnClickListener(
                    PodcastActivityClickListener(
                        this,
                        9
                    )
                )
                mBinding.filterOrSortButton.setOnClickListener(PodcastActivityClickListener(this, 12))
                mBinding.removeFiltersOrDownloads.setOnClickListener(PodcastActivityClickListener(this, 13))
                headerBinding.run {
                    AppUtils2.setOnClickListeners(
                        arrayOf<View>(subtitleText, iconImage),
                        PodcastActivityClickListener
                            (
                            this@PodcastActivity, 14
                        )
                    )
                }
                mBinding.followOrPlayHistory.setOnClickListener(PodcastActivityClickListener(this, 0))
                mBinding.premiumOrFollowingLabel.setOnClickListener(PodcastActivityClickListener(this, 1))
                mBinding.leftOrPlaylist.setOnClickListener(PodcastActivityClickListener(this, 2))
                mBinding.shareOrUnplayed.setOnClickListener(PodcastActivityClickListener(this, 3))
                mBinding.menuOrPurchased.setOnClickListener(PodcastActivityClickListener(this, 4))
                (headerBinding.inputView as CommonCornerBgGroup).setOnCommonClickListener(PodcastUnfollowListener(this))
                headerBinding.loadingView.setOnClickListener(PodcastActivityClickListener(this, 5))
                headerBinding.footerView.setOnClickListener(PodcastActivityClickListener(this, 10))
                headerBinding.contentView.setOnClickListener(PodcastActivityClickListener(this, 11))

                mBinding.titleBarOrUnplayedCount.setBackgroundResource(R.drawable.gradient_color_to_down_bg)

                mBinding.appBarLayout.addOnOffsetChangedListener(scrollListener)

                // Each observer wraps a handler on this activity. The second argument picks which
                // branch runs for that stream.
                viewModel.podcastInfoLive.observe(this, LiveDataObserver2(PodcastActivityHandler(this, 0), 18))
                viewModel.episodesLive.observe(this, LiveDataObserver2(PodcastActivityHandler(this, 2), 18))
                viewModel.loadingLive.observe(this, LiveDataObserver2(PodcastActivityHandler(this, 3), 18))
                // Refreshes the visible rows each time the screen returns to STARTED, and the row of
                // each episode the view model has loaded (EpisodeLoadCollector 2: with it the episode
                // a link names opens its menu, and a just-published one its share hint), for as long
                // as the lifecycle lasts.
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        refreshVisibleEpisodes()
                        viewModel.eventChannel.collect(EpisodeLoadCollector(2, this@PodcastActivity, null))
                    }
                }
                MediaPlaybackManager.subtitleLiveData.observe(this, LiveDataObserver2(PodcastActivityHandler(this, 4), 18))
                MediaPlaybackManager.nameLiveData.observe(this, LiveDataObserver2(PodcastActivityHandler(this, 5), 18))
                viewModel.messageLive.observe(this, LiveDataObserver2(PodcastActivityHandler(this, 6), 18))
                viewModel.episodeIdsLive.observe(this, LiveDataObserver2(PodcastActivityHandler(this, 7), 18))
                viewModel.followingLive.observe(this, LiveDataObserver2(PodcastActivityHandler(this, 8), 18))
                viewModel.isLoadingLive.observe(this, LiveDataObserver2(PodcastActivityHandler(this, 9), 18))
                viewModel.blockedLive.observe(this, LiveDataObserver2(PodcastActivityHandler(this, 10), 18))
                viewModel.errorLiveData.observe(this, LiveDataObserver2(PodcastActivityHandler(this, 1), 18))

                // The initial load is not forced. Forced reloads come from onResume, the
                // info-changed event or the batch result path.
                loadEpisodes(false)
            }
        }
        // Registration happens on every path through onCreate, including finish(), so it always
        // pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // The analytics event is skipped only when the id is null or empty.
        if (!TextUtils.isEmpty(podcastId)) {
            Analytics.logEvent("screen_podcast", Param("podcast_id", podcastId))
        }
    }

    override fun onInsetsChanged(insets: Insets) {
        var statusHeight = AppUtils2.getStatusBarHeight(this)
        Logger4.d("is special screen: $statusHeight, ${insets.top}")
        // Falls back to the inset's top when the utility reports no status bar height.
        if (statusHeight <= 0) {
            statusHeight = insets.top
        }
        // The title bar is padded by the raw inset only. The header instead gets 20dp side padding
        // and a top of 55dp plus the status height; at density 3 with a 72px status bar, that is
        // 165 + 72 = 237px.
        mBinding.titleBarOrUnplayedCount.setPadding(0, insets.top, 0, 0)
        val padding = AppUtils2.dpToPx(this@PodcastActivity, 20)
        val paddingTop =
            AppUtils2.dpToPx(this@PodcastActivity, 55) + statusHeight
        headerBinding.headerView.setPadding(padding, paddingTop, padding, 0)
    }

    fun loadEpisodes(refresh: Boolean) {
        Logger4.d("before load data in view model: %s", subPage)
        // The downloads filter is one-shot. Clearing subPage keeps later reloads from applying it
        // again.
        if (subPage == "downloads_filter") {
            viewModel.setTempFilterDownloaded()
            subPage = null
        }
        viewModel.refreshEpisodes(podcastId!!, idTag!!, refresh)
    }

    override fun onResume() {
        super.onResume()
        // A dirty list gets a forced reload. Otherwise, once the podcast is known, only on-screen
        // rows are rebound. Before the first load finishes, nothing happens here.
        if (isDirty) {
            isDirty = false
            loadEpisodes(true)
        } else if (viewModel.podcast != null) {
            refreshVisibleEpisodes()
        }
        // Runs on every resume, whichever branch was taken.
        applyBlackStatusBar()
    }

    /**
     * Chooses which one of three header buttons is visible. A non-zero patron value shows the
     * patron view only, a premium podcast with patron 0 shows the premium view (disabled once the
     * user is premium), and any other podcast shows the comment view only.
     */
    fun updatePatronButtons(podcast: Podcast) {
        if (isPremiumPodcast) {
            return
        }
        Logger4.d("mPodcast.getPatron_desc() = %s, patron = %d", podcast.patronDesc, podcast.patron)
        // This runs before the views change, so a premium or patron podcast asks for fresh podcast
        // data on each call until a premium check has arrived.
        if ((podcast.isPremium || podcast.patron != 0) && !isPremiumChecked) {
            viewModel.refreshPodcast(podcast.id!!)
        }
        val patronButton = headerBinding
        val patronView = patronButton.loadingView as ImageFilterView
        val premiumView = patronButton.footerView as ImageFilterView
        val commentView = patronButton.contentView as ImageFilterView
        if (podcast.patron == 0) {
            if (podcast.isPremium) {
                patronView.visibility = View.INVISIBLE
                commentView.visibility = View.INVISIBLE
                premiumView.visibility = View.VISIBLE
                if (isPremium) {
                    premiumView.setImageResource(R.mipmap.premiumed_btn_label)
                    premiumView.isEnabled = false
                    premiumView.setBackgroundResource(R.drawable.follow_btn_bg)
                } else {
                    premiumView.setImageResource(R.mipmap.premium_btn_label)
                    premiumView.isEnabled = true
                    premiumView.setBackgroundResource(R.drawable.share_btn_bg)
                }
            } else {
                premiumView.visibility = View.INVISIBLE
                patronView.visibility = View.INVISIBLE
                commentView.visibility = View.VISIBLE
            }
        } else {
            patronView.visibility = View.VISIBLE
            premiumView.visibility = View.INVISIBLE
            commentView.visibility = View.INVISIBLE
            // Only the background differs between a user who is already a patron and one who is
            // not.
            if (isPatron) {
                patronView.setBackgroundResource(R.drawable.patronage_btn_bg)
            } else {
                patronView.setBackgroundResource(R.drawable.patron_btn_bg)
            }
        }
    }

    /**
     * Treats the first attached child as the reference row and assumes every row has its height.
     * With reference position 2, target index 7, 100px rows, a 300px header and offset 0, it
     * scrolls down 500 - 50 + 300 = 750px; with position 10, index 4 and a 90dp title at density
     * 2, it scrolls -600 - 50 - 180 = -830px. An equal index does not scroll.
     */
    fun scrollToEpisode(epiId: String) {
        // With no rows laid out, there is nothing to measure, so the method returns.
        val lastVisibleView = mBinding.recyclerView.getChildAt(0) ?: return
        val itemHeight = lastVisibleView.height
        val lastVisiblePosition = mBinding.recyclerView.getChildLayoutPosition(lastVisibleView)
        val index = viewModel.indexOfEpisode(epiId)
        val appBarHeight: Int = mBinding.appBarLayout.height
        val headerHeight = mBinding.headerContainerOrPurchaseMenu.height
        Logger4.d("scroll to episode position:$lastVisiblePosition, $index, $itemHeight")
        // Starting a non-touch nested scroll lets the programmatic scroll reach nested-scrolling
        // parents such as the app bar layout.
        mBinding.recyclerView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
        when {
            index > lastVisiblePosition -> {
                Logger4.d("scroll to episode position: $appBarHeight, $headerHeight, $scrollOffset")
                mBinding.recyclerView
                    .smoothScrollBy(
                        0,
                        (index - lastVisiblePosition) * itemHeight
                                - itemHeight / 2 + mBinding.headerContainerOrPurchaseMenu.height + scrollOffset
                    )
            }
            index < lastVisiblePosition -> {
                val titleHeight = AppUtils2.dpToPx(this, 90)
                Logger4.d("scroll to episode position: $appBarHeight, $headerHeight, $scrollOffset")
                mBinding.recyclerView.smoothScrollBy(
                    0, (index - lastVisiblePosition) *
                            itemHeight - itemHeight / 2 - titleHeight
                )
            }
        }
    }

    /**
     * Does nothing until the podcast is loaded. Whether the podcast is the user's own is passed to
     * the dialog with an action dispatcher bound to this episode.
     */
    fun showEpisodeMenu(episode: Episode) {
        viewModel.podcast?.let { podcast ->
            EpisodeDetailDialog(this).also {
                episodeMenuDialog = it
                it.podcast = podcast
                episodeMenuDialog?.show(
                    episode, podcast.isMyOwn, ActionDispatcher
                        (
                        15, this, episode
                    )
                )
            }
        }
    }


    /**
     * Dismisses the dialog before unregistering and calling super.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * A premium podcast uses the image button's two followed/follow images. Any other podcast
     * updates the header group's background, icon and text together.
     */
    fun updateFollowButton(isFollow: Boolean) {
        Logger4.d("pdc isFollow = %b, is premium = %b", isFollow, isPremiumPodcast)
        if (isPremiumPodcast) {
            if (isFollow) {
                (mBinding.followOrPlayHistory as ImageButton).setImageResource(R.mipmap.pdc_premium_followed)
            } else {
                (mBinding.followOrPlayHistory as ImageButton).setImageResource(R.mipmap.pdc_premium_follow)
            }
            return
        }
        if (isFollow) {
            (headerBinding.inputView as CommonCornerBgGroup).setRootViewBg(R.drawable.follow_btn_bg)
            (headerBinding.inputView as CommonCornerBgGroup).setImageSrc(R.mipmap.followed_btn_label_bg)
            (headerBinding.inputView as CommonCornerBgGroup).setText(R.string.following)
        } else {
            (headerBinding.inputView as CommonCornerBgGroup).setRootViewBg(R.drawable.unfollow_btn_bg)
            (headerBinding.inputView as CommonCornerBgGroup).setImageSrc(R.mipmap.follow_btn_label_bg)
            (headerBinding.inputView as CommonCornerBgGroup).setText(R.string.follow)
        }
    }

    /**
     * Ignores other podcasts, finds the liked id in playableIds, and notifies that index. The
     * return inside the inline forEachIndexed leaves the whole method after the first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEpisodeLiked(event: EpisodeLikedEvent) {
        val isItemDirty = event.episode
        if (isItemDirty.podcastId != podcastId) {
            return
        }
        viewModel.playableIds?.forEachIndexed { i, id ->
            if (id == isItemDirty.id) {
                mEpiAdapter.notifyItemChanged(i)
                return
            }
        }
    }

    /**
     * Copies progress, file length and parsed state onto every node matching the episode id, then
     * redraws each match at its own position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DownloadProgressEvent) {
        if (event.podcastId != podcastId) {
            return
        }
        viewModel.episodesLive.value?.let {
            it.forEach { node ->
                if (node.epiId == event.episodeId) {
                    val isItemDirty = HttpHandler.State.valueOf(event.state)
                    node.episode?.progress = event.progress
                    node.episode?.fileLength = event.fileLength
                    node.episode?.state = isItemDirty
                    Logger4.d("0 show percent: progress = ${event.progress}, total = ${event.fileLength}")
                    mEpiAdapter.notifyItemChanged(node.position)
                }
            }
        }
    }

    /**
     * Resets every matching node to zero progress and the NULL download state, so the row draws as
     * not downloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EpisodeDeletedEvent) {
        if (event.podcastId != podcastId) {
            return
        }
        viewModel.episodesLive.value?.forEach { node ->
            if (node.epiId == event.episodeId) {
                node.episode?.progress = 0L
                node.episode?.state = HttpHandler.State.NULL
                mEpiAdapter.notifyItemChanged(node.position)
            }
        }
    }

    /**
     * Only redraws rows. The episode objects in the list are left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EpisodeChangedEvent) {
        val episode = event.episode
        if (episode.podcastId != podcastId) {
            return
        }
        viewModel.episodesLive.value?.forEach { node ->
            if (node.epiId == episode.id) {
                mEpiAdapter.notifyItemChanged(node.position)
            }
        }
    }

    /**
     * Not filtered by podcast id, so any such event forces a refreshed reload of this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPdcInfoChanged(eventChanged: EpisodeChangedEvent2) {
        Logger4.d("on pdc info changed:%s", eventChanged)
        loadEpisodes(true)
    }

    /**
     * Accepts the event if either the event's podcast or its episode's podcast is this one, and
     * notifies rows by their index in the list, not by node.position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerPlayedEvent(event: PlayerStateEvent) {
        Logger4.d("on player played event: %s, pdcId = $podcastId", event)
        if (event.podcast?.id != podcastId && event.episode?.podcastId != podcastId) {
            return
        }
        viewModel.episodesLive.value?.forEachIndexed { index, e ->
            if (event.episodeId == e.epiId) {
                mEpiAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Only ItemViewHolder rows are notified, so header rows from the concatenated adapter are
     * skipped. Each notify uses the position inside the episode adapter.
     */
    fun refreshVisibleEpisodes() {
        with(mBinding.recyclerView) {
            for (i in 0 until childCount) {
                getChildViewHolder(getChildAt(i))
                    ?.let {
                        if (it is ItemViewHolder) {
                            mEpiAdapter.notifyItemChanged(it.bindingAdapterPosition)
                        }
                    }
            }
        }
    }

    /**
     * A dirty result reloads at once without forcing. Because isDirty stays true, the following
     * onResume also forces a reload and then clears the flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == BATCH_REQUEST_CODE && data != null) {
            isDirty = data.getBooleanExtra("episode_list_is_dirty", false)
            Logger4.d("==BATCH_REQUEST_CODE== isDirty = %b", isDirty)
            if (isDirty) {
                loadEpisodes(false)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The flags are stored before the buttons update. isPremiumChecked is set afterwards, so this
     * update may still trigger one more podcast refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckPremiumEvent(event: CheckPremiumPatronEvent) {
        Logger4.d("on check premium patron event")
        isPremium = event.isPremium
        isPatron = event.isPatron
        viewModel.podcast?.let { podcast ->
            updatePatronButtons(podcast)
        }
        isPremiumChecked = true
    }

    /**
     * REQUEST_CODE is public. BATCH_REQUEST_CODE is private and is used only to start and to
     * recognise the batch screen's result.
     */
    companion object {
        const val REQUEST_CODE = 0
        private const val BATCH_REQUEST_CODE = 102
    }
}
