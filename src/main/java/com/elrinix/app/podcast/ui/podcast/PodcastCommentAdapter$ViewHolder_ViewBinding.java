/*
 * Fills the public view fields of PodcastCommentAdapter.ViewHolder from an inflated comment row
 * and clears them again. The constructor looks up thirteen ids in the source view, casts each one
 * to the type its field expects and stores it on the holder. unbind sets the same thirteen fields
 * back to null. The constructor must run first, and unbind can run only once, because a second
 * call throws.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.vanniktech.emoji.EmojiTextView;

public class PodcastCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PodcastCommentAdapter.ViewHolder target;

  @UiThread
  public PodcastCommentAdapter$ViewHolder_ViewBinding(PodcastCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field text
    // names the field in that error, so a layout that does not match the holder fails when the row
    // is created, not later.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", EmojiTextView.class);
    target.tvParentContent = Utils.findRequiredViewAsType(source, R.id.tv_parent_content, "field 'tvParentContent'", EmojiTextView.class);
    target.tvEpisodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvEpisodeTitle'", TextView.class);
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    target.ivPraiseLabel = Utils.findRequiredViewAsType(source, R.id.iv_praise_label, "field 'ivPraiseLabel'", ImageView.class);
    target.ivEpisodeLogoLabel = Utils.findRequiredViewAsType(source, R.id.iv_episode_title_label, "field 'ivEpisodeLogoLabel'", ImageView.class);
    target.llContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_content_container, "field 'llContentContainer'", LinearLayout.class);
    target.llUsernameContainer = Utils.findRequiredViewAsType(source, R.id.ll_username_container, "field 'llUsernameContainer'", LinearLayout.class);
    target.llEpisodeInfo = Utils.findRequiredViewAsType(source, R.id.ll_episode_info, "field 'llEpisodeInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PodcastCommentAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run. The second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before it clears the fields, so after this point it no
    // longer holds on to the holder.
    this.target = null;

    // Nulling the fields means the holder no longer references the row's views once it is unbound.
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvCreateTime = null;
    target.tvPraiseCount = null;
    target.tvCommentContent = null;
    target.tvParentContent = null;
    target.tvEpisodeTitle = null;
    target.ivIsVip = null;
    target.ivPraiseLabel = null;
    target.ivEpisodeLogoLabel = null;
    target.llContentContainer = null;
    target.llUsernameContainer = null;
    target.llEpisodeInfo = null;
  }
}
