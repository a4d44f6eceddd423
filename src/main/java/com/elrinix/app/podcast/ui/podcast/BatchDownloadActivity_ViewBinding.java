/*
 * Wires a BatchDownloadActivity to its inflated layout. The constructor looks up the episode list,
 * the check-all label and three action views, stores the first two on the activity, and attaches
 * click handlers that call the activity's methods. unbind later detaches those handlers.
 * Construction must happen after inflation, because each lookup is required and fails when the id
 * is absent.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class BatchDownloadActivity_ViewBinding implements Unbinder {
  private BatchDownloadActivity target;

  /**
   * Each view that carries a click handler is kept here so unbind can remove that handler.
   */
  private View viewCheckAll;

  private View viewPlaylist;

  private View viewDownload;

  private View viewMarkAsPlayed;

  @UiThread
  public BatchDownloadActivity_ViewBinding(final BatchDownloadActivity target, View source) {
    this.target = target;

    View view;
    // The string argument only names the field in the error raised when the view is missing or has
    // another type.
    target.rvEpisodesList = Utils.findRequiredViewAsType(source, R.id.rv_episodes_to_download, "field 'rvEpisodesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_checkall, "field 'tvCheckAll' and method 'selectAll'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_checkall, "field 'tvCheckAll'", TextView.class);
    viewCheckAll = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been dispatched, so a double tap does not run selectAll twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll(p0);
      }
    });
    // The playlist, download and mark-as-played views are looked up for their clicks only; the
    // activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_playlist, "method 'addToPlaylist'");
    viewPlaylist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToPlaylist(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'enqueueDownload'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enqueueDownload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_markasplayed, "method 'markAsPlayed'");
    viewMarkAsPlayed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markAsPlayed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {

    // Dropping the target first stops this binding from holding the activity; the activity's own
    // view fields are left as they are.
    target = null;


    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewPlaylist.setOnClickListener(null);
    viewPlaylist = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewMarkAsPlayed.setOnClickListener(null);
    viewMarkAsPlayed = null;
  }
}
