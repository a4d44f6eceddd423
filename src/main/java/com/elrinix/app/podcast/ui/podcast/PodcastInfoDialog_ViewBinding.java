/*
 * Binds the PodcastInfoDialog fields for the title, the description WebView and the edit menu
 * container, and routes clicks on the five menu views to onMenuClick. ButterKnife.bind in the
 * dialog's show method creates it for each inflated sheet. Each lookup is a required lookup, so a
 * layout that lacks any of these ids fails at bind time rather than leaving a field null. Every
 * menu listener passes the clicked view on unchanged, and onMenuClick tells the actions apart by
 * the view's id.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class PodcastInfoDialog_ViewBinding implements Unbinder {
  /**
   * Each menu view is kept in its own field alongside the listener set on it; unbind has no body
   * and clears none of them.
   */
  private View refreshMenuView;
  private View cancelMenuView;
  private View batchManageMenuView;
  private View commentMenuView;
  private View editPdcMenuView;

  @UiThread
  public PodcastInfoDialog_ViewBinding(PodcastInfoDialog target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_podcast_title, "field 'tvTitle'", TextView.class);
    target.wvDes = Utils.findRequiredViewAsType(source, R.id.wv_podcast_description, "field 'wvDes'", WebView.class);
    target.llEditMenuWrap = Utils.findRequiredViewAsType(source, R.id.ll_edit_menu_wrap, "field 'llEditMenuWrap'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.refresh_menu, "method 'onMenuClick'");
    refreshMenuView = view;
    // The debouncing listener drops a click that arrives before the reset posted by the previous
    // click has run, so a fast double tap on refresh calls onMenuClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_menu, "method 'onMenuClick'");
    cancelMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_manage_menu, "method 'onMenuClick'");
    batchManageMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_menu, "method 'onMenuClick'");
    commentMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_pdc_menu, "method 'onMenuClick'");
    editPdcMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
