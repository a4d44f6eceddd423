/*
 * Finds the choose and cancel buttons and the crop view of the pick-and-crop screen and stores
 * them in the activity's fields; unbind sets them back to null. A lookup throws if its id is
 * missing or the view has the wrong type, and a second unbind throws IllegalStateException.
 */
package com.elrinix.app.podcast.ui.publish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.cropperimage.CropImageView;

public class PickAndCropImageActivity_ViewBinding implements Unbinder {
  private PickAndCropImageActivity target;

  @UiThread
  public PickAndCropImageActivity_ViewBinding(PickAndCropImageActivity target, View source) {
    this.target = target;

    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btnChoose, "field 'btnChoose'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    // The layout id here is CropImageView with a capital C, which differs from the field name
    // cropImageView.
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.CropImageView, "field 'cropImageView'", CropImageView.class);
  }

  @Override
  public void unbind() {
    PickAndCropImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChoose = null;
    target.btnCancel = null;
    target.cropImageView = null;
  }
}
