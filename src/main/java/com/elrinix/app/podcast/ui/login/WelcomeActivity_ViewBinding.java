/*
 * Connects WelcomeActivity's fields to views in the layout under source, sends clicks on four
 * views to the activity's handler methods, and loads five color resources into int fields. The
 * constructor runs once on the UI thread after the layout exists. unbind then reverses the view
 * part: it nulls the view fields, detaches the listeners and drops the target, so a binding can be
 * released only once.
 */
package com.elrinix.app.podcast.ui.login;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private WelcomeActivity target;

  private View loginView;

  private View facebookView;

  private View googleView;

  private View guestView;

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBg'", ImageView.class);
    
    View view;
    // The login view is looked up once and used twice: it is cast to TextView for tvLogin and kept
    // as loginView so unbind can remove its listener. Either lookup throws IllegalStateException,
    // naming the field or method, if the id is missing or the view has another type.
    view=Utils.findRequiredView(source, R.id.login, "field 'tvLogin' and method 'onLoginClicked'");
    target.tvLogin = Utils.castView(view, R.id.login, "field 'tvLogin'", TextView.class);
    loginView=view;    
    // Each listener captures the final target, so the views keep the activity reachable until
    // unbind sets the listeners back to null.
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLoginClicked(view);
      }
    });

    // The divider is bound as a plain View, so no widget type is checked for it.
    target.loginGuestDivider = Utils.findRequiredView(source, R.id.login_guest_divider, "field 'loginGuestDivider'");
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.your_favorite_tv, "field 'tvFavorite'", TextView.class);
    target.tvFingerips = Utils.findRequiredViewAsType(source, R.id.at_your_fingerips_tv, "field 'tvFingerips'", TextView.class);
    
    // The Facebook, Google and guest views only receive clicks and are not activity fields; they
    // are held here so unbind can detach their listeners.
    facebookView = Utils.findRequiredView(source, R.id.ll_facebook, "method 'onFacebookClicked'");
    facebookView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFacebookClicked(view);
      }
    });
    
    googleView = Utils.findRequiredView(source, R.id.ll_google, "method 'onGoogleLogin'");
    googleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGoogleLogin(view);
      }
    });
    
    guestView = Utils.findRequiredView(source, R.id.try_as_guest, "method 'guestSignup'");
    guestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.guestSignup(view);
      }
    });
    
    // Colors are resolved through the source view's context, so its resources and theme decide the
    // values; unbind leaves these int fields as they are.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.pb_black);
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.sloganColor = ContextCompat.getColor(context, R.color.welcome_slogan_text_color);
    target.guestColor = ContextCompat.getColor(context, R.color.try_as_guest_color);
    target.guestWithBgColor = ContextCompat.getColor(context, R.color.try_as_guest_color_with_bg);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvLogin = null;
    target.loginGuestDivider = null;
    target.tvFavorite = null;
    target.tvFingerips = null;

    loginView.setOnClickListener(null);
    loginView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    guestView.setOnClickListener(null);
    guestView = null;
  }

}
