/*
 * Connects PodcastInfoActivity to its layout. It fills thirty-seven view fields, attaches
 * debounced click handlers to five containers and loads one dimension and two strings from
 * resources. The five clickable views are also kept on this object, so unbind can remove their
 * listeners after the activity's fields have been cleared. unbind can run only once.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.TitleBar;

public class PodcastInfoActivity_ViewBinding implements Unbinder {
  private PodcastInfoActivity target;

  /**
   * These references exist only so that unbind can call setOnClickListener(null) on each clickable
   * view.
   */
  private View viewCommentBtnContainer;

  private View viewPremiumBtnContainer;

  private View viewFollowBtnContainer;

  private View viewPatronBtnContainer;

  private View viewOrderHintContainer;

  @UiThread
  public PodcastInfoActivity_ViewBinding(final PodcastInfoActivity target, View source) {
    this.target = target;

    // One local is reused for each view that is both a field and a click target. It is looked up
    // once, cast for the field, then given a listener.
    View view;
    // Each required lookup throws if the id is missing or has the wrong type, and the quoted field
    // text names the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_podcast_desc_title, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.top_logo, "field 'ivLogo'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvVipAuthor = Utils.findRequiredViewAsType(source, R.id.tv_vip_author, "field 'tvVipAuthor'", TextView.class);
    target.ivVipPhoto = Utils.findRequiredViewAsType(source, R.id.iv_vip_photo, "field 'ivVipPhoto'", RoundedImageView.class);
    target.ivVipLabel = Utils.findRequiredViewAsType(source, R.id.iv_vip_label, "field 'ivVipLabel'", ImageView.class);
    target.tvFollowerCount = Utils.findRequiredViewAsType(source, R.id.tv_followed_count, "field 'tvFollowerCount'", TextView.class);
    target.ivFollowerCount = Utils.findRequiredViewAsType(source, R.id.iv_followed_count, "field 'ivFollowerCount'", ImageView.class);
    target.tvHitCount = Utils.findRequiredViewAsType(source, R.id.tv_played_count, "field 'tvHitCount'", TextView.class);
    target.ivHitCount = Utils.findRequiredViewAsType(source, R.id.iv_played_count, "field 'ivHitCount'", ImageView.class);
    target.llProfileContainer = Utils.findRequiredViewAsType(source, R.id.ll_profile_container, "field 'llProfileContainer'", LinearLayout.class);
    target.llAuthorContainer = Utils.findRequiredViewAsType(source, R.id.ll_author_container, "field 'llAuthorContainer'", LinearLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.ivBlurBg = Utils.findRequiredViewAsType(source, R.id.ivBlurBg, "field 'ivBlurBg'", ImageView.class);
    target.nsFirstBuy = Utils.findRequiredViewAsType(source, R.id.ns_first_buy, "field 'nsFirstBuy'", NestedScrollView.class);
    // The view is looked up without a type first, because it is needed both as a plain View for
    // the listener and as a LinearLayout for the field. The message names both, so an error points
    // to either use.
    view = Utils.findRequiredView(source, R.id.ll_comment_btn_container, "field 'llCommentBtnContainer' and method 'onCommentButtonClicked'");
    target.llCommentBtnContainer = Utils.castView(view, R.id.ll_comment_btn_container, "field 'llCommentBtnContainer'", LinearLayout.class);
    viewCommentBtnContainer = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one. A fast double tap therefore calls onCommentButtonClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentButtonClicked(v);
      }
    });
    // The premium container uses the same find, cast, store and listen pattern as the comment
    // button, and sends taps to onPremium.
    view = Utils.findRequiredView(source, R.id.ll_premium_btn_container, "field 'llPremiumBtnContainer' and method 'onPremium'");
    target.llPremiumBtnContainer = Utils.castView(view, R.id.ll_premium_btn_container, "field 'llPremiumBtnContainer'", LinearLayout.class);
    viewPremiumBtnContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPremium(v);
      }
    });
    target.tvPremium = Utils.findRequiredViewAsType(source, R.id.tv_premium, "field 'tvPremium'", TextView.class);
    target.ivPremium = Utils.findRequiredViewAsType(source, R.id.iv_premium_label, "field 'ivPremium'", ImageView.class);
    // Follow taps go to onFollowButtonClicked. The follow label and text views are bound as plain
    // fields with no listener.
    view = Utils.findRequiredView(source, R.id.ll_follow_btn_container, "field 'llFollowBtnContainer' and method 'onFollowButtonClicked'");
    target.llFollowBtnContainer = Utils.castView(view, R.id.ll_follow_btn_container, "field 'llFollowBtnContainer'", LinearLayout.class);
    viewFollowBtnContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowButtonClicked(v);
      }
    });
    target.ivFlwBtnLabel = Utils.findRequiredViewAsType(source, R.id.iv_flw_btn_label, "field 'ivFlwBtnLabel'", ImageView.class);
    // Patron taps go to onPatron. tvPatron, bound just below, has no listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_patron_btn_container, "field 'llPatronBtnContainer' and method 'onPatron'");
    target.llPatronBtnContainer = Utils.castView(view, R.id.ll_patron_btn_container, "field 'llPatronBtnContainer'", LinearLayout.class);
    viewPatronBtnContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPatron(v);
      }
    });
    target.tvPatron = Utils.findRequiredViewAsType(source, R.id.tv_patron, "field 'tvPatron'", TextView.class);
    target.ivCommentsLabel = Utils.findRequiredViewAsType(source, R.id.iv_comments_label, "field 'ivCommentsLabel'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.pdc_title_bar, "field 'titleBar'", TitleBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.pdcInfoRootContainer = Utils.findRequiredViewAsType(source, R.id.pdcInfoRootContainer, "field 'pdcInfoRootContainer'", LinearLayout.class);
    target.rlDownlaodedContainer = Utils.findRequiredViewAsType(source, R.id.rl_downloaded_container, "field 'rlDownlaodedContainer'", RelativeLayout.class);
    target.rlEpisodesListContainer = Utils.findRequiredViewAsType(source, R.id.rl_episodeslist_container, "field 'rlEpisodesListContainer'", RelativeLayout.class);
    target.nsRelatvieContainer = Utils.findRequiredViewAsType(source, R.id.ns_relative_container, "field 'nsRelatvieContainer'", NestedScrollView.class);
    target.rvDownlaodes = Utils.findRequiredViewAsType(source, R.id.rv_downloaded, "field 'rvDownlaodes'", RecyclerView.class);
    target.rvEpisodes = Utils.findRequiredViewAsType(source, R.id.rv_episodes, "field 'rvEpisodes'", RecyclerView.class);
    // The order hint container is cast to RelativeLayout, and its taps call onClickOrderHintView.
    view = Utils.findRequiredView(source, R.id.ll_order_hint_container, "field 'orderHintContainer' and method 'onClickOrderHintView'");
    target.orderHintContainer = Utils.castView(view, R.id.ll_order_hint_container, "field 'orderHintContainer'", RelativeLayout.class);
    viewOrderHintContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOrderHintView(v);
      }
    });
    target.ivFollowHandIcon = Utils.findRequiredViewAsType(source, R.id.iv_follow_hand_icon, "field 'ivFollowHandIcon'", ImageView.class);
    target.tvFollowHint = Utils.findRequiredViewAsType(source, R.id.tv_hint_following, "field 'tvFollowHint'", TextView.class);

    // Resource values are read through the source view's context.
    Resources res = source.getContext().getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the current screen density.
    target.miniPlayerHeight = res.getDimensionPixelSize(R.dimen.mini_player_height);
    // comment holds a single label and commentsFmt holds a format string. Both are loaded once at
    // bind time.
    target.comment = res.getString(R.string.comment_menu);
    target.commentsFmt = res.getString(R.string.comments_fmt);
  }

  @Override
  public void unbind() {
    PodcastInfoActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-seven view fields are cleared, so the activity no longer holds its views after
    // unbinding.
    target.tvTitle = null;
    target.ivLogo = null;
    target.tvAuthor = null;
    target.tvVipAuthor = null;
    target.ivVipPhoto = null;
    target.ivVipLabel = null;
    target.tvFollowerCount = null;
    target.ivFollowerCount = null;
    target.tvHitCount = null;
    target.ivHitCount = null;
    target.llProfileContainer = null;
    target.llAuthorContainer = null;
    target.tvFollow = null;
    target.tabLayout = null;
    target.ivBlurBg = null;
    target.nsFirstBuy = null;
    target.llCommentBtnContainer = null;
    target.llPremiumBtnContainer = null;
    target.tvPremium = null;
    target.ivPremium = null;
    target.llFollowBtnContainer = null;
    target.ivFlwBtnLabel = null;
    target.llPatronBtnContainer = null;
    target.tvPatron = null;
    target.ivCommentsLabel = null;
    target.tvComment = null;
    target.titleBar = null;
    target.appBarLayout = null;
    target.pdcInfoRootContainer = null;
    target.rlDownlaodedContainer = null;
    target.rlEpisodesListContainer = null;
    target.nsRelatvieContainer = null;
    target.rvDownlaodes = null;
    target.rvEpisodes = null;
    target.orderHintContainer = null;
    target.ivFollowHandIcon = null;
    target.tvFollowHint = null;

    // The listeners are detached through the stored references, because the matching activity
    // fields were nulled above and can no longer reach these views.
    viewCommentBtnContainer.setOnClickListener(null);
    viewCommentBtnContainer = null;
    viewPremiumBtnContainer.setOnClickListener(null);
    viewPremiumBtnContainer = null;
    viewFollowBtnContainer.setOnClickListener(null);
    viewFollowBtnContainer = null;
    viewPatronBtnContainer.setOnClickListener(null);
    viewPatronBtnContainer = null;
    viewOrderHintContainer.setOnClickListener(null);
    viewOrderHintContainer = null;
  }
}
