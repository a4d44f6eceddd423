/*
 * Looks up the eleven views of one received-comment row by id, stores each in a field of
 * ReceivedCommentsAdapter.ViewHolder, and clears them all in unbind(). This list matches the
 * holder's @BindView declarations one for one, so adding, removing or retyping a bound field there
 * needs the same change here. Every lookup is required, so a row layout that lacks any of these
 * ids throws while the holder is being constructed. unbind() may run only once for each binding.
 */
package com.elrinix.app.podcast.ui.comments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.vanniktech.emoji.EmojiTextView;

public class ReceivedCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceivedCommentsAdapter.ViewHolder target;

  @UiThread
  public ReceivedCommentsAdapter$ViewHolder_ViewBinding(ReceivedCommentsAdapter.ViewHolder target, View view) {
    // The holder is kept so that unbind() can null the same fields later.
    this.target = target;

    target.ivUserHead = Utils.findRequiredViewAsType(view, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_nickname, "field 'tvUserName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(view, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // Both content views are cast to EmojiTextView, which must stay in step with the field types
    // declared on the holder.
    target.tvCommentContent = Utils.findRequiredViewAsType(view, R.id.tv_comment_content, "field 'tvCommentContent'", EmojiTextView.class);
    target.tvParentContent = Utils.findRequiredViewAsType(view, R.id.tv_parent_content, "field 'tvParentContent'", EmojiTextView.class);
    target.tvEpisodeTitle = Utils.findRequiredViewAsType(view, R.id.tv_episode_title, "field 'tvEpisodeTitle'", TextView.class);
    target.ivEpisodeLogoLabel = Utils.findRequiredViewAsType(view, R.id.iv_episode_title_label, "field 'ivEpisodeLogoLabel'", ImageView.class);
    target.ivPraiseLabel = Utils.findRequiredViewAsType(view, R.id.iv_praise_label, "field 'ivPraiseLabel'", ImageView.class);
    target.llContentContainer = Utils.findRequiredViewAsType(view, R.id.ll_comment_content_container, "field 'llContentContainer'", LinearLayout.class);
    target.llUsernameContainer = Utils.findRequiredViewAsType(view, R.id.ll_username_container, "field 'llUsernameContainer'", LinearLayout.class);
    // llEpisodeInfo is the area the holder listens to for opening an episode or a podcast, so its
    // id must be present in the row layout.
    target.llEpisodeInfo = Utils.findRequiredViewAsType(view, R.id.ll_episode_info, "field 'llEpisodeInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceivedCommentsAdapter.ViewHolder target = this.target;
    // The first unbind() nulls target, so a second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvCreateTime = null;
    target.tvCommentContent = null;
    target.tvParentContent = null;
    target.tvEpisodeTitle = null;
    target.ivEpisodeLogoLabel = null;
    target.ivPraiseLabel = null;
    target.llContentContainer = null;
    target.llUsernameContainer = null;
    target.llEpisodeInfo = null;
  }

}
