/*
 * Keeps the locally stored follow list in step with the server. followUser and unfollowUser call
 * the API through execute() and read body(). Only a non-null body without an error then launches a
 * tag coroutine for "user_<id>", updates the FollowingUser table and posts a FollowUserEvent.
 * cacheFollowings stores a whole batch and launches one TopicSubscriber carrying every tag, and
 * getCachedFollowings reads that table back.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.model.FollowingUser;
import com.elrinix.app.podcast.model.json.CheckFollowingItem;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import java.util.List;
import java.util.Objects;

/**
 * Helper methods related to followings.
 */
public final class FollowHelper {
    /**
     * @param listType 1 for the follower list, anything else for the following list
     * @param userId user ID
     * @return cache key
     */
    public static String getListCacheKey(int listType, int userId) {
        // For example, type 1 with user 42 gives "my_follower_list_cache_42", and any other type
        // with the same user gives "my_following_list_cache_42".
        String prefix = listType == 1 ? "my_follower_list_cache_" : "my_following_list_cache_";
        return prefix + userId;
    }

    /**
     * Get the locally stored followed users.
     *
     * @return my following list
     */
    public static ArrayList getCachedFollowings() {

        // An empty table and a failing query both yield an empty list, so callers never receive
        // null.
        ArrayList followings = new ArrayList();
        try {
            List findAll = DatabaseManager.getDbUtils().findAll(FollowingUser.class);
            if (AppUtils.isNotEmpty(findAll)) {
                Objects.requireNonNull(findAll);
                followings.addAll(findAll);
            }
        } catch (Exception e2) {
            Logger4.error("error: %s", e2);
        }
        return followings;
    }

    /**
     * Store the followed users locally.
     *
     * @param context    Context
     * @param followings CheckFollowingItem list
     */
    public static void cacheFollowings(Context context, List followings) {
        Objects.requireNonNull(followings);
        Objects.requireNonNull(context);
        ArrayList followingUsers = new ArrayList();
        for (CheckFollowingItem item : (List<CheckFollowingItem>) followings) {
            followingUsers.add(new FollowingUser(item));
        }
        // one "user_" tag per followed user
        int tagCount = followingUsers.size();
        // Each slot is first filled with "" and then overwritten in list order. For ids 7 and 9
        // this gives ["user_7", "user_9"].
        String[] cacheTags = new String[tagCount];
        for (int i = 0; i < tagCount; i++) {
            cacheTags[i] = "";
        }
        int index = 0;
        for (FollowingUser user : (List<FollowingUser>) followingUsers) {
            cacheTags[index] = "user_" + user.getId();
            index++;
        }
        // An empty input launches no coroutine, but saveOrUpdateAll still runs with the empty
        // list.
        if (tagCount != 0) {
            int appState = App.state;
            TaskUtils.launchCoroutineDefault(App.from(context).getApplicationScope(), null, null, new TopicSubscriber(cacheTags, context, null), 3);
        }
        // By this point the subscription coroutine may already be running. A database failure is
        // logged only, so the tags and the stored rows can disagree.
        try {
            DatabaseManager.getDbUtils().saveOrUpdateAll(followingUsers);
        } catch (Exception e) {
            Logger4.error("error: %s", e);
        }
    }

    /**
     * Follow one user.
     *
     * @param context   Context
     * @param userId    user id
     * @param userIdTag user id tag
     * @return {@link CommonBean}
     */
    public static CommonBean followUser(Context context, int userId, String userIdTag) {
        Objects.requireNonNull(userIdTag);
        Objects.requireNonNull(context);
        CommonBean body;
        try {
            // A null body leaves local state untouched and is returned as null.
            body = ApiClient.getService().followUser(userId, userIdTag).execute().body();
            Logger4.debug("follow one host: " + userId + ", " + userIdTag + ", " + body);
            if (body != null && body.getError() == null) {
                String tag = "user_" + userId;
                int appState = App.state;
                TaskUtils.launchCoroutineDefault(App.from(context).getApplicationScope(), null, null, new TopicSubscriber(new String[]{tag}, context, null), 3);
                DatabaseManager.getDbUtils().saveOrUpdate(new FollowingUser(userId, userIdTag));
                EventBus.getDefault().post(new FollowUserEvent(true, userId));
            }
        } catch (Exception e) {
            // On an exception the caller still gets a non-null CommonBean, whose error holds the
            // message, so checking getError covers this failure path.
            Logger4.error("error: " + e);
            body = new CommonBean();
            body.setError(e.getLocalizedMessage());
        }
        // The click event is logged on success and failure alike.
        FirebaseAnalytics analytics = GeneralUtils.analytics;
        if (analytics != null) {
            analytics.logEvent("click_follow_user", null);
        }
        return body;
    }

    /**
     * Unfollow one user.
     *
     * @param context   Context
     * @param userId    user id
     * @param userIdTag user id tag
     * @return {@link CommonBean}, or null if the request failed
     */
    public static CommonBean unfollowUser(Context context, int userId, String userIdTag) {
        Objects.requireNonNull(userIdTag);
        Objects.requireNonNull(context);
        CommonBean body = null;
        try {
            body = ApiClient.getService().unfollowUser(userId, userIdTag).execute().body();
            Logger4.debug("unfollow one host: " + userId + ", " + userIdTag + ", " + body);
            if (body != null && body.getError() == null) {
                String tag = "user_" + userId;
                int appState = App.state;
                // On success the tag coroutine runs before the row keyed by userId is deleted and
                // the event is posted.
                TaskUtils.launchCoroutineDefault(App.from(context).getApplicationScope(), null, null, new TaskCoroutine(tag, context, null, 26), 3);
                DatabaseManager.getDbUtils().deleteById(FollowingUser.class, userId);
                EventBus.getDefault().post(new FollowUserEvent(false, userId));
            }
        } catch (Exception e) {
            // Unlike followUser, no error bean is built here. The caller gets null if the request
            // itself threw, or the server body if a later step failed.
            Logger4.error("error: " + e);
        }
        FirebaseAnalytics analytics = GeneralUtils.analytics;
        if (analytics != null) {
            analytics.logEvent("click_unfollow_user", null);
        }
        return body;
    }
}
