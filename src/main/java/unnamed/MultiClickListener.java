package unnamed;

import android.view.View;

import com.elrinix.app.podcast.model.Episode;

/** Click listener whose kind picks the action: 6 is the video player menu's "go to show" (the episode's podcast page). */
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
