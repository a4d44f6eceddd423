/*
 * Binds a GuardFragment's image view and start button into its fields and clears them on unbind.
 * The source is the fragment's inflated view, so the lookups search that page rather than the
 * activity's layout.
 */
package com.elrinix.app.podcast.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class GuardFragment_ViewBinding implements Unbinder {
  private GuardFragment target;

  @UiThread
  public GuardFragment_ViewBinding(GuardFragment target, View source) {
    this.target = target;

    target.ivGuard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'ivGuard'", ImageView.class);
    target.btnStarted = Utils.findRequiredViewAsType(source, R.id.btn_started, "field 'btnStarted'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuardFragment target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuard = null;
    target.btnStarted = null;
  }
}
