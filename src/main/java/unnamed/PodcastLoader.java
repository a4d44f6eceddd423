/*
 * Loads a podcast for NewPdcActivity and hands it back to the screen. loadPodcast picks one of two
 * server calls depending on whether the activity's podcastId is "0". It saves the returned podcast
 * and its episodes through DatabaseManager and returns the podcast or null. call, the Action1
 * callback, hides the loading indicator and shows a non-null podcast on the activity. loadPodcast
 * blocks on synchronous execute() calls, while call touches the activity's views.
 */
package unnamed;

import rx.functions.Action1;
import android.content.Context;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.model.json.PodcastsList;
import com.elrinix.app.podcast.ui.publish.NewPdcActivity;

import java.util.ArrayList;

public final class PodcastLoader implements Action1 {

    public final NewPdcActivity activity;

    public PodcastLoader(NewPdcActivity newPdcActivity) {
        this.activity = newPdcActivity;
    }

    /**
     * The argument is ignored; the result depends only on the activity's podcastId and
     * podcastIdTag.
     */
    public final Object loadPodcast(Object num) {
        Podcast podcast = null;
        Podcast podcast2;
        int i = NewPdcActivity.REQUEST_CODE;
        NewPdcActivity activity = this.activity;
        // For id "0" the podcast is fetched with getMePdcInfo by tag and taken as the first of a
        // list; any other id is fetched directly with getMyPdcInfo.
        if ("0".equals(activity.podcastId)) {
            Logger4.info("getMyPdcInfo:enter");
            try {
                PodcastsList podcastsList = ApiClient.getService().getMePdcInfo(activity.podcastIdTag, 8407).execute().body();
                // A null body or list returns null before anything is saved; an empty list throws
                // at get(0), the outer catch logs it and null is returned.
                if (podcastsList == null || podcastsList.getPodcasts() == null) {
                    return null;
                }
                podcast = podcastsList.getPodcasts().get(0);
                if (podcast != null) {
                    Logger4.logTagged("", podcast.toString());
                    podcast.setUserProfile(podcast.getUserProfile());
                    // A failed podcast save is only logged, so the episodes are still saved.
                    try {
                        DatabaseManager.savePodcast(podcast);
                    } catch (Exception e) {
                        Logger4.error("error: %s", e);
                    }
                    Context context = DatabaseManager.context;
                    if (podcast.getEpisodes() != null && !podcast.getEpisodes().isEmpty()) {
                        ArrayList arrayList = new ArrayList();
                        Logger4.debug("ret.getEpisodes().size() = %d", Integer.valueOf(podcast.getEpisodes().size()));
                        for (int i2 = 0; i2 < podcast.getEpisodes().size(); i2++) {
                            Episode episode = podcast.getEpisodes().get(i2);
                            // Each episode's order is reset to 0 before the whole list is saved in
                            // one call.
                            episode.setOrder(0);
                            arrayList.add(episode);
                        }
                        DatabaseManager.saveEpisodes(arrayList);
                    }
                }
            } catch (Exception e3) {
                Logger4.error("error: %s", e3);
            }
            // The podcast is returned even if saving its episodes threw after it was fetched.
            return podcast;
        }
        podcast2 = null;
        Logger4.info("getMePdcInfo:enter");
        try {
            PodcastInfo podcastInfo = ApiClient.getService().getMyPdcInfo(activity.podcastId, activity.podcastIdTag, 8407).execute().body();
            // If the body or its podcast is missing, podcast2 stays null, toString below throws,
            // the outer catch logs it and null is returned without saving.
            if (podcastInfo != null && podcastInfo.getPodcast() != null) {
                podcast2 = podcastInfo.getPodcast();
            }
            Logger4.logTagged("", podcast2.toString());
            podcast2.setUserProfile(podcast2.getUserProfile());
            try {
                DatabaseManager.savePodcast(podcast2);
            } catch (Exception e4) {
                Logger4.error("error: %s", e4);
            }
            // Episode saving has its own catch, so a failure there still returns the fetched
            // podcast.
            try {
                Context context2 = DatabaseManager.context;
                if (podcast2.getEpisodes() != null && podcast2.getEpisodes().size() > 0) {
                    ArrayList arrayList2 = new ArrayList();
                    Logger4.debug("ret.getEpisodes().size() = %d", Integer.valueOf(podcast2.getEpisodes().size()));
                    for (int i3 = 0; i3 < podcast2.getEpisodes().size(); i3++) {
                        Episode episode2 = podcast2.getEpisodes().get(i3);
                        episode2.setOrder(0);
                        arrayList2.add(episode2);
                    }
                    DatabaseManager.saveEpisodes(arrayList2);
                }
            } catch (Exception e5) {
                Logger4.error("error: %s", e5);
            }
        } catch (Exception e6) {
            Logger4.error("error: %s", e6);
        }
        return podcast2;
    }

    @Override
    public final void call(Object obj) {
        Podcast podcast = (Podcast) obj;
        int i = NewPdcActivity.REQUEST_CODE;
        NewPdcActivity activity = this.activity;
        // Loading is hidden for every result, so a null podcast leaves the screen's current
        // podcast unchanged.
        activity.hideLoading();
        if (podcast != null) {
            // The podcast is stored on the activity before showPodcastInfo is called.
            activity.podcast = podcast;
            Logger4.debug("podcast = %s", podcast);
            activity.showPodcastInfo();
        }
    }
}
