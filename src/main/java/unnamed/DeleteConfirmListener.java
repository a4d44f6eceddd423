package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.ReceiveCommentV2;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity;
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.publish.NewEpisodeActivity;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The nickname dialog's OK (kind 1): a nickname of at least 4 characters is sent (me/nickname);
 * the screen and the account tab show it once the server took it. Kind 14: a background music
 * picked for a draft is confirmed: it goes back to the drafts screen ("SELECT_BGM"). Kind 8: the
 * drafts screen's delete confirmation deletes the listed drafts. Kind 10: the publish check's
 * "upgrade disk quota" opens the page its result links to.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MultiTypeHolder2 holder;
    public final EditUserProfileActivity activity;
    public final SelectBgMusicActivity musicActivity;
    public final BgMusic music;
    public final List drafts;
    public final MyDraftsActivity draftsActivity;
    public final NewEpisodeActivity episodeActivity;
    public final NewEpisodeCheckResult checkResult;
    /** Kind 12: the comments screen's "block" of a comment; kind 7: the comment manager's. */
    public PodcastCommentActivity commentActivity;
    public CommentV2 comment;
    public ManageCommentsActivity manageActivity;
    public ReceiveCommentV2 receivedComment;

    public DeleteConfirmListener(int kind, PodcastCommentActivity commentActivity, CommentV2 comment) {
        this(kind, (NewEpisodeActivity) null, (NewEpisodeCheckResult) null);
        this.commentActivity = commentActivity;
        this.comment = comment;
    }

    public DeleteConfirmListener(int kind, ManageCommentsActivity manageActivity, ReceiveCommentV2 receivedComment) {
        this(kind, (NewEpisodeActivity) null, (NewEpisodeCheckResult) null);
        this.manageActivity = manageActivity;
        this.receivedComment = receivedComment;
    }

    public DeleteConfirmListener(int kind, MultiTypeHolder2 holder, EditUserProfileActivity activity) {
        this.kind = kind;
        this.holder = holder;
        this.activity = activity;
        this.musicActivity = null;
        this.music = null;
        this.drafts = null;
        this.draftsActivity = null;
        this.episodeActivity = null;
        this.checkResult = null;
    }

    public DeleteConfirmListener(int kind, SelectBgMusicActivity musicActivity, BgMusic music) {
        this.kind = kind;
        this.holder = null;
        this.activity = null;
        this.musicActivity = musicActivity;
        this.music = music;
        this.drafts = null;
        this.draftsActivity = null;
        this.episodeActivity = null;
        this.checkResult = null;
    }

    public DeleteConfirmListener(int kind, List drafts, MyDraftsActivity draftsActivity) {
        this.kind = kind;
        this.holder = null;
        this.activity = null;
        this.musicActivity = null;
        this.music = null;
        this.drafts = drafts;
        this.draftsActivity = draftsActivity;
        this.episodeActivity = null;
        this.checkResult = null;
    }

    public DeleteConfirmListener(int kind, NewEpisodeActivity episodeActivity, NewEpisodeCheckResult checkResult) {
        this.kind = kind;
        this.holder = null;
        this.activity = null;
        this.musicActivity = null;
        this.music = null;
        this.drafts = null;
        this.draftsActivity = null;
        this.episodeActivity = episodeActivity;
        this.checkResult = checkResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 14) {
            musicActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("SELECT_BGM", music));
            musicActivity.finish();
            return;
        }
        if (kind == 8) {
            draftsActivity.handleSelectedDrafts(new java.util.ArrayList(drafts));
            return;
        }
        if (kind == 12) {
            // The comment is blocked on the server (episodeComments/{id}/block) and leaves the list.
            commentActivity.addDisposable(ApiClient.getService().blockOneComment(comment.getId(), "")
                    .subscribeOn(SchedulerProvider.getInstance().io)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorConsumer(new CommentDeleteCallback(commentActivity, comment.getId()), commentActivity)));
            return;
        }
        if (kind == 7) {
            String commentId = receivedComment.getId();
            manageActivity.addDisposable(ApiClient.getService().blockOneComment(commentId, "")
                    .subscribeOn(SchedulerProvider.getInstance().io)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result != null && result.getError() != null) {
                            AppUtils2.showToast(manageActivity, 0, result.getError());
                        } else {
                            manageActivity.removeComment(commentId);
                        }
                    }, error -> AppUtils2.showToastIfNotNull(manageActivity, error.getMessage())));
            return;
        }
        if (kind == 10) {
            AbstractAppUtils.openWebView(episodeActivity, 0, checkResult.getLink());
            return;
        }
        String nickname = ((EditText) holder.secondary).getText().toString().trim();
        if (nickname.length() < 4) {
            AppUtils2.showToast(activity, 0, activity.getString(R.string.nickname_too_short));
            return;
        }
        activity.showLoading(R.string.loading);
        activity.addSubscription(ApiClient.getService().requestUpdateNickName(nickname)
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    activity.hideLoading();
                    if (result != null && result.getError() != null) {
                        AppUtils2.showToast(activity, 0, result.getError());
                        return;
                    }
                    UserProfile profile = activity.getUserProfile();
                    if (profile != null) {
                        profile.setNickname(nickname);
                    }
                    ((TextView) activity.mBinding.secondView).setText(nickname);
                    EventBus.getDefault().post(new AccountDataChangedEvent());
                }, error -> {
                    activity.hideLoading();
                    AppUtils2.showToast(activity, 0, error.getMessage());
                }));
    }
}
