/*
 * Connects Top100Activity's grid and swipe-layout fields to views found in a source tree, and
 * reads the column count from resources. unbind clears the view fields and can only be called once
 * per binding.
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

public class Top100Activity_ViewBinding implements Unbinder {
  private Top100Activity target;

  @UiThread
  public Top100Activity_ViewBinding(Top100Activity target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mGridView'", GridView.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SwipeToLoadLayout.class);
    // The column count is read from resources, replacing the field's default of 2 before the
    // activity builds its adapter.
    target.gridviewColumns = source.getContext().getResources().getInteger(R.integer.gridview_columns);
  }

  @Override
  @CallSuper
  public void unbind() {
    Top100Activity target = this.target;
    // The target is cleared on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.stl = null;
  }
}
