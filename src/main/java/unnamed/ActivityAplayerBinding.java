/*
 * Gives typed access to the views of the activity_aplayer layout, so callers do not have to call
 * findViewById themselves. The static inflate method builds the view tree with no parent. It then
 * looks up 53 descendants by ID in one fixed order, and each lookup sits inside the previous
 * lookup's null check. Only when every lookup succeeds does it call the constructor, which copies
 * 51 references into public final fields. At the first absent ID it stops and passes that ID's
 * resource name to ErrorReporter.fail. getRoot and getRootLayout both return the cast root, and
 * the caller must attach it to a window or parent itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.common.WebViewCommon;
import com.elrinix.app.podcast.ui.customized.BookmarkIconWithNumber;
import com.elrinix.app.podcast.widget.ScrollViewWithListener;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Each instance is a fixed snapshot of one inflation. Every field is final, so a later inflation
 * of the same layout produces new views that need a new binding; this one cannot be re-pointed at
 * them.
 */
public final class ActivityAplayerBinding implements ViewBinding {
    /**
     * The root is not found by ID; inflate casts the inflated root to get it. For bindings built
     * by inflate, this is the same object as contentLayout.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Filled from av_follow, which is the first lookup in inflate. If av_follow is absent,
     * inflation stops before any other view is checked.
     */
    public final AVLoadingIndicatorView avFollow;
    /**
     * Filled from bottom_banner_ads_container. The XML view must be a FrameLayout or a subclass of
     * it, or the typed assignment in inflate fails.
     */
    public final FrameLayout bottomBannerAdsContainer;
    /**
     * Filled from btBackStep. Unlike playPauseButton, which is declared as an ImageView, this
     * field is a Button.
     */
    public final Button backStepButton;
    /**
     * Filled from btBookmark. The field uses the custom BookmarkIconWithNumber type, so the XML
     * tag must be that class or a subclass.
     */
    public final BookmarkIconWithNumber bookmarkButton;
    /**
     * Filled from bt_forward_step. It is one of the two Button fields, paired with backStepButton.
     */
    public final Button forwardStepButton;
    /**
     * Filled from bt_media_router. It must be an androidx.mediarouter MediaRouteButton, not the
     * framework class of the same name.
     */
    public final MediaRouteButton mediaRouterButton;
    /**
     * Filled from btPlayPause. The field is typed as ImageView, so Button-only API is not
     * available through it.
     */
    public final ImageView playPauseButton;
    /**
     * Filled from bt_share. It is the only field typed as ImageButton.
     */
    public final ImageButton shareButton;
    /**
     * Filled from bt_speed. This field and the next three ImageView fields come from bt_speed,
     * btn_chapter_menu, btn_more_menu and btnPlayinglist, whose IDs mix the bt_, btn_ and btn
     * prefixes.
     */
    public final ImageView speedButton;
    public final ImageView chapterMenuButton;
    public final ImageView moreMenuButton;
    public final ImageView playingListButton;
    /**
     * Filled from btn_return.
     */
    public final ImageView returnButton;
    /**
     * Filled from buffering_view. It is one of three progress-style fields, alongside
     * loadingProgress (pb_loading) and the SeekBar named progressBar (pb_progress).
     */
    public final ProgressBar bufferingView;
    /**
     * Filled from cl_pdc_container. The similarly named cl_container is looked up in inflate, but
     * that view is not stored in any field.
     */
    public final ConstraintLayout pdcContainer;
    /**
     * When built by inflate, this field holds the root itself, the same reference as rootLayout,
     * not a child found by ID.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Filled from cl_write_comment_layout.
     */
    public final ConstraintLayout writeCommentLayout;
    /**
     * Filled from divider_line1, and the next field from divider_line2. Both are typed as plain
     * View, so any widget class in the XML satisfies them.
     */
    public final View dividerLine1;
    public final View dividerLine2;
    /**
     * Filled from group_banner_ads. A ConstraintLayout Group applies its visibility to every view
     * it references, so showing or hiding a member view directly can be overridden by the group.
     */
    public final Group bannerAdsGroup;
    /**
     * Filled from group_pdc_container. The same group visibility rule applies as for
     * bannerAdsGroup.
     */
    public final Group pdcGroup;
    /**
     * Filled from iv_close. This field and the four after it come from iv_close, iv_comments,
     * iv_episode_logo, iv_like and iv_pdc_logo.
     */
    public final ImageView closeButton;
    public final ImageView commentsIcon;
    public final ImageView episodeLogo;
    public final ImageView likeIcon;
    public final ImageView pdcLogo;
    /**
     * Filled from ll_divider. The field is typed as plain View even though the ID has an ll
     * prefix.
     */
    public final View llDivider;
    /**
     * Filled from llRelativePdcList.
     */
    public final LinearLayout relativePdcList;
    /**
     * Filled from ll_reward_controls.
     */
    public final LinearLayout rewardControls;
    /**
     * Filled from native_ad_container.
     */
    public final FrameLayout nativeAdContainer;
    /**
     * Filled from pbAdWrapper. A FragmentContainerView's contents are managed through a
     * FragmentManager, not through this binding.
     */
    public final FragmentContainerView adWrapper;
    /**
     * Filled from pb_loading.
     */
    public final ProgressBar loadingProgress;
    /**
     * Filled from pb_progress. Despite its name, this field is a SeekBar, which the user can drag,
     * not a plain ProgressBar.
     */
    public final SeekBar progressBar;
    /**
     * Filled from premium_hint_view. ViewStub.inflate swaps the stub out of the hierarchy and can
     * succeed only once. After that, this field still points at the detached stub, not at the
     * inflated content.
     */
    public final ViewStub premiumHintView;
    /**
     * Filled from rl_episode_logo_container. The view is a FrameLayout despite the rl prefix.
     */
    public final FrameLayout episodeLogoContainer;
    /**
     * Filled from sleep_alarm.
     */
    public final ImageView sleepAlarm;
    /**
     * Filled from sv_main_content. The XML tag must be the custom ScrollViewWithListener class.
     */
    public final ScrollViewWithListener mainContent;
    /**
     * Filled from the ID topBannerAds. This is the only field whose name matches its layout ID
     * exactly.
     */
    public final AdView topBannerAds;
    /**
     * Filled from tv_comment_count. This TextView field and the seven after it come from the tv_
     * IDs tv_comment_count, tv_cur_time, tv_episode_title, tv_follow, tv_left_time,
     * tv_pdc_followers, tv_pdc_title and tv_pub_time, in that order.
     */
    public final TextView commentCount;
    public final TextView currentTime;
    public final TextView episodeTitle;
    public final TextView followText;
    public final TextView leftTime;
    public final TextView pdcFollowers;
    public final TextView pdcTitle;
    public final TextView pubTime;
    /**
     * Filled from view_tranlucent_divider, so a search for the field's spelling will not find the
     * layout ID.
     */
    public final View translucentDivider;
    /**
     * Filled from view_translucent_bg.
     */
    public final View translucentBackground;
    /**
     * Filled from vsSubtitle. The same one-shot rule as premiumHintView applies: after the stub
     * inflates, this field still references the detached stub.
     */
    public final ViewStub subtitleStub;
    /**
     * Filled from wv_episode_desc, which is the last of the 53 lookups in inflate.
     */
    public final WebViewCommon episodeDescWebView;

    /**
     * Stores each argument as given, with no null checks. The 51 parameters are positional, and
     * many share a type: 12 are ImageView, 8 are TextView and 5 are plain View. Swapping two
     * arguments of the same type at a call site therefore compiles and silently binds the wrong
     * views.
     */
    public ActivityAplayerBinding(ConstraintLayout rootLayout,
                                   AVLoadingIndicatorView avFollow,
                                   FrameLayout bottomBannerAdsContainer,
                                   Button backStepButton,
                                   BookmarkIconWithNumber bookmarkButton,
                                   Button forwardStepButton,
                                   MediaRouteButton mediaRouterButton,
                                   ImageView playPauseButton,
                                   ImageButton shareButton,
                                   ImageView speedButton,
                                   ImageView chapterMenuButton,
                                   ImageView moreMenuButton,
                                   ImageView playingListButton,
                                   ImageView returnButton,
                                   ProgressBar bufferingView,
                                   ConstraintLayout pdcContainer,
                                   ConstraintLayout contentLayout,
                                   ConstraintLayout writeCommentLayout,
                                   View dividerLine1,
                                   View dividerLine2,
                                   Group bannerAdsGroup,
                                   Group pdcGroup,
                                   ImageView closeButton,
                                   ImageView commentsIcon,
                                   ImageView episodeLogo,
                                   ImageView likeIcon,
                                   ImageView pdcLogo,
                                   View llDivider,
                                   LinearLayout relativePdcList,
                                   LinearLayout rewardControls,
                                   FrameLayout nativeAdContainer,
                                   FragmentContainerView adWrapper,
                                   ProgressBar loadingProgress,
                                   SeekBar progressBar,
                                   ViewStub premiumHintView,
                                   FrameLayout episodeLogoContainer,
                                   ImageView sleepAlarm,
                                   ScrollViewWithListener mainContent,
                                   AdView topBannerAds,
                                   TextView commentCount,
                                   TextView currentTime,
                                   TextView episodeTitle,
                                   TextView followText,
                                   TextView leftTime,
                                   TextView pdcFollowers,
                                   TextView pdcTitle,
                                   TextView pubTime,
                                   View translucentDivider,
                                   View translucentBackground,
                                   ViewStub subtitleStub,
                                   WebViewCommon episodeDescWebView) {
        this.rootLayout = rootLayout;
        this.avFollow = avFollow;
        this.bottomBannerAdsContainer = bottomBannerAdsContainer;
        this.backStepButton = backStepButton;
        this.bookmarkButton = bookmarkButton;
        this.forwardStepButton = forwardStepButton;
        this.mediaRouterButton = mediaRouterButton;
        this.playPauseButton = playPauseButton;
        this.shareButton = shareButton;
        this.speedButton = speedButton;
        this.chapterMenuButton = chapterMenuButton;
        this.moreMenuButton = moreMenuButton;
        this.playingListButton = playingListButton;
        this.returnButton = returnButton;
        this.bufferingView = bufferingView;
        this.pdcContainer = pdcContainer;
        // Receives the 17th argument. inflate passes the root here, so for its bindings
        // contentLayout == rootLayout.
        this.contentLayout = contentLayout;
        this.writeCommentLayout = writeCommentLayout;
        this.dividerLine1 = dividerLine1;
        this.dividerLine2 = dividerLine2;
        this.bannerAdsGroup = bannerAdsGroup;
        this.pdcGroup = pdcGroup;
        this.closeButton = closeButton;
        this.commentsIcon = commentsIcon;
        this.episodeLogo = episodeLogo;
        this.likeIcon = likeIcon;
        this.pdcLogo = pdcLogo;
        this.llDivider = llDivider;
        this.relativePdcList = relativePdcList;
        this.rewardControls = rewardControls;
        this.nativeAdContainer = nativeAdContainer;
        this.adWrapper = adWrapper;
        this.loadingProgress = loadingProgress;
        this.progressBar = progressBar;
        this.premiumHintView = premiumHintView;
        this.episodeLogoContainer = episodeLogoContainer;
        this.sleepAlarm = sleepAlarm;
        this.mainContent = mainContent;
        this.topBannerAds = topBannerAds;
        this.commentCount = commentCount;
        this.currentTime = currentTime;
        this.episodeTitle = episodeTitle;
        this.followText = followText;
        this.leftTime = leftTime;
        this.pdcFollowers = pdcFollowers;
        this.pdcTitle = pdcTitle;
        this.pubTime = pubTime;
        this.translucentDivider = translucentDivider;
        this.translucentBackground = translucentBackground;
        this.subtitleStub = subtitleStub;
        this.episodeDescWebView = episodeDescWebView;
    }

    /**
     * Returns a binding only when all 53 lookups find their views. The first null breaks out of
     * the nesting at that level, skips every later lookup, and falls through the closing braces to
     * the error path.
     */
    public static ActivityAplayerBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false yields a detached tree. With no parent, the root's
        // own layout_ attributes are not turned into LayoutParams here. The caller must add
        // getRoot() to a window or container before anything is shown.
        View root = inflater.inflate(R.layout.activity_aplayer, null, false);
        // id is reassigned just before each lookup and nowhere after one. When a lookup fails, id
        // still holds that lookup's ID for the message built after the chain.
        int id = R.id.av_follow;
        // findChildViewById searches the views below root and skips root itself. Its generic
        // result is cast to the local variable's type at assignment. If the XML view is of another
        // class, this throws ClassCastException instead of reaching the null check.
        AVLoadingIndicatorView av = ViewBindings.findChildViewById(root, id);
        if (av != null) {
            // barrier_bottom must exist for inflation to continue, but the Barrier found here is
            // not passed to the constructor.
            id = R.id.barrier_bottom;
            Barrier barrier = ViewBindings.findChildViewById(root, id);
            if (barrier != null) {
                id = R.id.bottom_banner_ads_container;
                FrameLayout ads = ViewBindings.findChildViewById(root, id);
                if (ads != null) {
                    id = R.id.btBackStep;
                    Button back = ViewBindings.findChildViewById(root, id);
                    if (back != null) {
                        id = R.id.btBookmark;
                        // The cast at assignment requires the btBookmark view in XML to be a
                        // BookmarkIconWithNumber.
                        BookmarkIconWithNumber bm = ViewBindings.findChildViewById(root, id);
                        if (bm != null) {
                            id = R.id.bt_forward_step;
                            Button forward = ViewBindings.findChildViewById(root, id);
                            if (forward != null) {
                                id = R.id.bt_media_router;
                                // The cast requires the androidx MediaRouteButton class, matching
                                // the import.
                                MediaRouteButton mr = ViewBindings.findChildViewById(root, id);
                                if (mr != null) {
                                    id = R.id.btPlayPause;
                                    // btPlayPause is bound as an ImageView. Declaring it as a
                                    // Button in XML would fail the cast unless that Button is also
                                    // an ImageView.
                                    ImageView play = ViewBindings.findChildViewById(root, id);
                                    if (play != null) {
                                        id = R.id.bt_share;
                                        ImageButton share = ViewBindings.findChildViewById(root, id);
                                        if (share != null) {
                                            id = R.id.bt_speed;
                                            ImageView speed = ViewBindings.findChildViewById(root, id);
                                            if (speed != null) {
                                                id = R.id.btn_chapter_menu;
                                                ImageView chapters = ViewBindings.findChildViewById(root, id);
                                                if (chapters != null) {
                                                    id = R.id.btn_more_menu;
                                                    ImageView more = ViewBindings.findChildViewById(root, id);
                                                    if (more != null) {
                                                        id = R.id.btnPlayinglist;
                                                        ImageView playList = ViewBindings.findChildViewById(root, id);
                                                        if (playList != null) {
                                                            id = R.id.btn_return;
                                                            ImageView returnBtn = ViewBindings.findChildViewById(root, id);
                                                            if (returnBtn != null) {
                                                                id = R.id.buffering_view;
                                                                ProgressBar buffering = ViewBindings.findChildViewById(root, id);
                                                                if (buffering != null) {
                                                                    id = R.id.cl_container;
                                                                    // cl_container is required for inflation to
                                                                    // continue, but this reference is not among the
                                                                    // constructor arguments.
                                                                    ConstraintLayout container = ViewBindings.findChildViewById(root, id);
                                                                    if (container != null) {
                                                                        id = R.id.cl_pdc_container;
                                                                        // This is the view that becomes pdcContainer.
                                                                        ConstraintLayout pdc = ViewBindings.findChildViewById(root, id);
                                                                        if (pdc != null) {
                                                                            // The cast requires the layout's top-level element
                                                                            // to be a ConstraintLayout. Any other root class
                                                                            // throws ClassCastException instead of going through
                                                                            // ErrorReporter.fail. Its position in the chain does
                                                                            // not matter, because root is never null here.
                                                                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                            id = R.id.cl_write_comment_layout;
                                                                            ConstraintLayout write = ViewBindings.findChildViewById(root, id);
                                                                            if (write != null) {
                                                                                id = R.id.divider_line1;
                                                                                View d1 = ViewBindings.findChildViewById(root, id);
                                                                                if (d1 != null) {
                                                                                    id = R.id.divider_line2;
                                                                                    View d2 = ViewBindings.findChildViewById(root, id);
                                                                                    if (d2 != null) {
                                                                                        id = R.id.group_banner_ads;
                                                                                        // A Group is a View in the hierarchy, so
                                                                                        // findChildViewById finds it by ID like any widget.
                                                                                        Group bannerGroup = ViewBindings.findChildViewById(root, id);
                                                                                        if (bannerGroup != null) {
                                                                                            id = R.id.group_pdc_container;
                                                                                            Group pdcGroup = ViewBindings.findChildViewById(root, id);
                                                                                            if (pdcGroup != null) {
                                                                                                id = R.id.iv_close;
                                                                                                ImageView close = ViewBindings.findChildViewById(root, id);
                                                                                                if (close != null) {
                                                                                                    id = R.id.iv_comments;
                                                                                                    ImageView comments = ViewBindings.findChildViewById(root, id);
                                                                                                    if (comments != null) {
                                                                                                        id = R.id.iv_episode_logo;
                                                                                                        ImageView epLogo = ViewBindings.findChildViewById(root, id);
                                                                                                        if (epLogo != null) {
                                                                                                            id = R.id.iv_like;
                                                                                                            ImageView likeBtn = ViewBindings.findChildViewById(root, id);
                                                                                                            if (likeBtn != null) {
                                                                                                                id = R.id.iv_pdc_logo;
                                                                                                                ImageView pdcLogoIv = ViewBindings.findChildViewById(root, id);
                                                                                                                if (pdcLogoIv != null) {
                                                                                                                    id = R.id.iv_publish_date;
                                                                                                                    // iv_publish_date must exist for inflation to
                                                                                                                    // continue, but the ImageView found here is not
                                                                                                                    // stored in the binding.
                                                                                                                    ImageView dateIcon = ViewBindings.findChildViewById(root, id);
                                                                                                                    if (dateIcon != null) {
                                                                                                                        id = R.id.ll_divider;
                                                                                                                        View ll = ViewBindings.findChildViewById(root, id);
                                                                                                                        if (ll != null) {
                                                                                                                            id = R.id.llRelativePdcList;
                                                                                                                            LinearLayout relativeList = ViewBindings.findChildViewById(root, id);
                                                                                                                            if (relativeList != null) {
                                                                                                                                id = R.id.ll_reward_controls;
                                                                                                                                LinearLayout reward = ViewBindings.findChildViewById(root, id);
                                                                                                                                if (reward != null) {
                                                                                                                                    id = R.id.native_ad_container;
                                                                                                                                    FrameLayout nativeAds = ViewBindings.findChildViewById(root, id);
                                                                                                                                    if (nativeAds != null) {
                                                                                                                                        id = R.id.pbAdWrapper;
                                                                                                                                        // The cast requires pbAdWrapper to be a
                                                                                                                                        // FragmentContainerView.
                                                                                                                                        FragmentContainerView adWrapper = ViewBindings.findChildViewById(root, id);
                                                                                                                                        if (adWrapper != null) {
                                                                                                                                            id = R.id.pb_loading;
                                                                                                                                            ProgressBar pbLoading = ViewBindings.findChildViewById(root, id);
                                                                                                                                            if (pbLoading != null) {
                                                                                                                                                id = R.id.pb_progress;
                                                                                                                                                // pb_progress must be a SeekBar. A plain ProgressBar
                                                                                                                                                // in XML fails the cast.
                                                                                                                                                SeekBar seek = ViewBindings.findChildViewById(root, id);
                                                                                                                                                if (seek != null) {
                                                                                                                                                    id = R.id.premium_hint_view;
                                                                                                                                                    // The stub can be found here only because the tree
                                                                                                                                                    // was just inflated; a ViewStub removes itself from
                                                                                                                                                    // the hierarchy once it inflates.
                                                                                                                                                    ViewStub stub = ViewBindings.findChildViewById(root, id);
                                                                                                                                                    if (stub != null) {
                                                                                                                                                        id = R.id.rl_episode_logo_container;
                                                                                                                                                        FrameLayout logoContainer = ViewBindings.findChildViewById(root, id);
                                                                                                                                                        if (logoContainer != null) {
                                                                                                                                                            id = R.id.sleep_alarm;
                                                                                                                                                            ImageView sleep = ViewBindings.findChildViewById(root, id);
                                                                                                                                                            if (sleep != null) {
                                                                                                                                                                id = R.id.sv_main_content;
                                                                                                                                                                // The XML tag for sv_main_content must be the custom
                                                                                                                                                                // ScrollViewWithListener, not a plain ScrollView.
                                                                                                                                                                ScrollViewWithListener sv = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                if (sv != null) {
                                                                                                                                                                    id = R.id.topBannerAds;
                                                                                                                                                                    // The cast requires the topBannerAds view to be a
                                                                                                                                                                    // Google Mobile Ads AdView.
                                                                                                                                                                    AdView top = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                    if (top != null) {
                                                                                                                                                                        id = R.id.tv_also_like;
                                                                                                                                                                        // tv_also_like must exist for inflation to continue,
                                                                                                                                                                        // but this TextView is not passed to the
                                                                                                                                                                        // constructor.
                                                                                                                                                                        TextView alsoLike = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                        if (alsoLike != null) {
                                                                                                                                                                            id = R.id.tv_comment_count;
                                                                                                                                                                            TextView commentCount = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                            if (commentCount != null) {
                                                                                                                                                                                id = R.id.tv_cur_time;
                                                                                                                                                                                TextView curTime = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                if (curTime != null) {
                                                                                                                                                                                    id = R.id.tv_episode_title;
                                                                                                                                                                                    TextView epTitle = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                    if (epTitle != null) {
                                                                                                                                                                                        id = R.id.tv_follow;
                                                                                                                                                                                        TextView follow = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                        if (follow != null) {
                                                                                                                                                                                            id = R.id.tv_left_time;
                                                                                                                                                                                            TextView leftTime = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                            if (leftTime != null) {
                                                                                                                                                                                                id = R.id.tv_pdc_followers;
                                                                                                                                                                                                TextView pdcFollowers = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                if (pdcFollowers != null) {
                                                                                                                                                                                                    id = R.id.tv_pdc_title;
                                                                                                                                                                                                    TextView pdcTitle = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                    if (pdcTitle != null) {
                                                                                                                                                                                                        id = R.id.tv_pub_time;
                                                                                                                                                                                                        TextView pubTime = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                        if (pubTime != null) {
                                                                                                                                                                                                            id = R.id.view_tranlucent_divider;
                                                                                                                                                                                                            // The lookup uses the resource name
                                                                                                                                                                                                            // view_tranlucent_divider exactly as declared in
                                                                                                                                                                                                            // R.id.
                                                                                                                                                                                                            View translucentDivider = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                            if (translucentDivider != null) {
                                                                                                                                                                                                                id = R.id.view_translucent_bg;
                                                                                                                                                                                                                View translucentBg = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                if (translucentBg != null) {
                                                                                                                                                                                                                    id = R.id.vsSubtitle;
                                                                                                                                                                                                                    // vsSubtitle is the second ViewStub. It is found
                                                                                                                                                                                                                    // only while still uninflated, as with
                                                                                                                                                                                                                    // premium_hint_view.
                                                                                                                                                                                                                    ViewStub subtitle = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                    if (subtitle != null) {
                                                                                                                                                                                                                        id = R.id.wv_episode_desc;
                                                                                                                                                                                                                        // This is the last lookup. Only when it succeeds
                                                                                                                                                                                                                        // does control reach the constructor call.
                                                                                                                                                                                                                        WebViewCommon wv = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                        if (wv != null) {
                                                                                                                                                                                                                            // The arguments are positional. rootLayout fills
                                                                                                                                                                                                                            // both the first slot and the 17th slot
                                                                                                                                                                                                                            // (contentLayout), and pdc fills pdcContainer.
                                                                                                                                                                                                                            // barrier, container, dateIcon and alsoLike are left
                                                                                                                                                                                                                            // out, so 49 looked-up views plus the root twice
                                                                                                                                                                                                                            // make up the 51 arguments.
                                                                                                                                                                                                                            return new ActivityAplayerBinding(rootLayout, av, ads, back, bm, forward, mr, play, share, speed, chapters, more, playList, returnBtn,
                                                                                                                                                                                                                                    buffering, pdc, rootLayout, write, d1, d2, bannerGroup, pdcGroup, close, comments, epLogo, likeBtn, pdcLogoIv,
                                                                                                                                                                                                                                    ll, relativeList, reward, nativeAds, adWrapper, pbLoading, seek, stub, logoContainer, sleep,
                                                                                                                                                                                                                                    sv, top, commentCount, curTime, epTitle, follow, leftTime, pdcFollowers, pdcTitle,
                                                                                                                                                                                                                                    pubTime, translucentDivider, translucentBg, subtitle, wv);
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName returns the
        // package:type/entry form of the ID. For example, if sleep_alarm (the 38th lookup) is
        // absent, id was last set to R.id.sleep_alarm, the 15 later lookups never ran, and the
        // message ends in id/sleep_alarm.
        String missingId = root.getResources().getResourceName(id);
        // Whether this throws or returns is decided inside ErrorReporter.fail.
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        // Callers see null here only if ErrorReporter.fail returned normally.
        return null;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Fulfils the ViewBinding contract by returning the root widened to View.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
