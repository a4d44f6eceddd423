package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;

import android.widget.Toast;
import androidx.lifecycle.ViewModelProvider;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.ReceiveCommentV2;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity;
import com.elrinix.app.podcast.ui.downloads.DownloadedPdcFragment;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.publish.NewEpisodeActivity;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

import com.lidroid.xutils.db.table.DbModel;

import kotlin.jvm.internal.Ref;


import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The nickname dialog's OK (kind 1): a nickname of at least 4 characters is sent (me/nickname);
 * the screen and the account tab show it once the server took it. Kind 14: a background music
 * picked for a draft is confirmed: it goes back to the drafts screen ("SELECT_BGM"). Kind 8: the
 * drafts screen's delete confirmation deletes the listed drafts. Kind 10: the publish check's
 * "upgrade disk quota" opens the page its result links to. The downloads screens: kind 0 deletes
 * the downloaded episodes of the podcast cell whose position is the context menu item's id, kind
 * 2 applies the sort dialog's choice (kept as "downloaded_sort_type"; 4 groups by podcast), kind
 * 3 deletes the ticked episodes on "route_downloads", the ticked running ones on "route_downloading"
 * and ends remove mode on the grouped route, whose grid ticks nothing, kind 11
 * deletes one episode's download from the podcast page (target: PodcastActivity).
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
    /** Kinds 0, 2, 3 and 11: the screen and what the dialog was opened for. */
    public final Object target;
    public final Object arg;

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
        this.target = null;
        this.arg = null;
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
        this.target = null;
        this.arg = null;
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
        this.target = null;
        this.arg = null;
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
        this.target = null;
        this.arg = null;
    }

    public DeleteConfirmListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.holder = null;
        this.activity = null;
        this.musicActivity = null;
        this.music = null;
        this.drafts = null;
        this.draftsActivity = null;
        this.episodeActivity = null;
        this.checkResult = null;
        this.target = target;
        this.arg = arg;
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
            // The comment is blocked on the server (episodeComments/{id}/block); DispatchingApiCallback 10
            // toasts the answer, and a blocked comment leaves the list.
            DispatchingApiCallback answer = new DispatchingApiCallback(commentActivity, 10);
            commentActivity.addDisposable(CommentActions.blockComment(comment.getId(), new ApiCallback<CommonBean>(commentActivity) {
                @Override
                public void onSuccess(CommonBean bean) {
                    answer.onSuccess(bean);
                    if (bean != null && bean.getMsg() != null) commentActivity.removeComment(comment.getId());
                }

                @Override
                public void onFailure(String message) {
                    answer.onFailure(message);
                }
            }));
            return;
        }
        if (kind == 7) {
            String commentId = receivedComment.getId();
            manageActivity.addDisposable(ApiClient.getService().blockOneComment(commentId, "")
                    .subscribeOn(SchedulerProvider.getInstance().io)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result != null && result.getError() != null) {
                            AppUtils2.showToast(manageActivity, Toast.LENGTH_SHORT, result.getError());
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
        if (kind == 0) {
            DownloadedPdcFragment fragment = (DownloadedPdcFragment) target;
            DbModel podcast = fragment.mAdapter.getItem(((MenuItem) arg).getItemId());
            CountViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(CountViewModel.class);
            if (podcast != null) {
                deleteDownloads(() -> new DownloadFileManager().removeCompletedDownloads(podcast.getString("id")),
                        viewModel::refreshDownloadedPodcasts);
            }
            return;
        }
        if (kind == 2) {
            EpisodeDownloadsActivity downloadsActivity = (EpisodeDownloadsActivity) arg;
            int sortType = ((Ref.IntRef) target).element;
            AppUtils5.getMmkv(downloadsActivity).putInt("downloaded_sort_type", sortType);
            CountViewModel viewModel = downloadsActivity.getViewModel();
            viewModel.sortType.setValue(sortType);
            viewModel.getActionEvent().setValue(sortType);
            viewModel.refreshDownloads();
            return;
        }
        if (kind == 3) {
            String route = (String) target;
            EpisodeDownloadsActivity downloadsActivity = (EpisodeDownloadsActivity) arg;
            CountViewModel viewModel = downloadsActivity.getViewModel();
            if ("route_downloading".equals(route)) {
                viewModel.deleteSelected(2); // the list's ticked downloads (DownloadingObserver 2)
            } else if ("route_downloads".equals(route)) {
                viewModel.deleteSelected(1); // the list's ticked rows (DownloadedFragmentObserver 3)
            } else {
                downloadsActivity.isRemoveMode = false; // the grouped grid ticks nothing: remove mode ends
                downloadsActivity.refreshRightButton();
            }
            return;
        }
        if (kind == 11) {
            // The removal posts EpisodeDeletedEvent, which the podcast page's list listens to.
            Episode episode = (Episode) arg;
            deleteDownloads(() -> new DownloadFileManager().removeDownload(episode), () -> { });
            return;
        }
        String nickname = holder.secondary.getText().toString().trim();
        if (nickname.length() < 4) {
            AppUtils2.showToast(activity, 0, activity.getString(R.string.nickname_too_short));
            return;
        }
        activity.showLoading(R.string.loading);
        activity.addSubscription(ApiClient.getService().requestUpdateNickName(nickname)
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwitchingSubscriber(activity, 1)));
    }

    /** Runs the removal on the IO scheduler, then the follow-up on the main thread. */
    private static void deleteDownloads(Runnable removal, Runnable then) {
        Observable.fromCallable(() -> {
                    removal.run();
                    return Boolean.TRUE;
                })
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> then.run(), error -> Logger4.error("error: %s", error));
    }
}
