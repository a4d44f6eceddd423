/*
 * Click handler that toggles following. If the view model's podcast is followed, meaning isFollow
 * is 1, it first asks for confirmation through FollowDialogs; otherwise it follows at once.
 */
package unnamed;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

public final class PodcastUnfollowListener implements CornerBgController {
    public final PodcastActivity activity;

    public PodcastUnfollowListener(PodcastActivity podcastActivity) {
        this.activity = podcastActivity;
    }

    @Override
    public void handleClick() {
        int i = PodcastActivity.REQUEST_CODE;
        PodcastActivity podcastActivity = this.activity;
        EpisodeListViewModel viewModel = podcastActivity.getViewModel();
        Podcast podcast = viewModel.getPodcast();
        // A null podcast, or any isFollow value other than 1, skips the dialog and goes to
        // followPodcast.
        if (podcast != null && podcast.getIsFollow() == 1) {
            FollowDialogs.confirmUnfollow(podcastActivity, new FollowDialogListener(podcastActivity, 2));
            return;
        }
        podcastActivity.getViewModel().followPodcast();
    }
}
