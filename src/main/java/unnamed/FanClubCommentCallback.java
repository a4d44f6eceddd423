/*
 * Reacts to results handed back to a sub-comment (reply) dialog and updates that dialog's views
 * and list adapter to match. Each instance carries an action code fixed at construction. invoke
 * casts its argument to the type that action expects and runs one branch: loading flags for the
 * progress bar and empty view, a page of replies, a liked or deleted comment id, the result of
 * posting a reply, or a generic success/error bean. The branches read the dialog's binding,
 * empty-view binding, adapter and comments view model, and any of these that is still unset throws
 * when reached. Every branch returns Unit, as Function1 requires a value.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FanClubComment;
import com.elrinix.app.podcast.model.FanClubCommentPage;
import com.elrinix.app.podcast.model.FanClubPostCommentCreateRes;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.vanniktech.emoji.EmojiEditText;

import java.util.ArrayList;

public final class FanClubCommentCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 5 each pick a specific handler, and any other value falls
     * to the default branch, which expects a CommonBean.
     */
    public final int action;
    /**
     * Dialog whose views, adapter and view models every branch reads or changes; the reference is
     * stored as given, so changes land on that live dialog.
     */
    public final FanClubSubCommentsDialog fragment;

    public FanClubCommentCallback(FanClubSubCommentsDialog fanClubSubCommentsDialog, int i) {
        this.action = i;
        this.fragment = fanClubSubCommentsDialog;
    }

    /**
     * The argument type depends on action: Boolean for 0 and 1, FanClubCommentPage for 2, a
     * comment id String for 3 and 5, FanClubPostCommentCreateRes for 4, and CommonBean otherwise;
     * a mismatched type fails with ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        // Starts at -1 and is incremented once per visited element before the id comparison, so at
        // a match it equals that element's index; a match on the third element leaves it at 2.
        int i = -1;
        // Loop cursor for cases 3 and 5; the default branch also passes its value, still 0 there,
        // to showToast.
        int i2 = 0;
        FanClubSubCommentsDialog fanClubSubCommentsDialog = this.fragment;
        switch (this.action) {
            case 0:
                // Intrinsics.areEqual treats a null Boolean as not TRUE, so null takes the
                // not-loading path.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    LayoutBinding2 layoutBinding2 = fanClubSubCommentsDialog.mBinding;
                    if (layoutBinding2 != null) {
                        ((ProgressBar) layoutBinding2.extraView).setVisibility(View.VISIBLE);
                        // While loading, the empty view is made INVISIBLE rather than GONE, so it
                        // keeps its layout space.
                        TypedDelegate emptyBinding = fanClubSubCommentsDialog.emptyBinding;
                        if (emptyBinding != null) {
                            ((LinearLayout) emptyBinding.target).setVisibility(View.INVISIBLE);
                        } else {
                            // Raised when the empty-view binding was never assigned; the progress
                            // bar above has already been changed by then.
                            Intrinsics.throwUninitializedPropertyAccessException("mEmptyBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    // When loading ends, the progress bar is removed from layout with GONE and the
                    // empty view is shown again.
                    LayoutBinding2 layoutBinding22 = fanClubSubCommentsDialog.mBinding;
                    if (layoutBinding22 != null) {
                        ((ProgressBar) layoutBinding22.extraView).setVisibility(View.GONE);
                        TypedDelegate emptyBinding2 = fanClubSubCommentsDialog.emptyBinding;
                        if (emptyBinding2 != null) {
                            ((LinearLayout) emptyBinding2.target).setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mEmptyBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            // Same loading flag as case 0, but only the progress bar is touched and the empty view
            // is left as it is.
            case 1:
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    LayoutBinding2 layoutBinding23 = fanClubSubCommentsDialog.mBinding;
                    if (layoutBinding23 != null) {
                        ((ProgressBar) layoutBinding23.extraView).setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    LayoutBinding2 layoutBinding24 = fanClubSubCommentsDialog.mBinding;
                    if (layoutBinding24 != null) {
                        ((ProgressBar) layoutBinding24.extraView).setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                FanClubCommentPage fanClubCommentPage = (FanClubCommentPage) obj;
                // A null page is ignored entirely, including the refresh indicator below.
                if (fanClubCommentPage != null) {
                    if (fanClubCommentPage.getError() == null) {
                        // Read only for the debug log; the adapter below fetches the list from the
                        // view model again.
                        ArrayList arrayList = fanClubSubCommentsDialog.getCommentsViewModel().replies;
                        Logger4.debug("mCommentsVM.allSubComments.size = " + (arrayList != null ? Integer.valueOf(arrayList.size()) : null));
                        BaseQuickAdapter quickAdapter = fanClubSubCommentsDialog.adapter;
                        if (quickAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        // Replaces the adapter's whole data set with the view model's replies list
                        // instead of appending just the new page.
                        quickAdapter.setNewData(fanClubSubCommentsDialog.getCommentsViewModel().replies);
                        // hasMore decides whether the adapter may request another page
                        // (loadMoreComplete) or shows its end state (loadMoreEnd).
                        if (fanClubCommentPage.getHasMore()) {
                            BaseQuickAdapter quickAdapter2 = fanClubSubCommentsDialog.adapter;
                            if (quickAdapter2 != null) {
                                quickAdapter2.loadMoreComplete();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                        } else {
                            BaseQuickAdapter quickAdapter3 = fanClubSubCommentsDialog.adapter;
                            if (quickAdapter3 != null) {
                                quickAdapter3.loadMoreEnd();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                        }
                        // sheetShown lets the jump below run on the first successful page only; it
                        // is set even when there are no replies, so later pages and refreshes skip
                        // it.
                        if (!fanClubSubCommentsDialog.sheetShown) {
                            fanClubSubCommentsDialog.sheetShown = true;
                            // Index 0 holds the parent comment itself; the first reply is at index 1.
                            if (fanClubSubCommentsDialog.getCommentsViewModel().replies.size() > 1) {
                                Logger4.debug("mJumpedToTargetComment = " + fanClubSubCommentsDialog.sheetShown + ", mFansClubVM.targetSubCommentId = " + fanClubSubCommentsDialog.getLiveViewModel().targetSubCommentId);
                                // Only when a target sub-comment id is set is the first reply
                                // chosen as the reply target.
                                if (!TextUtils.isEmpty(fanClubSubCommentsDialog.getLiveViewModel().targetSubCommentId)) {
                                    fanClubSubCommentsDialog.toggleReplyTarget((FanClubComment) fanClubSubCommentsDialog.getCommentsViewModel().replies.get(1));
                                }
                            }
                        }
                    } else {
                        // On error the message is toasted and loading is ended, so the adapter
                        // stops asking for more pages.
                        String error = fanClubCommentPage.getError();
                        AppUtils2.showToastIfNotNull(fanClubSubCommentsDialog.requireContext(), error);
                        BaseQuickAdapter quickAdapter4 = fanClubSubCommentsDialog.adapter;
                        if (quickAdapter4 != null) {
                            quickAdapter4.loadMoreEnd();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }
                    // Runs after both success and error, so a pull-to-refresh spinner is switched
                    // off whenever a page arrives.
                    LayoutBinding2 layoutBinding25 = fanClubSubCommentsDialog.mBinding;
                    if (layoutBinding25 != null) {
                        if (((SwipeRefreshLayout) layoutBinding25.actionView).isRefreshing()) {
                            LayoutBinding2 layoutBinding26 = fanClubSubCommentsDialog.mBinding;
                            if (layoutBinding26 != null) {
                                ((SwipeRefreshLayout) layoutBinding26.actionView).setRefreshing(false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            // Finds the reply whose id equals the given string and redraws that row; the comment
            // object is not changed here, so its new state must already be in the list. Only the
            // first match is refreshed and an unknown id changes nothing.
            case 3:
                String str = (String) obj;
                Logger4.debug("like comment result: " + i + ": " + str);
                ArrayList replies = fanClubSubCommentsDialog.getCommentsViewModel().replies;
                int size = replies.size();
                while (i2 < size) {
                    FanClubComment comment = (FanClubComment) replies.get(i2);
                    // Both counters advance before the comparison; for a match at index 0, i goes
                    // from -1 to 0.
                    i2++;
                    i++;
                    if (!Intrinsics.areEqual(comment.getId(), str)) {
                        continue;
                    }
                    RecyclerView.Adapter adapter = fanClubSubCommentsDialog.adapter;
                    if (adapter != null) {
                        // The list index is used directly as the adapter position.
                        adapter.notifyItemChanged(i);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    break;
                }
                return Unit.INSTANCE;
            case 4:
                FanClubPostCommentCreateRes fanClubPostCommentCreateRes = (FanClubPostCommentCreateRes) obj;
                // A null response has no error and an empty comment id, so it passes this test,
                // fails the next one and does nothing.
                if (!((fanClubPostCommentCreateRes != null ? fanClubPostCommentCreateRes.getError() : null) != null)) {
                    // Success requires a non-empty comment id; a response with neither error nor
                    // id is ignored.
                    if (!TextUtils.isEmpty(fanClubPostCommentCreateRes != null ? fanClubPostCommentCreateRes.getCommentId() : null)) {
                        // On success the input field is cleared before the replies are reloaded.
                        LayoutBinding2 layoutBinding27 = fanClubSubCommentsDialog.mBinding;
                        if (layoutBinding27 != null) {
                            ((EmojiEditText) layoutBinding27.tertiaryView).setText("");
                            FanClubCommentViewModel commentsViewModel = fanClubSubCommentsDialog.getCommentsViewModel();
                            String str2 = fanClubSubCommentsDialog.getLiveViewModel().targetSubCommentId;
                            if (str2 == null) {
                                str2 = "";
                            }
                            // Reloads replies for the current target sub-comment with the second
                            // argument true; a null target id is sent as an empty string.
                            commentsViewModel.loadReplies(str2, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                } else {
                    // The server's error text is toasted and the input text is left in place.
                    String error2 = fanClubPostCommentCreateRes.getError();
                    AppUtils2.showToastIfNotNull(fanClubSubCommentsDialog.requireContext(), error2);
                }
                return Unit.INSTANCE;
            // Null ids are ignored. On a match the reply is first removed from the view model's
            // list and then the adapter is told that the row at the same index went away, which
            // keeps the two in step; only the first match is removed.
            case 5:
                String str3 = (String) obj;
                Logger4.debug("delete comment result: " + i + ": " + str3);
                if (str3 != null) {
                    ArrayList replies2 = fanClubSubCommentsDialog.getCommentsViewModel().replies;
                    int size2 = replies2.size();
                    while (i2 < size2) {
                        FanClubComment next = (FanClubComment) replies2.get(i2);
                        i2++;
                        i++;
                        if (Intrinsics.areEqual(next.getId(), str3)) {
                            // i is an int, so ArrayList.remove(int) removes by index, not by
                            // object.
                            fanClubSubCommentsDialog.getCommentsViewModel().replies.remove(i);
                            RecyclerView.Adapter adapter2 = fanClubSubCommentsDialog.adapter;
                            if (adapter2 != null) {
                                adapter2.notifyItemRemoved(i);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            // Any action other than 0 to 5: a CommonBean result. An OK bean shows a generic
            // success toast, otherwise its error text is shown if present, and a null bean is
            // silent.
            default:
                CommonBean commonBean = (CommonBean) obj;
                if (commonBean != null) {
                    if (CommonBean.isOk(commonBean)) {
                        AppUtils2.toastResId(R.string.success, fanClubSubCommentsDialog.requireContext());
                    } else {
                        String error3 = commonBean.getError();
                        if (error3 != null) {
                            // i2 is still 0 here, since only cases 3 and 5 move it.
                            AppUtils2.showToast(fanClubSubCommentsDialog.requireContext(), i2, error3);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
