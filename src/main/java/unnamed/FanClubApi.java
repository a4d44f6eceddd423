/*
 * Blocking helpers for fan club requests: each one runs a Retrofit call synchronously through
 * ApiClient with execute(), which holds the calling thread until the response arrives. Key-value
 * storage from Analytics.getInstance() acts as a local cache: voted-up post ids are kept there as
 * JSON, and the first pages of post lists are read from it before the server is asked. Most
 * methods catch exceptions and return a CommonBean or page that carries the error message.
 * deleteFanClubPost2 and purchaseFanClub instead let IOException reach the caller.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import androidx.collection.ArraySet;

import com.elrinix.app.podcast.model.EditPdcFormData;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.FanClubPostsPageRes;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.EditPdcBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

public final class FanClubApi {
    /**
     * A missing key, a parse failure or a null parse result all produce a new empty ArraySet, so
     * this method never returns null.
     */
    public static ArraySet getVotedUpIds() {
        ArraySet arraySet;
        try {
            String str = Analytics.getInstance().get("fan_club_voted_up_ids");
            if (str != null) {
                // The TypeToken carries the generic set type, which lets the parser rebuild the
                // stored JSON as an ArraySet.
                Type type = new StringArraySetTypeToken().getType();
                arraySet = (ArraySet) AppUtils5.getJsonParser().fromJson(str, type);
            } else {
                arraySet = null;
            }
        } catch (Exception e) {
            Logger.error("error: " + e);
            arraySet = null;
        }
        return arraySet == null ? new ArraySet() : arraySet;
    }

    /**
     * Likes the post when def is true and unlikes it otherwise. A thrown exception becomes a
     * CommonBean holding its message, and a null body becomes one holding "Failed.", so the result
     * is never null.
     */
    public static CommonBean voteFanClubPost(FanClubPost fanClubPost, boolean def) {
        CommonBean commonBean;
        try {
            if (def) {
                String id = fanClubPost.getId();
                commonBean = ApiClient.getInstance().reqFanClubPostLike(id, "").execute().body();
            } else {
                String id2 = fanClubPost.getId();
                commonBean = ApiClient.getInstance().reqFanClubPostUnlike(id2, "").execute().body();
            }
        } catch (Exception e) {
            commonBean = new CommonBean(e.getLocalizedMessage());
        }
        Logger.debug("request vote up post: " + commonBean);
        return commonBean == null ? new CommonBean("Failed.") : commonBean;
    }

    /**
     * Unlike voteFanClubPost, this returns null when the response body is null, and returns an
     * error bean only when an exception is thrown.
     */
    public static CommonBean editFanClubName(String str) {
        CommonBean commonBean;
        try {
            commonBean = ApiClient.getInstance().reqEditFanClubName(str).execute().body();
        } catch (Exception e) {
            Logger.error("error: " + e);
            commonBean = new CommonBean(e.getLocalizedMessage());
        }
        Logger.debug("edit fan club name: result = %s", commonBean);
        return commonBean;
    }

    /**
     * IOException from execute() goes to the caller. A response that is not successful becomes a
     * bean naming its HTTP status, so code 404 gives "net error: 404".
     */
    public static CommonBean deleteFanClubPost2(String str) throws IOException {
        CommonBean commonBean;
        String id = str;
        Response<CommonBean> response = ApiClient.getInstance().deleteFanClubPost(id).execute();
        if (response != null && response.isSuccessful()) {
            commonBean = response.body();
        } else {
            int code = response.code();
            commonBean = new CommonBean("net error: " + code);
        }
        Logger.debug("request fan club post delete  = " + commonBean);
        return commonBean;
    }

    /** Cache key of the first page of a fan club's posts in one tab. */
    static String postsCacheKey(String channelId, String tab) {
        // For channel "c1" and tab "hot" the key is "fan_club_posts.c1.hot".
        return "fan_club_posts." + channelId + "." + tab;
    }

    /**
     * Requests 20 posts from offset for one channel and tab. When z is false and offset is 0, it
     * first reads the cached JSON under postsCacheKey. A forced call or a later page always goes
     * to the server.
     */
    public static FanClubPostsPageRes loadFanClubPosts(String str, int i, String str2, boolean z) {
        FanClubPostsPageRes fanClubPostsPageRes;
        String channelId = str;
        int offset = i;
        String tab = str2;
        if (!z && offset == 0) {
            try {
                String str3 = Analytics.getInstance().get(postsCacheKey(channelId, tab));
                if (str3 != null) {
                    Type type = new TypeToken<FanClubPostsPageRes>() {}.getType();
                    fanClubPostsPageRes = (FanClubPostsPageRes) AppUtils5.getJsonParser().fromJson(str3, type);
                } else {
                    fanClubPostsPageRes = null;
                }
            } catch (Exception e) {
                Logger.error("error: " + e);
                fanClubPostsPageRes = null;
            }
            Logger.debug("load all posts from cache: cache key = " + postsCacheKey(channelId, tab) + ", cache = " + fanClubPostsPageRes);
        } else {
            fanClubPostsPageRes = null;
        }
        List<FanClubPost> posts;
        int size;
        if (fanClubPostsPageRes != null && (posts = fanClubPostsPageRes.getPosts()) != null) {
            size = posts.size();
        } else {
            size = 0;
        }
        // Only a cached page with at least one post skips the request. A missing, unreadable or
        // empty cache falls through to the server.
        if (size == 0) {
            try {
                fanClubPostsPageRes = ApiClient.getInstance().reqFanClubPostPage(offset, 20, channelId, tab).execute().body();
                // Only a server page that passes CommonBean.isOk is flagged as coming from the
                // server.
                if (CommonBean.isOk(fanClubPostsPageRes)) {
                    fanClubPostsPageRes.setFromServer(true);
                }
            } catch (Exception e) {
                Logger.error("error: " + e);
                // An exception becomes a page that carries the message. A null body is still
                // returned as null.
                fanClubPostsPageRes = new FanClubPostsPageRes();
                fanClubPostsPageRes.setError(e.getLocalizedMessage());
            }
            Logger.debug("request fan club post list from server = " + fanClubPostsPageRes);
        } else {
            Logger.debug("request fan club post list from cache = " + fanClubPostsPageRes);
        }
        return fanClubPostsPageRes;
    }

    /**
     * Posts of the fan clubs I follow, 20 a page. The first page comes from the cache (saved by
     * ComputeBlock's saveFollowingPosts) unless forced; failures come back as a page with its error.
     */
    public static FanClubPostsPageRes loadFollowingPosts(int offset, boolean force) {
        FanClubPostsPageRes res = null;
        if (!force && offset == 0) {
            try {
                String json = Analytics.getInstance().get("my_following_posts_list");
                if (json != null) {
                    res = (FanClubPostsPageRes) AppUtils5.getJsonParser().fromJson(json, new TypeToken<FanClubPostsPageRes>() {}.getType());
                }
            } catch (Exception e) {
                Logger.error("error: " + e);
            }
        }
        // Same rule as loadFanClubPosts: only a cached page with at least one post is returned,
        // and an empty or unreadable cache goes to the server.
        if (res != null && res.getPosts() != null && !res.getPosts().isEmpty()) {
            return res;
        }
        try {
            res = ApiClient.getInstance().reqFollowingPostList(offset, 20).execute().body();
            if (CommonBean.isOk(res)) {
                res.setFromServer(true);
            }
        } catch (Exception e) {
            Logger.error("error: " + e);
            res = new FanClubPostsPageRes();
            res.setError(e.getLocalizedMessage());
        }
        Logger.debug("request following fan club posts = " + res);
        return res;
    }

    /**
     * IOException goes to the caller. The stored following menu list is removed only after
     * execute() returns, whatever the body holds, so an exception skips that removal.
     */
    public static LiveRoomUserProperty purchaseFanClub(String str) throws IOException {
        String channelId = str;
        Logger.debug(" req fan club purchase: channel id = %s, product id = %s", channelId, "");
        LiveRoomUserProperty liveRoomUserProperty = ApiClient.getInstance().fanClubPurchase(channelId).execute().body();
        Analytics.getInstance().remove("my_following_menu_list");
        Logger.debug("req fan club purchase: %s", liveRoomUserProperty);
        return liveRoomUserProperty;
    }

    /**
     * Asks for upload form data for a file of the given name and size. An exception or a null body
     * yields null.
     */
    public static EditPdcFormData requestFanClubImageFormData(long j, String str) {
        EditPdcBean editPdcBean;
        long fileSize = j;
        String fileName = str;
        try {
            editPdcBean = ApiClient.getInstance().requestUploadFormData(fileName, fileSize).execute().body();
        } catch (Exception e) {
            Logger.error("error: " + e);
            editPdcBean = null;
        }
        Logger.debug("request fan club image form data = " + editPdcBean);
        return editPdcBean == null ? null : editPdcBean.getForm_data();
    }

    /**
     * Writes the set as JSON under the same key that getVotedUpIds reads. Errors are logged and
     * swallowed, so a failed save leaves the earlier stored value in place.
     */
    public static void saveVotedUpIds(ArraySet votedUpIds) {
        ArraySet value = votedUpIds;
        try {
            String json = AppUtils5.toJson(value);
            Analytics.getInstance().put("fan_club_voted_up_ids", json);
        } catch (Exception e) {
            Logger.error("error: " + e);
        }
    }
}
