/*
 * Applies one view-model value to the account tab, with kind deciding how the untyped value is
 * cast and shown. Every change is ignored while the fragment has no binding, so values arriving
 * after the view is gone touch no views. The profile branch fills the texts, photo, listening
 * level and icon visibility. It reuses AccountClickListener's helpers, so the icons shown match
 * what their clicks can open.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.ScheduledGroupRecordingPageResult;
import com.elrinix.app.podcast.model.SocialMediaLinks;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

/**
 * What the account tab shows of its view models, by kind: 0 the profile (header, counts, level,
 * social icons), 1 the scheduled group recordings (the card shows while there are some), 2 the
 * loading state, 3 the home tab selected (the account tab, index 4, reloads what changed).
 */
public final class AccountDataObserver implements Observer<Object> {
    public final AccountFragment fragment;
    public final int kind;

    public AccountDataObserver(AccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        AccountBinding binding = fragment.getBinding();
        if (binding == null) {
            return;
        }
        switch (kind) {
            case 0:
                showProfile(binding, (UserProfileInfo) value);
                return;
            case 1: {
                ScheduledGroupRecordingPageResult page = (ScheduledGroupRecordingPageResult) value;
                // The card shows only for a non-null page whose task list is non-null and
                // non-empty.
                fragment.showScheduledGRView(page != null && page.getTasks() != null && !page.getTasks().isEmpty());
                return;
            }
            case 2:
                // Boolean.TRUE.equals treats both null and false as hidden.
                binding.loadingBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                return;
            default:
                // Here the value is the selected tab index. A reload happens only when tab 4 is
                // selected and the fragment has marked its data dirty. The flag is cleared first,
                // so selecting the tab again without new changes does not reload.
                if (value != null && (Integer) value == 4 && fragment.getDataDirty()) {
                    fragment.setDataDirty(false);
                    fragment.getAccountViewModel().loadUserProfile(fragment.requireContext(), true);
                }
        }
    }

    /**
     * The listening level's name by hours listened (the tab's and the share card's): under 25, 100, 250, 500, and more.
     */
    public static int level(long hours) {
        // Each threshold is an exclusive upper bound. Exactly 25 hours is novice, 100 is
        // professional and 500 or more is the last level.
        return hours < 25 ? R.string.level_newbie : hours < 100 ? R.string.level_novice
                : hours < 250 ? R.string.level_professional : hours < 500 ? R.string.level_scholar : R.string.level_mater;
    }

    void showProfile(AccountBinding binding, UserProfileInfo info) {
        UserProfile profile = info == null ? null : info.getUser_profile();
        if (profile == null) {
            return;
        }
        binding.tvNickname.setText(profile.getNickname());
        binding.tvBio.setText(profile.getBio());
        binding.tvFollowerCount.setText(String.valueOf(profile.getFollowersCount()));
        // A null or empty following count string shows as "0". The follower count is a number and
        // is shown as it is.
        binding.tvFollowingCount.setText(TextUtils.isEmpty(profile.getFollowing_count()) ? "0" : profile.getFollowing_count());
        // With no photo, the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(profile.getPhoto())) {
            Glide.with(fragment).load(profile.getPhoto()).into(binding.ivMePhoto);
        }
        // Seconds are turned into whole hours by integer division, so 89999 seconds gives 24 hours
        // and is still newbie.
        binding.tvListenerLevel.setText(level(profile.getTotalListenLength() / 3600));
        binding.ivPodcasterLabelIcon.setVisibility(AccountClickListener.firstPodcast(info) != null ? View.VISIBLE : View.GONE);
        SocialMediaLinks links = info.getSocialMediaLinks();
        // The order matches socialName's kinds 0 to 4, so index i is the kind. Null links give
        // null names for every index and hide all five icons.
        View[] icons = {binding.ivFb, binding.ivTwitter, binding.ivInstagram, binding.ivYoutube, binding.ivLinkedIn};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setVisibility(TextUtils.isEmpty(AccountClickListener.socialName(links, i)) ? View.GONE : View.VISIBLE);
        }
    }
}
