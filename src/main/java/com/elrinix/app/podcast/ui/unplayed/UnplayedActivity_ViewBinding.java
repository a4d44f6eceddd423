/*
 * Connects the unplayed-episodes screen to its layout: the swipe-to-load container, the list
 * inside it, the bottom action bar, and four actions in that bar. The check-all, mark-as-played,
 * download and playlist views each get a debounced click listener. That listener passes the tapped
 * view to the matching activity method. Only check-all is also stored in an activity field. Each
 * clickable view is kept here, so unbind can remove its listener after nulling the activity's
 * fields and the target reference.
 */
package com.elrinix.app.podcast.ui.unplayed;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrinix.app.podcast.R;

public class UnplayedActivity_ViewBinding implements Unbinder {
  private UnplayedActivity target;

  /**
   * One kept view per click action, used only by unbind to detach the listener.
   */
  private View checkAllClickView;
  private View markAsPlayedView;
  private View downloadView;
  private View playlistView;

  @UiThread
  public UnplayedActivity_ViewBinding(UnplayedActivity target, View source) {
    this.target = target;

    View view;
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SwipeToLoadLayout.class);
    // The list is looked up by the id swipe_target rather than an id named after rv, and it is
    // stored in the rv field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rv'", RecyclerView.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_container, "field 'llBottomContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_checkall, "field 'tvCheckAll' and method 'selectAll'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_checkall, "field 'tvCheckAll'", TextView.class);
    checkAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll(p0);
      }
    });
    // A view bound only for a method has no field on the activity, so the reference kept here is
    // the only one used later to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_markasplayed, "method 'markAsPlayed'");
    markAsPlayedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markAsPlayed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'enqueueDownload'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enqueueDownload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_playlist, "method 'addToPlaylist'");
    playlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToPlaylist(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnplayedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl = null;
    target.rv = null;
    target.llBottomContainer = null;
    target.tvCheckAll = null;

    // Every kept view is non-null here, because each constructor lookup either succeeded or threw.
    // Each listener is removed before its reference is dropped.
    checkAllClickView.setOnClickListener(null);
    checkAllClickView = null;
    markAsPlayedView.setOnClickListener(null);
    markAsPlayedView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    playlistView.setOnClickListener(null);
    playlistView = null;
  }
}
