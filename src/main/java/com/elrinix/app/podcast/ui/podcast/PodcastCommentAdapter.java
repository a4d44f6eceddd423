/*
 * Shows a podcast's received comments in a RecyclerView and sends row taps back to the hosting
 * PodcastCommentActivity. setComments swaps in the list and redraws everything. Each ViewHolder
 * keeps the ReceivedComment it was last bound to, and its click listeners read that comment when a
 * tap happens. bindData decides how a row looks: a top-level comment or a reply, with or without
 * an episode, and with a like state chosen by checking the comment id against likedCommentIds. The
 * colors, the inflater and the activity are resolved once in the constructor and shared by every
 * holder.
 */
package com.elrinix.app.podcast.ui.podcast;

import lib.glide.transformation.image.ImageTransformation;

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
import unnamed.AppUtils2;
import com.vanniktech.emoji.EmojiTextView;

import java.util.Date;
import java.util.List;

public class PodcastCommentAdapter extends RecyclerView.Adapter<PodcastCommentAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ReceivedComment> comments;
    private String podcastId;
    /**
     * The activity is the same object as context, cast once here. The like and comment-click
     * callbacks go through it.
     */
    private PodcastCommentActivity activity;
    private int elrinixColor;
    private int listItemColor;
    private int redColor;

    /**
     * Holds the ids of comments shown as liked. bindData calls contains on it for every row whose
     * like count is zero or more, so it has to be set before those rows are bound.
     */
    private List<String> likedCommentIds;

    /**
     * The context must be a PodcastCommentActivity, or the cast in the next lines throws
     * ClassCastException. podcastId is stored, but nothing shown reads it.
     */
    public PodcastCommentAdapter(Context context, String podcastId, List<String> commentIds) {
        this.context = context;
        this.activity = (PodcastCommentActivity) this.context;
        this.inflater = LayoutInflater.from(this.context);
        this.podcastId = podcastId;
        this.elrinixColor = ContextCompat.getColor(this.context, R.color.elrinix_color);
        this.redColor = ContextCompat.getColor(this.context, R.color.pb_red);
        this.listItemColor = ContextCompat.getColor(context, R.color.list_item_little);
        this.likedCommentIds = commentIds;
    }

    /**
     * The row is inflated with attachToRoot false, so RecyclerView can attach it itself while the
     * parent's layout params still apply.
     */
    public PodcastCommentAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.podcast_comment_item_layout, parent, false);
        return new PodcastCommentAdapter.ViewHolder(itemView);
    }

    public void bindItemViewHolder(PodcastCommentAdapter.ViewHolder holder, int position) {
        ReceivedComment comment = comments.get(position);
        holder.bindData(comment);
    }

    /**
     * Stores the caller's list reference and redraws every row. Changing that list later without
     * calling this again leaves the adapter out of step with it.
     */
    public void setComments(List<ReceivedComment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setComments is called, the list is null and the adapter reports zero rows, so
        // bind is never reached while it is empty.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindItemViewHolder(viewHolder, i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createItemViewHolder(parent, i);
    }

    /**
     * The class is inner, not static, so every holder can use the adapter's context, activity,
     * colors and liked ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in bindData. A recycled holder's listeners always act on the comment it was most
         * recently bound to.
         */
        private ReceivedComment receivedComment;
        @BindView(R.id.iv_user_head) public ImageView ivUserHead;
        @BindView(R.id.iv_is_vip) public ImageView ivIsVip;
        @BindView(R.id.tv_user_nickname) public TextView tvUserName;
        @BindView(R.id.tv_create_time) public TextView tvCreateTime;
        @BindView(R.id.tv_praise_count) public TextView tvPraiseCount;
        @BindView(R.id.iv_praise_label) public ImageView ivPraiseLabel;
        @BindView(R.id.tv_comment_content) public EmojiTextView tvCommentContent;
        @BindView(R.id.tv_parent_content) public EmojiTextView tvParentContent;
        @BindView(R.id.iv_episode_title_label) public ImageView ivEpisodeLogoLabel;
        @BindView(R.id.tv_episode_title) public TextView tvEpisodeTitle;
        @BindView(R.id.ll_comment_content_container) public LinearLayout llContentContainer;
        @BindView(R.id.ll_username_container) public LinearLayout llUsernameContainer;
        @BindView(R.id.ll_episode_info) public LinearLayout llEpisodeInfo;

        public View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // The @BindView fields are filled here, so the listeners below can be attached right
            // away in the constructor.
            ButterKnife.bind(this, this.rootView);
            ivUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before the first bind no comment is set, and a tap on the avatar does
                    // nothing.
                    if(receivedComment != null) {
                        PodcasterCenterActivity.start(context,
                                receivedComment.getComment().getUser_profile().getId(),
                                receivedComment.getComment().getUser_profile().getId_tag());
                    }
                }
            });
            ivPraiseLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes only the comment id. The activity decides what a like does, and the
                    // row shows the new state on its next bind.
                    activity.likeComment(receivedComment.getComment().getId());
                }
            });
            this.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onCommentClick(receivedComment.getComment());
                }
            });
            llEpisodeInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The episode block is tappable only when the comment belongs to an episode.
                    // Otherwise the tap is ignored.
                    if(receivedComment.getEpisode() != null)
                        EpisodePlayer.playEpisode(context, receivedComment.getEpisode().getId());
                }
            });
        }

        private SpannableString buildReplyText() {
            SpannableString replyText = null;
            Comment comment = receivedComment.getComment();
            if (comment != null && comment.getContent() != null && comment.getParent_comment() != null) {
                // When the parent comment has no user profile, its author is shown as "@me", the
                // same fallback bindData uses for a row with no profile.
                String parentText = String.format("@%s", comment.getParent_comment().getUser_profile() != null
                        ? comment.getParent_comment().getUser_profile().getNickname() : "me");
                replyText = new SpannableString("Reply " + parentText + ": " + comment.getContent());
                replyText.setSpan(new ForegroundColorSpan(elrinixColor), "Reply ".length(), "Reply ".length() + parentText.length(), 0);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.1f);
                replyText.setSpan(sizeSpan, "Reply ".length(), "Reply ".length() + parentText.length(), 0);
            }
            return replyText;
        }

        private SpannableString buildParentText() {
            Comment comment = receivedComment.getComment();
            SpannableString parentSpanableStr = null;
            if (comment != null && comment.getContent() != null && comment.getParent_comment() != null) {
                String parentText = String.format("@%s", comment.getParent_comment().getUser_profile() != null
                        ? comment.getParent_comment().getUser_profile().getNickname() : "me");
                parentSpanableStr = new SpannableString(parentText + ": " + comment.getParent_comment().getContent());
                parentSpanableStr.setSpan(new ForegroundColorSpan(elrinixColor), 0, parentText.length(), 0);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.1f);
                parentSpanableStr.setSpan(sizeSpan, 0, parentText.length(), 0);
            }
            return parentSpanableStr;
        }

        /**
         * Resets every view whose state depends on the comment, in both the visible and the hidden
         * case. Without this, a recycled row would keep the avatar, VIP badge, visibility or like
         * color of the comment it showed before.
         */
        public void bindData(ReceivedComment comment) {
            LogUtils.e("comment = " + comment.toString());
            this.receivedComment = comment;

            if (comment.getComment().getUser_profile() != null) {
                Glide.with(context)
                        .load(comment.getComment().getUser_profile().getPhoto())
                        .a(R.mipmap.my_pdc_logo_default)
                        .b(R.mipmap.my_pdc_logo_default)
                        .a(new Transformation[]{new ImageTransformation(context)})
                        .into(ivUserHead);
                if(comment.getComment().getUser_profile().is_vip()) {
                    ivIsVip.setVisibility(View.VISIBLE);
                } else {
                    ivIsVip.setVisibility(View.GONE);
                }
                tvUserName.setText(comment.getComment().getUser_profile().getNickname());
            } else {
                ivUserHead.setImageResource(R.mipmap.my_pdc_logo_default);
                ivIsVip.setVisibility(View.GONE);
                tvUserName.setText("me");
            }

            // A top-level comment shows its plain text and the episode block. A reply shows the
            // styled reply line plus the quoted parent, and hides the episode block.
            if (comment.getComment().getParent_comment() == null) {
                tvCommentContent.setText(comment.getComment().getContent());
                tvParentContent.setVisibility(View.GONE);
                llEpisodeInfo.setVisibility(View.VISIBLE);
            } else {
                tvCommentContent.setText(buildReplyText());
                tvParentContent.setVisibility(View.VISIBLE);
                llEpisodeInfo.setVisibility(View.GONE);
                tvParentContent.setText(buildParentText());
            }

            if (comment.getEpisode() != null) {
                ivEpisodeLogoLabel.setImageResource(R.mipmap.comment_episode_icon);
                ivEpisodeLogoLabel.setVisibility(View.VISIBLE);
                tvEpisodeTitle.setText(comment.getEpisode().getTitle());
                tvEpisodeTitle.setVisibility(View.VISIBLE);
            } else {
                ivEpisodeLogoLabel.setVisibility(View.GONE);
                tvEpisodeTitle.setVisibility(View.GONE);
            }

            // The age is now minus the creation time, in milliseconds. A comment created 90
            // seconds ago gives 90000, which formatTimeAgo turns into display text.
            Date nowDate = new Date();
            // create_time is in seconds
            Date commentDate = new Date(comment.getComment().getCreate_time() * 1000L);
            long intervalTimeStamp = nowDate.getTime() - commentDate.getTime();
            tvCreateTime.setText(AppUtils2.formatTimeAgo(intervalTimeStamp, context));

            // A negative like count hides the like count and the like icon together. Zero still
            // shows "0".
            if (comment.getComment().getLike_count() < 0) {
                tvPraiseCount.setVisibility(View.GONE);
                ivPraiseLabel.setVisibility(View.GONE);
            } else {
                tvPraiseCount.setVisibility(View.VISIBLE);
                ivPraiseLabel.setVisibility(View.VISIBLE);
                // A liked comment gets the pressed icon and red count text. Any other comment goes
                // back to the normal icon and list color, so a recycled row does not keep the
                // wrong state.
                if(likedCommentIds.contains(comment.getComment().getId())) {
                    ivPraiseLabel.setImageResource(R.mipmap.comments_zan_pressed);
                    tvPraiseCount.setTextColor(redColor);
                } else {
                    ivPraiseLabel.setImageResource(R.mipmap.comments_zan);
                    tvPraiseCount.setTextColor(listItemColor);
                }
                tvPraiseCount.setText(Integer.toString(comment.getComment().getLike_count()));
            }
        }
    }
}
