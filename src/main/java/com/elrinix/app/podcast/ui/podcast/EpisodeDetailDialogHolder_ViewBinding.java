/*
 * Connects an EpisodeDetailDialogHolder to the dialog's layout. For each of the eight menu items,
 * the constructor finds the required view and casts it into the holder's ListItemMenu field. It
 * also keeps the view here and attaches a click listener that calls the matching holder method.
 * unbind removes those listeners and drops the references kept here; the holder's own fields are
 * not cleared.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

public class EpisodeDetailDialogHolder_ViewBinding implements Unbinder {
  private EpisodeDetailDialogHolder target;

  /**
   * These eight fields exist so unbind can detach the click listeners; each is set once in the
   * constructor.
   */
  private View viewDownloadMenu;

  private View viewShareMenu;

  private View viewLikeMenu;

  private View viewCommentMenu;

  private View viewDescriptionMenu;

  private View viewMarkAsPlayed;

  private View viewAddPlaylistMenu;

  private View viewCancelMenu;

  @UiThread
  public EpisodeDetailDialogHolder_ViewBinding(final EpisodeDetailDialogHolder target,
      View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method and appears in the exception thrown
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.download_menu, "field 'downloadMenu' and method 'onDownload'");
    // castView fails when the view is not a ListItemMenu, so every id bound here must point at
    // that type.
    target.downloadMenu = Utils.castView(view, R.id.download_menu, "field 'downloadMenu'", ListItemMenu.class);
    viewDownloadMenu = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so one tap cannot run onDownload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_menu, "field 'shareMenu' and method 'share'");
    target.shareMenu = Utils.castView(view, R.id.share_menu, "field 'shareMenu'", ListItemMenu.class);
    viewShareMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_menu, "field 'likeMenu' and method 'like'");
    target.likeMenu = Utils.castView(view, R.id.like_menu, "field 'likeMenu'", ListItemMenu.class);
    viewLikeMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_menu, "field 'commentMenu' and method 'onComments'");
    target.commentMenu = Utils.castView(view, R.id.comment_menu, "field 'commentMenu'", ListItemMenu.class);
    viewCommentMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComments();
      }
    });
    // The description item is wired to the holder's refresh method.
    view = Utils.findRequiredView(source, R.id.description_menu, "field 'descriptionMenu' and method 'refresh'");
    target.descriptionMenu = Utils.castView(view, R.id.description_menu, "field 'descriptionMenu'", ListItemMenu.class);
    viewDescriptionMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_as_played, "field 'markAsPlayed' and method 'markPlayed'");
    target.markAsPlayed = Utils.castView(view, R.id.mark_as_played, "field 'markAsPlayed'", ListItemMenu.class);
    viewMarkAsPlayed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markPlayed();
      }
    });
    view = Utils.findRequiredView(source, R.id.addplaylist_menu, "field 'addPlaylistMenu' and method 'addPlaylist'");
    target.addPlaylistMenu = Utils.castView(view, R.id.addplaylist_menu, "field 'addPlaylistMenu'", ListItemMenu.class);
    viewAddPlaylistMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlaylist();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_menu, "field 'cancelMenu' and method 'cancel'");
    target.cancelMenu = Utils.castView(view, R.id.cancel_menu, "field 'cancelMenu'", ListItemMenu.class);
    viewCancelMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * Removing the listeners means the views no longer reach the holder through their click handlers
   * after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {

    target = null;


    viewDownloadMenu.setOnClickListener(null);
    viewDownloadMenu = null;
    viewShareMenu.setOnClickListener(null);
    viewShareMenu = null;
    viewLikeMenu.setOnClickListener(null);
    viewLikeMenu = null;
    viewCommentMenu.setOnClickListener(null);
    viewCommentMenu = null;
    viewDescriptionMenu.setOnClickListener(null);
    viewDescriptionMenu = null;
    viewMarkAsPlayed.setOnClickListener(null);
    viewMarkAsPlayed = null;
    viewAddPlaylistMenu.setOnClickListener(null);
    viewAddPlaylistMenu = null;
    viewCancelMenu.setOnClickListener(null);
    viewCancelMenu = null;
  }
}
