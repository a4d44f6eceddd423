/*
 * Binds a LoginActivity to its layout: two text fields and a Twitter login button are stored in
 * the activity's fields, and five other views are wired to the activity's click handlers. Each
 * clickable view is kept here so unbind can detach its listener, while the activity only receives
 * the three field views. All lookups are required, so a layout missing any id fails during
 * binding.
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
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only for unbind; these five views are not handed to the activity.
   */
  private View twitterLoginView;
  private View ssoLoginView;
  private View submitView;
  private View cancelView;
  private View forgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // ttLoginBtn is stored as a field but gets no listener here; the separate tv_twitter_login
    // view is the one wired to twitterLogin.
    target.ttLoginBtn = Utils.findRequiredViewAsType(source, R.id.twitter_login_button, "field 'ttLoginBtn'", TwitterLoginButton.class);
    twitterLoginView = Utils.findRequiredView(source, R.id.tv_twitter_login, "method 'twitterLogin'");
    // Each handler is wrapped in a DebouncingOnClickListener, which ignores rapid repeat clicks,
    // so a double tap does not start a login or submit twice.
    twitterLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitterLogin(p0);
      }
    });
    ssoLoginView = Utils.findRequiredView(source, R.id.tv_sso_login, "method 'ssoLogin'");
    ssoLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ssoLogin(p0);
      }
    });
    submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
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
    forgetPasswordView = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onForgetPasswordClicked'");
    forgetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call throw rather than repeat the cleanup.
    this.target = null;

    target.etEmail = null;
    target.etPwd = null;
    target.ttLoginBtn = null;

    // Removing the listeners ends their hold on the activity, which each anonymous listener
    // captures.
    twitterLoginView.setOnClickListener(null);
    twitterLoginView = null;
    ssoLoginView.setOnClickListener(null);
    ssoLoginView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
