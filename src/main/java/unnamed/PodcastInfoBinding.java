/*
 * Gives two different screens one ViewBinding type: the activity_podcast_info layout (layoutType
 * 0, FrameLayout root) and the fragment_my_following layout (layoutType 1, CoordinatorLayout
 * root). inflatePodcastInfo and inflateMyFollowing each inflate their layout, look up every
 * required child by id in a fixed order, and hand the found views to the matching constructor. On
 * the first id not found they report its resource name through ErrorReporter.reportMissingView and
 * return null. Most fields are shared slots whose content depends on layoutType, so a caller has
 * to know which factory built the binding before it casts or reads a slot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.commonlib.view.BadgeTextView;
import com.elrinix.app.podcast.ui.customized.CommonCornerBgGroup;
import com.elrinix.app.podcast.widget.MiniPlayerView;

/**
 * A binding holds the views of one layout only; a field named X-or-Y holds the X view for
 * layoutType 0 and the Y view for layoutType 1, and its declared type is wide enough for both.
 */
public final class PodcastInfoBinding implements ViewBinding {
    // 0 for activity_podcast_info, 1 for fragment_my_following
    public final int layoutType;
    /**
     * Declared as ViewGroup so both roots fit: the FrameLayout root of activity_podcast_info for
     * layoutType 0, or the CoordinatorLayout root of fragment_my_following for layoutType 1. Each
     * constructor sets this together with layoutType, so the two always agree.
     */
    public final ViewGroup root;
    /**
     * Found under R.id.appBarLayout in layout 0 and under R.id.app_bar_layout in layout 1; it has
     * the same type in both, so it can be used without checking layoutType.
     */
    public final AppBarLayout appBarLayout;
    /**
     * Holds the Button btnRemoveFilters in layout 0 and the Layer layer_downloads in layout 1;
     * typed View so either fits, and code needing Button or Layer methods must cast according to
     * layoutType.
     */
    public final View removeFiltersOrDownloads;
    /**
     * Holds the ImageButton ib_follow in layout 0 and the Layer layer_playhistory in layout 1.
     */
    public final View followOrPlayHistory;
    /**
     * Holds the ImageButton ib_left in layout 0 and the Layer layer_playlist in layout 1.
     */
    public final View leftOrPlaylist;
    /**
     * Holds the ImageButton ib_menu in layout 0 and the Layer layer_purchased in layout 1.
     */
    public final View menuOrPurchased;
    /**
     * Holds the ImageButton ib_share in layout 0 and the Layer layer_unplayed in layout 1.
     */
    public final View shareOrUnplayed;
    /**
     * Holds iv_filter_btn in layout 0 and ivFollowingListSortBtn in layout 1; both are ImageViews,
     * so this slot needs no cast whichever layout was inflated.
     */
    public final ImageView filterOrSortButton;
    /**
     * Typed Object because the layouts store unrelated types here: in layout 0 a ViewBinding whose
     * getRoot returns the MiniPlayerView, in layout 1 the ProgressBar pb_loading. Casting to the
     * type of the other layout throws ClassCastException.
     */
    public final Object miniPlayerOrLoading;
    /**
     * Holds the NestedScrollView ns_first_buy in layout 0 and the BadgeTextView
     * tv_downloaded_count in layout 1.
     */
    public final View scrollOrDownloadedCount;
    /**
     * Typed Object because layout 0 stores a MultiLayoutBinding over the podcast_header_layout
     * children, while layout 1 stores the TextView tv_playlist_menu.
     */
    public final Object headerOrPlaylistMenu;
    /**
     * Holds the RelativeLayout rlHeader in layout 0 and the TextView tv_purchase_menu in layout 1.
     */
    public final View headerContainerOrPurchaseMenu;
    /**
     * Holds rv_episodes in layout 0 and rv_following in layout 1.
     */
    public final RecyclerView recyclerView;
    /**
     * Holds the ConstraintLayout title_bar in layout 0 and the BadgeTextView tv_unplayed_count in
     * layout 1.
     */
    public final View titleBarOrUnplayedCount;
    /**
     * Holds tvErrorHint in layout 0 and tv_downloads_menu in layout 1.
     */
    public final TextView errorHintOrDownloadsMenu;
    /**
     * Holds tv_premium in layout 0 and tvFollowingLabel in layout 1.
     */
    public final TextView premiumOrFollowingLabel;
    /**
     * Holds tv_tool_title in layout 0 and tv_playhistory_menu in layout 1.
     */
    public final TextView toolTitleOrPlayHistoryMenu;
    /**
     * Holds the ViewStub view_stub_last_episode in layout 0 and the TextView tv_unplayed_menu in
     * layout 1. In layout 0 it keeps referring to the stub object itself, which a ViewStub takes
     * out of the hierarchy once it is inflated, so inflated content has to be reached through what
     * inflate returns.
     */
    public final View lastEpisodeStubOrUnplayedMenu;

    /**
     * Builds a layoutType 0 binding. Before each lookup the id is stored in i (or in headerViewId
     * inside the header), so when a lookup returns null the error path can name exactly that id.
     * Lookups run in a fixed order and stop at the first failure: if ib_follow is missing, i holds
     * R.id.ib_follow, every later check is skipped, and the message names that id.
     */
    public static PodcastInfoBinding inflatePodcastInfo(LayoutInflater layoutInflater) {
        // Inflated with no parent and without attaching, so the returned root is detached and the
        // caller must add it somewhere; layout attributes on the XML root are not turned into
        // layout params without a parent.
        View view = layoutInflater.inflate(R.layout.activity_podcast_info, null, false);
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            i = R.id.btnRemoveFilters;
            Button removeFiltersButton = (Button) ViewBindings.findChildViewById(view, R.id.btnRemoveFilters);
            if (removeFiltersButton != null) {
                i = R.id.fragment_search;
                // fragment_search, ll_tool_bar, iv_played_count, iv_right_arrow, rootContainer and
                // view_stub_live_state are only checked for presence: each must exist for a
                // binding to be built, yet none of them is kept in a field.
                if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragment_search) != null) {
                    i = R.id.ib_follow;
                    ImageButton followButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_follow);
                    if (followButton != null) {
                        i = R.id.ib_left;
                        ImageButton leftButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_left);
                        if (leftButton != null) {
                            i = R.id.ib_menu;
                            ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_menu);
                            if (menuButton != null) {
                                i = R.id.ib_share;
                                ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_share);
                                if (shareButton != null) {
                                    i = R.id.iv_filter_btn;
                                    ImageView filterButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_filter_btn);
                                    if (filterButton != null) {
                                        i = R.id.ll_tool_bar;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_tool_bar) != null) {
                                            i = R.id.mini_player_container;
                                            View miniPlayerContainer = ViewBindings.findChildViewById(view, R.id.mini_player_container);
                                            if (miniPlayerContainer != null) {
                                                // The container itself must be a MiniPlayerView; if
                                                // the layout changes its type, this cast throws
                                                // instead of being reported. The holder's root is the
                                                // view itself.
                                                MiniPlayerView miniPlayerView = (MiniPlayerView) miniPlayerContainer;
                                                ViewBinding miniPlayerBinding = () -> miniPlayerView;
                                                // i goes back to tracking top-level ids after the
                                                // mini player step, so a missing ns_first_buy or
                                                // podcast_header_layout still falls through to the
                                                // last error path with the right name.
                                                i = R.id.ns_first_buy;
                                                NestedScrollView firstBuyScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.ns_first_buy);
                                                if (firstBuyScrollView != null) {
                                                    i = R.id.podcast_header_layout;
                                                    View headerView = ViewBindings.findChildViewById(view, R.id.podcast_header_layout);
                                                    if (headerView != null) {
                                                        // The header root must be a ConstraintLayout; any
                                                        // other type throws ClassCastException here, before
                                                        // any header child is checked or reported.
                                                        ConstraintLayout headerLayout = (ConstraintLayout) headerView;
                                                        // headerViewId tracks the header child being looked
                                                        // up; a failure among these children is reported
                                                        // with this id, while i stays at
                                                        // podcast_header_layout and is not used for that
                                                        // message.
                                                        int headerViewId = R.id.iv_comment;
                                                        // From here to the MultiLayoutBinding, lookups
                                                        // search inside headerView instead of the whole
                                                        // inflated view.
                                                        ImageFilterView commentImage = (ImageFilterView) ViewBindings.findChildViewById(headerView, R.id.iv_comment);
                                                        if (commentImage != null) {
                                                            headerViewId = R.id.iv_followed_count;
                                                            ImageView followedCountIcon = (ImageView) ViewBindings.findChildViewById(headerView, R.id.iv_followed_count);
                                                            if (followedCountIcon != null) {
                                                                headerViewId = R.id.iv_patron;
                                                                ImageFilterView patronImage = (ImageFilterView) ViewBindings.findChildViewById(headerView, R.id.iv_patron);
                                                                if (patronImage != null) {
                                                                    headerViewId = R.id.iv_played_count;
                                                                    if ((ImageView) ViewBindings.findChildViewById(headerView, R.id.iv_played_count) != null) {
                                                                        headerViewId = R.id.iv_premium;
                                                                        ImageFilterView premiumImage = (ImageFilterView) ViewBindings.findChildViewById(headerView, R.id.iv_premium);
                                                                        if (premiumImage != null) {
                                                                            headerViewId = R.id.iv_premium_label;
                                                                            ImageView premiumLabel = (ImageView) ViewBindings.findChildViewById(headerView, R.id.iv_premium_label);
                                                                            if (premiumLabel != null) {
                                                                                headerViewId = R.id.iv_right_arrow;
                                                                                if ((ImageView) ViewBindings.findChildViewById(headerView, R.id.iv_right_arrow) != null) {
                                                                                    headerViewId = R.id.iv_vip_label;
                                                                                    ImageView vipLabel = (ImageView) ViewBindings.findChildViewById(headerView, R.id.iv_vip_label);
                                                                                    if (vipLabel != null) {
                                                                                        headerViewId = R.id.iv_vip_photo;
                                                                                        RoundedImageView vipPhoto = (RoundedImageView) ViewBindings.findChildViewById(headerView, R.id.iv_vip_photo);
                                                                                        if (vipPhoto != null) {
                                                                                            headerViewId = R.id.layer_vip;
                                                                                            Layer vipLayer = (Layer) ViewBindings.findChildViewById(headerView, R.id.layer_vip);
                                                                                            if (vipLayer != null) {
                                                                                                headerViewId = R.id.ll_follow_btn_container;
                                                                                                CommonCornerBgGroup followButtonContainer = (CommonCornerBgGroup) ViewBindings.findChildViewById(headerView, R.id.ll_follow_btn_container);
                                                                                                if (followButtonContainer != null) {
                                                                                                    headerViewId = R.id.ll_purchase_container;
                                                                                                    CommonCornerBgGroup purchaseContainer = (CommonCornerBgGroup) ViewBindings.findChildViewById(headerView, R.id.ll_purchase_container);
                                                                                                    if (purchaseContainer != null) {
                                                                                                        headerViewId = R.id.top_logo;
                                                                                                        RoundedImageView topLogo = (RoundedImageView) ViewBindings.findChildViewById(headerView, R.id.top_logo);
                                                                                                        if (topLogo != null) {
                                                                                                            headerViewId = R.id.tv_author;
                                                                                                            TextView authorText = (TextView) ViewBindings.findChildViewById(headerView, R.id.tv_author);
                                                                                                            if (authorText != null) {
                                                                                                                headerViewId = R.id.tv_followed_count;
                                                                                                                TextView followedCountText = (TextView) ViewBindings.findChildViewById(headerView, R.id.tv_followed_count);
                                                                                                                if (followedCountText != null) {
                                                                                                                    headerViewId = R.id.tv_more;
                                                                                                                    TextView moreText = (TextView) ViewBindings.findChildViewById(headerView, R.id.tv_more);
                                                                                                                    if (moreText != null) {
                                                                                                                        headerViewId = R.id.tv_played_count;
                                                                                                                        TextView playedCountText = (TextView) ViewBindings.findChildViewById(headerView, R.id.tv_played_count);
                                                                                                                        if (playedCountText != null) {
                                                                                                                            headerViewId = R.id.tv_podcast_desc;
                                                                                                                            TextView descText = (TextView) ViewBindings.findChildViewById(headerView, R.id.tv_podcast_desc);
                                                                                                                            if (descText != null) {
                                                                                                                                headerViewId = R.id.tv_podcast_desc_title;
                                                                                                                                TextView descTitleText = (TextView) ViewBindings.findChildViewById(headerView, R.id.tv_podcast_desc_title);
                                                                                                                                if (descTitleText != null) {
                                                                                                                                    headerViewId = R.id.tv_vip_author;
                                                                                                                                    TextView vipAuthorText = (TextView) ViewBindings.findChildViewById(headerView, R.id.tv_vip_author);
                                                                                                                                    if (vipAuthorText != null) {
                                                                                                                                        headerViewId = R.id.view_helper;
                                                                                                                                        View helperView = ViewBindings.findChildViewById(headerView, R.id.view_helper);
                                                                                                                                        if (helperView != null) {
                                                                                                                                            // The header binding is built only once every header
                                                                                                                                            // child is found; headerLayout is passed as both the
                                                                                                                                            // first and the second argument, so the whole header
                                                                                                                                            // is wrapped in one object stored in
                                                                                                                                            // headerOrPlaylistMenu.
                                                                                                                                            MultiLayoutBinding headerBinding = new MultiLayoutBinding(headerLayout, headerLayout, commentImage, followedCountIcon, patronImage, premiumImage, premiumLabel, vipLabel, vipPhoto, vipLayer, followButtonContainer, purchaseContainer, topLogo, authorText, followedCountText, moreText, playedCountText, descText, descTitleText, vipAuthorText, helperView);
                                                                                                                                            // Lookups return to the top-level view, so failures
                                                                                                                                            // from here on are reported with i through the last
                                                                                                                                            // error path.
                                                                                                                                            i = R.id.rlHeader;
                                                                                                                                            RelativeLayout headerContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlHeader);
                                                                                                                                            if (headerContainer != null) {
                                                                                                                                                i = R.id.rootContainer;
                                                                                                                                                if ((CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.rootContainer) != null) {
                                                                                                                                                    i = R.id.rv_episodes;
                                                                                                                                                    RecyclerView episodesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_episodes);
                                                                                                                                                    if (episodesRecyclerView != null) {
                                                                                                                                                        i = R.id.title_bar;
                                                                                                                                                        ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.title_bar);
                                                                                                                                                        if (titleBar != null) {
                                                                                                                                                            i = R.id.tvErrorHint;
                                                                                                                                                            TextView errorHintText = (TextView) ViewBindings.findChildViewById(view, R.id.tvErrorHint);
                                                                                                                                                            if (errorHintText != null) {
                                                                                                                                                                i = R.id.tv_premium;
                                                                                                                                                                TextView premiumText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_premium);
                                                                                                                                                                if (premiumText != null) {
                                                                                                                                                                    i = R.id.tv_tool_title;
                                                                                                                                                                    TextView toolTitleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tool_title);
                                                                                                                                                                    if (toolTitleText != null) {
                                                                                                                                                                        i = R.id.view_stub_last_episode;
                                                                                                                                                                        ViewStub lastEpisodeStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.view_stub_last_episode);
                                                                                                                                                                        if (lastEpisodeStub != null) {
                                                                                                                                                                            i = R.id.view_stub_live_state;
                                                                                                                                                                            if ((ViewStub) ViewBindings.findChildViewById(view, R.id.view_stub_live_state) != null) {
                                                                                                                                                                                // Every required id was found. The root is cast to
                                                                                                                                                                                // FrameLayout, so a layout whose root has another
                                                                                                                                                                                // type throws ClassCastException here instead of
                                                                                                                                                                                // being reported; the arguments go to the layout-0
                                                                                                                                                                                // constructor, which spreads them over the shared
                                                                                                                                                                                // slots.
                                                                                                                                                                                return new PodcastInfoBinding((FrameLayout) view, appBarLayout, removeFiltersButton, followButton, leftButton, menuButton, shareButton, filterButton, miniPlayerBinding, firstBuyScrollView, headerBinding, headerContainer, episodesRecyclerView, titleBar, errorHintText, premiumText, toolTitleText, lastEpisodeStub);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            // Reached when the header children are all present
                                                                                                                                            // but a later top-level lookup, from rlHeader
                                                                                                                                            // through view_stub_live_state, fails; i names that
                                                                                                                                            // id. If reportMissingView returns, the caller
                                                                                                                                            // receives null and must check for it.
                                                                                                                                            ErrorReporter.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                                                            return null;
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
                                                        // Reached only when a child of podcast_header_layout
                                                        // is missing; the name comes from headerViewId,
                                                        // resolved through headerView's resources.
                                                        ErrorReporter.reportMissingView("Missing required view with ID: ".concat(headerView.getResources().getResourceName(headerViewId)));
                                                        return null;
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
        // Reached when a lookup from appBarLayout through podcast_header_layout itself fails,
        // including mini_player_container and ns_first_buy; i still holds that id.
        ErrorReporter.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Builds a layoutType 1 binding with the same id-tracking scheme as inflatePodcastInfo. Every
     * lookup searches the inflated root directly, so a single variable i and one error path are
     * enough.
     */
    public static PodcastInfoBinding inflateMyFollowing(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // viewGroup is passed as parent with attachToRoot false: the parent supplies layout params
        // for the root, but the view is not added to it, so the caller adds it.
        View view = layoutInflater.inflate(R.layout.fragment_my_following, viewGroup, false);
        int i = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            i = R.id.iv_downloads_menu;
            // The five iv_*_menu ImageViews and rlFollowingListContainer are required but not
            // stored; of the menu items only the Layer groups and the TextViews reach the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_downloads_menu) != null) {
                i = R.id.ivFollowingListSortBtn;
                ImageView sortButton = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFollowingListSortBtn);
                if (sortButton != null) {
                    i = R.id.iv_playhistory_menu;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_playhistory_menu) != null) {
                        i = R.id.iv_playlist_menu;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_playlist_menu) != null) {
                            i = R.id.iv_purchase_menu;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_purchase_menu) != null) {
                                i = R.id.iv_unplayed_menu;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_unplayed_menu) != null) {
                                    i = R.id.layer_downloads;
                                    Layer downloadsLayer = (Layer) ViewBindings.findChildViewById(view, R.id.layer_downloads);
                                    if (downloadsLayer != null) {
                                        i = R.id.layer_playhistory;
                                        Layer playHistoryLayer = (Layer) ViewBindings.findChildViewById(view, R.id.layer_playhistory);
                                        if (playHistoryLayer != null) {
                                            i = R.id.layer_playlist;
                                            Layer playlistLayer = (Layer) ViewBindings.findChildViewById(view, R.id.layer_playlist);
                                            if (playlistLayer != null) {
                                                i = R.id.layer_purchased;
                                                Layer purchasedLayer = (Layer) ViewBindings.findChildViewById(view, R.id.layer_purchased);
                                                if (purchasedLayer != null) {
                                                    i = R.id.layer_unplayed;
                                                    Layer unplayedLayer = (Layer) ViewBindings.findChildViewById(view, R.id.layer_unplayed);
                                                    if (unplayedLayer != null) {
                                                        // The root is cast partway through the lookups; if
                                                        // the layout's root is not a CoordinatorLayout this
                                                        // throws ClassCastException after the Layer checks
                                                        // have passed, instead of being reported like a
                                                        // missing id.
                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                        i = R.id.pb_loading;
                                                        ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_loading);
                                                        if (loadingBar != null) {
                                                            i = R.id.rlFollowingListContainer;
                                                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlFollowingListContainer) != null) {
                                                                i = R.id.rv_following;
                                                                RecyclerView followingRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_following);
                                                                if (followingRecyclerView != null) {
                                                                    i = R.id.tv_downloaded_count;
                                                                    BadgeTextView downloadedCount = (BadgeTextView) ViewBindings.findChildViewById(view, R.id.tv_downloaded_count);
                                                                    if (downloadedCount != null) {
                                                                        i = R.id.tv_downloads_menu;
                                                                        TextView downloadsMenuText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_downloads_menu);
                                                                        if (downloadsMenuText != null) {
                                                                            i = R.id.tvFollowingLabel;
                                                                            TextView followingLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvFollowingLabel);
                                                                            if (followingLabel != null) {
                                                                                i = R.id.tv_playhistory_menu;
                                                                                TextView playHistoryMenuText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_playhistory_menu);
                                                                                if (playHistoryMenuText != null) {
                                                                                    i = R.id.tv_playlist_menu;
                                                                                    TextView playlistMenuText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_playlist_menu);
                                                                                    if (playlistMenuText != null) {
                                                                                        i = R.id.tv_purchase_menu;
                                                                                        TextView purchaseMenuText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_purchase_menu);
                                                                                        if (purchaseMenuText != null) {
                                                                                            i = R.id.tv_unplayed_count;
                                                                                            BadgeTextView unplayedCount = (BadgeTextView) ViewBindings.findChildViewById(view, R.id.tv_unplayed_count);
                                                                                            if (unplayedCount != null) {
                                                                                                i = R.id.tv_unplayed_menu;
                                                                                                TextView unplayedMenuText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unplayed_menu);
                                                                                                if (unplayedMenuText != null) {
                                                                                                    // Arguments go to the layout-1 constructor, which
                                                                                                    // puts them in the slots layout 0 also uses:
                                                                                                    // downloadsLayer lands in removeFiltersOrDownloads,
                                                                                                    // loadingBar in miniPlayerOrLoading,
                                                                                                    // unplayedMenuText in lastEpisodeStubOrUnplayedMenu,
                                                                                                    // and so on.
                                                                                                    return new PodcastInfoBinding(coordinatorLayout, appBarLayout, sortButton, downloadsLayer, playHistoryLayer, playlistLayer, purchasedLayer, unplayedLayer, loadingBar, followingRecyclerView, downloadedCount, downloadsMenuText, followingLabel, playHistoryMenuText, playlistMenuText, purchaseMenuText, unplayedCount, unplayedMenuText);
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
        // Every failed lookup in this method ends here with i naming the missing id; if
        // reportMissingView returns, null is returned.
        ErrorReporter.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Valid only for layoutType 0; on a binding from inflateMyFollowing the cast throws
     * ClassCastException.
     */
    public FrameLayout getRootFrameLayout() {
        return (FrameLayout) root;
    }

    /**
     * Valid only for layoutType 1; on a binding from inflatePodcastInfo the cast throws
     * ClassCastException.
     */
    public CoordinatorLayout getRootCoordinatorLayout() {
        return (CoordinatorLayout) root;
    }

    @Override
    public final View getRoot() {
        // Each constructor pairs layoutType with a matching root type and root is final, so
        // neither cast can fail; any layoutType other than 0 takes the CoordinatorLayout branch.
        switch (layoutType) {
            case 0:
                return (FrameLayout) root;
            default:
                return (CoordinatorLayout) root;
        }
    }

    /**
     * Constructor for layoutType 0: places each podcast info view in its shared slot. It is
     * public, so callers other than inflatePodcastInfo can pass null arguments, which are stored
     * as given.
     */
    public PodcastInfoBinding(FrameLayout root, AppBarLayout appBarLayout, Button removeFiltersButton, ImageButton followButton, ImageButton leftButton, ImageButton menuButton, ImageButton shareButton, ImageView filterButton, ViewBinding miniPlayerBinding, NestedScrollView firstBuyScrollView, MultiLayoutBinding headerBinding, RelativeLayout headerContainer, RecyclerView recyclerView, ConstraintLayout titleBar, TextView errorHint, TextView premium, TextView toolTitle, ViewStub lastEpisodeStub) {
        this.layoutType = 0;
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.removeFiltersOrDownloads = removeFiltersButton;
        this.followOrPlayHistory = followButton;
        this.leftOrPlaylist = leftButton;
        this.menuOrPurchased = menuButton;
        this.shareOrUnplayed = shareButton;
        this.filterOrSortButton = filterButton;
        // Stores the holder around the mini player rather than the MiniPlayerView, so readers cast
        // the slot to ViewBinding and call getRoot to reach the player.
        this.miniPlayerOrLoading = miniPlayerBinding;
        this.scrollOrDownloadedCount = firstBuyScrollView;
        // Stores the MultiLayoutBinding; readers cast the slot back to MultiLayoutBinding to reach
        // the header children.
        this.headerOrPlaylistMenu = headerBinding;
        this.headerContainerOrPurchaseMenu = headerContainer;
        this.recyclerView = recyclerView;
        this.titleBarOrUnplayedCount = titleBar;
        this.errorHintOrDownloadsMenu = errorHint;
        this.premiumOrFollowingLabel = premium;
        this.toolTitleOrPlayHistoryMenu = toolTitle;
        this.lastEpisodeStubOrUnplayedMenu = lastEpisodeStub;
    }

    /**
     * Constructor for layoutType 1: maps the following-screen views into the same slots, assigning
     * them in a different order from the layout-0 constructor but giving every final field a
     * value.
     */
    public PodcastInfoBinding(CoordinatorLayout root, AppBarLayout appBarLayout, ImageView sortButton, Layer downloadsLayer, Layer playHistoryLayer, Layer playlistLayer, Layer purchasedLayer, Layer unplayedLayer, ProgressBar loadingBar, RecyclerView recyclerView, BadgeTextView downloadedCount, TextView downloadsMenu, TextView followingLabel, TextView playHistoryMenu, TextView playlistMenu, TextView purchaseMenu, BadgeTextView unplayedCount, TextView unplayedMenu) {
        this.layoutType = 1;
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.filterOrSortButton = sortButton;
        this.removeFiltersOrDownloads = downloadsLayer;
        this.followOrPlayHistory = playHistoryLayer;
        this.leftOrPlaylist = playlistLayer;
        this.menuOrPurchased = purchasedLayer;
        this.shareOrUnplayed = unplayedLayer;
        // The ProgressBar goes into the Object-typed slot that holds a ViewBinding in layout 0.
        this.miniPlayerOrLoading = loadingBar;
        this.recyclerView = recyclerView;
        this.scrollOrDownloadedCount = downloadedCount;
        this.errorHintOrDownloadsMenu = downloadsMenu;
        this.premiumOrFollowingLabel = followingLabel;
        this.toolTitleOrPlayHistoryMenu = playHistoryMenu;
        // A plain TextView goes into the Object-typed slot that holds a MultiLayoutBinding in
        // layout 0.
        this.headerOrPlaylistMenu = playlistMenu;
        this.headerContainerOrPurchaseMenu = purchaseMenu;
        this.titleBarOrUnplayedCount = unplayedCount;
        this.lastEpisodeStubOrUnplayedMenu = unplayedMenu;
    }
}
