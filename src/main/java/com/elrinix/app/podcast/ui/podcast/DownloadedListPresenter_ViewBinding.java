/*
 * Assigns the presenter's required RecyclerView from the given root and clears it again on unbind.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class DownloadedListPresenter_ViewBinding implements Unbinder {
  private DownloadedListPresenter target;

  @UiThread
  public DownloadedListPresenter_ViewBinding(DownloadedListPresenter target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_downloaded,
      "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local lets the method check and clear the field before touching
    // the presenter. A second unbind finds null and throws IllegalStateException.
    DownloadedListPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
