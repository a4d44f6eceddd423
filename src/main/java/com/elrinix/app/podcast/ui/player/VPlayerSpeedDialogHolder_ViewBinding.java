/*
 * Puts the speed panel's label, seek bar and container into the holder's fields. Each id must
 * exist in the panel layout with a matching type, or the lookup throws before the holder can
 * attach its seek bar listener.
 */
package com.elrinix.app.podcast.ui.player;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class VPlayerSpeedDialogHolder_ViewBinding implements Unbinder {
  @UiThread
  public VPlayerSpeedDialogHolder_ViewBinding(VPlayerSpeedDialogHolder target, View source) {
    target.tvCurSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed_value, "field 'tvCurSpeed'", TextView.class);
    target.skBar = Utils.findRequiredViewAsType(source, R.id.sk_bar, "field 'skBar'", SeekBar.class);
    target.clSpeedContainer = Utils.findRequiredViewAsType(source, R.id.cl_speed_container, "field 'clSpeedContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
