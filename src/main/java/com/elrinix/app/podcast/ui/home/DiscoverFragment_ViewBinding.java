/*
 * Wires the six view fields of a DiscoverFragment to the views with matching ids in source, each
 * cast to its field's type. unbind sets the same six fields and its own target back to null. It is
 * a one-time call: a second call finds target null and throws IllegalStateException.
 */
package com.elrinix.app.podcast.ui.home;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.CustomViewPager;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoverFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here rather than
    // leaving a null field for later code.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_discover, "field 'tabLayout'", TabLayout.class);
    target.vpDiscover = Utils.findRequiredViewAsType(source, R.id.vp_discover, "field 'vpDiscover'", CustomViewPager.class);
    target.ivHandIcon = Utils.findRequiredViewAsType(source, R.id.iv_hand_icon, "field 'ivHandIcon'", ImageView.class);
    target.rlTipsRootContainer = Utils.findRequiredViewAsType(source, R.id.rl_tips_root_container, "field 'rlTipsRootContainer'", RelativeLayout.class);
    target.ivCloseTips = Utils.findRequiredViewAsType(source, R.id.iv_close_tips, "field 'ivCloseTips'", ImageView.class);
    target.rlTipsContainer = Utils.findRequiredViewAsType(source, R.id.rl_tips_container, "field 'rlTipsContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpDiscover = null;
    target.ivHandIcon = null;
    target.rlTipsRootContainer = null;
    target.ivCloseTips = null;
    target.rlTipsContainer = null;

    // target is cleared last, which is what makes a repeat unbind throw.
    this.target = null;
  }
}
