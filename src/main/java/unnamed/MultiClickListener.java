package unnamed;

import android.view.View;

import com.elrinix.app.podcast.model.Episode;

/**
 * Click listener whose kind picks the action: 6 is the video player menu's "go to show" (the
 * episode's podcast page); 0 and 1 are a received comment row's avatar (live post row / comment
 * row): the commenter's page opens.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0 || kind == 1) {
            com.elrinix.app.podcast.model.UserProfile profile = (com.elrinix.app.podcast.model.UserProfile) second;
            if (profile != null) {
                android.app.Activity activity = kind == 0 ? ((LivePostViewHolder) first).adapter.activity : ((CommentViewHolder) first).listener.activity;
                com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity.start(activity, profile.getId(), profile.getId_tag());
            }
            return;
        }
        if (kind == 6) {
            Episode episode = (Episode) first;
            PlayerMenuDialog menu = (PlayerMenuDialog) second;
            if (episode != null) {
                PreferenceHelper.startPodcastActivity(menu.activity, episode.getPodcastId(), episode.getPodcastIdTag());
            }
            menu.dismiss();
        }
    }
}
