package unnamed;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.PodcastInfo;

/**
 * The feed-address screen's podcast lookups: a podcast's info by id (the server's podcast info
 * request) and opening the podcast page it answers with.
 */
public final class AddUrlViewModel extends ViewModel {

    public static PodcastInfo loadPodcastInfo(String podcastId, String podcastIdTag) {
        return PodcastFollowManager.requestPodcastInfo(podcastId, podcastIdTag);
    }

    /** Opens the podcast page; with finish the feed-address screen closes behind it. */
    public static void openPodcast(Activity activity, Podcast podcast, boolean finish) {
        PreferenceHelper.startPodcastActivity(activity, podcast.getId(), podcast.getIdTag());
        if (finish) {
            activity.finish();
        }
    }
}
