/*
 * Binds eight views of PodcasterCenterActivity: the app bar, back button, header background,
 * nickname, rounded head image, profile RecyclerView, and the listening-level text and icon;
 * unbind nulls them all.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;

public class PodcasterCenterActivity_ViewBinding implements Unbinder {
  private PodcasterCenterActivity target;

  @UiThread
  public PodcasterCenterActivity_ViewBinding(PodcasterCenterActivity target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException if its id is missing or the view has another type.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
    // ivUserHead must be a RoundedImageView from the roundedimageview library; a plain ImageView
    // fails the cast.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundedImageView.class);
    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rv_user_profile, "field 'rvProfile'", RecyclerView.class);
    // These two use the same ids as PersonalCenterActivity's binding, tv_listening_level and
    // iv_listening_level_head_icon, each looked up in its own layout.
    target.tvListeningLevel = Utils.findRequiredViewAsType(source, R.id.tv_listening_level, "field 'tvListeningLevel'", TextView.class);
    target.ivListeningLevelICon = Utils.findRequiredViewAsType(source, R.id.iv_listening_level_head_icon, "field 'ivListeningLevelICon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PodcasterCenterActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eight fields the constructor set; a new view needs a line in both places.
    target.appBarLayout = null;
    target.btnBack = null;
    target.ivHeaderBg = null;
    target.tvUserNick = null;
    target.ivUserHead = null;
    target.rvProfile = null;
    target.tvListeningLevel = null;
    target.ivListeningLevelICon = null;
  }
}
