/*
 * Wires InAppBillingActivity's return button to its onClick method; this is the only view it
 * binds, and the activity looks up its other views itself.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class InAppBillingActivity_ViewBinding implements Unbinder {
  private InAppBillingActivity target;

  private View returnView;

  @UiThread
  public InAppBillingActivity_ViewBinding(final InAppBillingActivity target, View source) {
    this.target = target;
    // Throws IllegalStateException if btn_return is absent from the layout.
    returnView = Utils.findRequiredView(source, R.id.btn_return, "method 'onClick'");
    returnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  
}
