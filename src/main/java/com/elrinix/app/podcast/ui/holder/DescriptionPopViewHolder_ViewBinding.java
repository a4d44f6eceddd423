/*
 * Wires a DescriptionPopViewHolder to its views. The constructor looks up each required view in
 * the source by id, casts it into the holder's fields and routes close-button clicks to close();
 * unbind reverses all of that. It runs on the UI thread, and unbind works once, since a second
 * call finds target null and throws IllegalStateException.
 */
package com.elrinix.app.podcast.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class DescriptionPopViewHolder_ViewBinding implements Unbinder {
  private DescriptionPopViewHolder target;

  private View clickView;

  @UiThread
  public DescriptionPopViewHolder_ViewBinding(final DescriptionPopViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message Utils throws when the id is absent, so a
    // bad layout fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ib_close_button, "field 'btnClose' and method 'close'");
    target.btnClose = Utils.castView(view, R.id.ib_close_button, "field 'btnClose'", ImageButton.class);
    // The button view is kept so unbind can remove its listener without going through the holder's
    // field.
    clickView = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeat clicks in quick succession, so
    // rapid taps on close produce a single close() call.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tvEpiTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvEpiTitle'", TextView.class);
    target.tvPubTime = Utils.findRequiredViewAsType(source, R.id.tv_pub_time, "field 'tvPubTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_episode_description, "field 'tvDesc'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionPopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so a repeat call hits the check above.
    this.target = null;

    // Removing the listener drops the anonymous class's reference to the holder, and the nulled
    // fields release the views.
    clickView.setOnClickListener(null);
    clickView = null;
    target.btnClose = null;
    target.tvEpiTitle = null;
    target.tvPubTime = null;
    target.tvDesc = null;
    target.scrollview = null;
  }
}
