/*
 * Binds a LiveShowListActivity's pager and tab fields to views found in a source view, and clears
 * them on unbind; unbind can run more than once.
 */
package com.elrinix.app.podcast.ui.liveroom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elrinix.app.podcast.R;

public final class LiveShowListActivity_ViewBinding implements Unbinder {

  private LiveShowListActivity target;

  @UiThread
  public LiveShowListActivity_ViewBinding(LiveShowListActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the id is absent or of another type; the quoted text names the field
    // in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_live_list, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveShowListActivity target = this.target;
    // A cleared target means unbind already ran, so later calls do nothing.
    if (target == null) {
      return;
    }
    this.target = null;

    // Release the bound views so the activity can be collected.
    target.viewPager = null;
    target.tabLayout = null;
  }
}
