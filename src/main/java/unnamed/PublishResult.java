package unnamed;

import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

/**
 * A finished episode upload as the drafts screen's upload broadcast reports it (state 3): the
 * podcast id and id tag, the created episode's id, its share link and title. The drafts reload
 * (BackgroundTaskCoroutine2 kind 8) opens the published episode from it once.
 */
public final class PublishResult {
    public final boolean isScheduled;
    public final MyDraftsActivity host;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    /** Set once the result has been shown, so a later reload does not open it again. */
    public boolean consumed;

    public PublishResult(boolean isScheduled, MyDraftsActivity host, String podcastId, String podcastIdTag,
                         String createdEpisodeId, String shareUrl, String episodeTitle) {
        this.isScheduled = isScheduled;
        this.host = host;
        this.first = podcastId;
        this.second = podcastIdTag;
        this.third = createdEpisodeId;
        this.fourth = shareUrl;
        this.fifth = episodeTitle;
    }
}
