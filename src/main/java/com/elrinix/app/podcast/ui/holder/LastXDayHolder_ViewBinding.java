/*
 * Connects LastXDayHolder's four text fields to views in the given layout by id, and clears them
 * on unbind. Each lookup throws at construction if its id is missing or the view has the wrong
 * class. unbind throws IllegalStateException on a second call, because the first call clears
 * target.
 */
package com.elrinix.app.podcast.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class LastXDayHolder_ViewBinding implements Unbinder {
  private LastXDayHolder target;

  @UiThread
  public LastXDayHolder_ViewBinding(LastXDayHolder target, View source) {
    this.target = target;

    // The quoted field name is what the thrown exception reports when this view cannot be found or
    // cast.
    target.lastXDaysLabel = Utils.findRequiredViewAsType(source, R.id.lastXDaysLabel, "field 'lastXDaysLabel'", TextView.class);
    target.playCount = Utils.findRequiredViewAsType(source, R.id.playCount, "field 'playCount'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.inviteCount = Utils.findRequiredViewAsType(source, R.id.inviteCount, "field 'inviteCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastXDayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are dropped; the views keep whatever text bind last gave them.
    target.lastXDaysLabel = null;
    target.playCount = null;
    target.likeCount = null;
    target.inviteCount = null;
  }
}
