/*
 * Fills the ten view fields of an EpisodeHolder from the row layout and clears them again on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws, naming the field,
 * if the id is missing or the view has another class. A layout lacking any of these views
 * therefore fails during holder construction rather than with a later null. No listeners are set
 * here; EpisodeHolder attaches its own after binding.
 */
package com.elrinix.app.podcast.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class EpisodeHolder_ViewBinding implements Unbinder {
  private EpisodeHolder target;

  @UiThread
  public EpisodeHolder_ViewBinding(EpisodeHolder target, View source) {
    this.target = target;

    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.ivPremium = Utils.findRequiredViewAsType(source, R.id.ivPremium, "field 'ivPremium'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_loading_status, "field 'tvStatus'", TextView.class);
    target.tvPubTime = Utils.findRequiredViewAsType(source, R.id.tv_episode_publishdate, "field 'tvPubTime'", TextView.class);
    // Because this lookup is required, ivDlBtn is non-null once the constructor returns.
    target.ivDlBtn = Utils.findRequiredViewAsType(source, R.id.iv_download_btn, "field 'ivDlBtn'", ImageView.class);
    target.ivDlInd = Utils.findRequiredViewAsType(source, R.id.ivDlInd, "field 'ivDlInd'", ImageView.class);
    target.tvPlayedComletion = Utils.findRequiredViewAsType(source, R.id.tv_played_completion, "field 'tvPlayedComletion'", TextView.class);
    target.ivComments = Utils.findRequiredViewAsType(source, R.id.iv_comments_icon, "field 'ivComments'", ImageView.class);
    target.tvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodeHolder target = this.target;
    // unbind is one-shot: target is cleared first, so a second call finds null and throws instead
    // of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views; the click listeners
    // EpisodeHolder set stay on the views, since this class did not set them.
    target.ivNew = null;
    target.ivPremium=null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvPubTime = null;
    target.ivDlBtn = null;
    target.ivDlInd = null;
    target.tvPlayedComletion = null;
    target.ivComments = null;
    target.tvCommentsCount = null;
  }
}
