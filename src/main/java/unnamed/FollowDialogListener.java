package unnamed;

import android.content.DialogInterface;

import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

/**
 * "Ok" on the podcast page's unfollow confirmation (kind 1 from the follow button, kind 2 from
 * the header's follow group): the view model's follow task, which unfollows a followed podcast.
 */
public final class FollowDialogListener implements DialogInterface.OnClickListener {
    public final PodcastActivity activity;
    public final int kind;

    public FollowDialogListener(PodcastActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getViewModel().followPodcast();
    }
}
