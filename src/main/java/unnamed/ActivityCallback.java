package unnamed;

import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

/** Keeps the drafts screen's user profile current; a failed load leaves the old one. */
public final class ActivityCallback extends ApiCallback<UserProfileInfo> {
    public final MyDraftsActivity activity;

    public ActivityCallback(MyDraftsActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(UserProfileInfo profile) {
        if (profile != null) {
            activity.userProfile = profile;
        }
    }
}
