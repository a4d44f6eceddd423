package unnamed;

import android.view.View;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

import kotlin.collections.ArraysKt;

/**
 * The podcast page's "resume last played episode" banner (kind 0 its title, kind 1 the banner):
 * plays the episode, with the page's list as the queue when the episode is in it, then hides the
 * banner.
 */
public final class LastPlayedClickListener implements View.OnClickListener {
    public final PodcastActivity activity;
    public final Episode episode;
    public final int kind;

    public LastPlayedClickListener(PodcastActivity activity, Episode episode, int kind) {
        this.activity = activity;
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EpisodeListViewModel viewModel = activity.getViewModel();
        String[] ids = viewModel.getPlayableIds();
        boolean inList = ids != null && ArraysKt.contains(ids, episode.getId());
        Logger4.d("load last played episode is in episode list = %b", inList);
        MediaPlaybackManager.launchPlayback(activity, episode.getId(), episode.getIdTag(), inList ? ids : null, viewModel.filterMode == 1);
        activity.getStubBinding().noticeView.setVisibility(View.GONE);
    }
}
