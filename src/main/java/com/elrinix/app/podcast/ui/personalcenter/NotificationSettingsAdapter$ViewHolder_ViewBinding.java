/*
 * Puts a notification-settings row's logo, title and toggle views into the holder's fields. Each
 * lookup throws if the id is missing or the view has another type, so the row layout must contain
 * all three.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class NotificationSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public NotificationSettingsAdapter$ViewHolder_ViewBinding(NotificationSettingsAdapter.ViewHolder target,
      View source) {
    target.ivPdcLogo = Utils.findRequiredViewAsType(source, R.id.iv_podcast_logo, "field 'ivPdcLogo'", ImageView.class);
    target.tvPdcTitle = Utils.findRequiredViewAsType(source, R.id.tv_podcast_title, "field 'tvPdcTitle'", TextView.class);
    // The toggle has to be a ToggleButton, because the adapter sets its checked state, tag and
    // listener.
    target.tbNotify = Utils.findRequiredViewAsType(source, R.id.tb_notify, "field 'tbNotify'", ToggleButton.class);
  }

  @Override
  public void unbind() {
  }
}
