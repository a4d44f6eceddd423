/*
 * Binds NotificationSettingsActivity's three notification toggles, its last-update label and its
 * loading progress bar, and clears all five on unbind.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
  private NotificationSettingsActivity target;

  @UiThread
  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target,
      View source) {
    this.target = target;

    // Each description string names the activity field exactly and appears in the
    // IllegalStateException thrown when an id is missing or the view has another type.
    target.tbNewEpisodeNofication = Utils.findRequiredViewAsType(source, R.id.toggle_new_episodes_notification, "field 'tbNewEpisodeNofication'", ToggleButton.class);
    target.tbRecomendNofication = Utils.findRequiredViewAsType(source, R.id.toggle_recommend_notification, "field 'tbRecomendNofication'", ToggleButton.class);
    target.tbCommentsNofication = Utils.findRequiredViewAsType(source, R.id.toggle_comments_notification, "field 'tbCommentsNofication'", ToggleButton.class);
    // The label and progress bar are required like the toggles, so the binding fails as a whole if
    // either is missing from the layout.
    target.tvLastUpdate = Utils.findRequiredViewAsType(source, R.id.tv_last_update_time, "field 'tvLastUpdate'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NotificationSettingsActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same five fields the constructor set; a new binding needs a line in both places.
    target.tbNewEpisodeNofication = null;
    target.tbRecomendNofication = null;
    target.tbCommentsNofication = null;
    target.tvLastUpdate = null;
    target.pbLoading = null;
  }

}
