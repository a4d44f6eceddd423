/*
 * Wires a ClearCacheActivity to its layout. The constructor looks up two size labels and two clear
 * buttons inside the given source view. It stores the labels on the activity and sends button
 * clicks to its onClearDownloads and onClearOthers handlers. unbind undoes this by clearing the
 * label fields and detaching both listeners.
 */
package com.elrinix.app.podcast.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public final class ClearCacheActivity_ViewBinding implements Unbinder {
  private ClearCacheActivity target;

  private View viewClearDownloads;
  private View viewClearOthers;

  @UiThread
  public ClearCacheActivity_ViewBinding(final ClearCacheActivity target, View source) {
    this.target = target;
    target.tvDownloadsSize = Utils.findRequiredViewAsType(source, R.id.tv_downloads_size, "field 'tvDownloadsSize'", TextView.class);
    target.tvOthersSize = Utils.findRequiredViewAsType(source, R.id.tv_others_size, "field 'tvOthersSize'", TextView.class);
    // Fails if the id is absent from the source view, and the description string names the missing
    // binding in that error.
    viewClearDownloads = Utils.findRequiredView(source, R.id.iv_clear_downloads, "method 'onClearDownloads'");
    // The debouncing listener filters rapid repeat taps, so the handler is not run twice for one
    // double tap.
    viewClearDownloads.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearDownloads(clicked);
      }
    });
    viewClearOthers = Utils.findRequiredView(source, R.id.iv_clear_others, "method 'onClearOthers'");
    viewClearOthers.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearOthers(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The null check makes a repeated unbind skip the field clearing, but the listener removal
    // below still runs.
    if (target != null) {
      target.tvDownloadsSize = null;
      target.tvOthersSize = null;
      target = null;
    }
    viewClearDownloads.setOnClickListener(null);
    viewClearOthers.setOnClickListener(null);
  }
}
