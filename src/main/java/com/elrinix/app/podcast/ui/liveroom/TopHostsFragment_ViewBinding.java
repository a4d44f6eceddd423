/*
 * Fills the top hosts fragment's loading bar, host list and subtitle fields from the inflated root
 * in one pass, with no click listeners attached.
 */
package com.elrinix.app.podcast.ui.liveroom;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public final class TopHostsFragment_ViewBinding implements Unbinder {
  @UiThread
  public TopHostsFragment_ViewBinding(TopHostsFragment target, View source) {
    // Lookups run in order, so if an id is missing the IllegalStateException leaves later fields
    // such as rvTopHosts unset.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.rvTopHosts = Utils.findRequiredViewAsType(source, R.id.rv_top_hosts, "field 'rvTopHosts'", RecyclerView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
