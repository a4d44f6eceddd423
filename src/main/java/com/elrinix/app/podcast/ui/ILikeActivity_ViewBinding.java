/*
 * Connects ILikeActivity's list and mini player fields to views found under a given root, and
 * clears those fields again on unbind. The constructor fails if either id is missing or the view
 * has a different type.
 */
package com.elrinix.app.podcast.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.MiniPlayerView;

public class ILikeActivity_ViewBinding implements Unbinder {
  private ILikeActivity target;

  @UiThread
  public ILikeActivity_ViewBinding(ILikeActivity target, View source) {
    this.target = target;

    target.rvILike = Utils.findRequiredViewAsType(source, R.id.rvILike, "field 'rvILike'", RecyclerView.class);
    target.miniPlayer = Utils.findRequiredViewAsType(source, R.id.mini_player, "field 'miniPlayer'", MiniPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ILikeActivity target = this.target;
    // Unbinding is one-shot: the target is nulled below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvILike = null;
    target.miniPlayer = null;
  }
}
