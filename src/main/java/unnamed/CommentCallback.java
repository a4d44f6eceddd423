/*
 * Dispatches callbacks for a comment screen. The action code given at construction picks the
 * branch of invoke, and every branch reads and writes the same CommentFragment: its binding, view
 * model, adapter and flags. Action 0 merges a loaded CommentResultV2 into the view model's
 * pendingItems and switches between the list and an empty-state view. Action 2 handles a
 * SendCommentResult and, on success, starts a reload with the refresh indicator on, which is the
 * state action 0 reads to replace rather than append. Actions 1 and 3 turn an Integer position
 * into adapter change or removal notices, and any other code takes a Boolean that can end reply
 * mode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.json.SendCommentResult;

public final class CommentCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0 is a load result, 1 an item change, 2 a send result and 3 an
     * item removal. Any other value falls to the default branch, which casts its argument to
     * Boolean.
     */
    public final int action;
    public final CommentFragment fragment;

    public CommentCallback(CommentFragment commentFragment, int i) {
        this.action = i;
        this.fragment = commentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this same Unit, so callers get nothing back beyond the side effects
        // on the fragment.
        Unit unit = Unit.INSTANCE;
        CommentFragment commentFragment = this.fragment;
        switch (this.action) {
            case 0:
                CommentResultV2 commentResultV2 = (CommentResultV2) obj;
                // A null result skips both this block and the error toast below, but it still
                // falls through to the shared cleanup that stops the refresh indicator and clears
                // loadingMore.
                if (commentResultV2 != null && commentResultV2.getError() == null) {
                    // These null checks follow Kotlin lateinit access and throw
                    // UninitializedPropertyAccessException naming the property. This callback must
                    // therefore only run after the fragment has set binding, viewModel and
                    // adapter.
                    FragmentCommentBinding fragmentCommentBinding = commentFragment.binding;
                    if (fragmentCommentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Whether the refresh indicator is on decides between replacing and appending.
                    // During a refresh, the old pending and selected items are dropped before the
                    // new data goes in; otherwise the new page is added after what is already
                    // there.
                    if (fragmentCommentBinding.refreshLayout.isRefreshing()) {
                        CommentViewModel commentViewModel = commentFragment.viewModel;
                        if (commentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        commentViewModel.pendingItems.clear();
                        CommentViewModel commentViewModel2 = commentFragment.viewModel;
                        if (commentViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        commentViewModel2.selectedItems.clear();
                        // Rights from the result refill selectedItems only on a refresh. A null
                        // rights list leaves selectedItems empty after the clear.
                        if (commentResultV2.getRights() != null) {
                            CommentViewModel commentViewModel3 = commentFragment.viewModel;
                            if (commentViewModel3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            commentViewModel3.selectedItems.addAll(commentResultV2.getRights());
                        }
                    }
                    CommentViewModel commentViewModel4 = commentFragment.viewModel;
                    if (commentViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // An empty pendingItems means this is the first page after a refresh or
                    // initial load, so the parent comment, when present, goes at index 0 ahead of
                    // its replies. For example, parent P with comments [a, b] on a refresh gives
                    // [P, a, b]. A later page [c] then gives [P, a, b, c] without adding P again.
                    if (commentViewModel4.pendingItems.size() == 0) {
                        CommentViewModel commentViewModel5 = commentFragment.viewModel;
                        if (commentViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        CommentV2 comment = (CommentV2) commentViewModel5.parentComment.getValue();
                        if (comment != null) {
                            CommentViewModel commentViewModel6 = commentFragment.viewModel;
                            if (commentViewModel6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            commentViewModel6.pendingItems.add(comment);
                        }
                    }
                    // A null or empty comment list adds nothing, which can leave pendingItems
                    // empty and bring up the empty state below.
                    if (commentResultV2.getComments() != null && !commentResultV2.getComments().isEmpty()) {
                        CommentViewModel commentViewModel7 = commentFragment.viewModel;
                        if (commentViewModel7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        commentViewModel7.pendingItems.addAll(commentResultV2.getComments());
                    }
                    // This is copied on every successful result, including an empty page.
                    commentFragment.hasMoreComments = commentResultV2.getHasMore();
                    CommentViewModel commentViewModel8 = commentFragment.viewModel;
                    if (commentViewModel8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // With nothing to show, the state view is made visible (0 is View.VISIBLE) and
                    // the refresh layout is hidden (8 is View.GONE). Otherwise the adapter is
                    // notified and the two visibilities are swapped back.
                    if (commentViewModel8.pendingItems.size() <= 0) {
                        FragmentCommentBinding fragmentCommentBinding2 = commentFragment.binding;
                        if (fragmentCommentBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ConstraintLayout constraintLayout = (ConstraintLayout) fragmentCommentBinding2.stateView.root;
                        constraintLayout.setVisibility(0);
                        FragmentCommentBinding fragmentCommentBinding3 = commentFragment.binding;
                        if (fragmentCommentBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentCommentBinding3.refreshLayout.setVisibility(8);
                    } else {
                        // The whole data set is reported as changed because pendingItems may have
                        // been cleared and rebuilt, so no narrower change range is known.
                        RecyclerView.Adapter adapter = commentFragment.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                        FragmentCommentBinding fragmentCommentBinding4 = commentFragment.binding;
                        if (fragmentCommentBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) fragmentCommentBinding4.stateView.root;
                        constraintLayout2.setVisibility(8);
                        FragmentCommentBinding fragmentCommentBinding5 = commentFragment.binding;
                        if (fragmentCommentBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentCommentBinding5.refreshLayout.setVisibility(0);
                    }
                    // The flag is cleared first, so this block runs once until isFirstLoad is set
                    // again. With no comments in the result, replyTarget keeps its earlier value,
                    // but reply mode is still switched on and the CommentScrollRunnable is still
                    // posted 500 ms later.
                    if (commentFragment.isFirstLoad) {
                        commentFragment.isFirstLoad = false;
                        if (commentResultV2.getComments() != null && !commentResultV2.getComments().isEmpty()) {
                            commentFragment.replyTarget = (CommentV2) commentResultV2.getComments().get(0);
                        }
                        commentFragment.setReplyMode(true);
                        FragmentCommentBinding fragmentCommentBinding6 = commentFragment.binding;
                        if (fragmentCommentBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentCommentBinding6.commentInput.postDelayed(new CommentScrollRunnable(commentFragment, 0), 500L);
                    }
                } else if (commentResultV2 != null && commentResultV2.getError() != null) {
                    String error = commentResultV2.getError();
                    AppUtils2.showToastIfNotNull(commentFragment.getContext(), error);
                }
                // This cleanup is shared by every outcome of action 0. isRefreshing is read before
                // setRefreshing(false); in the reverse order the scroll back to the top after a
                // refresh would never happen.
                FragmentCommentBinding fragmentCommentBinding7 = commentFragment.binding;
                if (fragmentCommentBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                if (fragmentCommentBinding7.refreshLayout.isRefreshing()) {
                    FragmentCommentBinding fragmentCommentBinding8 = commentFragment.binding;
                    if (fragmentCommentBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentCommentBinding8.commentList.scrollToPosition(0);
                }
                FragmentCommentBinding fragmentCommentBinding9 = commentFragment.binding;
                if (fragmentCommentBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                fragmentCommentBinding9.refreshLayout.setRefreshing(false);
                // This is cleared on every outcome, including an error or a null result, so the
                // flag never stays set after this callback.
                commentFragment.loadingMore = false;
                return unit;
            case 1:
                // A null position falls back to 0. The row is refreshed only when getItem returns
                // a non-null item for that position.
                Integer num = (Integer) obj;
                BaseQuickAdapter baseQuickAdapter = commentFragment.adapter;
                if (baseQuickAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                if (baseQuickAdapter.getItem(num != null ? num.intValue() : 0) != null) {
                    RecyclerView.Adapter adapter2 = commentFragment.adapter;
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter2.notifyItemChanged(num != null ? num.intValue() : 0);
                }
                return unit;
            case 2:
                SendCommentResult sendCommentResult = (SendCommentResult) obj;
                FragmentCommentBinding fragmentCommentBinding10 = commentFragment.binding;
                if (fragmentCommentBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The send button is re-enabled before the result is checked, so it comes back on
                // for success, error and a null result alike.
                fragmentCommentBinding10.sendButton.setEnabled(true);
                if (sendCommentResult != null && sendCommentResult.getError() == null) {
                    FragmentCommentBinding fragmentCommentBinding11 = commentFragment.binding;
                    if (fragmentCommentBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentCommentBinding11.commentInput.setText("");
                    commentFragment.onCommentSent();
                    AppUtils2.toastResId(R.string.success, commentFragment.getContext());
                    FragmentCommentBinding fragmentCommentBinding12 = commentFragment.binding;
                    if (fragmentCommentBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The refresh indicator is turned on before loadComments(0). When that result
                    // is handled by action 0, it takes the refresh path: the list is replaced
                    // rather than appended, and it scrolls to the top.
                    fragmentCommentBinding12.refreshLayout.setRefreshing(true);
                    commentFragment.loadComments(0);
                    CommentViewModel commentViewModel9 = commentFragment.viewModel;
                    if (commentViewModel9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // downloadState is reset to null only after a successful send.
                    commentViewModel9.downloadState.setValue(null);
                } else if (sendCommentResult != null && sendCommentResult.getError() != null) {
                    String error2 = sendCommentResult.getError();
                    AppUtils2.showToastIfNotNull(commentFragment.getContext(), error2);
                }
                return unit;
            case 3:
                // This uses the same lookup as action 1, but it reports the row at that position
                // as removed. A null position again maps to 0.
                Integer num2 = (Integer) obj;
                BaseQuickAdapter baseQuickAdapter2 = commentFragment.adapter;
                if (baseQuickAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                if (((CommentV2) baseQuickAdapter2.getItem(num2 != null ? num2.intValue() : 0)) != null) {
                    RecyclerView.Adapter adapter3 = commentFragment.adapter;
                    if (adapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter3.notifyItemRemoved(num2 != null ? num2.intValue() : 0);
                }
                return unit;
            default:
                // Only a false value while the fragment is replying is acted on. Reply mode ends
                // only when the input, passed through StringSearch.trim, has length 0, so a reply
                // with text in it is kept.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.FALSE) && commentFragment.isReplying) {
                    FragmentCommentBinding fragmentCommentBinding13 = commentFragment.binding;
                    if (fragmentCommentBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    if (StringSearch.trim(String.valueOf(fragmentCommentBinding13.commentInput.getText())).toString().length() == 0) {
                        commentFragment.setReplyMode(false);
                    }
                }
                return unit;
        }
    }
}
