/*
 * Binds FileBrowserActivity's folder list, selected-folder label and its cancel and OK buttons,
 * and sends button clicks to onCancel and onOk. Each button is stored both on the activity as a
 * Button field and here as a View, so unbind can detach its listener.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class FileBrowserActivity_ViewBinding implements Unbinder {
  private FileBrowserActivity target;

  private View cancelView;

  private View okView;

  @UiThread
  public FileBrowserActivity_ViewBinding(final FileBrowserActivity target, View source) {
    this.target = target;

    target.lvFolders = Utils.findRequiredViewAsType(source, R.id.lv_files_list, "field 'lvFolders'", ListView.class);
    
    // Found once, then cast to Button for btnCancel; the same view instance carries the listener.
    // A missing id or a non-Button view throws IllegalStateException.
    cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancel'");
    target.btnCancel = Utils.castView(cancelView, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancel(view);
      }
    });
    
    // Same pattern as cancel: one lookup serves both the btnOk field and the onOk listener.
    okView = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOk'");
    target.btnOk = Utils.castView(okView, R.id.btn_ok, "field 'btnOk'", Button.class);
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onOk(view);
      }
    });
    
    target.tvSelectedFolder = Utils.findRequiredViewAsType(source, R.id.tv_selected_folder, "field 'tvSelectedFolder'", TextView.class);
  }

  @Override
  public void unbind() {
    FileBrowserActivity target = this.target;
    // Must run once per binding: the fields and listeners are cleared through the saved target
    // reference.
    this.target = null;

    target.lvFolders = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.tvSelectedFolder = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
