/*
 * Assigns the downloaded fragment's list, empty-state container, empty image and hint text from
 * the inflated root by id, with no click handling.
 */
package com.elrinix.app.podcast.ui.downloads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class DownloadedFragment_ViewBinding implements Unbinder {
  @UiThread
  public DownloadedFragment_ViewBinding(DownloadedFragment target, View source) {
    // Each lookup throws IllegalStateException if its id is missing or, through the type check, if
    // the view is not the declared class.
    target.rvDownloaded = Utils.findRequiredViewAsType(source, R.id.rvDownloaded, "field 'rvDownloaded'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.hintMessage, "field 'tvEmptyHint'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
