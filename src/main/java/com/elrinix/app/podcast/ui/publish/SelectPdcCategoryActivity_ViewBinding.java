/*
 * Binds the single expandable category list of the category picker into the target activity and
 * clears it on unbind; unbinding twice throws IllegalStateException.
 */
package com.elrinix.app.podcast.ui.publish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class SelectPdcCategoryActivity_ViewBinding implements Unbinder {
  private SelectPdcCategoryActivity target;

  @UiThread
  public SelectPdcCategoryActivity_ViewBinding(SelectPdcCategoryActivity target, View source) {
    this.target = target;

    // The id elv_category maps to the field categoryList; the lookup fails, naming that field, if
    // the view is missing or is not an ExpandableListView.
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.elv_category, "field 'categoryList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    SelectPdcCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
  }
}
