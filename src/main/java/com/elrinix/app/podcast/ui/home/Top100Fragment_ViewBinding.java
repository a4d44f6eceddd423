/*
 * Assigns Top100Fragment's grid and swipe-layout fields from the inflated fragment view, and nulls
 * them again on unbind. The column count is not bound here because the fragment reads it in
 * onCreate. unbind works once; after that it throws.
 */
package com.elrinix.app.podcast.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrinix.app.podcast.R;

public class Top100Fragment_ViewBinding implements Unbinder {
  private Top100Fragment target;

  @UiThread
  public Top100Fragment_ViewBinding(Top100Fragment target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mGridView'", GridView.class);
    // Both views are required, so a layout missing either id fails here instead of leaving a null
    // field.
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Top100Fragment target = this.target;
    // The target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.stl = null;
  }
}
