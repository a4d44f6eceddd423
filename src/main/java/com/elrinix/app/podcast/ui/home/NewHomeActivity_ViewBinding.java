/*
 * Connects NewHomeActivity's pager, tab bar and mini player fields to views found by id in a given
 * root, and unbind clears them again.
 */
package com.elrinix.app.podcast.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.CustomViewPager;
import com.elrinix.app.podcast.widget.MiniPlayerView;

public class NewHomeActivity_ViewBinding implements Unbinder {
  private NewHomeActivity target;

  @UiThread
  public NewHomeActivity_ViewBinding(NewHomeActivity target, View source) {
    this.target = target;

    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.topTabbar, "field 'tabLayout'", TabLayout.class);
    target.miniPlayer = Utils.findRequiredViewAsType(source, R.id.mini_player, "field 'miniPlayer'", MiniPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeActivity target = this.target;
    // target is cleared before the fields are, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.tabLayout = null;
    target.miniPlayer = null;
  }
}
