/*
 * Connects PlayHistoryActivity's rvHistory field to the RecyclerView found under the given root,
 * failing if the id is missing or has another type. unbind clears the field and can run only once.
 */
package com.elrinix.app.podcast.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class PlayHistoryActivity_ViewBinding implements Unbinder {
  private PlayHistoryActivity target;

  @UiThread
  public PlayHistoryActivity_ViewBinding(PlayHistoryActivity target, View source) {
    this.target = target;

    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayHistoryActivity target = this.target;
    // The target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
  }
}
