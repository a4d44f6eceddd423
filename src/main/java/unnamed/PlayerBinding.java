/*
 * Wraps the inflated now-playing layout and hands out its views as typed, non-null fields. inflate
 * builds the view tree and passes it to bind. bind looks up every required id under the root in a
 * fixed order and calls the constructor only when all of them were found. If any id is missing,
 * bind throws with that id's resource name, so a changed layout fails at bind time rather than
 * when a field is first used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.common.WebViewCommon;
import com.elrinix.app.podcast.ui.customized.BookmarkIconWithNumber;
import com.elrinix.app.podcast.widget.ScrollViewWithListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wang.avi.AVLoadingIndicatorView;

/** Binding for the activity_playing layout (the now-playing screen, PlayingActivity). */
public final class PlayerBinding implements ViewBinding {
    /**
     * The layout's root and the value getRoot returns; rootLayout below is the same object under a
     * second name.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;
    public final AdView adWrapper;
    public final AVLoadingIndicatorView avFollow;
    public final TextView backStepButton;
    public final BookmarkIconWithNumber bookmarkButton;
    public final FrameLayout bottomBannerAdsContainer;
    public final ProgressBar bufferingView;
    public final ImageView chapterMenuButton;
    public final ImageView closeButton;
    public final ImageView commentsIcon;
    public final LinearLayout controlsLayout;
    public final TextView currentTime;
    /**
     * Typed as plain View, so any view class at this id is accepted; loadingProgress and llDivider
     * work the same way.
     */
    public final View emptyHeight;
    public final ImageView episodeLogo;
    public final TextView followText;
    public final TextView forwardStepButton;
    public final FrameLayout headerLayout;
    public final ImageView likeIcon;
    public final View loadingProgress;
    public final LinearLayout mainContent;
    public final MediaRouteButton mediaRouterButton;
    public final ImageView moreMenuButton;
    public final NativeAdView nativeAdContainer;
    public final ConstraintLayout pdcContainer;
    public final TextView pdcFollowers;
    /**
     * pdcGroup and bannerAdsGroup are ConstraintLayout helper groups. They sit in the tree like
     * views but stand for the set of views they reference, for example when those views are shown
     * or hidden together.
     */
    public final Group pdcGroup;
    public final Group bannerAdsGroup;
    public final View llDivider;
    public final TextView episodeTitle;
    public final TextView pubTime;
    public final TextView commentsCount;
    public final WebViewCommon episodeDescWebView;
    public final ImageView pdcLogo;
    public final TextView pdcTitle;
    public final ImageView playPauseButton;
    public final ImageView playingListButton;
    /**
     * ViewStub fields keep the stub found at bind time. Once a stub is inflated it is removed from
     * the tree and replaced by its layout, so this reference no longer points at a live view.
     */
    public final ViewStub premiumHintView;
    public final SeekBar progressSeekBar;
    public final LinearLayout relativePdcList;
    public final TextView remainingTime;
    public final ImageView returnButton;
    public final LinearLayout rewardControls;
    public final ImageView shareButton;
    public final ImageView sleepAlarm;
    public final ImageView speedButton;
    public final ViewStub subtitleCardStub;
    public final ScrollViewWithListener topBannerAds;
    public final LinearLayout writeCommentLayout;

    /**
     * Parameters follow bind's call, not the field order. bannerAdsGroup, llDivider, episodeTitle,
     * pubTime, commentsCount and episodeDescWebView come after writeCommentLayout, and pdcLogo and
     * pdcTitle come right after pdcGroup. Swapping two parameters of the same type would still
     * compile but bind the wrong views.
     */
    public PlayerBinding(ConstraintLayout rootView, AdView adWrapper, AVLoadingIndicatorView avFollow, TextView backStepButton, BookmarkIconWithNumber bookmarkButton, FrameLayout bottomBannerAdsContainer, ProgressBar bufferingView, ImageView chapterMenuButton, ImageView closeButton, ImageView commentsIcon, LinearLayout controlsLayout, TextView currentTime, View emptyHeight, ImageView episodeLogo, TextView followText, TextView forwardStepButton, FrameLayout headerLayout, ImageView likeIcon, View loadingProgress, LinearLayout mainContent, MediaRouteButton mediaRouterButton, ImageView moreMenuButton, NativeAdView nativeAdContainer, ConstraintLayout pdcContainer, TextView pdcFollowers, Group pdcGroup, ImageView pdcLogo, TextView pdcTitle, ImageView playPauseButton, ImageView playingListButton, ViewStub premiumHintView, SeekBar progressSeekBar, LinearLayout relativePdcList, TextView remainingTime, ImageView returnButton, LinearLayout rewardControls, ImageView shareButton, ImageView sleepAlarm, ImageView speedButton, ViewStub subtitleCardStub, ScrollViewWithListener topBannerAds, LinearLayout writeCommentLayout, Group bannerAdsGroup, View llDivider, TextView episodeTitle, TextView pubTime, TextView commentsCount, WebViewCommon episodeDescWebView) {
        this.rootView = rootView;
        // Alias of rootView, so code can use either name for the same ConstraintLayout.
        this.rootLayout = rootView;
        this.adWrapper = adWrapper;
        this.avFollow = avFollow;
        this.backStepButton = backStepButton;
        this.bookmarkButton = bookmarkButton;
        this.bottomBannerAdsContainer = bottomBannerAdsContainer;
        this.bufferingView = bufferingView;
        this.chapterMenuButton = chapterMenuButton;
        this.closeButton = closeButton;
        this.commentsIcon = commentsIcon;
        this.controlsLayout = controlsLayout;
        this.currentTime = currentTime;
        this.emptyHeight = emptyHeight;
        this.episodeLogo = episodeLogo;
        this.followText = followText;
        this.forwardStepButton = forwardStepButton;
        this.headerLayout = headerLayout;
        this.likeIcon = likeIcon;
        this.loadingProgress = loadingProgress;
        this.mainContent = mainContent;
        this.mediaRouterButton = mediaRouterButton;
        this.moreMenuButton = moreMenuButton;
        this.nativeAdContainer = nativeAdContainer;
        this.pdcContainer = pdcContainer;
        this.pdcFollowers = pdcFollowers;
        this.pdcGroup = pdcGroup;
        this.bannerAdsGroup = bannerAdsGroup;
        this.llDivider = llDivider;
        this.episodeTitle = episodeTitle;
        this.pubTime = pubTime;
        this.commentsCount = commentsCount;
        this.episodeDescWebView = episodeDescWebView;
        this.pdcLogo = pdcLogo;
        this.pdcTitle = pdcTitle;
        this.playPauseButton = playPauseButton;
        this.playingListButton = playingListButton;
        this.premiumHintView = premiumHintView;
        this.progressSeekBar = progressSeekBar;
        this.relativePdcList = relativePdcList;
        this.remainingTime = remainingTime;
        this.returnButton = returnButton;
        this.rewardControls = rewardControls;
        this.shareButton = shareButton;
        this.sleepAlarm = sleepAlarm;
        this.speedButton = speedButton;
        this.subtitleCardStub = subtitleCardStub;
        this.topBannerAds = topBannerAds;
        this.writeCommentLayout = writeCommentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Narrows ViewBinding's View return type to the layout's ConstraintLayout.
        return rootView;
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout params have no container to be resolved against,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static PlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated without attaching and then added by hand. The inflated value
        // is therefore the layout's own root rather than the parent, which is what bind needs.
        // With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_playing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind also accepts a tree inflated elsewhere, but that tree's root must itself be a
        // ConstraintLayout or the cast in the constructor call throws ClassCastException.
        return bind(root);
    }

    public static PlayerBinding bind(View rootView) {
        // Set before each lookup, so when a lookup fails this value still names the id that was
        // missing.
        int id;
        // A failed lookup breaks out of this block to the throw below; the block's last statement
        // returns, so the throw is reached only through a break.
        missingId: {
            id = R.id.ad_wrapper;
            // findChildViewById searches the root's descendants, not the root itself. A view of
            // another class at this id fails with ClassCastException at the assignment, not with
            // the missing-view message.
            AdView adWrapper = ViewBindings.findChildViewById(rootView, id);
            if (adWrapper == null) {
                break missingId;
            }
            // The checks run in this order and stop at the first gap, so only one missing id is
            // reported even when several are missing.
            id = R.id.av_follow;
            AVLoadingIndicatorView avFollow = ViewBindings.findChildViewById(rootView, id);
            if (avFollow == null) {
                break missingId;
            }
            id = R.id.back_step_button;
            TextView backStepButton = ViewBindings.findChildViewById(rootView, id);
            if (backStepButton == null) {
                break missingId;
            }
            id = R.id.bookmark_button;
            BookmarkIconWithNumber bookmarkButton = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkButton == null) {
                break missingId;
            }
            id = R.id.bottom_banner_ads_container;
            FrameLayout bottomBannerAdsContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomBannerAdsContainer == null) {
                break missingId;
            }
            id = R.id.buffering_view;
            ProgressBar bufferingView = ViewBindings.findChildViewById(rootView, id);
            if (bufferingView == null) {
                break missingId;
            }
            id = R.id.chapter_menu_button;
            ImageView chapterMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (chapterMenuButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.comments_icon;
            ImageView commentsIcon = ViewBindings.findChildViewById(rootView, id);
            if (commentsIcon == null) {
                break missingId;
            }
            id = R.id.controls_layout;
            LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }
            id = R.id.current_time;
            TextView currentTime = ViewBindings.findChildViewById(rootView, id);
            if (currentTime == null) {
                break missingId;
            }
            id = R.id.empty_height;
            View emptyHeight = ViewBindings.findChildViewById(rootView, id);
            if (emptyHeight == null) {
                break missingId;
            }
            id = R.id.episode_logo;
            ImageView episodeLogo = ViewBindings.findChildViewById(rootView, id);
            if (episodeLogo == null) {
                break missingId;
            }
            id = R.id.follow_text;
            TextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }
            id = R.id.forward_step_button;
            TextView forwardStepButton = ViewBindings.findChildViewById(rootView, id);
            if (forwardStepButton == null) {
                break missingId;
            }
            id = R.id.header_layout;
            FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.like_icon;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }
            id = R.id.loading_progress;
            View loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }
            id = R.id.main_content;
            LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }
            id = R.id.media_router_button;
            MediaRouteButton mediaRouterButton = ViewBindings.findChildViewById(rootView, id);
            if (mediaRouterButton == null) {
                break missingId;
            }
            id = R.id.more_menu_button;
            ImageView moreMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (moreMenuButton == null) {
                break missingId;
            }
            id = R.id.native_ad_container;
            NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }
            id = R.id.pdc_container;
            ConstraintLayout pdcContainer = ViewBindings.findChildViewById(rootView, id);
            if (pdcContainer == null) {
                break missingId;
            }
            id = R.id.pdc_followers;
            TextView pdcFollowers = ViewBindings.findChildViewById(rootView, id);
            if (pdcFollowers == null) {
                break missingId;
            }
            id = R.id.pdc_group;
            Group pdcGroup = ViewBindings.findChildViewById(rootView, id);
            if (pdcGroup == null) {
                break missingId;
            }
            id = R.id.pdc_logo;
            ImageView pdcLogo = ViewBindings.findChildViewById(rootView, id);
            if (pdcLogo == null) {
                break missingId;
            }
            id = R.id.pdc_title;
            TextView pdcTitle = ViewBindings.findChildViewById(rootView, id);
            if (pdcTitle == null) {
                break missingId;
            }
            id = R.id.play_pause_button;
            ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (playPauseButton == null) {
                break missingId;
            }
            id = R.id.playing_list_button;
            ImageView playingListButton = ViewBindings.findChildViewById(rootView, id);
            if (playingListButton == null) {
                break missingId;
            }
            id = R.id.premium_hint_view;
            // Stubs are found only while they are still in the tree. bind must run before either
            // stub is inflated, or these lookups find nothing or a view of another class.
            ViewStub premiumHintView = ViewBindings.findChildViewById(rootView, id);
            if (premiumHintView == null) {
                break missingId;
            }
            id = R.id.progress_seek_bar;
            SeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (progressSeekBar == null) {
                break missingId;
            }
            id = R.id.relative_pdc_list;
            LinearLayout relativePdcList = ViewBindings.findChildViewById(rootView, id);
            if (relativePdcList == null) {
                break missingId;
            }
            id = R.id.remaining_time;
            TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
            if (remainingTime == null) {
                break missingId;
            }
            id = R.id.return_button;
            ImageView returnButton = ViewBindings.findChildViewById(rootView, id);
            if (returnButton == null) {
                break missingId;
            }
            id = R.id.reward_controls;
            LinearLayout rewardControls = ViewBindings.findChildViewById(rootView, id);
            if (rewardControls == null) {
                break missingId;
            }
            id = R.id.share_button;
            ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.sleep_alarm;
            ImageView sleepAlarm = ViewBindings.findChildViewById(rootView, id);
            if (sleepAlarm == null) {
                break missingId;
            }
            id = R.id.speed_button;
            ImageView speedButton = ViewBindings.findChildViewById(rootView, id);
            if (speedButton == null) {
                break missingId;
            }
            id = R.id.subtitle_card_stub;
            // Second stub; the same rule as for premium_hint_view applies.
            ViewStub subtitleCardStub = ViewBindings.findChildViewById(rootView, id);
            if (subtitleCardStub == null) {
                break missingId;
            }
            id = R.id.top_banner_ads;
            ScrollViewWithListener topBannerAds = ViewBindings.findChildViewById(rootView, id);
            if (topBannerAds == null) {
                break missingId;
            }
            id = R.id.write_comment_layout;
            LinearLayout writeCommentLayout = ViewBindings.findChildViewById(rootView, id);
            if (writeCommentLayout == null) {
                break missingId;
            }
            // The last six lookups are for the views the constructor takes after
            // writeCommentLayout. A new required view needs a lookup here, a field, and a
            // constructor parameter in the matching place.
            id = R.id.banner_ads_group;
            Group bannerAdsGroup = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdsGroup == null) {
                break missingId;
            }
            id = R.id.ll_divider;
            View llDivider = ViewBindings.findChildViewById(rootView, id);
            if (llDivider == null) {
                break missingId;
            }
            id = R.id.tv_episode_title;
            TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (episodeTitle == null) {
                break missingId;
            }
            id = R.id.tv_pub_time;
            TextView pubTime = ViewBindings.findChildViewById(rootView, id);
            if (pubTime == null) {
                break missingId;
            }
            id = R.id.tv_comment_count;
            TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
            if (commentsCount == null) {
                break missingId;
            }
            id = R.id.wv_episode_desc;
            WebViewCommon episodeDescWebView = ViewBindings.findChildViewById(rootView, id);
            if (episodeDescWebView == null) {
                break missingId;
            }
            // Reached only when every lookup found its view, so no field of the binding is null.
            return new PlayerBinding((ConstraintLayout) rootView, adWrapper, avFollow, backStepButton, bookmarkButton, bottomBannerAdsContainer, bufferingView, chapterMenuButton, closeButton, commentsIcon, controlsLayout, currentTime, emptyHeight, episodeLogo, followText, forwardStepButton, headerLayout, likeIcon, loadingProgress, mainContent, mediaRouterButton, moreMenuButton, nativeAdContainer, pdcContainer, pdcFollowers, pdcGroup, pdcLogo, pdcTitle, playPauseButton, playingListButton, premiumHintView, progressSeekBar, relativePdcList, remainingTime, returnButton, rewardControls, shareButton, sleepAlarm, speedButton, subtitleCardStub, topBannerAds, writeCommentLayout, bannerAdsGroup, llDivider, episodeTitle, pubTime, commentsCount, episodeDescWebView);
        }
        // getResourceName gives the package-qualified id name ending in id/ and the entry name,
        // for example id/ad_wrapper for the first lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time and names the id, rather than leaving a null field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
