/*
 * Binds a SignupActivity to its layout: the email and password fields and the submit button are
 * stored on the activity, and clicks on submit, cancel and the login link are forwarded to
 * onSubmit, onCancel and toLogin. The three clickable views are also kept here so unbind can
 * remove their listeners. All lookups are required, so any missing id fails during binding.
 */
package com.elrinix.app.podcast.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  private View submitView;
  private View cancelView;
  private View loginView;

  @UiThread
  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    // The submit button is looked up once and used twice: cast to Button for btnSubmit and kept as
    // submitView for the listener.
    target.btnSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'"), R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // Debounced: repeated clicks in quick succession are ignored, so a double tap calls onSubmit
    // once.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    cancelView = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onCancel'");
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    loginView = Utils.findRequiredView(source, R.id.tv_login, "method 'toLogin'");
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of running the cleanup again.
    this.target = null;

    target.etEmail = null;
    target.etPwd = null;
    target.btnSubmit = null;

    // Each anonymous listener holds the activity, so the listeners are detached before the views
    // are dropped.
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
