/*
 * Looks up the fragment's required RecyclerView by id and assigns it; the constructor fails if the
 * layout lacks that view.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class DownloadedFragment_ViewBinding implements Unbinder {
  private DownloadedFragment target;

  @UiThread
  public DownloadedFragment_ViewBinding(DownloadedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_unplayed, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {

    // Only the reference to the fragment is dropped; the fragment's mRecyclerView keeps its view.
    target = null;


  }
}
