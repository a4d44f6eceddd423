/*
 * Binds the root layout, the list and the swipe-to-load container of a ManageCommentsActivity to
 * its fields, and clears those fields on unbind(). Each lookup throws if its id is absent under
 * the given view.
 */
package com.elrinix.app.podcast.ui.comments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrinix.app.podcast.R;

public class ManageCommentsActivity_ViewBinding implements Unbinder {
  private ManageCommentsActivity target;

  @UiThread
  public ManageCommentsActivity_ViewBinding(ManageCommentsActivity target, View view) {
    this.target = target;
    target.rlRoot = Utils.findRequiredViewAsType(view, R.id.activity_manage_comments, "field 'rlRoot'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    ManageCommentsActivity target = this.target;
    // Nulling target on the first call makes a second unbind() fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
  }

}
