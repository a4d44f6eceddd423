/*
 * Binds the single ListView of ChooseSettingsItemActivity and releases it on unbind.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class ChooseSettingsItemActivity_ViewBinding implements Unbinder {
  private ChooseSettingsItemActivity target;

  @UiThread
  public ChooseSettingsItemActivity_ViewBinding(ChooseSettingsItemActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException when lv_menu_items is missing from the layout or is not a
    // ListView.
    target.lvMenuItems = Utils.findRequiredViewAsType(source, R.id.lv_menu_items, "field 'lvMenuItems'", ListView.class);
  }

  @Override
  public void unbind() {
    target.lvMenuItems = null;
    target = null;
  }
}
