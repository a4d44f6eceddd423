package unnamed;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.PodcastInfo;

/**
 * The feed-address screen's podcast lookups: a podcast's info by id (the server's podcast info
 * request) and following the podcast it answers with.
 */
public final class AddUrlViewModel extends ViewModel {

    public static PodcastInfo loadPodcastInfo(String podcastId, String podcastIdTag) {
        return PodcastFollowManager.requestPodcastInfo(podcastId, podcastIdTag);
    }

    /** Follows the added feed's podcast (on the IO thread; CoroutineTask2 0 then opens its page). */
    public static void openPodcast(Activity activity, Podcast podcast, boolean shouldClearLiveRecord) {
        PodcastFollowManager.followPodcast(activity, podcast, shouldClearLiveRecord);
    }
}
