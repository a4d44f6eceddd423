package unnamed;

import com.elrinix.app.podcast.ui.home.follow.IncludeFolderPodcastsActivity;

import java.util.List;

/**
 * The followed podcasts for the folder's "add podcasts" screen: they fill its list; a failure
 * shows its message.
 */
public final class FolderPodcastsCallback extends ApiCallback<List> {
    public final IncludeFolderPodcastsActivity activity;

    public FolderPodcastsCallback(IncludeFolderPodcastsActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(List podcasts) {
        Logger4.debug("following podcasts for folder: size = %d", podcasts != null ? podcasts.size() : 0);
        activity.mAdapter.setNewData(podcasts);
    }

    @Override
    public void onError(String message) {
        AppUtils2.showToastIfNotNull(activity, message);
    }
}
