/*
 * Turns one account-tab click into navigation, chosen by kind. Each click reads the profile that
 * the fragment's account view model holds at that moment. A click does nothing once the fragment
 * has no activity. The social kinds build a page address from SOCIAL_SITES and socialName, using
 * kind as the shared index. AccountDataObserver reuses firstPodcast and socialName, so the test
 * that hides a social icon is the same one that makes its click do nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.SocialMediaLinks;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.ScheduledGroupRecordingActivity;
import com.elrinix.app.podcast.ui.publish.MyPdcActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.util.List;

/**
 * Clicks of the account tab, by kind: 0 to 4 open the user's Facebook, Twitter, Instagram, YouTube
 * or LinkedIn page, 5 the scheduled group recordings, 6 the users followed, 7 the relaxation
 * player, 8 the followers, 9 the user's podcast, 10 the recorder (request 2: a published episode
 * then opens its podcast).
 */
public final class AccountClickListener implements View.OnClickListener {
    /**
     * Base addresses indexed by kinds 0 to 4, in the same order as socialName's cases. The user
     * name is appended directly, so kind 2 with name "abc" opens the Instagram base followed by
     * "abc".
     */
    static final String[] SOCIAL_SITES = {"https://www.facebook.com/", "https://twitter.com/",
            "https://www.instagram.com/", "https://www.youtube.com/", "https://www.linkedin.com/in/"};

    public final AccountFragment fragment;
    public final int kind;

    public AccountClickListener(AccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // getActivity is null once the fragment is detached, so a click arriving then is dropped
        // before anything starts.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // This LiveData value may still be null before the first profile load. Each branch checks
        // it only where it needs it, and kinds 5 and 7 run without it.
        UserProfileInfo profile = fragment.getAccountViewModel().getUserProfileLiveData().getValue();
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                // A null profile, null links or an empty name all leave the click without effect,
                // because TextUtils.isEmpty is true for both null and "".
                String name = profile == null ? null : socialName(profile.getSocialMediaLinks(), kind);
                if (!TextUtils.isEmpty(name)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SOCIAL_SITES[kind] + name)));
                }
                return;
            }
            case 5:
                activity.startActivity(new Intent(activity, ScheduledGroupRecordingActivity.class));
                return;
            case 6:
            case 8:
                // The id and id tag come from user_profile, so both the profile and user_profile
                // must be present and ensureLoggedIn must pass. Kinds 6 and 8 differ only in the
                // list type passed.
                if (profile != null && profile.getUser_profile() != null && AppUtils2.ensureLoggedIn(activity)) {
                    // List type 0: the users followed; 1: the followers.
                    MediaUtils.openFollowedUsersList(activity, kind == 6 ? 0 : 1, profile.getUser_profile().getId(),
                            profile.getUser_profile().getId_tag());
                }
                return;
            case 7:
                ZenPlayerLauncher.start(activity);
                return;
            case 9: {
                // Only the first podcast in the profile's list is opened. With no podcast, nothing
                // happens.
                Podcast podcast = firstPodcast(profile);
                if (podcast != null) {
                    MyPdcActivity.start(activity, podcast.getId(), podcast.getIdTag());
                }
                return;
            }
            default: {
                // Every kind not listed above, 10 included, lands here.
                if (profile == null || !AppUtils2.ensureLoggedIn(activity)) {
                    return;
                }
                // With no podcast yet, "0" and an empty tag: the recorder then makes the podcast.
                Podcast podcast = firstPodcast(profile);
                Intent intent = new Intent(activity, AudioMakerActivity.class);
                intent.putExtra("podcastId", podcast != null ? podcast.getId() : "0");
                intent.putExtra("idtag", podcast != null ? podcast.getIdTag() : "");
                // This is started from the fragment rather than the activity, so the result with
                // request code 2 is delivered to the fragment.
                fragment.startActivityForResult(intent, 2);
            }
        }
    }

    /**
     * Returns null for a null profile, a null list or an empty list, and element 0 otherwise.
     * AccountDataObserver also uses it to decide whether the podcaster label shows.
     */
    static Podcast firstPodcast(UserProfileInfo profile) {
        List<Podcast> podcasts = profile == null ? null : profile.getPodcasts();
        return podcasts == null || podcasts.isEmpty() ? null : podcasts.get(0);
    }

    /**
     * Maps kind to the matching user-name getter. Null links give null, and any kind other than 0
     * to 3 reads the LinkedIn name.
     */
    static String socialName(SocialMediaLinks links, int kind) {
        if (links == null) {
            return null;
        }
        switch (kind) {
            case 0:
                return links.getFacebookUserName();
            case 1:
                return links.getTwitterUsername();
            case 2:
                return links.getInstagramUsername();
            case 3:
                return links.getYoutubeUsername();
            default:
                return links.getLinkedinUsername();
        }
    }
}
