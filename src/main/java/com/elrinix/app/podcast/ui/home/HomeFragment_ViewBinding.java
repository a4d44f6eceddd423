/*
 * Connects HomeFragment's annotated fields and click handlers to the views in its inflated layout.
 * The constructor looks up each required view, stores it in the fragment, and attaches a
 * debouncing listener that calls the matching handler. unbind reverses this: it nulls the fragment
 * fields and detaches the listeners, which is what makes HomeFragment.updateCounts see null badge
 * views.
 */
package com.elrinix.app.podcast.ui.home;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View unplayedMenuView;

  private View downloadedItemView;

  private View playlistView;

  private View playHistoryView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing; the text passed in names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.ll_unplayed_menu, "field 'llUnplayed' and method 'onUnplayed'");
    target.llUnplayed = Utils.castView(view, R.id.ll_unplayed_menu, "field 'llUnplayed'", LinearLayout.class);
    unplayedMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onUnplayed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDownloadedItem, "field 'llDownloadedItem' and method 'onDownloaded'");
    target.llDownloadedItem = Utils.castView(view, R.id.llDownloadedItem, "field 'llDownloadedItem'", LinearLayout.class);
    downloadedItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onDownloaded(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPlaylist, "field 'llPlaylist' and method 'onPlaylist'");
    target.llPlaylist = Utils.castView(view, R.id.llPlaylist, "field 'llPlaylist'", LinearLayout.class);
    playlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onPlaylist(v);
      }
    });
    target.mRvFollowing = Utils.findRequiredViewAsType(source, R.id.rv_following, "field 'mRvFollowing'", RecyclerView.class);
    target.tvUnplayedCount = Utils.findRequiredViewAsType(source, R.id.tv_unplayed_count, "field 'tvUnplayedCount'", TextView.class);
    target.tvDownloadedCount = Utils.findRequiredViewAsType(source, R.id.tv_downloaded_count, "field 'tvDownloadedCount'", TextView.class);
    target.tvFollowingLabel = Utils.findRequiredViewAsType(source, R.id.tv_following_label, "field 'tvFollowingLabel'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    // Play history is bound only as a click target; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.llPlayhistory, "method 'onILike'");
    playHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onILike(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    this.target = null;

    target.llUnplayed = null;
    target.llDownloadedItem = null;
    target.llPlaylist = null;
    target.mRvFollowing = null;
    target.tvUnplayedCount = null;
    target.tvDownloadedCount = null;
    target.tvFollowingLabel = null;
    target.appBarLayout = null;
    target.pbLoading = null;

    unplayedMenuView.setOnClickListener(null);
    unplayedMenuView = null;
    downloadedItemView.setOnClickListener(null);
    downloadedItemView = null;
    playlistView.setOnClickListener(null);
    playlistView = null;
    playHistoryView.setOnClickListener(null);
    playHistoryView = null;
  }
}
