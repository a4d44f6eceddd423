/*
 * Shows the replies under one parent comment as a paged list, lets the user like, delete and post
 * replies, and puts a banner ad at the bottom. The parent is the value held in
 * viewModel.toastLiveData. loadComments runs the view model's loader on an IO scheduler and passes
 * each result to doRefresh on the main thread. The fragment then reacts to the view model's
 * LiveData (progress, refreshResult, errorMessages, downloadState) by redrawing the adapter from
 * viewModel.pendingItems and resetting the spinner and the loadingMore flag. Both view models are
 * scoped to the activity, so onDestroy resets the state this screen left in them.
 */
package unnamed

import rx.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.CommentV2
import com.elrinix.app.podcast.ui.comments.CommentAdapterV2
import kotlinx.coroutines.launch
import com.elrinix.app.podcast.model.Episode
import com.google.android.ump.UserMessagingPlatform
import rx.Observable
import java.util.concurrent.Callable

class CommentSubFragment : BaseFragment() {
    private lateinit var mBinding: CommentFragmentBinding
    private lateinit var viewModel: UserProfileViewModel
    private lateinit var baseViewModel: SharedStateViewModel
    private lateinit var adapter: CommentAdapterV2
    /**
     * Set while a page request is outstanding so the scroll listener does not start a second one;
     * each observer that ends a load clears it again.
     */
    private var loadingMore = false
    private var isReplying = false
    private var adView: AdView? = null
    private var popupWindow: PopupWindow? = null
    private var replyingTo: CommentV2? = null
    private var replyTarget: CommentV2? = null
    /**
     * Nullable; it is read only in loadComments, where false together with loadingMore stops the
     * request with a "no more comments" toast.
     */
    private var hasMoreComments: Boolean? = true
    /**
     * Lazy, so mBinding is touched only on first use, after the view exists; it returns whatever
     * the container's interceptBackPress reports.
     */
    private val backCallback by lazy {
        Callable<Boolean> {
            mBinding.commentSubContainer.interceptBackPress()
        }
    }
    /**
     * Lets the scroll to targetCommentId happen on the first refresh result only, not on later
     * pages or pull-to-refresh.
     */
    private var isFirstLoad: Boolean = true

    private val retryListener: View.OnClickListener = View.OnClickListener {
        loadComments(0)
    }
    /**
     * Filled in onCreate from the "target_comment_id" argument; empty means there is no comment to
     * scroll to.
     */
    private var targetCommentId: String = ""

    // A reply is liked when its id is among the liked comment ids; the parent is level 0, its replies 1.
    private fun CommentV2.isLiked() = (viewModel.podcastList.value as List<*>?)?.contains(id) == true
    private val CommentV2.level get() = if (id == viewModel.toastLiveData.value?.id) 0 else 1
    /**
     * Reply count of a comment, 0 when childComments is null.
     */
    private val CommentV2.commentsNum get() = childComments?.total ?: 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_comment_sub, container, false,
            DataBindingUtil.getDefaultComponent()
        )
        return mBinding.root
    }

    /**
     * The view model is activity-scoped and outlives this fragment, so its lists and LiveData are
     * reset here; each observer in this class returns early on null, so a later instance ignores
     * the cleared values.
     */
    override fun onDestroy() {
        super.onDestroy()
        adView?.destroy()
        adView = null
        viewModel.pendingItems.clear()
        viewModel.errorMessages.value = null
        viewModel.toastLiveData.value = null
        viewModel.isLoading = false
        viewModel.progress.value = null
        viewModel.refreshResult.value = null
        viewModel.actionResult.value = null
        viewModel.replyCache.clear()
        viewModel.downloadState.value = null
    }

    override fun onPause() {
        super.onPause()
        // The view model's isRefreshing flag follows whether this screen is in the foreground, and
        // the ad is paused along with it.
        viewModel.isRefreshing = false
        adView?.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.isRefreshing = true
        adView?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory needs the application before the provider asks it to create the view model.
        val factory = AppViewModelFactory()
        factory.application = requireActivity().application
        viewModel =
            ViewModelProvider(requireActivity(), factory).get(
                UserProfileViewModel::class.java
            )
        baseViewModel =
            ViewModelProvider(requireActivity()).get(SharedStateViewModel::class.java)
        // Any non-null error ends the spinner, re-enables sending and allows another page load.
        viewModel.errorMessages.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            mBinding.refreshLayout.isRefreshing = false
            mBinding.sendButton.isEnabled = true
            loadingMore = false
        })
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            // first == true means a load has started; anything else means it finished.
            if (it.first) {
                if (!mBinding.refreshLayout.isRefreshing) mBinding.refreshLayout.isRefreshing = true
            } else {
                mBinding.refreshLayout.isRefreshing = false
                loadingMore = false
            }
        })
        // A non-null value is treated as a completed post: the input is cleared and reply mode is
        // left.
        viewModel.downloadState.observe(viewLifecycleOwner, Observer<Any?> {
            if (it == null) return@Observer
            mBinding.sendButton.isEnabled = true
            mBinding.commentInput.setText("")
            setReplyMode(false)
        })
        viewModel.refreshResult.observe(
            viewLifecycleOwner,
            Observer {
                if (it == null) return@Observer
                adapter.setNewData(viewModel.pendingItems)
                mBinding.refreshLayout.isRefreshing = false
                loadingMore = false
                // Example: a result whose third is 4 and fourth is 2 scrolls to position 5, the
                // row right after the parent; fourth 0 scrolls to the parent row itself. The 300
                // ms delay gives the list time to lay out the new data.
                if (isFirstLoad && !TextUtils.isEmpty(targetCommentId)) {
                    isFirstLoad = false
                    mBinding.commentList.postDelayed({
                        val parentPosition = it.third
                        val index = it.fourth
                        var targetPosition = parentPosition
                        if (index > 0)
                            targetPosition += 1    //index > 0 means it's a child comment
                        mBinding.commentList.smoothScrollToPosition(targetPosition)
                    }, 300)
                }
            }
        )
        // A deleted reply has left viewModel.pendingItems (DispatchHolder's answer).
        viewModel.deletedPosition.observe(viewLifecycleOwner, Observer<Any?> {
            if (it != null) adapter.setNewData(viewModel.pendingItems)
        })
        // A load state from the shared view model also redraws the list from pendingItems.
        baseViewModel.loadState.observe(viewLifecycleOwner, Observer<Any?> {
            if (it == null) return@Observer
            adapter.setNewData(viewModel.pendingItems)
        })
        mBinding.commentSubContainer.setKeyboardViews(mBinding.emojiPanel, this)
        // Posted, so the spinner and the first load run after this method returns, by which time
        // the adapter below has been created.
        mBinding.refreshLayout.post {
            mBinding.refreshLayout.isRefreshing = true
            loadComments(0)
        }

        mBinding.titleBar.setDisplay(5)
        mBinding.titleBar.init(R.drawable.back_btn_bg, 0, R.string.comments)
        mBinding.titleBar.leftBtn.setOnClickListener {
            requireActivity().finish()
        }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.commentList.layoutManager = layoutManager
        adapter = CommentAdapterV2(requireContext(), viewModel, true)
        mBinding.commentList.adapter = adapter
        adapter.setNewData(viewModel.pendingItems)
        // The animator is removed so that whole-list setNewData calls do not animate every row.
        mBinding.commentList.itemAnimator = null

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Podcast comments send the parent id and comment id with zero level and count.
                // Episode comments look up the episode by the parent's episodeId and send its id
                // and idTag with the comment's level and reply count.
                R.id.btnLike -> {
                    val comment: CommentV2 = adapter.data[position] as CommentV2
                    val episodeId = viewModel.toastLiveData.value!!.episodeId
                    val episode = viewModel.podcastCache[episodeId] as Episode?
                    if (viewModel.isPodcastComment) {
                        viewModel.likeComment(
                            viewModel.toastLiveData.value!!.id, comment.id, comment.isLiked(), 0, 0, 0
                        )
                    } else
                        viewModel.likeComment(
                            episode!!.id, episode.idTag, comment.id, comment.isLiked(),
                            comment.level, comment.commentsNum
                        )
                }
                // Deletion is confirmed first; the list is redrawn later by the deletedPosition
                // observer, not here.
                R.id.btnDelete -> {
                    val comment: CommentV2 = adapter.data[position] as CommentV2
                    AlertDialog.Builder(requireActivity())
                        .setMessage(R.string.confirm_delete_comment)
                        .setPositiveButton(R.string.ok) { _, _ -> viewModel.deleteComment(comment.id) }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
            }
        }

        mBinding.refreshLayout.setOnRefreshListener { loadComments(0) }

        mBinding.commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // load the next page once the list can no longer scroll down
                if (dy > 0 && !loadingMore && !recyclerView.canScrollVertically(1)) {
                    loadingMore = true
                    // The offset is the current row count, so with 20 rows loaded the next request
                    // starts at 20.
                    loadComments(adapter.data.size)
                }
            }
        })

        mBinding.commentInput.setOnEditorActionListener(TextView.OnEditorActionListener { _, _, _ ->
            submitComment()
            // Returning true consumes the editor action, so the keyboard's action key only
            // submits.
            true
        })

        mBinding.sendButton.setOnClickListener {
            submitComment()
        }

        val adId = AdsUtil.getAudioAdTag(requireContext(), viewModel.podcast)
        // The ad tag picks the banner unit; any tag other than these two leaves contentFrame
        // without an ad.
        if ("google" == adId) {
            loadBannerAd(getString(R.string.google_ads_banner_unit_id_comment_bottom))
        } else if ("facebook" == adId) {
            loadBannerAd(getString(R.string.facebook_ads_banner_unit_id_comment_bottom))
        }
    }

    private fun loadBannerAd(adUnitId: String) {
        // Nothing happens unless consent allows ad requests. The previous AdView is destroyed and
        // contentFrame emptied first, so only one banner is in the frame.
        if (UserMessagingPlatform.getConsentInformation(requireContext()).canRequestAds()) {
            adView?.destroy()
            adView = AdView(requireContext())
            adView?.adListener = object : AdListener() {}
            adView?.adUnitId = adUnitId
            mBinding.contentFrame.removeAllViews()
            mBinding.contentFrame.addView(adView)
            adView?.setAdSize(AdsUtil.getAdaptiveBannerSize(requireActivity()))
            adView?.let { AdsUtil.loadBannerAd(requireActivity(), it) }
        }
    }

    /**
     * The checks run in order: the login check, isLoaded (otherwise the verify-email dialog is
     * shown), non-empty trimmed text, at most 2000 characters, and a network connection. Only then
     * is the post sent.
     */
    fun submitComment() {
        if (AppUtils2.ensureLoggedIn(context)) {
            if (!viewModel.isLoaded) {
                TaggedDelegate(requireActivity(), 23).showVerifyEmailDialog()
                return
            }
            val comment = mBinding.commentInput.text.toString().trim()
            if (!TextUtils.isEmpty(comment)) {
                if (comment.length > 2000) {
                    AppUtils2.toastResId(R.string.comment_too_long, context)
                    return
                }
                if (!AppUtils2.hasNetworkConnection(context)) {
                    AppUtils2.toastResId(R.string.no_network, context)
                    return
                }

                // A reply to the parent itself sends an empty reply-to id, a reply to another
                // reply sends that reply's id, and with no reply target it is null.
                val replyToId = if (replyingTo?.id == viewModel.toastLiveData.value?.id) "" else replyingTo?.id
                // Sending stays disabled until the errorMessages or downloadState observer enables
                // it again.
                mBinding.sendButton.isEnabled = false
                val parentComment = viewModel.toastLiveData
                // Podcast comments are added in a coroutine on the view model's scope. Episode
                // comments go through fetchUserProfile with the cached episode's id and idTag.
                if (viewModel.isPodcastComment) {
                    val parentId = parentComment.value?.id
                    viewModel.viewModelScope.launch {
                        viewModel.addComment(true, comment, parentId, replyToId)
                    }
                } else {
                    val episode = viewModel.podcastCache[parentComment.value?.episodeId] as Episode?
                    viewModel.fetchUserProfile(
                        episode?.id, episode?.idTag,
                        comment, viewModel.toastLiveData.value?.id, replyToId, true)
                }
            }
        }
    }

    /**
     * Offset 0 reloads from the start; the scroll listener passes the current row count to fetch
     * the next page.
     */
    private fun loadComments(offset: Int) {
        if (hasMoreComments == false && loadingMore) {
            AppUtils2.toastResId(R.string.no_more_comments, context)
            mBinding.refreshLayout.isRefreshing = false
            loadingMore = false
            return
        }
        val targetId = targetCommentId
        // Without a parent id nothing can be requested, so the load ends with an invalid-parameter
        // toast.
        if (viewModel.toastLiveData.value?.id == null) {
            AppUtils2.toastResId(R.string.invalid_param, viewModel.app)
            mBinding.refreshLayout.isRefreshing = false
            loadingMore = false
            return
        }
        // The subscription is held by the view model. Results reach doRefresh on the main thread;
        // an error is printed and ends the refresh and the load-more.
        viewModel.addDisposable(
            Observable.just("")
                .flatMap { viewModel.loadComments(targetId, offset) }
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewModel.doRefresh(it) },
                    {
                        it.printStackTrace()
                        mBinding.refreshLayout.isRefreshing = false
                        loadingMore = false
                    }
                )
        )
    }

    private fun setReplyMode(isReplying: Boolean) {
        this.isReplying = isReplying
        if (isReplying) {
            // Entering reply mode needs replyTarget; without it the hint and replyingTo stay
            // unchanged.
            val target = replyTarget ?: return
            replyingTo = target
            val user = viewModel.getUserProfile(target.userId)
            // The hint names the user being answered, and falls back to the default prompt when no
            // profile is found for the target's userId.
            val hint =
                if (user == null) getString(R.string.leave_your_comments) else
                    StringConcat.concat(
                        getString(R.string.comment_reply), " ", user.nickname + ":")
            mBinding.commentInput.hint = hint
        } else {
            replyingTo = null
            mBinding.commentInput.hint = getString(R.string.leave_your_comments)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null)
            // Read here, before the view exists, so the first load in onViewCreated already knows
            // which comment to scroll to.
            targetCommentId = args.getString("target_comment_id", "")
        Logger3.d("target comment id = $targetCommentId")
    }
}
