/*
 * Binds a GuardActivity to its layout by storing the pager, the arrow and skip text views, and the
 * circle indicator in the activity's fields, then clears them on unbind. All four lookups are
 * required, so once binding returns, onCreate can use the fields without null checks.
 */
package com.elrinix.app.podcast.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

import me.relex.circleindicator.CircleIndicator;

public class GuardActivity_ViewBinding implements Unbinder {
  private GuardActivity target;

  @UiThread
  public GuardActivity_ViewBinding(GuardActivity target, View source) {
    this.target = target;

    target.vpGuard = Utils.findRequiredViewAsType(source, R.id.vp_guard, "field 'vpGuard'", ViewPager.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.ciGuard = Utils.findRequiredViewAsType(source, R.id.ci_guard, "field 'ciGuard'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuardActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuard = null;
    target.tvArrow = null;
    target.tvSkip = null;
    target.ciGuard = null;
  }
}
