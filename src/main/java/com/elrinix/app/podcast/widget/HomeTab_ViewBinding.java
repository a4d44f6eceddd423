/*
 * Links HomeTab's annotated fields and tap handler to views in its inflated layout, and undoes
 * that link on unbind. The constructor finds each required view and stores it on the target. It
 * then gives ll0 and ll1 click listeners that both forward to onClicked, keeping those two views
 * so unbind can detach the listeners. unbind clears every field it set and may run only once.
 */
package com.elrinix.app.podcast.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class HomeTab_ViewBinding<T extends HomeTab> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the same holds for
   * viewLl1.
   */
  private View viewLl0;

  private View viewLl1;

  @UiThread
  public HomeTab_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A lookup fails with a message naming the field when the id is absent from source, so a
    // layout change surfaces here rather than as a null later.
    target.ind0 = Utils.findRequiredView(source, R.id.indicator_0, "field 'ind0'");
    target.ind1 = Utils.findRequiredView(source, R.id.indicator_1, "field 'ind1'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.downloaded_indicator, "field 'ivIndicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll0, "method 'onClicked'");
    viewLl0 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onClicked'");
    viewLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ind0 = null;
    target.ind1 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.ivIndicator = null;

    viewLl0.setOnClickListener(null);
    viewLl0 = null;
    viewLl1.setOnClickListener(null);
    viewLl1 = null;

    // Clearing target last is what marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
