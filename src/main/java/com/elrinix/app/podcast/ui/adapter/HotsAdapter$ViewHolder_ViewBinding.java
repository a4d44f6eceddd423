/*
 * Fills a HotsAdapter.ViewHolder's four view fields from a row by resource id and nulls them on
 * unbind. unbind throws if called twice on the same binding.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class HotsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotsAdapter.ViewHolder target;

  @UiThread
  public HotsAdapter$ViewHolder_ViewBinding(HotsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The quoted name is used in that message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_episode_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvTitle'", TextView.class);
    target.tvPubTime = Utils.findRequiredViewAsType(source, R.id.tv_episode_publishdate, "field 'tvPubTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_loading_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvPubTime = null;
    target.tvStatus = null;
  }
}
