/*
 * View binding for the player screen. inflate builds the layout with no parent, looks up each
 * required child by id, and wraps the found views in a binding. Two constructors fill one shared
 * set of general-typed fields. The RelativeLayout form (layoutType 0) is the one inflate uses. The
 * ConstraintLayout form (layoutType 1) stores other widget types in the same fields. getRoot casts
 * the root according to layoutType. If any required child is missing, inflate stops with an error
 * naming that id's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.BookmarkIconWithNumber;
import com.elrinix.app.podcast.widget.MarqueeText;

/**
 * Fields are declared as View or ViewGroup, so callers cast them to the concrete type the chosen
 * constructor stored. That type depends on layoutType.
 */
public final class VPlayerV2Binding implements ViewBinding {
    // 0: RelativeLayout-based player layout, 1: ConstraintLayout-based layout
    public final int layoutType;
    /**
     * The root of the bound hierarchy: a RelativeLayout for type 0, a ConstraintLayout for type 1.
     */
    public final ViewGroup rootView;
    public final ImageView btBack;
    public final View btBookmark;
    public final Button btPatron;
    public final ImageView btPlayinglist;
    public final ImageView btShare;
    public final ImageView btSpeed;
    public final ImageView ivDownload;
    public final ImageView ivLikeMenu;
    public final ImageView ivMenu;
    public final View llVpStatus;
    public final View mediaRouteButton;
    public final View playerView;
    /**
     * In bindings built by inflate this is the same object as rootView.
     */
    public final ViewGroup rootLayout;
    public final View rlVpController;
    public final ViewGroup subtitleView;
    public final View tvTitle;

    /**
     * Type-1 constructor. Arguments are stored by position. The three SeekBars land in llVpStatus,
     * rlVpController and mediaRouteButton, and the MarqueeText, ViewPager2 and TabLayout land in
     * playerView, subtitleView and tvTitle. inflate never calls this constructor.
     */
    public VPlayerV2Binding(ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, MarqueeText marqueeText, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.layoutType = 1;
        this.rootView = constraintLayout;
        this.btPatron = button;
        this.rootLayout = constraintLayout2;
        this.btBookmark = view;
        this.btBack = imageView;
        this.btPlayinglist = imageView2;
        this.btShare = imageView3;
        this.btSpeed = imageView4;
        this.ivDownload = imageView5;
        this.ivLikeMenu = imageView6;
        this.ivMenu = imageView7;
        this.llVpStatus = seekBar;
        this.rlVpController = seekBar2;
        this.mediaRouteButton = seekBar3;
        this.playerView = marqueeText;
        this.subtitleView = viewPager2;
        this.tvTitle = tabLayout;
    }

    public static VPlayerV2Binding inflate(LayoutInflater layoutInflater) {
        // Inflated with a null parent and attachToRoot false, so the returned root is detached and
        // the caller must attach it.
        View view = layoutInflater.inflate(R.layout.activity_vplayer_v2, null, false);
        // id always holds the resource id of the lookup in progress, so when a lookup fails, the
        // error at the end can name the missing view.
        int id = R.id.bt_back;
        ImageView btBack = (ImageView) ViewBindings.findChildViewById(view, R.id.bt_back);
        if (btBack != null) {
            id = R.id.btBookmark;
            // The cast fixes the expected type. A child with this id but of another class throws
            // ClassCastException instead of reaching the missing-view error.
            BookmarkIconWithNumber btBookmark = (BookmarkIconWithNumber) ViewBindings.findChildViewById(view,
                    R.id.btBookmark);
            if (btBookmark != null) {
                id = R.id.bt_patron;
                Button btPatron = (Button) ViewBindings.findChildViewById(view, R.id.bt_patron);
                if (btPatron != null) {
                    id = R.id.btPlayinglist;
                    ImageView btPlayinglist = (ImageView) ViewBindings.findChildViewById(view, R.id.btPlayinglist);
                    if (btPlayinglist != null) {
                        id = R.id.bt_share;
                        ImageView btShare = (ImageView) ViewBindings.findChildViewById(view, R.id.bt_share);
                        if (btShare != null) {
                            id = R.id.bt_speed;
                            ImageView btSpeed = (ImageView) ViewBindings.findChildViewById(view, R.id.bt_speed);
                            if (btSpeed != null) {
                                id = R.id.iv_download;
                                ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_download);
                                if (ivDownload != null) {
                                    id = R.id.iv_like_menu;
                                    ImageView ivLikeMenu = (ImageView) ViewBindings.findChildViewById(view,
                                            R.id.iv_like_menu);
                                    if (ivLikeMenu != null) {
                                        id = R.id.iv_menu;
                                        ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_menu);
                                        if (ivMenu != null) {
                                            id = R.id.ll_vp_status;
                                            LinearLayout llVpStatus = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    R.id.ll_vp_status);
                                            if (llVpStatus != null) {
                                                id = R.id.media_route_button;
                                                MediaRouteButton mediaRouteButton = (MediaRouteButton) ViewBindings.findChildViewById(view,
                                                        R.id.media_route_button);
                                                if (mediaRouteButton != null) {
                                                    id = R.id.player_view;
                                                    PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view,
                                                            R.id.player_view);
                                                    if (playerView != null) {
                                                        id = R.id.premium_hint_view;
                                                        // The ViewStub must exist for inflate to succeed,
                                                        // though the binding keeps no reference to it.
                                                        if ((ViewStub) ViewBindings.findChildViewById(view,
                                                                R.id.premium_hint_view) != null) {
                                                            // The inflated root itself is cast to
                                                            // RelativeLayout. A layout whose root is a different
                                                            // class throws ClassCastException here.
                                                            RelativeLayout rootView = (RelativeLayout) view;
                                                            id = R.id.rl_vp_controller;
                                                            LinearLayout rlVpController = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.rl_vp_controller);
                                                            if (rlVpController != null) {
                                                                id = R.id.subtitle_view;
                                                                SubtitleView subtitleView = (SubtitleView) ViewBindings.findChildViewById(view,
                                                                        R.id.subtitle_view);
                                                                if (subtitleView != null) {
                                                                    id = R.id.tv_title;
                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tv_title);
                                                                    if (tvTitle != null) {
                                                                        // rootView is passed twice, once as the binding root
                                                                        // and once as rootLayout, so both fields refer to
                                                                        // one object.
                                                                        return new VPlayerV2Binding(rootView, btBack, btBookmark,
                                                                                btPatron, btPlayinglist, btShare, btSpeed,
                                                                                ivDownload, ivLikeMenu, ivMenu, llVpStatus,
                                                                                mediaRouteButton, playerView, rootView,
                                                                                rlVpController, subtitleView, tvTitle);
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
        // Reached only when a lookup returned null. At that point id is the one that failed, and
        // getResourceName turns it into a readable name for the message.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Casts without checking layoutType, so it suits only type-0 bindings. A type-1 binding's
     * ConstraintLayout root would throw ClassCastException.
     */
    public RelativeLayout getRelativeRoot() {
        return (RelativeLayout) this.rootView;
    }

    @Override
    public final View getRoot() {
        // The constructors set only 0 or 1. Case 0 returns the RelativeLayout root, and any other
        // value, which is 1 in practice, returns the root as a ConstraintLayout.
        switch (this.layoutType) {
            case 0:
                return (RelativeLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Type-0 constructor, used by inflate. Each argument goes to the field for the same view, and
     * relativeLayout2 becomes rootLayout.
     */
    public VPlayerV2Binding(RelativeLayout relativeLayout, ImageView imageView, BookmarkIconWithNumber bookmarkIconWithNumber, Button button, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, LinearLayout linearLayout, MediaRouteButton mediaRouteButton, PlayerView playerView, RelativeLayout relativeLayout2, LinearLayout linearLayout2, SubtitleView subtitleView, TextView textView) {
        this.layoutType = 0;
        this.rootView = relativeLayout;
        this.btBack = imageView;
        this.btBookmark = bookmarkIconWithNumber;
        this.btPatron = button;
        this.btPlayinglist = imageView2;
        this.btShare = imageView3;
        this.btSpeed = imageView4;
        this.ivDownload = imageView5;
        this.ivLikeMenu = imageView6;
        this.ivMenu = imageView7;
        this.llVpStatus = linearLayout;
        this.mediaRouteButton = mediaRouteButton;
        this.playerView = playerView;
        this.rootLayout = relativeLayout2;
        this.rlVpController = linearLayout2;
        this.subtitleView = subtitleView;
        this.tvTitle = textView;
    }
}
