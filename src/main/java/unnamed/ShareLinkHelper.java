/*
 * Routes incoming app-link URIs to screens of NewHomeActivity by matching the URI path against
 * fixed prefix sets. handleAppLink checks every route in turn: podcast, episode, live invite,
 * feed, category, fan club, app comments and relaxation. Each match starts an activity or a
 * background task, and the result is true if any did. Links that arrive before a login token is
 * stored are kept in pendingAppLink, and handleShareLink replays that link later.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public abstract class ShareLinkHelper {

    /**
     * Each prefix set is matched case-insensitively against the start of the path by
     * matchesPathPrefix.
     */
    public final static Set podcastPathPrefixes = ArraysKt.toSet(new String[] { "/pa/", "/pi/", "/pw/", "/pu/" });
    public final static Set episodePathPrefixes = ArraysKt.toSet(new String[] { "/ea/", "/ei/", "/ew/", "/eu/", "/eau/", "/eps/", "/ep/", "/eas/", "/media/share" });
    public final static Set inviteLivePathPrefixes = ArraysKt.toSet(new String[]{ "/lsa/", "/lsi/", "/lsw/" });
    public final static Set categoryPathPrefixes = ArraysKt.toSet(new String[] { "/cw/", "/ca/", "/ci/" });
    public final static Set fanClubPathPrefixes = GeneralUtils.singletonSet("/user-live-fanclub/");
    public final static Set appCommentsPathPrefixes = GeneralUtils.singletonSet("/app-comments");
    public final static Set appRelaxationPathPrefixes = GeneralUtils.singletonSet("/app-relaxation");
    /**
     * Link received while no token was stored; cleared once handleAppLink completes a full pass.
     */
    public static Uri pendingAppLink;

    /**
     * Returns true when the path starts with any prefix in the set, ignoring case; a null path or
     * an empty set gives false. For example "/EP/abc" matches "/ep/" from the episode set.
     */
    public static boolean matchesPathPrefix(String str, Set set) {

        Logger4.debug("isPrefixWith: sets = " + set + ", path = " + str);
        Iterable iterable = (Iterable)set;
        boolean flag;
        if (iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
            flag = false;
        } else {
            Iterator iterator = iterable.iterator();

            flag = false;
            while (iterator.hasNext()) {
                String str1 = (String) iterator.next();
                if (str != null && StringsKt.startsWith(str, str1, true)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;

    }
    /**
     * The routes are not exclusive, because every section runs even after an earlier one matched.
     * A path such as "/cw/feed" opens both the category "feed" and the feed screen, so several
     * activities may be started.
     */
    public static boolean handleAppLink(Activity activity, Uri uri, LifecycleCoroutineScope scope) {

        String s;
        boolean flag;
        flag = false;

        s = null;
        if (uri != null) {
            s = uri.getPath();

        }
        Logger4.debug((new StringBuilder()).append("ShareLinkHelper: enter app link: uri = ").append(uri).append("\uFF0C path = ").append(s).toString());
        // A null URI returns false before the token check, so a cached pending link is kept.
        if (uri == null) {
            return false;
        }

        // Without a stored token the link is kept and handled later.
        if(TextUtils.isEmpty(TokenStorage.getToken(activity))) {
            Logger4.debug("ShareLinkHelper: cache a pending app link.");
            // Returning false here leaves pendingAppLink set for handleShareLink to pass in again.
            pendingAppLink = uri;
            return false;
        }

        Pair idTagPair = null;

        Set set = podcastPathPrefixes;
        if (matchesPathPrefix(uri.getPath(), set)) {
            try {
                String lastPathSegment = uri.getLastPathSegment();
                List list = null;
                if (lastPathSegment != null) {
                    list = StringsKt.split(lastPathSegment, new String[]{"-"}, false, 0);
                }
                // Segment format: <id prefix>-<id tag>-<hex id suffix>
                if (list != null && list.size() == 3) {
                    Object idPrefix = list.get(0);
                    // The hex suffix is decoded and appended in decimal: segment "ab-x1-ff" gives
                    // id "ab255" with tag "x1". A suffix that isn't hex or exceeds the int range
                    // throws NumberFormatException, which is caught and leaves no match.
                    Integer idSuffix = Integer.decode("0x" + list.get(2));
                    String podcastId = "" + idPrefix + idSuffix;
                    String idTag = (String) list.get(1);
                    Logger4.debug("parse podcast: id = " + podcastId + ", id tag = " + idTag);
                    idTagPair = new Pair(podcastId, idTag);
                }
            } catch (NumberFormatException e) {
                Logger4.error("error: " + e);
                idTagPair = null;
            }
        }
        if (idTagPair != null) {
            String podcastId = (String) idTagPair.first;
            String idTag = (String) idTagPair.second;
            int defaultTab = NewHomeActivity.DEFAULT_TAB_INDEX;

            Intent intent = new Intent(activity, NewHomeActivity.class);

            // Every route uses CLEAR_TOP and names its target through the redirect_to extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("redirect_to", "open-podcast");
                    intent.putExtra("podcast_id", podcastId);
                    intent.putExtra("podcast_id_tag", idTag);
                    activity.startActivity(intent);
                    flag = true;
        }
        // Reset so a podcast match cannot carry over into the episode check below.
        idTagPair = null;
        set = episodePathPrefixes;
        if (matchesPathPrefix(uri.getPath(), set)) {
            try {
                String lastPathSegment = uri.getLastPathSegment();
                List list = null;
                if (lastPathSegment != null) {
                    list = StringsKt.split(lastPathSegment, new String[]{"-"}, false, 0);
                }
                // Same three-part format as the podcast segment, for example "ab-x1-10" gives
                // episode id "ab16".
                if (list != null && list.size() == 3) {
                    Object idPrefix = list.get(0);
                    Integer idSuffix = Integer.decode("0x" + list.get(2));
                    String episodeId = "" + idPrefix + idSuffix;
                    String idTag = (String) list.get(1);
                    Logger4.debug("parse episode: id = " + episodeId + ", id tag = " + idTag);
                    idTagPair = new Pair(episodeId, idTag);
                }
            } catch (NumberFormatException e) {
                Logger4.error("error: " + e);
                idTagPair = null;
            }
        }
        if (idTagPair != null) {
            String episodeId = (String) idTagPair.first;
            String idTag = (String) idTagPair.second;


            int defaultTab = NewHomeActivity.DEFAULT_TAB_INDEX;



            Intent intent = new Intent(activity, NewHomeActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("redirect_to", "open-episode");
                    intent.putExtra("episode_id", episodeId);
                    intent.putExtra("episode_id_tag", idTag);
                    activity.startActivity(intent);
                    flag = true;
        }
        // Invite links take the last path segment as channel_id and the lsid query value as
        // task_id; missing query parameters are stored as null.
        ArrayMap linkParams = new ArrayMap();
        Set set1 = inviteLivePathPrefixes;
        if (matchesPathPrefix(uri.getPath(), set1)) {
            String signature = uri.getQueryParameter("invite_signature");
            String inviteId = uri.getQueryParameter("invite_id");
            String str1 = uri.getLastPathSegment();
            String str2 = uri.getQueryParameter("lsid");
            linkParams.put("invite_signature", signature);
            linkParams.put("invite_id", inviteId);
            linkParams.put("channel_id", str1);
            linkParams.put("task_id", str2);
        }
        // Either id being non-empty is enough to start the background task, which gets the whole
        // parameter map and the activity.
        if (!TextUtils.isEmpty((CharSequence) linkParams.get("channel_id"))
                || !TextUtils.isEmpty((CharSequence) linkParams.get("task_id"))) {
            TaskUtils.launchCoroutineDefault(scope, null, null, new BackgroundTaskCoroutine2(linkParams, activity, null, 21), 3);
            flag = true;
        }
        Object obj4;
        obj4 = uri.getPath();

        boolean flag3;
        // Feed links are recognised by a path ending in "feed", "feed/" or "feed.xml", ignoring
        // case, or by the fixed feed host; "/newsfeed" also passes the first test.
        if (obj4 != null && StringsKt.endsWith(((String) (obj4)), "feed", true)) {
            flag3 = true;
        } else {
            obj4 = uri.getPath();
            if (obj4 != null && StringsKt.endsWith(((String) (obj4)), "feed/", true)) {
                flag3 = true;
            } else {
                obj4 = uri.getPath();
                if (obj4 != null && StringsKt.endsWith(((String) (obj4)), "feed.xml", true)) {
                    flag3 = true;
                } else {
                    obj4 = uri.getHost();
                    if (obj4 != null && ((String) (obj4)).equalsIgnoreCase("feed.podcasts.example")) {
                        flag3 = true;
                    } else {
                        flag3 = false;
                    }
                }
            }
        }
        if (flag3) {
            int defaultTab = NewHomeActivity.DEFAULT_TAB_INDEX;
            Intent intent = new Intent(activity, NewHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("redirect_to", "open-feed");
            // The full URI is passed as intent data rather than a parsed id.
            intent.setData(uri);
            activity.startActivity(intent);
            flag = true;
        }
        String categoryId = null;
        Set set2 = categoryPathPrefixes;
        if (matchesPathPrefix(uri.getPath(), set2)) {
            // The category id is the raw last path segment, with no format check.
            categoryId = uri.getLastPathSegment();
        }
    if(categoryId != null) {

            int defaultTab = NewHomeActivity.DEFAULT_TAB_INDEX;
            Intent intent = new Intent(activity, NewHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("redirect_to", "open-category");
                    intent.putExtra("category_id", categoryId);
                    activity.startActivity(intent);
                    flag = true;
        }
Pair userPair = null;
        set2 = fanClubPathPrefixes;
        if (matchesPathPrefix(uri.getPath(), set2)) {
            try {
                String lastPathSegment = uri.getLastPathSegment();
                List list = null;
                if (lastPathSegment != null) {
                    list = StringsKt.split(lastPathSegment, new String[]{"-"}, false, 0);
                }
                // Segment format: <hex user id>-<user id tag>
                if (list != null && list.size() == 2) {
                    // Fan-club segments carry a hex user id: "1a-xy" gives user id 26 and tag
                    // "xy"; a bad hex part throws NumberFormatException and is caught.
                    Integer parsedUserId = Integer.decode("0x" + list.get(0));
                    String parsedTag = (String) list.get(1);
                    Logger4.debug("parse user id = " + parsedUserId + ", id tag = " + parsedTag);
                    userPair = new Pair(parsedUserId, parsedTag);
                }
            } catch (NumberFormatException e) {
                Logger4.error("error: " + e);
                userPair = null;
            }
        }
        if (userPair != null) {
            Object userId = userPair.first;
            Object userIdTag = userPair.second;

            Logger4.debug((new StringBuilder()).append("in launcher go to fan club: user id = ").append(userId).append(", user id tag = ").append(userIdTag).toString());


            int defaultTab = NewHomeActivity.DEFAULT_TAB_INDEX;
            // The user id goes into the intent as an int extra, unlike the string ids of podcasts
            // and episodes.
            int userIdValue = ((Number) userId).intValue();
            String userIdTagValue = (String) userIdTag;
            Intent intent = new Intent(activity, NewHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("redirect_to", "open-fan-club");
            intent.putExtra("user_id", userIdValue);
            intent.putExtra("user_id_tag", userIdTagValue);
            activity.startActivity(intent);
                    flag = true;
        }

        set2 = appCommentsPathPrefixes;

        if (matchesPathPrefix(uri.getPath(), set2)) {
            Logger4.debug("in launcher go to app comments ");
            int defaultTab = NewHomeActivity.DEFAULT_TAB_INDEX;
            Intent intent = new Intent(activity, NewHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("redirect_to", "open-comment-manager");
            // The comments and relaxation routes start with a slide animation bundle from
            // AppUtils2.
            activity.startActivity(intent, AppUtils2.getSlideAnimationBundle(activity));
            flag = true;
        }

        set2 = appRelaxationPathPrefixes;
        if (matchesPathPrefix(uri.getPath(), set2)) {
            Logger4.debug("in launcher go to app relaxation ");


            int defaultTab = NewHomeActivity.DEFAULT_TAB_INDEX;
            Intent intent = new Intent(activity, NewHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("redirect_to", "open-relaxation");
            activity.startActivity(intent, AppUtils2.getSlideAnimationBundle(activity));
            flag = true;
        }
        // Cleared only after a full pass with a stored token, whether or not any route matched.
        pendingAppLink = null;
        return flag;
    }

    /**
     * Replays a link cached by handleAppLink, which caches it again if the token is still missing;
     * with no cached link it only logs.
     */
    public static void handleShareLink(AppCompatActivity activity, LifecycleCoroutineScope scope) {
        Logger4.debug("ShareLinkHelper: enter share link");
        if (pendingAppLink != null) {
            handleAppLink(activity, pendingAppLink, scope);
        } else {
            Logger4.debug("try to get dynamic link: try to get deep link from firebase dynamic link sdk");
        }
    }
}
