/*
 * Shows a fan club post's comments in a bottom sheet. onCreate reads the post and the
 * from_following flag from the arguments and sizes the sheet; onCreateDialog keeps the
 * BottomSheetDialog; onCreateView binds the layout by hand; and onViewCreated wires the adapter,
 * the listeners and six LiveData observers. Comment data lives in commentsViewModel
 * (pendingComments, commentsById, expandedIds, selectedComment) and drafts live in liveViewModel;
 * onDestroyView empties them, so the next onResume sees an empty list and queues a refresh. Reply
 * mode is held in replyComment and shown through the input hint. The binding's field names do not
 * match their views: by the casts, joinButton is the input, bannerHolder the refresh layout,
 * modalHolder the list and avatarView the send button.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.FanClubComment
import com.elrinix.app.podcast.model.FanClubPost
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.ui.liveroom.fansclub.FanClubPostCommentsAdapter
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment
import com.elrinix.app.podcast.widget.LiveListLoadMoreView
import com.vanniktech.emoji.EmojiEditText

class FanClubCommentsFragment : CustomBottomSheetDialogFragment() {
    /**
     * live POST
     */
    lateinit var livePost : FanClubPost

    /**
     * 参数 from_following
     */
    @JvmField var fromFollowing = false

    /**
     * 视图结合
     */
    lateinit var binding: FanClubJoinMessageBinding
    /**
     * adapter and emptyBinding are assigned in onViewCreated and must not be read before it runs.
     */
    lateinit var adapter: FanClubPostCommentsAdapter
    lateinit var emptyBinding: TypedDelegate
    var bottomDialog: BottomSheetDialog? = null
    /**
     * Pixel height given to the refresh layout in onViewCreated, computed in onCreate as screen
     * height minus 150 dp; e.g. if getScreenHeight returns 2000 and dpToPx(150) returns 450, the
     * list is 1550 px tall.
     */
    var sheetHeight = 0
    var sheetShown = false
    /**
     * Comment being replied to; toggleReplyTarget sets it and updateReplyHint clears it when
     * called with isReply false.
     */
    var replyComment: FanClubComment? = null

    /** The comment the sheet was opened for was shown once (FanClubCommentObserver). */
    @JvmField var jumpedToTarget = false

    /** Brings a loaded comment's row into view. */
    fun scrollToComment(comment: FanClubComment) {
        // The row position is the comment's index in pendingComments, the same list handed to the
        // adapter by setNewData; indexOf gives -1 for a comment that is not loaded, and then
        // nothing scrolls.
        val position = commentsViewModel.pendingComments.indexOf(comment)
        if (position >= 0) {
            (binding.modalHolder as RecyclerView).scrollToPosition(position)
        }
    }


    // region 辅助函数

    /**
     * Live 视图模型
     */
    val liveViewModel: FanClubViewModel3 by createViewModelLazy(
            FanClubViewModel3::class,
            ViewModelLazyProducer(this, 0),
            ViewModelLazyProducer(this, 1),
            CommentsFragmentLambda(this, 0)
    )

    /**
     * comment view model
     */
    val commentsViewModel: FanClubCommentViewModel by createViewModelLazy(
            FanClubCommentViewModel::class,
            ViewModelLazyProducer(this, 2),
            ViewModelLazyProducer(this, 3),
            CommentsViewModelFactoryProducer(this)
    )

    /**
     * fan club view model
     */
    val fanClubViewModel: FanClubViewModel by createViewModelLazy(
            FanClubViewModel::class,
            ViewModelLazyProducer(this, 4),
            ViewModelLazyProducer(this, 5),
            FanClubViewModelFactoryProducer(this)
    )

    /**
     * The InputMethodManager is obtained through FanClubInvoker on first access and cached for
     * later reads.
     */
    val fragmentLazy = lazy { FanClubInvoker(this, 1).invoke() as InputMethodManager }


    // region 评论

    /**
     * 打开子 > 评论
     */
    fun openSubComments(comment: FanClubComment?) {

        // 设置选中的评论
        this.commentsViewModel.selectedComment = comment

        // livePost is lateinit, so this throws if onCreate found no live_post argument.
        val post = livePost

        // 主播用户ID
        val hostUserId = liveViewModel.hostUserId

        // 主机用户ID标签
        val hostUserIdTag = liveViewModel.hostUserIdTag

        // 添加子评论对话框
        val fragment: Fragment = FanClubSubCommentsDialog()
        // The selected comment travels through the view model above, not the bundle; the bundle
        // carries only the post, the follow flag and the host ids.
        val bundle = Bundle()
        // 直播帖子
        bundle.putParcelable("live_post", post)
        bundle.putBoolean("from_following", fromFollowing)
        // 主机ID
        bundle.putInt("host_user_id", hostUserId)
        // TAG
        bundle.putString("host_user_id_tag", hostUserIdTag)
        // Added with a tag and no container id, so the child is not placed inside this sheet's
        // view hierarchy.
        fragment.arguments = bundle
        // 添加到管理者
        childFragmentManager.beginTransaction().add(fragment, "fan_club_post_sub_comment").commit()

    }

    /**
     * 更新回复
     */
    fun updateReplyHint(comment: FanClubComment?, isReply: Boolean) {
        // In reply mode a null comment returns early and leaves both the hint and replyComment as
        // they were.
        if (isReply) {
                if (comment == null)
                    return
            // 评论用户ID
            val userId: String? = comment.userId
            // 用户资料
            val profile = this.commentsViewModel.commentsById.get(userId) as UserProfile?
            // 昵称
            val hint = if (profile != null) {
                // The nickname comes from the profile stored under the comment's userId in
                // commentsById; with no stored profile the hint falls back to the
                // leave_your_comments string.
                getString(R.string.comment_reply) + " " + profile.getNickname() + ":"
                } else {
                    getString(R.string.leave_your_comments)
                }
            (binding.joinButton as EmojiEditText).hint = hint
            return
        }
        // Leaving reply mode clears the target and restores the default prompt.
        this.replyComment = null
        (binding.joinButton as EmojiEditText).hint = getString(R.string.leave_your_comments)
     }

    /**
     * 切换回复目标
     */
    fun toggleReplyTarget(comment: FanClubComment?) {
        // 回复评论管理器
        this.replyComment = comment
        // 请将提示更新为回复
        updateReplyHint(comment, true)
        (binding.joinButton as EmojiEditText).postDelayed(CommentsRefreshRunnable(this, 1), 500L)
    }

    // endregion

    // endregion

    // region 覆写

    /**
     * 1 创建
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The arguments must hold a FanClubPost under live_post, because the cast throws if it is
        // missing; with no arguments at all, livePost stays uninitialised.
        arguments?.apply {
            // 参数？
            livePost = getParcelable<Parcelable>("live_post") as FanClubPost
            // from_following defaults to false when absent.
            fromFollowing = getBoolean("from_following", false)
        }

        // 获取屏幕高度 - 150dp
        sheetHeight = AppUtils2.getScreenHeight(context)-
                    AppUtils2.dpToPx(context, 150)
    }

    /**
     * 2 创建对话框
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Delegates to the base class overload with the bottom sheet style. The result is cast to
        // BottomSheetDialog, so that overload must return one. Keeping it lets onViewCreated
        // attach the show listener, since the dialog is created before the view.
        val dialog = onCreateDialog(savedInstanceState, R.style.BottomSheetDialogFragment)
        // 输出
        bottomDialog = dialog as BottomSheetDialog
        // 返回
        return dialog
    }

    /**
     * 3 查看创建
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 视图
        val view = layoutInflater.inflate(R.layout.fragment_fan_club_comments, container, false)
        // id always holds the view being looked up, so when a lookup returns null the exception
        // names that view; e.g. if btnSend is found but etComments is not, id is etComments.
        var id = R.id.btnSend
        val sendButton = ViewBindings.findChildViewById<Button>(view, R.id.btnSend)
        if (sendButton != null) {
            id = R.id.etComments
            val commentInput = ViewBindings.findChildViewById<EmojiEditText>(view, R.id.etComments)
            if (commentInput != null) {
                id = R.id.etInput
                // etInput and tvTitle are only checked for presence; they are not passed into the
                // binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.etInput) != null) {
                    id = R.id.pbLoading
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbLoading)
                    if (progressBar != null) {
                        id = R.id.rvComments
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvComments)
                        if (recyclerView != null) {
                            id = R.id.srlComments
                            val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view,
                                    R.id.srlComments)
                            if (refreshLayout != null) {
                                id = R.id.tvTitle
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) != null) {
                                    id = R.id.viewDivider
                                    val divider = ViewBindings.findChildViewById<View>(view, R.id.viewDivider)
                                    if (divider != null) {
                                        // 创建视图
                                        val root = view as FrameLayout
                                        // The root must be a FrameLayout; the found views are
                                        // handed to the binding in this order.
                                        binding = FanClubJoinMessageBinding(root, sendButton, commentInput,
                                                progressBar, recyclerView, refreshLayout, divider, 2)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {


        // Resets the drafts and all comment state in the view models before the view is torn down;
        // because pendingComments ends up empty, the next onResume posts a refresh runnable.
        Logger4.debug("on destroy in fan club comments fragment")
        // 重置评论草稿
        this.liveViewModel.commentDraft = ""
        // 重置回复草稿
        liveViewModel.replyDraft = ""
        // 设置选择的评论 为空
        this.commentsViewModel.selectedComment = null
        // 此当前评论页数 为空
        this.commentsViewModel.commentPage.value=null
        // 移除 可变的评论
        this.commentsViewModel.pendingComments.clear()
        // 移除 评论Map
        this.commentsViewModel.commentsById.clear()
        // 展开ids
        this.commentsViewModel.expandedIds.clear()

        super.onDestroyView()

    }

    /**
     * 恢复时
     */
    override fun onResume() {
        // Refreshes only when no comments are held and the refresh layout is not already
        // refreshing, so resuming with comments loaded or mid-refresh posts nothing; the runnable
        // is queued on the view rather than run inline.
        super.onResume()
        // 没有评论时刷新
        if (this.commentsViewModel.pendingComments.size == 0) {
                // 刷新
            if (!((binding.bannerHolder as SwipeRefreshLayout).isRefreshing())) {
                // 发布可运行的
                (binding.bannerHolder as SwipeRefreshLayout).post(CommentsRefreshRunnable(this, 0));
            }
        }
    }

    /**
     * 视图创建
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 设置列表高度
        (binding.bannerHolder as SwipeRefreshLayout).layoutParams.height = sheetHeight

        // 创建适配器
        val context3 = requireContext()

        // 设置适配器
        adapter = FanClubPostCommentsAdapter(
            context3, livePost,
            commentsViewModel.commentsById as ArrayMap<String?, UserProfile>,
            commentsViewModel.selectedIds as ArraySet<String?>,
            FanClubCommentObserver(this, 6)
        )

        (binding.modalHolder as RecyclerView).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        (binding.modalHolder as RecyclerView).adapter = adapter;

        // One FanClubCommentListener type serves child clicks, load-more and pull-to-refresh, with
        // a separate instance for each registration.
        adapter.setOnItemChildClickListener(FanClubCommentListener(this))

        // 设置更多視圖
        adapter.setLoadMoreView(LiveListLoadMoreView());

        // 设置载入更多
        adapter.setOnLoadMoreListener(FanClubCommentListener(this),
                binding.modalHolder as RecyclerView
        );

        // 设置刷新
        (binding.bannerHolder as SwipeRefreshLayout).setOnRefreshListener(FanClubCommentListener(this));

        // 发送按钮
        (binding.avatarView as Button).setOnClickListener(ClickHandler(this, 18));

        /**
         * 更新空数据
         */
        emptyBinding = TypedDelegate.inflateCommentsPlaceholder(layoutInflater).also {
            // The placeholder the adapter shows when the list is empty; its binding is kept in
            // emptyBinding.
            adapter.setEmptyView(it.target as LinearLayout)
        }

        // 将列表数据 设置到适配器
        adapter.setNewData(commentsViewModel.pendingComments as List<FanClubComment>)


        // 焦点变更监听器
        (binding.joinButton as EmojiEditText).onFocusChangeListener = CommentFocusListener(this, 2)

        // Each observer is bound to viewLifecycleOwner, so it stops with the view and a recreated
        // view registers fresh ones; each uses its own FanClubCommentObserver index, and index 6
        // is given to the adapter.
        commentsViewModel.getLoadingState().observe(
                viewLifecycleOwner,
                LiveDataObserver(FanClubCommentObserver(this, 0), 21))

        commentsViewModel.commentPage.observe(
                viewLifecycleOwner,
                LiveDataObserver(FanClubCommentObserver(this, 1), 21))

        commentsViewModel.loadingState.observe(
                viewLifecycleOwner,
                LiveDataObserver(FanClubCommentObserver(this, 2), 21))

        commentsViewModel.sendResult.observe(
                viewLifecycleOwner,
                LiveDataObserver(FanClubCommentObserver(this, 3), 21))

        commentsViewModel.deleteState.observe(
                viewLifecycleOwner,
                LiveDataObserver(FanClubCommentObserver(this, 4), 21))

        commentsViewModel.replyState.observe(
                viewLifecycleOwner,
                LiveDataObserver(FanClubCommentObserver(this, 5), 21))


        // bottomDialog is already set here because onCreateDialog runs before the view is created;
        // the show listener receives this view.
        Logger4.debug("on show listener: height = ${view.height}, mBottomDialog = $bottomDialog")
        // 对话框显示时的监听器
        bottomDialog?.setOnShowListener(
                BottomSheetShowListener4(0, this, view))

    }

    // endregion
}
