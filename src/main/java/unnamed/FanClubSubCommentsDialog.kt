/*
 * Shows the replies under one fan-club comment in a bottom sheet, with a list that refreshes and
 * pages in more data and an input for writing a reply. onCreate reads the post and a flag from the
 * arguments, and onCreateView binds the required child views. onViewCreated connects the adapter
 * to reply state held in activity-scoped view models and observes seven LiveData streams, each
 * through SubCommentsCallback with its own index from 0 to 6. onResume starts the first load,
 * keyed by liveViewModel.parentCommentId, when no replies are held yet. onDestroyView clears that
 * shared state so the next sheet starts empty. toggleReplyTarget and updateReplyHint switch the
 * input between replying to one comment and leaving a general comment.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.view.inputmethod.InputMethodManager
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import com.elrinix.app.podcast.model.UserProfile

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.FanClubComment
import com.elrinix.app.podcast.model.FanClubPost
import com.elrinix.app.podcast.ui.liveroom.fansclub.FanClubSubCommentsAdapter
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment
import com.elrinix.app.podcast.widget.LiveListLoadMoreView
import com.vanniktech.emoji.EmojiEditText

class FanClubSubCommentsDialog : CustomBottomSheetDialogFragment() {
  /**
   * Filled from the "live_post" argument in onCreate and passed to the adapter in onViewCreated,
   * so it must be set before the view is created.
   */
  lateinit var livePost: FanClubPost
  @JvmField var fromFollowing = false

  lateinit var mBinding: DialogLayoutBinding
  /**
   * Both view models are scoped to the host activity, so their state outlives this dialog;
   * onDestroyView resets it explicitly.
   */
  val commentsViewModel by activityViewModels<FanClubCommentViewModel>()
  val liveViewModel by activityViewModels<FanClubViewModel>()

  /**
   * Set in onCreateDialog; the cast requires the dialog built by the styled overload to be a
   * BottomDialog, otherwise it throws ClassCastException.
   */
  var bottomDialog: BottomDialog? = null

  lateinit var adapter: FanClubSubCommentsAdapter
  @JvmField var emptyBinding: TypedDelegate? = null
  @JvmField var sheetShown = false

  /**
   * Screen height minus 150 dp, worked out in pixels. For example, a 2000 px screen at density 3
   * gives 2000 - 450 = 1550 px. It becomes the fixed height of the refresh layout.
   */
  var sheetHeight = 0

  /**
   * Set by toggleReplyTarget and cleared whenever updateReplyHint runs with isReply false.
   */
  @JvmField var replyComment: FanClubComment? = null

  /**
   * Resolved only on first access of value; the result is cast, so the call must return an
   * InputMethodManager.
   */
  val callbackWrapper = lazy { SwitchFunction(this, 29).invoke() as InputMethodManager }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.apply {
      // A missing argument fails at !!, and a Parcelable of another type fails at the cast, so
      // callers must always supply a FanClubPost.
      livePost = getParcelable<Parcelable>("live_post")!! as FanClubPost
      fromFollowing = getBoolean("from_following", false)
    }
    sheetHeight = AppUtils2.getScreenHeight(context) - AppUtils2.dpToPx(context, 150)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = onCreateDialog(savedInstanceState, R.style.BottomSheetDialogFragment)
    bottomDialog = dialog as BottomDialog
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = layoutInflater.inflate(R.layout.fragment_fan_club_sub_comments, container, false)
    // missingId is moved to each id just before that view is looked up, so a failed lookup reports
    // exactly the id that is absent.
    var missingId = R.id.btnSend
    val btnSend = ViewBindings.findChildViewById<Button>(view, R.id.btnSend)
    if (btnSend != null) {
      missingId = R.id.etComments
      val etComments = ViewBindings.findChildViewById<EmojiEditText>(view, R.id.etComments)
      if (etComments != null) {
        missingId = R.id.etInput
        // etInput and tvTitle are only checked for presence and are not kept in the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.etInput) != null) {
          missingId = R.id.ivBack
          val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBack)
          if (ivBack != null) {
            missingId = R.id.pbLoading
            val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbLoading)
            if (pbLoading != null) {
              missingId = R.id.rvComments
              val rvComments = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvComments)
              if (rvComments != null) {
                missingId = R.id.srlComments
                val srlComments = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.srlComments)
                if (srlComments != null) {
                  missingId = R.id.tvTitle
                  if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) != null) {
                    missingId = R.id.viewDivider
                    val viewDivider = ViewBindings.findChildViewById<View>(view, R.id.viewDivider)
                    if (viewDivider != null) {
                      val root = view as FrameLayout
                      mBinding = DialogLayoutBinding(root, btnSend, etComments, ivBack, pbLoading,
                          rvComments, srlComments, viewDivider, 6)
                      return root
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the nested lookups returned null; the resource name of missingId
    // identifies which one.
    ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    return null
  }

  override fun onDestroyView() {
    // Clearing the parent id and the reply collections keeps a later sheet for another comment
    // from showing these replies, and it lets onResume see an empty list and load again.
    liveViewModel.parentCommentId = ""
    with(commentsViewModel) {
      selectedComment = null
      replyPage.value = null
      replies.clear()
      repliesByParent.clear()
      likedIds.clear()
    }
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (mBinding.actionView as SwipeRefreshLayout).layoutParams.height = sheetHeight
    // The view model's map and set are handed to the adapter as object references, because a cast
    // does not copy them.
    adapter = FanClubSubCommentsAdapter(
        requireContext(),
        livePost,
        commentsViewModel.repliesByParent as ArrayMap<String?, UserProfile>,
        commentsViewModel.selectedIds as ArraySet<String?>
    )
    (mBinding.labelView as RecyclerView).layoutManager =
        LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    (mBinding.labelView as RecyclerView).adapter = adapter
    adapter.setLoadMoreView(LiveListLoadMoreView())
    adapter.setOnLoadMoreListener(FanClubListListener(this), mBinding.labelView as RecyclerView)
    adapter.setOnItemChildClickListener(FanClubListListener(this))
    // The placeholder's root view is what the adapter shows while the reply list is empty.
    emptyBinding = TypedDelegate.inflateCommentsPlaceholder(layoutInflater).also {
      adapter.setEmptyView(it.target as LinearLayout)
    }
    // Seeds the list with any replies the shared view model already holds.
    adapter.setNewData(commentsViewModel.replies as List<FanClubComment>)

    (mBinding.secondaryView as Button).setOnClickListener(FanClubClickListener(this, 0))
    (mBinding.actionView as SwipeRefreshLayout).setOnRefreshListener(FanClubListListener(this))
    (mBinding.containerView as ImageView).setOnClickListener(FanClubClickListener(this, 1))

    // Each SubCommentsCallback index selects the update for one stream, so an index must stay
    // paired with its stream here.
    commentsViewModel.isSending.observe(viewLifecycleOwner, LiveDataObserver(SubCommentsCallback(this, 0), 23))
    commentsViewModel.getLoadingState().observe(viewLifecycleOwner, LiveDataObserver(SubCommentsCallback(this, 1), 23))
    commentsViewModel.replyPage.observe(viewLifecycleOwner, LiveDataObserver(SubCommentsCallback(this, 2), 23))
    commentsViewModel.sendResult.observe(viewLifecycleOwner, LiveDataObserver(SubCommentsCallback(this, 3), 23))
    commentsViewModel.errorMessage.observe(viewLifecycleOwner, LiveDataObserver(SubCommentsCallback(this, 4), 23))
    commentsViewModel.deleteState.observe(viewLifecycleOwner, LiveDataObserver(SubCommentsCallback(this, 5), 23))
    commentsViewModel.replyState.observe(viewLifecycleOwner, LiveDataObserver(SubCommentsCallback(this, 6), 23))

    Logger4.d("on show listener: height = ${view.height}, mBottomDialog = $bottomDialog")
    // The show listener is attached only when onCreateDialog has stored a BottomDialog.
    bottomDialog?.setOnShowListener(BottomSheetShowListener4(view, this))
  }

  override fun onResume() {
    super.onResume()
    // The isRefreshing check stops a second request when the fragment resumes while a load is
    // still running. A null parentCommentId is sent as an empty string.
    if (commentsViewModel.replies.size == 0 && !(mBinding.actionView as SwipeRefreshLayout).isRefreshing) {
      (mBinding.actionView as SwipeRefreshLayout).isRefreshing = true
      commentsViewModel.loadReplies(liveViewModel.parentCommentId ?: "", true)
    }
  }

  /**
   * Tapping the comment that is already selected clears the reply target; any other comment
   * becomes the target. Either way, TaskRunnable(this, 26) is posted on the input 500 ms later.
   */
  fun toggleReplyTarget(comment: FanClubComment) {
    if (comment.id == commentsViewModel.selectedComment?.id) updateReplyHint(null, false)
    else {
      replyComment = comment
      updateReplyHint(comment, true)
    }
    (mBinding.tertiaryView as EmojiEditText).postDelayed(TaskRunnable(this, 26), 500L)
  }

  /**
   * For a reply, the hint is built from the nickname found under the comment's userId in
   * commentsById. A user nicknamed Mia gives the comment_reply text followed by " Mia:". If no
   * profile is found, the general hint is used.
   */
  fun updateReplyHint(comment: FanClubComment?, isReply: Boolean) {
    if (isReply) {
      // A null comment with isReply true leaves both the hint and replyComment unchanged.
      if (comment == null) return
      (mBinding.tertiaryView as EmojiEditText).hint = (commentsViewModel.commentsById[comment.userId] as UserProfile?)?.let { user ->
        "${getString(R.string.comment_reply)} ${user.nickname}:"
      }
          ?: getString(R.string.leave_your_comments)
    } else {
      replyComment = null
      (mBinding.tertiaryView as EmojiEditText).hint = getString(R.string.leave_your_comments)
    }
  }
}
