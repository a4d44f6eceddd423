/*
 * Keeps user profile info as JSON strings in the store reached through Analytics.getInstance, and
 * fetches it from the API when it is missing or a refresh is forced. Plain profiles are keyed by
 * user id and tag, and profiles with live info use a separate key that includes a channel id.
 * Fetch failures come back as a UserProfileInfo with its error set. Saving the profile for id 0
 * also refreshes the static myPodcastIds list. observeProfile runs a mapping step in the
 * background and reports to a callback on the main thread.
 */
package unnamed;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class UserProfileCache extends ApiCallback {
    /**
     * Static and shared by every instance. Only saveUserProfile, for id 0 with a non-empty podcast
     * list, clears and refills it, in podcast order.
     */
    public static final ArrayList<String> myPodcastIds = new ArrayList<>();

    public UserProfileCache() {}

    public static void clearCache() {
        // Removes the id 0, empty-tag profile entry that getUserProfile reads, plus the
        // podcast-info marker. The with_live_info entries and my_pdc_id_list stay.
        Analytics.getInstance().remove(String.format(Locale.US, "fans.userprofile.%d.%s", new Object[]{Integer.valueOf(0), ""}));
        Analytics.getInstance().remove("com.elrinix.personal.center.podcastinfo");
    }

    public static com.elrinix.app.podcast.model.json.UserProfileInfo getUserProfile() {
        return UserProfileCache.getCachedUserProfile(0, "");
    }

    /**
     * Key example: userId=5, idTag="abc" gives "fans.userprofile.5.abc". Locale.US keeps the digits ASCII.
     * Returns null when nothing is stored.
     */
    public static com.elrinix.app.podcast.model.json.UserProfileInfo getCachedUserProfile(int userId, String idTag) {
        String cacheKey = String.format(Locale.US, "fans.userprofile.%d.%s", new Object[]{Integer.valueOf(userId), idTag});
        String json = Analytics.getInstance().get(cacheKey);
        if (json != null) {
            // The stored JSON is parsed with the generic Type taken from a UserProfileInfoType
            // instance.
            return (UserProfileInfo) AppUtils5.fromJson(json, new UserProfileInfoType().getType());
        }
        return null;
    }

    public static com.elrinix.app.podcast.model.json.UserProfileInfo getCachedUserProfileWithLiveInfo(String channelId) {
        int userId = 0;
        // With userId=0 and channelId="x" the key is "fans.userprofile.0..x.with_live_info". The empty middle
        // part leaves two dots.
        String cacheKey = String.format("fans.userprofile.%s.%s.%s.with_live_info", new Object[]{String.valueOf(userId), "", channelId});
        String json = Analytics.getInstance().get(cacheKey);
        if (json != null) {
            return (UserProfileInfo) AppUtils5.fromJson(json, new UserProfileInfoHolder().getType());
        }
        return null;
    }

    /**
     * forceRefresh=true skips the cache and forces a request. Never returns null: any failure comes back as a
     * UserProfileInfo with its error set.
     */
    public static com.elrinix.app.podcast.model.json.UserProfileInfo fetchUserProfileWithLiveInfo(String channelId, boolean forceRefresh) {
        int userId = 0;
        com.elrinix.app.podcast.model.json.UserProfileInfo result;
        try {
            // With forceRefresh false and nothing cached, the method still goes to the network.
            if (!forceRefresh) {
                result = UserProfileCache.getCachedUserProfileWithLiveInfo(channelId);
            } else {
                result = null;
            }
            if (result == null) {
                // execute() makes the call synchronously on the calling thread. body() is null for
                // a non-2xx response, and that case ends in the Request Failed result.
                result = ApiClient.getService().requestUserProfileWithLiveInfo(userId, "", channelId).execute().body();
                if (result != null && result.getError() == null) {
                    String cacheKey = String.format("fans.userprofile.%s.%s.%s.with_live_info", new Object[]{String.valueOf(userId), "", channelId});
                    String jsonStr = AppUtils5.toJson(result);
                    Logger4.d("save user profile info = %s", new Object[]{jsonStr});
                    // Only error-free responses are cached, so a failed request never replaces a
                    // cached entry. The first argument here is 300, where saveUserProfile uses
                    // 3600 for ids other than 0.
                    Analytics.getInstance().put(300, cacheKey, jsonStr);
                } else {
                    result = new UserProfileInfo();
                    result.setError("Request Failed.");
                }
                UserProfile userProfile = result.getUser_profile();
                Logger4.d("load profile from server: love count = " + (userProfile != null ? Integer.valueOf(userProfile.getUserTotalLove()) : null));
            } else {
                Logger4.d("load profile from cache: " + result);
            }
        } catch (Exception e2) {
            Logger4.error(StringFormatter2.concatError("error: ", e2));
            result = new UserProfileInfo();
            result.setError(e2.getLocalizedMessage());
        }
        Logger4.d("request user profile with live info: result = %s", new Object[]{result});
        return result;
    }

    /**
     * The cache is read even when forceRefresh is true, but it is only returned when forceRefresh is false. Only
     * IOException is caught here, so other exceptions reach the caller.
     */
    public static com.elrinix.app.podcast.model.json.UserProfileInfo fetchUserProfile(int userId, String idTag, boolean forceRefresh) {
        Logger4.d("request user profile info = %d, %s, %b", new Object[]{Integer.valueOf(userId), idTag, Boolean.valueOf(forceRefresh)});
        UserProfileInfo cached = UserProfileCache.getCachedUserProfile(userId, idTag);
        if (cached != null && !forceRefresh) {
            return cached;
        }
        try {
            UserProfileInfo fetched = ApiClient.getService().requestUserProfile(userId, idTag).execute().body();
            // A success is saved through saveUserProfile under the same key that
            // getCachedUserProfile reads, so the next call without forceRefresh is served from the
            // cache.
            if (fetched != null && fetched.getError() == null) {
                UserProfileCache.saveUserProfile(fetched, userId, idTag);
                return fetched;
            }
            UserProfileInfo fetchFailed = new UserProfileInfo();
            fetchFailed.setError("Request Failed.");
            return fetchFailed;
        } catch (IOException iOException) {
            Logger4.error("error: " + iOException);
            UserProfileInfo fetchFailed = new UserProfileInfo();
            fetchFailed.setError(iOException.getLocalizedMessage());
            return fetchFailed;
        }
    }

    public static void saveUserProfile(com.elrinix.app.podcast.model.json.UserProfileInfo userProfileInfo, int userId, String idTag) {
        // A null profile is neither logged nor stored.
        if (userProfileInfo == null) {
            return;
        }
        String cacheKey = String.format(Locale.US, "fans.userprofile.%d.%s", new Object[]{Integer.valueOf(userId), idTag});
        Object[] objects = new Object[1];
        String jsonStr = AppUtils5.toJson(userProfileInfo);
        objects[0] = jsonStr;
        Logger4.d("save user profile info = %s", objects);
        // The own profile (userId == 0) is stored without expiry and the podcast-info marker gets
        // expiry 3600. Other ids expire after 3600.
        if (userId == 0) {
            Analytics.getInstance().put(cacheKey, jsonStr);
            Analytics.getInstance().put(3600, "com.elrinix.personal.center.podcastinfo", "timeout");
            // On a null or empty podcast list the profile and marker are already stored, but
            // myPodcastIds and my_pdc_id_list keep their previous contents.
            List<Podcast> podcasts = userProfileInfo.getPodcasts();
            if (AppUtils.isNullOrEmpty(podcasts)) {
                Logger4.error("saveMyPodcastIds: podcasts = null!");
                return;
            }
            myPodcastIds.clear();
            for (Podcast podcast : podcasts) {
                myPodcastIds.add(podcast.getId());
            }
            objects = new Object[1];
            jsonStr = AppUtils5.toJson(myPodcastIds);
            objects[0] = jsonStr;
            Logger4.d("jsonStr = %s", objects);
            // The id list is stored as JSON under my_pdc_id_list with the two-argument put, like
            // the id 0 profile.
            Analytics.getInstance().put("my_pdc_id_list", jsonStr);
            return;
        }
        Analytics.getInstance().put(3600, cacheKey, jsonStr);
    }

    public final Subscription observeProfile(ApiCallback callback) {
        // The chain starts from a ValueSingle built with an empty string. subscribeOn moves the
        // subscription and the NavFunction map step to the background scheduler, and observeOn
        // delivers on the Android main thread.
        Observable source = new ValueSingle("");
        NavFunction nav = new NavFunction(this);
        Observable uiObserve = source.map(new DispatchingListener(nav, 28)::callForResult)
                .subscribeOn(SchedulerProvider.getInstance().backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread());
        CallbackDispatcher actionInvoker = new CallbackDispatcher(callback, 26);
        // Results go to a DispatchingListener around a CallbackDispatcher, and errors go to a
        // ResponseCallback, both for the same callback. The returned Subscription lets the caller
        // unsubscribe.
        return uiObserve.subscribe(new DispatchingListener(actionInvoker, 29), new ResponseCallback(callback, 2));
    }

    public UserProfileCache(int i) {}
}
