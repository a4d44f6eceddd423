/*
 * Looks up the required RecyclerView with id recycler_view in the source view and stores it in
 * IncludePodcastsActivity's recyclerView field; unbind has no body, so it clears nothing.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class IncludePodcastsActivity_ViewBinding implements Unbinder {
  @UiThread
  public IncludePodcastsActivity_ViewBinding(IncludePodcastsActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
