/*
 * Shows a list of ReceivedComment items on a ManageCommentsActivity screen. setComments replaces
 * the backing list and refreshes every row, and onBindViewHolder hands each item to its
 * ViewHolder. The holder fills in the avatar, nickname, comment or reply text, the quoted parent
 * comment, an episode or podcast label and a relative creation time. A tap on a row goes to the
 * activity's onCommentClick, a tap on the avatar opens the commenter's podcaster page, and a tap
 * on the episode area opens the episode or, when there is none, the podcast. The constructor casts
 * its context, so that context must be the ManageCommentsActivity itself.
 */
package com.elrinix.app.podcast.ui.comments;

import image.glide.transform.bitmap.ImageTransformation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Comment;
import com.elrinix.app.podcast.model.ReceivedComment;
import com.elrinix.app.podcast.player.EpisodePlayer;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastInfoActivity;
import unnamed.AppUtils2;
import com.vanniktech.emoji.EmojiTextView;

import java.util.Date;
import java.util.List;

public class ReceivedCommentsAdapter extends RecyclerView.Adapter<ReceivedCommentsAdapter.ViewHolder> {

  private Context context;
  private LayoutInflater inflater;
  private List<ReceivedComment> comments;
  private int themeColor;
  private ManageCommentsActivity manageActivity;

  public ReceivedCommentsAdapter(Context context) {
    this.context = context;
    // This cast throws ClassCastException unless context is a ManageCommentsActivity, and row
    // clicks are forwarded to that activity.
    manageActivity = (ManageCommentsActivity) context;
    inflater = LayoutInflater.from(context);
    themeColor = ContextCompat.getColor(context, R.color.elrinix_color);
  }

  /**
   * A non-static inner class, so its listeners and text builders can use the adapter's context,
   * themeColor and manageActivity.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    @BindView(R.id.iv_user_head) public ImageView ivUserHead;
    @BindView(R.id.tv_user_nickname) public TextView tvUserName;
    @BindView(R.id.tv_create_time) public TextView tvCreateTime;
    @BindView(R.id.tv_comment_content) public EmojiTextView tvCommentContent;
    @BindView(R.id.tv_parent_content) public EmojiTextView tvParentContent;
    @BindView(R.id.tv_episode_title) public TextView tvEpisodeTitle;
    @BindView(R.id.iv_episode_title_label) public ImageView ivEpisodeLogoLabel;
    @BindView(R.id.iv_praise_label) public ImageView ivPraiseLabel;
    @BindView(R.id.ll_comment_content_container) public LinearLayout llContentContainer;
    @BindView(R.id.ll_username_container) public LinearLayout llUsernameContainer;
    @BindView(R.id.ll_episode_info)
    public LinearLayout llEpisodeInfo;

    /**
     * Set by bind(). The click listeners read it at click time, so a recycled holder always acts
     * on the comment it currently shows.
     */
    private ReceivedComment receivedComment;

    public ViewHolder(View view) {
      super(view);
      rootView = view;
      // This must run before the listeners below are attached, because they use the bound view
      // fields.
      ButterKnife.bind(this, rootView);

      ivUserHead.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Does nothing if no comment has been bound yet or if the comment has no user profile.
          if (receivedComment != null && receivedComment.getComment().getUser_profile() != null) {
            PodcasterCenterActivity.start(context,receivedComment.getComment().getUser_profile().getId(),
                receivedComment.getComment().getUser_profile().getId_tag());
          }
        }
      });

      view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          manageActivity.onCommentClick(receivedComment);
        }
      });

      llEpisodeInfo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // An episode takes precedence over a podcast; with neither, the tap does nothing.
          if (receivedComment.getEpisode() != null) {
            EpisodePlayer.openEpisode(context,receivedComment.getEpisode().getId());
          } else if (receivedComment.getPodcast() != null) {
            PodcastInfoActivity.start(context,receivedComment.getPodcast().getId(),receivedComment.getPodcast().getId_tag());
          }
        }
      });
    }

    private SpannableString buildReplyContent () {
      SpannableString content = null;
      Comment comment =receivedComment.getComment();
      if (comment != null && comment.getContent() != null && comment.getParent_comment() != null) {
        String replyName = String.format("@%s",comment.getParent_comment().getUser_profile().getNickname());
        content = new SpannableString("Reply " + replyName + ": "
            + comment.getContent());
        content.setSpan(new ForegroundColorSpan(themeColor), "Reply ".length(), "Reply ".length()+replyName.length(), 0);
        content.setSpan(new RelativeSizeSpan(1.1f), "Reply ".length(), "Reply ".length()+replyName.length(), 0);
      }
      return content;
    }

    private SpannableString buildParentContent() {
      SpannableString content = null;
      Comment comment =receivedComment.getComment();
      if (comment != null && comment.getContent() != null && comment.getParent_comment() != null) {
        String parentName = String.format("@%s", comment.getParent_comment().getUser_profile().getNickname());
        content = new SpannableString( parentName + ": " + comment.getParent_comment().getContent());
        content.setSpan(new ForegroundColorSpan(themeColor), 0, parentName.length(), 0);
        content.setSpan(new RelativeSizeSpan(1.1f), 0, parentName.length(), 0);
      }
      return content;
    }

    /**
     * Fills every view of the row for one comment. Each branch sets the visibility of every view
     * it touches, so a recycled row keeps nothing from its previous item.
     */
    public void bind(ReceivedComment comment) {
      LogUtils.e("comment = " + comment.toString());
      // Stored before the views are filled, so the click listeners act on this comment.
      this.receivedComment = comment;

      // Without a user profile, the row shows the default image and the name "me".
      if (comment.getComment().getUser_profile() != null) {
        Glide.with(context)
            .load(comment.getComment().getUser_profile().getPhoto())
            .a(R.mipmap.my_pdc_logo_default)
            .b(R.mipmap.my_pdc_logo_default)
            .a(new Transformation[] {new ImageTransformation(context)})
            .into(ivUserHead);

        tvUserName.setText(comment.getComment().getUser_profile().getNickname());
      } else {
        ivUserHead.setImageResource(R.mipmap.my_pdc_logo_default);
        tvUserName.setText("me");
      }

      // A top-level comment shows its plain text and the episode area. A reply shows the reply
      // text and the quoted parent comment, and hides the episode area.
      if (comment.getComment().getParent_comment() == null) {
        tvCommentContent.setText(comment.getComment().getContent());
        tvParentContent.setVisibility(View.GONE);
        llEpisodeInfo.setVisibility(View.VISIBLE);
      } else {
        tvCommentContent.setText(buildReplyContent());
        tvParentContent.setVisibility(View.VISIBLE);
        llEpisodeInfo.setVisibility(View.GONE);
        tvParentContent.setText(buildParentContent());
      }

      // The label icon tells an episode apart from a podcast; when neither is present, both label
      // views are hidden.
      if (comment.getEpisode() != null ) {
        tvEpisodeTitle.setText(comment.getEpisode().getTitle());
        tvEpisodeTitle.setVisibility(View.VISIBLE);
        ivEpisodeLogoLabel.setVisibility(View.VISIBLE);
        ivEpisodeLogoLabel.setImageResource(R.mipmap.comment_episode_icon);
      } else if (comment.getPodcast() != null) {
        ivEpisodeLogoLabel.setVisibility(View.VISIBLE);
        tvEpisodeTitle.setVisibility(View.VISIBLE);
        ivEpisodeLogoLabel.setImageResource(R.mipmap.comment_podcast_icon_label);
        tvEpisodeTitle.setText(comment.getPodcast().getTitle());
      } else {
        ivEpisodeLogoLabel.setVisibility(View.GONE);
        tvEpisodeTitle.setVisibility(View.GONE);
      }

      // create time is in seconds
      Date now = new Date();
      // The creation time counts seconds, so it is scaled to milliseconds as a long. For example,
      // a comment from 90 seconds ago gives an elapsed value of 90,000 ms to formatTimeAgo.
      Date d1 = new Date(comment.getComment().getCreate_time()*1000L);
      tvCreateTime.setText(AppUtils2.formatTimeAgo(now.getTime() - d1.getTime(), context));
    }
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view = inflater.inflate(R.layout.received_comments_item_layout, viewGroup, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int position) {
    // comments cannot be null here, because getItemCount returns 0 while it is null, so no rows
    // are bound.
    viewHolder.bind(comments.get(position));
  }

  /**
   * Keeps the caller's list itself rather than a copy, so later changes to that list show only
   * after another notify call. Passing null empties the adapter.
   */
  public void setComments(List<ReceivedComment> comments) {
    this.comments = comments;
    // Redraws every row, because the whole list may have changed.
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return comments == null ? 0 : comments.size();
  }
}
