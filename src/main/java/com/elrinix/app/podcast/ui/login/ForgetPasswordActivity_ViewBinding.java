/*
 * Binds a ForgetPasswordActivity to its layout: the email field is found and stored on the
 * activity, and two other views are wired to click handlers that forward to onCancel and onSubmit.
 * The clickable views are kept in this object so unbind can remove their listeners as well as
 * clear the activity's field.
 */
package com.elrinix.app.podcast.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept only so unbind can detach the listeners; the activity itself never receives these two
   * views.
   */
  private View cancelView;
  private View submitView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    cancelView = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onCancel'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap calls
    // onCancel once.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
