/*
 * Handles view clicks for three kinds of target: a bottom menu dialog (action 0), the
 * comment-management screen's popup menu (action 4) and the podcast comment screen's comment menu
 * (action 6). Any other action does nothing. Action 0 passes the clicked view's Integer tag to the
 * dialog's item listener. Action 4 dispatches on the clicked view id to reply to, open the profile
 * of, block or delete the selected comment. Action 6 acts on the pending comment, adding report
 * and a network delete, then closes the loading dialog.
 */
package unnamed;

import com.elrinix.app.podcast.ui.customized.BottomMenuDialog;

import rx.Observable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.ReceiveCommentV2;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity;
import com.elrinix.app.podcast.ui.liveroom.ReportViolationActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;
import com.vanniktech.emoji.EmojiEditText;

/**
 * One listener shared by unrelated targets. The action selects the branch, and target must be of
 * the type that branch casts to, or a ClassCastException is thrown. (Actions 1 to 3, 5 and the
 * default were library arms, the bottom sheet's outside touch, the emoji keyboard's backspace, the
 * newbie guide's next step, the date picker's input mode toggle and an overlay activity's close,
 * that the served or stand-in libraries handle themselves.)
 */
public final class ClickHandler2 implements View.OnClickListener {

  public final int action;
  /**
   * Cast inside the chosen branch: BottomMenuDialog for action 0, ManageCommentsActivity for
   * action 4, PodcastCommentActivity for action 6.
   */
  public final Object target;

  public ClickHandler2(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        // Each menu item view must carry a non-null Integer tag; a null tag fails when it is
        // unboxed, and any other type fails the cast.
        int index = (Integer) v.getTag();
        Logger.d("bottom menu index = %d", index);
        BottomMenuDialog bottomMenuView = (BottomMenuDialog) target;
        BottomMenuDialog.OnItemClickListener menuItemListener = bottomMenuView.listener;
        if (menuItemListener != null) {
          // The dialog's extra is passed along with the index, so the listener gets both together.
          menuItemListener.onItemClick(index, bottomMenuView.extra);
        }

        // Dismissal happens whether or not a listener is set, so any item click closes the menu.
        bottomMenuView.dismiss();
        break;
      case 4:

        ManageCommentsActivity commentsActivity = (ManageCommentsActivity) target;
        int manageRequestCode = ManageCommentsActivity.REQUEST_CODE;

        // The popup is closed before acting, so it does not stay open over the dialog or screen
        // that the chosen item opens.
        if (commentsActivity.popupWindow != null && commentsActivity.popupWindow.isShowing()) {
          commentsActivity.popupWindow.dismiss();
        }

        int viewId = v.getId();
        if (viewId == R.id.comment_reply) {
          ReceiveCommentV2 receiveCommentV2 = commentsActivity.selectedComment;
          if (receiveCommentV2 != null) {
            boolean isPodcastComment = false;
            // A comment without an episode id is treated as a comment on the podcast itself; this
            // flag is sent as is_pdc_comment.
            if (receiveCommentV2.getEpisodeId() == null) {
              isPodcastComment = true;
            }

            // Each lookup uses the comment's id as the map key and yields null when no entry
            // exists. For a podcast comment, the episode id is null, so episode_id and episode_tag
            // stay null.
            Podcast podcast = (Podcast) commentsActivity.adapter.podcastsById.get(receiveCommentV2.getPodcastId());
            Episode episode = (Episode) commentsActivity.adapter.episodesById.get(receiveCommentV2.getEpisodeId());
            String episodeId = null;
            String episodeTag = null;
            if (episode != null) {
              episodeId = episode.getId();
              episodeTag = episode.getIdTag();
            }

            UserProfile profile = (UserProfile) commentsActivity.adapter.userProfilesById.get(receiveCommentV2.getUserId());
            String nickname = null;
            if (profile != null) {
              nickname = profile.getNickname();
            }

            Logger.d("manage comments activity receive comment v2 = %s, nickname = %s", receiveCommentV2, nickname);
            // The reply screen opens only when the comment's podcast is found in the adapter;
            // otherwise the click has no effect. The nickname may still be null when no profile is
            // cached.
            if (podcast != null) {
              Intent intent = new Intent(commentsActivity, PodcastCommentActivity.class);
              intent.putExtra("podcast_id", podcast.getId());
              intent.putExtra("podcast_id_tag", podcast.getIdTag());
              intent.putExtra("podcast", podcast);
              intent.putExtra("show_keyboard", true);
              intent.putExtra("to_reply_comment", receiveCommentV2);
              intent.putExtra("reply_nickname", nickname);
              intent.putExtra("is_pdc_comment", isPodcastComment);
              intent.putExtra("episode_id", episodeId);
              intent.putExtra("episode_tag", episodeTag);
              commentsActivity.startActivity(intent);
            }
          }
        } else if (viewId == R.id.comment_profile) {
          ReceiveCommentV2 receiveCommentV2 = commentsActivity.selectedComment;
          if (receiveCommentV2 != null) {
            UserProfile profile = (UserProfile) commentsActivity.adapter.userProfilesById.get(receiveCommentV2.getUserId());
            if (profile != null) {
              PodcasterCenterActivity.start(commentsActivity, profile.getId(), profile.getId_tag());
            }
          }
        } else if (viewId == R.id.comment_block) {
          ReceiveCommentV2 receiveCommentV2 = commentsActivity.selectedComment;
          // The confirmation dialog is skipped while the activity is finishing, since a dialog
          // cannot be shown for an activity that is closing. The yes button hands the activity and
          // comment to DeleteConfirmListener with code 7.
          if (receiveCommentV2 != null && !commentsActivity.isFinishing()) {
            (new AlertDialog.Builder(commentsActivity)).setMessage(R.string.sure_to_block_user).setNegativeButton(R.string.no, null).setPositiveButton(R.string.yes, new DeleteConfirmListener(7, commentsActivity, receiveCommentV2)).show();
          }
        } else if (viewId == R.id.comment_delete) {
          ReceiveCommentV2 receiveCommentV2 = commentsActivity.selectedComment;
          if (receiveCommentV2 != null) {
            CommentsViewModel commentsViewModel = commentsActivity.viewModel;

            DeleteCommentRoutine deleteCommentRoutine = new DeleteCommentRoutine(
                    1,
                    null,
                    commentsViewModel,
                    receiveCommentV2);
            // The routine runs in the view model's scope, so it is tied to the view model's
            // lifetime rather than to this click.
            TaskUtils
                    .launchCoroutineDefault(ViewModelKt.getViewModelScope(commentsViewModel), null, null, deleteCommentRoutine, 3);
          }
        }

        break;
      case 6:
        PodcastCommentActivity commentActivity = (PodcastCommentActivity) target;
        // If no comment is pending, the whole branch is skipped, including closing the loading
        // dialog below.
        if (commentActivity.pendingReplyComment != null) {
          if (v.getId() == R.id.comment_reply) {
            commentActivity.setReplyMode(true);
            // The runnable is posted on the comment input 500 ms after reply mode is switched on,
            // rather than run right away.
            commentActivity.binding.etComments.postDelayed(new CommentRunnable(commentActivity, 1), 500L);
          } else if (v.getId() == R.id.comment_delete) {
            String commentId = commentActivity.pendingReplyComment.getId();

            Observable<CommonBean> request =
                    ApiClient.getService().deleteOneComment(commentId, "");
            // The request runs on the io scheduler and its result arrives on the main thread, so
            // the callback can update views. The subscription is handed to the activity through
            // addDisposable.
            Observable scheduled = request.subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread());
            commentActivity.addDisposable(scheduled.subscribe(
                    new ErrorConsumer(new CommentDeleteCallback(commentActivity, commentId), commentActivity)));
          } else if (v.getId() == R.id.report_menu) {
            // Podcast comments are reported with the podcast id and tag and null episode fields;
            // episode comments are reported the other way round.
            if (commentActivity.isPodcastComment) {
              String commentId = commentActivity.pendingReplyComment.getId();
              String podcastId = commentActivity.podcastId;
              String podcastIdTag = commentActivity.podcastIdTag;
              int reportRequestCode = ReportViolationActivity.REQUEST_CODE;

              AppUtils4.startReportViolation(commentActivity, commentId, podcastId, podcastIdTag, null, null);
            } else {
              String commentId = commentActivity.pendingReplyComment.getId();
              String topicAudioId = commentActivity.episodeId;
              String topicAudioIdTag = commentActivity.episodeTag;
              int reportRequestCode = ReportViolationActivity.REQUEST_CODE;

              AppUtils4.startReportViolation(commentActivity, commentId, null, null, topicAudioId, topicAudioIdTag);
            }
          } else if (v.getId() == R.id.comment_block) {
            CommentV2 blockedComment = commentActivity.pendingReplyComment;

            // Any exception from building or showing the dialog is logged rather than thrown out
            // of the click handler.
            try {
              (new android.app.AlertDialog.Builder(commentActivity)).setMessage(R.string.sure_to_block_user).setNegativeButton(R.string.no, new DialogClickListener6(17)).setPositiveButton(R.string.yes, new DeleteConfirmListener(12, commentActivity, blockedComment)).create().show();
            } catch (Exception e) {
              Logger.error("error: %s", e);
            }
          }

          // This runs after any of the four ids, and also when the view id matches none of them,
          // as long as a comment was pending.
          AppCompatDialog dialog2 = commentActivity.loadingJob;
          if (dialog2 != null) {
            dialog2.dismiss();
          }
        }

        break;

    }
  }
}
