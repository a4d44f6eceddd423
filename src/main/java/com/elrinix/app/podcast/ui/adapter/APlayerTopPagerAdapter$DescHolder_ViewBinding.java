/*
 * Connects a DescHolder's follow container, follow label, title and content views to views under a
 * given root, and sends clicks on the follow container to onFollowButtonClicked through a
 * debouncing listener. The container is kept in its own field so unbind can detach that listener
 * after clearing the holder's fields. Each lookup fails if the id is missing or the view has
 * another type, and unbind works once and throws on a second call.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class APlayerTopPagerAdapter$DescHolder_ViewBinding implements Unbinder {
  private APlayerTopPagerAdapter.DescHolder target;

  private View viewFollowButton;

  @UiThread
  public APlayerTopPagerAdapter$DescHolder_ViewBinding(final APlayerTopPagerAdapter.DescHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_follow_btn_container, "field 'llFollowBtnContainer' and method 'onFollowButtonClicked'");
    target.llFollowBtnContainer = Utils.castView(view, R.id.ll_follow_btn_container, "field 'llFollowBtnContainer'", LinearLayout.class);
    viewFollowButton = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one quick double tap reaches
    // onFollowButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowButtonClicked(v);
      }
    });
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_podcast_desc_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_podcast_desc_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    APlayerTopPagerAdapter.DescHolder target = this.target;
    // The target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFollowBtnContainer = null;
    target.tvFollow = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Detaching the listener drops its reference to the holder, which the anonymous class captured
    // as target.
    viewFollowButton.setOnClickListener(null);
    viewFollowButton = null;
  }
}
