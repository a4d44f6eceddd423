/*
 * Opens a signed statistics page for one podcast of the podcast list screen in a Custom Tab when
 * invoked as a Kotlin function. The stored source is the list activity, and position indexes its
 * podcast list. invoke collects the podcast id and the signed-in user's profile id, then signs
 * them together with the access token and the current time. It builds the URL from a string
 * resource and launches it with themed toolbar and navigation bar colours.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.home.PodcastListActivity;

import java.util.ArrayList;

/**
 * Opens the stats page for the podcast at position in a Custom Tab. (Type 0, the preview tooling's
 * lorem ipsum word picker, is a library arm no caller reaches.)
 */
public final class PodcastStatsLauncher implements Function0 {
    public final int type;
    public final Object source;
    public final int position;

    public PodcastStatsLauncher(Object source, int position, int type) {
        this.type = type;
        this.source = source;
        this.position = position;
    }

    @Override
    public final java.lang.Object invoke() {
        Object result;
        result = source;
        int value = position;
        switch(type) {
            default:
                Podcast auxPodcast;
                String podcastId;
                String url;
                PodcastListActivity podcastListActivity = (PodcastListActivity)result;
                ArrayList podcasts;
                // A null list or a null entry leaves podcastId null; a position outside the list
                // throws from get.
                if ((podcasts = podcastListActivity.podcasts) != null && (auxPodcast = ((Podcast)podcasts.get(value))) != null) {
                    podcastId = auxPodcast.getId();
                } else {
                    podcastId = null;
                }

                Integer userId = null;
                UserProfileInfo profileInfo = podcastListActivity.profileInfo;
                if (profileInfo != null) {
                    UserProfile userProfile = profileInfo.getUser_profile();
                    if (userProfile != null) {
                        userId = userProfile.getId();
                    }
                }
                // These getClass calls throw NullPointerException when the podcast id or user id
                // is missing, so no page opens without both.
                podcastId.getClass();
                userId.getClass();
                int userIdValue = userId;
                String accessToken = TokenStorage.getAccessToken(podcastListActivity);
                String timestamp = String.valueOf(System.currentTimeMillis());
                // Signed payload: token, podcast, user and time plus the shared salt
                String data2 = accessToken + podcastId + userIdValue + timestamp + "YOUR_STATS_SALT";
                url = podcastListActivity.getString(R.string.podcast_stats_url, accessToken, podcastId, timestamp, TaskUtils.sha1Hex(data2));
                url.getClass();
                Logger4.d("podcast list activity url = ".concat(url));
                // The tab hides the share action and shows the page title.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                        .setShareState(2)
                        .setShowTitle(true);
                CustomTabColorSchemeParams.Builder paramsBuilder = new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(podcastListActivity, R.color.title_bar_bg))
                        .setNavigationBarColor(ContextCompat.getColor(podcastListActivity, R.color.navigation_bar_bg_dark_color));
                builder.setDefaultColorSchemeParams(paramsBuilder.build());
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.getClass();
                customTabsIntent.launchUrl(podcastListActivity, Uri.parse(url));
                // After launching, the function returns the Logger3 singleton as its result.
                result = Logger3.INSTANCE;
        }

        return result;
    }

}
