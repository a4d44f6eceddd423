package unnamed;

import android.app.Activity;

import com.elrinix.app.podcast.model.json.UserProfileInfo;

import rx.Subscription;

/**
 * Loads the signed-in user's profile for a screen. The screen keeps the returned subscription and
 * cancels it when it goes away.
 */
public final class LifecycleRequestHelper {
    private final UserProfileCache profileCache = new UserProfileCache();

    public Subscription register(Activity activity, ApiCallback<UserProfileInfo> callback) {
        return profileCache.observeProfile(callback);
    }
}
