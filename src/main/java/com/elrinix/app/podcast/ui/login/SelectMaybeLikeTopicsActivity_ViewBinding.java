/*
 * Binds a SelectMaybeLikeTopicsActivity to its topic grid and done button, and routes clicks on
 * that button to onDone. The button view is both stored on the activity and kept here, so unbind
 * can detach its listener before it clears the activity's fields.
 */
package com.elrinix.app.podcast.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class SelectMaybeLikeTopicsActivity_ViewBinding implements Unbinder {
  private SelectMaybeLikeTopicsActivity target;

  private View doneView;

  @UiThread
  public SelectMaybeLikeTopicsActivity_ViewBinding(final SelectMaybeLikeTopicsActivity target,
      View source) {
    this.target = target;

    target.rvTopics = Utils.findRequiredViewAsType(source, R.id.rv_topics, "field 'rvTopics'", RecyclerView.class);
    View view;
    // A single lookup serves both purposes: the found view is cast to Button for the field and
    // also kept in view for the listener, so the field and the listener refer to the same view.
    target.btnDone = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onDone'"), R.id.btn_done, "field 'btnDone'", Button.class);
    doneView = view;
    doneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMaybeLikeTopicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopics = null;
    target.btnDone = null;

    // The listener captures the activity, so it is removed before the reference is dropped.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
