/*
 * Connects a LogoHolder's podcast logo, episode logo and title views to views under a given root
 * and sends debounced clicks on the episode logo to onLogoClick. The clickable view is kept so
 * unbind can remove its listener after clearing the fields. Lookups fail on a missing id or wrong
 * type, and unbind throws if called twice.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class APlayerTopPagerAdapter$LogoHolder_ViewBinding implements Unbinder {
  private APlayerTopPagerAdapter.LogoHolder target;

  private View viewLogo;

  @UiThread
  public APlayerTopPagerAdapter$LogoHolder_ViewBinding(final APlayerTopPagerAdapter.LogoHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivPdcLogo = Utils.findRequiredViewAsType(source, R.id.iv_podcast_logo, "field 'ivPdcLogo'", ImageView.class);
    // Looked up once as a plain View so the same instance both fills ivLogo and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onLogoClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    APlayerTopPagerAdapter.LogoHolder target = this.target;
    // The target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPdcLogo = null;
    target.ivLogo = null;
    target.tvTitle = null;

    // Removing the listener releases the holder captured by the anonymous click handler.
    viewLogo.setOnClickListener(null);
    viewLogo = null;
  }
}
