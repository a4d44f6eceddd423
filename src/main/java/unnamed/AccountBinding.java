/*
 * Binds the account screen layout to typed view references. inflate inflates
 * R.layout.fragment_account without attaching it, looks up each required child by ID in a fixed
 * order inside one labeled block, and passes the found views to the constructor, which only stores
 * them. The first lookup that returns null breaks out of the block, and the error path then names
 * that ID. Seven of the looked-up views get no field, but the layout must still contain them or
 * inflation fails. Callers attach the root taken from getRoot or getRootView and read the public
 * final fields directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

/**
 * Implements the ViewBinding contract. Every field is final and set once by the constructor, so
 * one binding holds the views of one inflation for its whole lifetime.
 */
public final class AccountBinding implements ViewBinding {
    /**
     * Root of the inflated layout. inflate passes the same FrameLayout here and to rootLayout, so
     * both fields refer to one object.
     */
    public final FrameLayout rootView;
    public final AppBarLayout appBarLayout;
    public final ImageButton btnSettings;
    public final ImageView cbEditBtn;
    public final ListItemMenu commentsMenu;
    public final ListItemMenu faq;
    public final ListItemMenu feedbackMenu;
    public final View hasNewFanClubNotificationLabel;
    public final ImageView ivFb;
    public final ImageView ivInstagram;
    public final ImageView ivLinkedIn;
    public final RoundedImageView ivMePhoto;
    public final ImageView ivPodcasterLabelIcon;
    public final ImageView ivTwitter;
    public final ImageView ivYoutube;
    public final ListItemMenu listeningLevelMenu;
    public final LinearLayout llListenerLevelContainer;
    public final ListItemMenu llZenPlayer;
    public final ProgressBar loadingBar;
    public final ListItemMenu menuPdc;
    public final ListItemMenu menuRecording;
    public final FrameLayout rootLayout;
    public final ListItemMenu rateUsMenu;
    public final ListItemMenu recommendAppMenu;
    public final ListItemMenu removeAdsMenu;
    /**
     * Still a ViewStub placeholder. Inflating a ViewStub replaces it in its parent, so after that
     * this reference no longer points at the content that is shown.
     */
    public final ViewStub scheduleGroupRecordingStub;
    public final ListItemMenu settingsMenu;
    public final TextView tvBio;
    public final TextView tvFollowerCount;
    public final TextView tvFollowerLabel;
    public final TextView tvFollowingCount;
    public final TextView tvFollowingLabel;
    public final TextView tvListenerLevel;
    public final TextView tvNickname;
    public final TextView tvPremiumLabel;
    public final View viewBg;

    /**
     * Stores each argument as given, with no checks of its own. inflate calls it only after every
     * lookup has succeeded, so a binding built there has no null fields.
     */
    public AccountBinding(
            FrameLayout rootView,
            AppBarLayout appBarLayout,
            ImageButton btnSettings,
            ImageView cbEditBtn,
            ListItemMenu commentsMenu,
            ListItemMenu faq,
            ListItemMenu feedbackMenu,
            View hasNewFanClubNotificationLabel,
            ImageView ivFb,
            ImageView ivInstagram,
            ImageView ivLinkedIn,
            RoundedImageView ivMePhoto,
            ImageView ivPodcasterLabelIcon,
            ImageView ivTwitter,
            ImageView ivYoutube,
            ListItemMenu listeningLevelMenu,
            LinearLayout llListenerLevelContainer,
            ListItemMenu llZenPlayer,
            ProgressBar loadingBar,
            ListItemMenu menuPdc,
            ListItemMenu menuRecording,
            FrameLayout rootLayout,
            ListItemMenu rateUsMenu,
            ListItemMenu recommendAppMenu,
            ListItemMenu removeAdsMenu,
            ViewStub scheduleGroupRecordingStub,
            ListItemMenu settingsMenu,
            TextView tvBio,
            TextView tvFollowerCount,
            TextView tvFollowerLabel,
            TextView tvFollowingCount,
            TextView tvFollowingLabel,
            TextView tvListenerLevel,
            TextView tvNickname,
            TextView tvPremiumLabel,
            View viewBg) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnSettings = btnSettings;
        this.cbEditBtn = cbEditBtn;
        this.commentsMenu = commentsMenu;
        this.faq = faq;
        this.feedbackMenu = feedbackMenu;
        this.hasNewFanClubNotificationLabel = hasNewFanClubNotificationLabel;
        this.ivFb = ivFb;
        this.ivInstagram = ivInstagram;
        this.ivLinkedIn = ivLinkedIn;
        this.ivMePhoto = ivMePhoto;
        this.ivPodcasterLabelIcon = ivPodcasterLabelIcon;
        this.ivTwitter = ivTwitter;
        this.ivYoutube = ivYoutube;
        this.listeningLevelMenu = listeningLevelMenu;
        this.llListenerLevelContainer = llListenerLevelContainer;
        this.llZenPlayer = llZenPlayer;
        this.loadingBar = loadingBar;
        this.menuPdc = menuPdc;
        this.menuRecording = menuRecording;
        this.rootLayout = rootLayout;
        this.rateUsMenu = rateUsMenu;
        this.recommendAppMenu = recommendAppMenu;
        this.removeAdsMenu = removeAdsMenu;
        this.scheduleGroupRecordingStub = scheduleGroupRecordingStub;
        this.settingsMenu = settingsMenu;
        this.tvBio = tvBio;
        this.tvFollowerCount = tvFollowerCount;
        this.tvFollowerLabel = tvFollowerLabel;
        this.tvFollowingCount = tvFollowingCount;
        this.tvFollowingLabel = tvFollowingLabel;
        this.tvListenerLevel = tvListenerLevel;
        this.tvNickname = tvNickname;
        this.tvPremiumLabel = tvPremiumLabel;
        this.viewBg = viewBg;
    }

    /**
     * Meets ViewBinding.getRoot by returning the root FrameLayout, typed as View.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
     */
    public final FrameLayout getRootView() {
        return rootView;
    }

    /**
     * Either returns a binding with every required view found, or goes to the error path for the
     * first absent ID. Example: if tvBio were absent, every lookup through settings_menu succeeds,
     * id is set to R.id.tvBio, findChildViewById returns null, the break leaves the block, and the
     * message names tvBio's resource.
     */
    public static AccountBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters, and the inflated root
        // itself is returned unattached, so the caller must add it to the hierarchy.
        View rootView = inflater.inflate(R.layout.fragment_account, parent, false);
        // Holds the ID of the most recent lookup. It is assigned before each lookup, so after a
        // break it identifies the view that was missing.
        int id;
        // Any break out of this labeled block skips the return and lands on the error path below
        // it.
        missingId:
        {
            id = R.id.app_bar_layout;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the ID. The generic result is checked against the variable's type here, so a view of
            // another class fails with ClassCastException rather than null.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnSettings;
            ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.cb_edit_btn;
            ImageView cbEditBtn = ViewBindings.findChildViewById(rootView, id);
            if (cbEditBtn == null) {
                break missingId;
            }

            id = R.id.clUserLevelContainer;
            // Checked only for presence; no field keeps it, yet its absence still ends inflation.
            LinearLayout clUserLevelContainer = ViewBindings.findChildViewById(rootView, id);
            if (clUserLevelContainer == null) {
                break missingId;
            }

            id = R.id.comments_menu;
            ListItemMenu commentsMenu = ViewBindings.findChildViewById(rootView, id);
            if (commentsMenu == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            // Presence check only; this view gets no field.
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.faq;
            ListItemMenu faq = ViewBindings.findChildViewById(rootView, id);
            if (faq == null) {
                break missingId;
            }

            id = R.id.feedback_menu;
            ListItemMenu feedbackMenu = ViewBindings.findChildViewById(rootView, id);
            if (feedbackMenu == null) {
                break missingId;
            }

            id = R.id.hasNewFanClubNotificationLabel;
            View hasNewFanClubNotificationLabel = ViewBindings.findChildViewById(rootView, id);
            if (hasNewFanClubNotificationLabel == null) {
                break missingId;
            }

            id = R.id.ivFb;
            ImageView ivFb = ViewBindings.findChildViewById(rootView, id);
            if (ivFb == null) {
                break missingId;
            }

            id = R.id.ivInstagram;
            ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
            if (ivInstagram == null) {
                break missingId;
            }

            id = R.id.ivLinkedIn;
            ImageView ivLinkedIn = ViewBindings.findChildViewById(rootView, id);
            if (ivLinkedIn == null) {
                break missingId;
            }

            id = R.id.ivListenerLabelIcon;
            // Presence check only; the binding keeps no reference to this icon.
            ImageView ivListenerLabelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivListenerLabelIcon == null) {
                break missingId;
            }

            id = R.id.ivMePhoto;
            RoundedImageView ivMePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivMePhoto == null) {
                break missingId;
            }

            id = R.id.ivPodcasterLabelIcon;
            ImageView ivPodcasterLabelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPodcasterLabelIcon == null) {
                break missingId;
            }

            id = R.id.ivTwitter;
            ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
            if (ivTwitter == null) {
                break missingId;
            }

            id = R.id.ivYoutube;
            ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutube == null) {
                break missingId;
            }

            id = R.id.listening_level_menu;
            ListItemMenu listeningLevelMenu = ViewBindings.findChildViewById(rootView, id);
            if (listeningLevelMenu == null) {
                break missingId;
            }

            id = R.id.llListenerLevelContainer;
            LinearLayout llListenerLevelContainer = ViewBindings.findChildViewById(rootView, id);
            if (llListenerLevelContainer == null) {
                break missingId;
            }

            id = R.id.ll_personal_menu_container;
            // Presence check only, like the other views that get no field.
            LinearLayout llPersonalMenuContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPersonalMenuContainer == null) {
                break missingId;
            }

            id = R.id.llSocialLinksContainer;
            // Presence check only; this view gets no field.
            LinearLayout llSocialLinksContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSocialLinksContainer == null) {
                break missingId;
            }

            id = R.id.ll_zen_player;
            ListItemMenu llZenPlayer = ViewBindings.findChildViewById(rootView, id);
            if (llZenPlayer == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.menuPdc;
            ListItemMenu menuPdc = ViewBindings.findChildViewById(rootView, id);
            if (menuPdc == null) {
                break missingId;
            }

            id = R.id.menuRecording;
            ListItemMenu menuRecording = ViewBindings.findChildViewById(rootView, id);
            if (menuRecording == null) {
                break missingId;
            }

            // The layout root is used directly, with no lookup. The cast throws ClassCastException
            // if fragment_account's root is not a FrameLayout, and it runs only after the earlier
            // lookups have passed.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.rate_us_menu;
            ListItemMenu rateUsMenu = ViewBindings.findChildViewById(rootView, id);
            if (rateUsMenu == null) {
                break missingId;
            }

            id = R.id.recommend_app_menu;
            ListItemMenu recommendAppMenu = ViewBindings.findChildViewById(rootView, id);
            if (recommendAppMenu == null) {
                break missingId;
            }

            id = R.id.remove_ads_menu;
            ListItemMenu removeAdsMenu = ViewBindings.findChildViewById(rootView, id);
            if (removeAdsMenu == null) {
                break missingId;
            }

            id = R.id.rlHeader;
            // Presence check only; this view gets no field.
            ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.scheduleGroupRecording;
            // The layout has just been inflated, so this stub is still in the hierarchy and can be
            // found by its ID.
            ViewStub scheduleGroupRecordingStub = ViewBindings.findChildViewById(rootView, id);
            if (scheduleGroupRecordingStub == null) {
                break missingId;
            }

            id = R.id.settings_menu;
            ListItemMenu settingsMenu = ViewBindings.findChildViewById(rootView, id);
            if (settingsMenu == null) {
                break missingId;
            }

            id = R.id.tvBio;
            TextView tvBio = ViewBindings.findChildViewById(rootView, id);
            if (tvBio == null) {
                break missingId;
            }

            id = R.id.tvFollowerCount;
            TextView tvFollowerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowerCount == null) {
                break missingId;
            }

            id = R.id.tvFollowerLabel;
            TextView tvFollowerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowerLabel == null) {
                break missingId;
            }

            id = R.id.tvFollowingCount;
            TextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowingCount == null) {
                break missingId;
            }

            id = R.id.tvFollowingLabel;
            TextView tvFollowingLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowingLabel == null) {
                break missingId;
            }

            id = R.id.tvListenerLevel;
            TextView tvListenerLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvListenerLevel == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvPremiumLabel;
            TextView tvPremiumLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumLabel == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.vsAiEpisodeNotify;
            // The last required lookup; a missing stub here still fails inflation, though no field
            // keeps it.
            ViewStub vsAiEpisodeNotify = ViewBindings.findChildViewById(rootView, id);
            if (vsAiEpisodeNotify == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. rootLayout fills both the rootView
            // and the rootLayout parameters.
            return new AccountBinding(
                    rootLayout,
                    appBarLayout,
                    btnSettings,
                    cbEditBtn,
                    commentsMenu,
                    faq,
                    feedbackMenu,
                    hasNewFanClubNotificationLabel,
                    ivFb,
                    ivInstagram,
                    ivLinkedIn,
                    ivMePhoto,
                    ivPodcasterLabelIcon,
                    ivTwitter,
                    ivYoutube,
                    listeningLevelMenu,
                    llListenerLevelContainer,
                    llZenPlayer,
                    loadingBar,
                    menuPdc,
                    menuRecording,
                    rootLayout,
                    rateUsMenu,
                    recommendAppMenu,
                    removeAdsMenu,
                    scheduleGroupRecordingStub,
                    settingsMenu,
                    tvBio,
                    tvFollowerCount,
                    tvFollowerLabel,
                    tvFollowingCount,
                    tvFollowingLabel,
                    tvListenerLevel,
                    tvNickname,
                    tvPremiumLabel,
                    viewBg);
        }
        // Turns the numeric ID into its full resource name, of the form package:type/entry, for
        // the message. Labels and variables live in separate namespaces in Java, so this local
        // does not clash with the block label of the same name.
        String missingId = rootView.getResources().getResourceName(id);
        // Hands the message to ErrorReporter.throwNullPointer; the null return below is reached
        // only if that call returns normally.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
