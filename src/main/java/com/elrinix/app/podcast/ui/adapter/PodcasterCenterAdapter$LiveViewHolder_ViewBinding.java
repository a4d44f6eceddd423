/*
 * Fills each view field of the live row holder by looking up a view id in the row and casting it
 * to the declared widget type. The constructor does all the work once, when it is given the holder
 * and its inflated root view.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class PodcasterCenterAdapter$LiveViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup fails if the id is absent from source or the view is of another type. The quoted
   * field name is the text used to describe that failure.
   */
  @UiThread
  public PodcasterCenterAdapter$LiveViewHolder_ViewBinding(PodcasterCenterAdapter.LiveViewHolder target,
      View source) {
    target.llReplay = Utils.findRequiredViewAsType(source, R.id.llReplay, "field 'llReplay'", LinearLayout.class);
    target.llSchedule = Utils.findRequiredViewAsType(source, R.id.llSchedule, "field 'llSchedule'", LinearLayout.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.llLive, "field 'llLive'", LinearLayout.class);
    // The holder's ivLogo maps to the iv_live_logo id, not to an id named after the field. tvTitle
    // and clRoot likewise map to ids with different names.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_live_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvTitle'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_live_root, "field 'clRoot'", ConstraintLayout.class);
  }

  /**
   * Does nothing, so the holder's fields stay assigned after unbinding.
   */
  @Override
  public void unbind() {
  }
}
