/*
 * Binds the two cellular toggle buttons of CellularControlSettingsActivity from its layout and
 * nulls them again on unbind.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class CellularControlSettingsActivity_ViewBinding implements Unbinder {
  private CellularControlSettingsActivity target;

  @UiThread
  public CellularControlSettingsActivity_ViewBinding(CellularControlSettingsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not a
    // ToggleButton, so a layout change fails at bind time rather than later.
    target.tbCellDownload = Utils.findRequiredViewAsType(source, R.id.toggle_cellular_download, "field 'tbCellDownload'", ToggleButton.class);
    target.tbCellStream = Utils.findRequiredViewAsType(source, R.id.toggle_cellular_stream, "field 'tbCellStream'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    CellularControlSettingsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCellDownload = null;
    target.tbCellStream = null;
  }
}
