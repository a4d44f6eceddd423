/*
 * Fills the live show list fragment's RecyclerView and SuperSwipeRefreshLayout fields from the
 * inflated root by id.
 */
package com.elrinix.app.podcast.ui.liveroom;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.SuperSwipeRefreshLayout;

public final class LiveShowListFragment_ViewBinding implements Unbinder {
  @UiThread
  public LiveShowListFragment_ViewBinding(LiveShowListFragment target, View source) {
    target.rvLiveShows = Utils.findRequiredViewAsType(source, R.id.rv_live_shows, "field 'rvLiveShows'", RecyclerView.class);
    // Looked up under the id srl_live; like the list, it throws IllegalStateException during
    // binding if that id is absent or holds another type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_live, "field 'srl'", SuperSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
