package unnamed;

import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

/**
 * Waits for the user profile that the drafts screen needed, then goes on with the draft action
 * (what) that asked for it. The spinner shown before the request is hidden either way.
 */
public final class DraftRunnable extends ApiCallback<UserProfileInfo> {
    public final MyDraftsActivity activity;
    public final int what;
    public final EpisodeDraft draft;

    public DraftRunnable(MyDraftsActivity activity, int what, EpisodeDraft draft) {
        super(activity);
        this.activity = activity;
        this.what = what;
        this.draft = draft;
    }

    @Override
    public void onNext(UserProfileInfo profile) {
        activity.hideCircleLoading();
        activity.userProfile = profile;
        if (profile != null) {
            activity.showPublishChooser(what, draft);
        }
    }

    @Override
    public void onError(String message) {
        activity.hideCircleLoading();
        Logger3.logError("load profile error: %s", message);
    }
}
