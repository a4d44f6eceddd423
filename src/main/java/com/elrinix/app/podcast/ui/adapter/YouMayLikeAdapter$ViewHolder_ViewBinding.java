/*
 * Looks up the logo, title and third text view of a YouMayLikeAdapter holder and clears them again
 * on unbind. Each id is required, so a missing view or a view of the wrong type throws with a
 * message naming the field.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrinix.app.podcast.R;

public class YouMayLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YouMayLikeAdapter.ViewHolder target;

  @UiThread
  public YouMayLikeAdapter$ViewHolder_ViewBinding(YouMayLikeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.largeLogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.large_logo, "field 'largeLogo'", ImageView.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.podcast_title, "field 'title'", TextView.class);
    target.unplayed = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.podcast_unplayed_count, "field 'unplayed'", TextView.class);
  }

  @Override
  public void unbind() {
    YouMayLikeAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.largeLogo = null;
    target.title = null;
    target.unplayed = null;
  }
}
