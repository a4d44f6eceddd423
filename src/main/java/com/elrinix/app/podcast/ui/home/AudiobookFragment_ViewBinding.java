/*
 * Binds and releases the three views that AudiobookFragment uses. The constructor looks each one
 * up by id into the fragment's fields. unbind clears those fields and the stored target.
 */
package com.elrinix.app.podcast.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrinix.app.podcast.R;

public class AudiobookFragment_ViewBinding implements Unbinder {
  private AudiobookFragment target;

  @UiThread
  public AudiobookFragment_ViewBinding(AudiobookFragment target, View source) {
    this.target = target;

    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SwipeToLoadLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'scrollView'", ScrollView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_audiobook_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AudiobookFragment target = this.target;
    // A second unbind returns here because the first call has already nulled target.
    if (target == null) return;
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.stl = null;
    target.scrollView = null;
    target.llContainer = null;
  }
}
