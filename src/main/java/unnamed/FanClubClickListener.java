/*
 * Handles the two clicks in the fan club sub-comments dialog. Kind 0 is send and any other kind
 * closes the dialog. Before posting, send checks membership, empty text, a 2000-character limit
 * and the network. It then sends either a reply to the comment stored in replyComment or a plain
 * comment, both on the dialog's livePost and tied to the view model's selectedComment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FanClubComment;
import com.elrinix.app.podcast.model.FanClubPost;
import com.vanniktech.emoji.EmojiEditText;

public final class FanClubClickListener implements View.OnClickListener {
   public final int kind;
   public final FanClubSubCommentsDialog owner;

   public FanClubClickListener(FanClubSubCommentsDialog owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         // Users who are neither a member nor the host get the join fan club sheet instead of
         // sending, unless the dialog was opened with fromFollowing set.
         if (!this.owner.getLiveViewModel().isMember() && !this.owner.getLiveViewModel().isHost() && !this.owner.fromFollowing) {
            FanClubHelper.newLiveRoomFragment(this.owner.getLiveViewModel().hostUserId, this.owner.getLiveViewModel().hostUserIdTag).show(this.owner.getChildFragmentManager(), "join_fan_club_fragment");
         } else {
            LayoutBinding2 binding = this.owner.mBinding;
            if (binding == null) {
               // Reaching this line means the binding was never set, and the call throws. The
               // throw null after it is never reached.
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }
            CharSequence text = ((EmojiEditText)binding.tertiaryView).getText();
            // Null or empty text returns silently, with no toast.
            if (text != null && text.length() != 0) {
               // A length of exactly 2000 is still sent. 2001 or more shows the max_2000 toast.
               if (text.length() > 2000) {
                  AppUtils2.toastResId(R.string.max_2000, this.owner.requireContext());
               } else if (!AppUtils2.hasNetworkConnection(this.owner.requireContext())) {
                  AppUtils2.toastResId(R.string.no_network, this.owner.requireContext());
               } else {
                  Logger4.d("to send comment: text = " + text);
                  FanClubComment replyComment = this.owner.replyComment;
                  // A non-null replyComment makes this a reply, and its id is passed as the reply
                  // id.
                  if (replyComment != null) {
                     String replyId = replyComment.getId();
                     FanClubCommentViewModel viewModel = this.owner.getCommentsViewModel();
                     FanClubPost livePost = this.owner.livePost;
                     if (livePost == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("livePost");
                        throw null;
                     }

                     String postId = livePost.getId();
                     String content = text.toString();
                     FanClubComment target = this.owner.getCommentsViewModel().selectedComment;
                     // The selected comment's id is passed if one is selected, otherwise null. The
                     // final true is passed on both send paths.
                     viewModel.sendComment(postId, content, target != null ? target.getId() : null, replyId, true);
                     // Clears the reply target after sending, so the next send is a plain comment
                     // unless a new reply is chosen.
                     this.owner.updateReplyHint(null, false);
                  } else {
                     FanClubCommentViewModel viewModel = this.owner.getCommentsViewModel();
                     FanClubPost livePost = this.owner.livePost;
                     if (livePost == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("livePost");
                        throw null;
                     }

                     String postId = livePost.getId();
                     String content = text.toString();
                     FanClubComment target = this.owner.getCommentsViewModel().selectedComment;
                     // A null reply id marks this as a plain comment, not a reply.
                     viewModel.sendComment(postId, content, target != null ? target.getId() : null, null, true);
                  }
               }
            }
         }
         break;
      default:
         this.owner.dismiss();
      }

   }
}
