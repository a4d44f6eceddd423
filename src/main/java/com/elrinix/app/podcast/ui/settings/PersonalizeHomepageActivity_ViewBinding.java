/*
 * Wires the two homepage radio buttons, recommended and following, into the settings activity.
 * Each button is stored in a field and gets a checked-change listener that calls the activity's
 * onCheckedChanged with that button. The same view objects are also kept in recommendedView and
 * followingView. This lets unbind remove the listeners after the activity's fields are nulled and
 * the target reference is cleared.
 */
package com.elrinix.app.podcast.ui.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class PersonalizeHomepageActivity_ViewBinding implements Unbinder {
  private PersonalizeHomepageActivity target;

  /**
   * Kept only so unbind can reach the views and detach their listeners.
   */
  private View recommendedView;
  private View followingView;

  @UiThread
  public PersonalizeHomepageActivity_ViewBinding(PersonalizeHomepageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_recommended, "field 'rbRecommended' and method 'onCheckedChanged'");
    target.rbRecommended = Utils.castView(view, R.id.rb_recommended, "field 'rbRecommended'", RadioButton.class);
    recommendedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_following, "field 'rbFollowing' and method 'onCheckedChanged'");
    target.rbFollowing = Utils.castView(view, R.id.rb_following, "field 'rbFollowing'", RadioButton.class);
    followingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalizeHomepageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbRecommended = null;
    target.rbFollowing = null;

    ((CompoundButton) recommendedView).setOnCheckedChangeListener(null);
    recommendedView = null;
    ((CompoundButton) followingView).setOnCheckedChangeListener(null);
    followingView = null;
  }
}
