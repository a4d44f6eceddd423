/*
 * Handles the results a FanClubCommentsFragment observes, with one branch per kind. A loading flag
 * toggles the progress bar and the empty view. A comment page refreshes the list and its load-more
 * state and jumps once to a target comment. A create result clears the input and reloads the
 * comments. A comment id refreshes or removes the matching row, a generic result shows a toast,
 * and any other kind opens a comment's sub-comments. Each branch reads the fragment's lateinit
 * fields, throws if one is unset, and otherwise returns Unit.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;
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
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.FanClubPostCommentCreateRes;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.vanniktech.emoji.EmojiEditText;

import java.util.ArrayList;

public final class FanClubCommentObserver implements Function1 {
   // Selects which of the fragment's observers this instance is.
   public final int kind;
   public final FanClubCommentsFragment fragment;

   public FanClubCommentObserver(FanClubCommentsFragment fragment, int i) {
      this.kind = i;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object obj) {
      // In the scan loops of kinds 3 and 4, index stays one behind i2, so it holds the position of
      // the comment just read. In kind 0, i2 is simply the visibility value 0.
      int index = -1;
      int i2 = 0;
      int i = kind;
      Unit unit = Unit.INSTANCE;
      FanClubCommentsFragment fanClubCommentsFragment = fragment;
      switch (i) {
         case 0: {
            Boolean bool = (Boolean) obj;
            FanClubJoinMessageBinding binding = fanClubCommentsFragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }
            ((ProgressBar) binding.ivVip).setVisibility(Intrinsics.areEqual(bool, true) ? 0 : 8);
            TypedDelegate binding2 = fanClubCommentsFragment.emptyBinding;
            if (binding2 != null) {
               ((LinearLayout) binding2.target).setVisibility(Intrinsics.areEqual(bool, true) ? View.INVISIBLE : i2);
               return unit;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mEmptyBinding");
            throw null;
         }
         case 1: {
            FanClubCommentPage fanClubCommentPage = (FanClubCommentPage) obj;
            // A null page is ignored entirely, which also leaves any pull-to-refresh indicator
            // running.
            if (fanClubCommentPage == null) {
               return unit;
            }
            String error = fanClubCommentPage.getError();
            if (error == null) {
               BaseQuickAdapter baseQuickAdapter = fanClubCommentsFragment.adapter;
               if (baseQuickAdapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                  throw null;
               }
               // The adapter is given the view model's whole pendingComments list, not only the
               // comments on this page.
               baseQuickAdapter.setNewData(fanClubCommentsFragment.getCommentsViewModel().pendingComments);
               // hasMore decides whether paging stays open with loadMoreComplete or is closed with
               // loadMoreEnd.
               if (fanClubCommentPage.getHasMore()) {
                  BaseQuickAdapter baseQuickAdapter2 = fanClubCommentsFragment.adapter;
                  if (baseQuickAdapter2 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                     throw null;
                  }
                  baseQuickAdapter2.loadMoreComplete();
               } else {
                  BaseQuickAdapter baseQuickAdapter3 = fanClubCommentsFragment.adapter;
                  if (baseQuickAdapter3 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                     throw null;
                  }
                  baseQuickAdapter3.loadMoreEnd();
               }
               // jumpedToTarget is set before the list size is checked, so the jump is tried only
               // on the first successful page, even when that page is empty.
               if (!fanClubCommentsFragment.jumpedToTarget) {
                  fanClubCommentsFragment.jumpedToTarget = true;
                  if (fanClubCommentsFragment.getCommentsViewModel().pendingComments.size() > 0) {
                     Logger4.d("mJumpedToTargetComment = " + fanClubCommentsFragment.jumpedToTarget + ", mFansClubVM.targetSubCommentId = " + fanClubCommentsFragment.getFanClubViewModel().targetSubCommentId);
                     // A target sub-comment id takes priority over a target comment id. Both act
                     // on the comment at index 0 of the list.
                     if (!TextUtils.isEmpty(fanClubCommentsFragment.getFanClubViewModel().targetSubCommentId)) {
                        fanClubCommentsFragment.openSubComments((FanClubComment) fanClubCommentsFragment.getCommentsViewModel().pendingComments.get(i2));
                     } else if (!TextUtils.isEmpty(fanClubCommentsFragment.getFanClubViewModel().targetCommentId)) {
                        fanClubCommentsFragment.scrollToComment((FanClubComment) fanClubCommentsFragment.getCommentsViewModel().pendingComments.get(i2));
                     }
                  }
               }
            } else {
               BaseQuickAdapter baseQuickAdapter4 = fanClubCommentsFragment.adapter;
               if (baseQuickAdapter4 != null) {
                  // On an error the load-more footer is closed and the error text is passed on to
                  // be toasted.
                  baseQuickAdapter4.loadMoreEnd();
                  String error1 = fanClubCommentPage.getError();
                  AppUtils2.showToastIfNotNull(fanClubCommentsFragment.requireContext(), error1);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                  throw null;
               }
            }
            FanClubJoinMessageBinding binding3 = fanClubCommentsFragment.binding;
            if (binding3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }
            // After any non-null page, whether it succeeded or failed, a running pull-to-refresh
            // is stopped.
            if (((SwipeRefreshLayout) binding3.getBannerHolder()).isRefreshing()) {
               FanClubJoinMessageBinding binding4 = fanClubCommentsFragment.binding;
               if (binding4 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }
               ((SwipeRefreshLayout) binding4.getBannerHolder()).setRefreshing(false);
            }
            return unit;
         }
         case 2: {
            FanClubPostCommentCreateRes fanClubPostCommentCreateRes = (FanClubPostCommentCreateRes) obj;
            // An error takes priority over a comment id. A null result, or one with an empty
            // comment id, does nothing.
            if ((fanClubPostCommentCreateRes != null ? fanClubPostCommentCreateRes.getError() : null) != null) {
               String error2 = fanClubPostCommentCreateRes.getError();
               AppUtils2.showToastIfNotNull(fanClubCommentsFragment.requireContext(), error2);
               return unit;
            } else if (!TextUtils.isEmpty(fanClubPostCommentCreateRes != null ? fanClubPostCommentCreateRes.getCommentId() : null)) {
               FanClubJoinMessageBinding binding5 = fanClubCommentsFragment.binding;
               if (binding5 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }
               ((EmojiEditText) binding5.getJoinButton()).setText("");
               FanClubCommentViewModel commentViewModel = fanClubCommentsFragment.getCommentsViewModel();
               FanClubPost fanClubPost = fanClubCommentsFragment.livePost;
               if (fanClubPost == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("livePost");
                  throw null;
               }
               String id = fanClubPost.getId();
               if (id != null) {
                  String str3 = fanClubCommentsFragment.getFanClubViewModel().targetCommentId;
                  if (str3 == null) {
                     str3 = "";
                  }
                  commentViewModel.loadComments(id, str3, true);
               } else {
                  // A post with no id throws a NullPointerException here, before any reload.
                  throw null;
               }
            } else {
               return unit;
            }
            return unit;
         }
         case 3: {
            String str = (String) obj;
            // A null id is ignored, and no row is refreshed.
            if (str != null) {
               ArrayList comments = fanClubCommentsFragment.getCommentsViewModel().pendingComments;
               int size = comments.size();
               // Refresh only the first comment with the given id.
               while (i2 < size) {
                  FanClubComment next = (FanClubComment) comments.get(i2);
                  i2++;
                  index++;
                  // When the ids match, index is that row's position. For example, a match on the
                  // third comment leaves i2 at 3 and index at 2, and row 2 is redrawn.
                  if (Intrinsics.areEqual(next.getId(), str)) {
                     RecyclerView.Adapter adapter = fanClubCommentsFragment.adapter;
                     if (adapter != null) {
                        adapter.notifyItemChanged(index);
                     } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                     }
                     break;
                  }
               }
               return unit;
            }
            return unit;
         }
         case 4: {
            String str2 = (String) obj;
            // The id is logged even if no comment matches it.
            Logger4.d(StringFormatter2.concat("delete comment result: 0: ", str2));
            ArrayList comments = fanClubCommentsFragment.getCommentsViewModel().pendingComments;
            int size = comments.size();
            // Remove only the first comment with the given id.
            while (i2 < size) {
               FanClubComment next2 = (FanClubComment) comments.get(i2);
               i2++;
               index++;
               if (Intrinsics.areEqual(next2.getId(), str2)) {
                  // The comment is removed from the list first, and then notifyItemRemoved is
                  // called with the same index, so the adapter positions stay in step. The loop
                  // breaks right after this, so the size read before the removal never causes a
                  // read past the end.
                  fanClubCommentsFragment.getCommentsViewModel().pendingComments.remove(index);
                  RecyclerView.Adapter adapter = fanClubCommentsFragment.adapter;
                  if (adapter != null) {
                     adapter.notifyItemRemoved(index);
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                     throw null;
                  }
                  break;
               }
            }
            return unit;
         }
         case 5: {
            CommonBean commonBean = (CommonBean) obj;
            // isOk is tested before the null check, so it receives null when the result is null. A
            // success shows a toast, a null result then returns quietly, and a non-null error
            // shows a short toast.
            if (CommonBean.isOk(commonBean)) {
               AppUtils2.toastResId(R.string.success, fanClubCommentsFragment.requireContext());
            } else if (commonBean == null) {
               return unit;
            } else {
               String error3 = commonBean.getError();
               if (error3 != null) {
                  AppUtils2.showToast(fanClubCommentsFragment.requireContext(), Toast.LENGTH_SHORT, error3);
               }
               return unit;
            }
            return unit;
         }
         default: {
            FanClubComment fanClubComment = (FanClubComment) obj;
            // getClass on the argument throws if the comment is null, before openSubComments runs.
            fanClubComment.getClass();
            fanClubCommentsFragment.openSubComments(fanClubComment);
            return unit;
         }
      }
   }
}
