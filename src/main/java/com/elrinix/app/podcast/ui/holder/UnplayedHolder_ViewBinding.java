/*
 * Looks up ten child views of a list row by resource id and stores each, cast to its expected
 * type, in the matching field of an UnplayedHolder. All the work happens in the constructor, so
 * the holder's fields are usable as soon as this object exists. Each lookup fails with an error
 * naming the field if the id is missing or the view has another type.
 */
package com.elrinix.app.podcast.ui.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class UnplayedHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields the constructor fills.
   */
  private UnplayedHolder target;

  @UiThread
  public UnplayedHolder_ViewBinding(UnplayedHolder target, View source) {
    this.target = target;

    // The quoted description only appears in the error message when the lookup fails.
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.ivPremium = Utils.findRequiredViewAsType(source, R.id.ivPremium, "field 'ivPremium'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_loading_status, "field 'tvStatus'", TextView.class);
    target.tvPubTime = Utils.findRequiredViewAsType(source, R.id.tv_episode_publishdate, "field 'tvPubTime'", TextView.class);
    target.ivDlBtn = Utils.findRequiredViewAsType(source, R.id.iv_download_btn, "field 'ivDlBtn'", ImageView.class);
    target.ivDlInd = Utils.findRequiredViewAsType(source, R.id.ivDlInd, "field 'ivDlInd'", ImageView.class);
    // The field name is spelled as declared in UnplayedHolder and must stay in step with it.
    target.tvPlayedComletion = Utils.findRequiredViewAsType(source, R.id.tv_played_completion, "field 'tvPlayedComletion'", TextView.class);
    target.ivComments = Utils.findRequiredViewAsType(source, R.id.iv_comments_icon, "field 'ivComments'", ImageView.class);
    target.tvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentsCount'", TextView.class);
  }
}
