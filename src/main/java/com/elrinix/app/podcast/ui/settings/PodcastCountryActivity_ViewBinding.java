/*
 * Binds the country screen's title bar, country RecyclerView and loading ProgressBar into the
 * activity's fields; unbind sets them back to null.
 */
package com.elrinix.app.podcast.ui.settings;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.TitleBar;

public class PodcastCountryActivity_ViewBinding implements Unbinder {
  private PodcastCountryActivity target;

  @UiThread
  public PodcastCountryActivity_ViewBinding(PodcastCountryActivity target, View source) {
    this.target = target;

    // TitleBar is a widget class of this app, so the cast fails if the view under title_bar is of
    // any other class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvCountries = Utils.findRequiredViewAsType(source, R.id.rv_countries, "field 'rvCountries'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PodcastCountryActivity target = this.target;
    // The reference is cleared before the fields, so the binding stops holding the activity before
    // the fields are reset.
    this.target = null;

    target.titleBar = null;
    target.rvCountries = null;
    target.pbLoading = null;
  }
}
