/*
 * Looks up the six views of one PdcMayLikeAdapter item holder in the inflated item view and stores
 * them in the holder's fields, then clears them again on unbind. Each lookup is required, so a
 * layout that lacks one of these ids, or holds it as another view type, throws at construction
 * with a message naming the field.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrinix.app.podcast.R;

public class PdcMayLikeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PdcMayLikeAdapter.ItemHolder target;

  @UiThread
  public PdcMayLikeAdapter$ItemHolder_ViewBinding(PdcMayLikeAdapter.ItemHolder target, View source) {
    this.target = target;

    target.largeLogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.large_logo, "field 'largeLogo'", ImageView.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.podcast_title, "field 'title'", TextView.class);
    // tvCategoryName is filled from the podcast_unplayed_count id, the same id the
    // YouMayLikeAdapter holder binds to its unplayed field.
    target.tvCategoryName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.podcast_unplayed_count, "field 'tvCategoryName'", TextView.class);
    target.ivPlayedIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_played_icon, "field 'ivPlayedIcon'", ImageView.class);
    target.tvFollowerCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_follower_count, "field 'tvFollowerCount'", TextView.class);
    target.ivEpisodeCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_episodes_count, "field 'ivEpisodeCount'", ImageView.class);
  }

  @Override
  public void unbind() {
    PdcMayLikeAdapter.ItemHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.largeLogo = null;
    target.title = null;
    target.tvCategoryName = null;
    target.ivPlayedIcon = null;
    target.tvFollowerCount = null;
    target.ivEpisodeCount = null;
  }
}
