/*
 * Connects PodcastInfoMenuViewHolder to its header view. The constructor finds six menu views,
 * keeps a typed reference only to the followers item, and gives each one a debounced listener that
 * calls onMenuClick. unbind clears that field and removes all six listeners through the views
 * stored here. It can run only once.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

public class PodcastInfoMenuViewHolder_ViewBinding implements Unbinder {
  private PodcastInfoMenuViewHolder target;

  /**
   * All six clicked views are stored so that unbind can detach their listeners. Only viewFollowers
   * also has a field on the holder.
   */
  private View viewFollowersMenu;

  private View viewShareMenu;

  private View viewRefreshMenu;

  private View viewCancelMenu;

  private View viewBatchManageMenu;

  private View viewCommentMenu;

  @UiThread
  public PodcastInfoMenuViewHolder_ViewBinding(final PodcastInfoMenuViewHolder target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found as a View and then cast to
    // ListItemMenu for the field.
    view = Utils.findRequiredView(source, R.id.view_followers, "field 'viewFollowers' and method 'onMenuClick'");
    target.viewFollowers = Utils.castView(view, R.id.view_followers, "field 'viewFollowers'", ListItemMenu.class);
    viewFollowersMenu = view;
    // The debounced listener drops a second tap that arrives before clicks are re-enabled. A quick
    // double tap therefore reaches onMenuClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    // The share, refresh, cancel, batch-manage and comment items are found only to receive clicks.
    // They have no field on the holder, and each calls the same onMenuClick.
    view = Utils.findRequiredView(source, R.id.share_menu, "method 'onMenuClick'");
    viewShareMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_menu, "method 'onMenuClick'");
    viewRefreshMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_menu, "method 'onMenuClick'");
    viewCancelMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_manage_menu, "method 'onMenuClick'");
    viewBatchManageMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_menu, "method 'onMenuClick'");
    viewCommentMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PodcastInfoMenuViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only viewFollowers is a field on the holder, so it is the only field cleared here.
    target.viewFollowers = null;

    // The listeners are removed through the stored views, which remain reachable after the
    // holder's field has been cleared.
    viewFollowersMenu.setOnClickListener(null);
    viewFollowersMenu = null;
    viewShareMenu.setOnClickListener(null);
    viewShareMenu = null;
    viewRefreshMenu.setOnClickListener(null);
    viewRefreshMenu = null;
    viewCancelMenu.setOnClickListener(null);
    viewCancelMenu = null;
    viewBatchManageMenu.setOnClickListener(null);
    viewBatchManageMenu = null;
    viewCommentMenu.setOnClickListener(null);
    viewCommentMenu = null;
  }
}
