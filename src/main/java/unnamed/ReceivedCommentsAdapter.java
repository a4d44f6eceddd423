/*
 * Binds a list of received comments to two row layouts: ordinary comments on episodes or podcasts,
 * and comments on fan club live posts. getItemViewType picks the layout from each comment's live
 * post and live channel ids, onCreateViewHolder inflates that layout and checks a fixed list of
 * child views, and onBindViewHolder fills the row. Binding reads lookup maps keyed by user,
 * episode, podcast and post id, so a row shows names, titles and avatars only for ids that already
 * have an entry in those maps. Reply rows build "@nickname" spans in a highlight color from the
 * profile of the user being answered.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.ReceiveCommentV2;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.LiveRoom;
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity;
import com.vanniktech.emoji.EmojiTextView;

import java.util.Date;
import java.util.List;
import com.bumptech.glide.Glide;

/**
 * View type 1 creates a CommentViewHolder, and any other type, including 2, creates a
 * LivePostViewHolder. onBindViewHolder tells the two apart only by testing for CommentViewHolder.
 */
public final class ReceivedCommentsAdapter extends RecyclerView.Adapter {
    /**
     * Podcast by podcast id, used for the title only when the comment's episode id has no entry in
     * episodesById.
     */
    public final ArrayMap podcastsById = new ArrayMap<>();
    /**
     * Episode by episode id; a hit here wins over the podcast for the row's title and label icon.
     */
    public final ArrayMap episodesById = new ArrayMap<>();
    /**
     * Fan club post by live post id; a hit makes the post info block visible in live rows.
     */
    public final ArrayMap fanClubPostsById = new ArrayMap<>();
    public final ArrayMap liveRoomsById = new ArrayMap<>();
    /**
     * User profile by user id, shared by both layouts for the commenter's avatar and nickname and
     * for the user named in reply and quote text. A missing commenter leaves the avatar and
     * nickname as they were, and a missing replied-to user leaves the reply text empty.
     */
    public final ArrayMap userProfilesById = new ArrayMap<>();
    public final ArrayMap userPodcastsById = new ArrayMap<>();
    /** The menu actions the user may take on the comments under each parent comment id. */
    public final ArrayMap commentRights = new ArrayMap<>();
    /**
     * Context for Glide, for time formatting and for string resources in every bind.
     */
    public final ManageCommentsActivity activity;
    public final TaggedDelegate callback;
    /**
     * Current rows; getItemCount treats null as an empty list.
     */
    public List comments;
    public final LayoutInflater inflater;
    /**
     * Resolved once from the activity in the constructor and used as the foreground color of every
     * mention span.
     */
    public final int elrinixColor;

    /**
     * The activity is the source of both the inflater and the highlight color, and it is kept for
     * image loading during binding.
     */
    public ReceivedCommentsAdapter(ManageCommentsActivity activity, TaggedDelegate taggedDelegate) {
        this.activity = activity;
        this.callback = taggedDelegate;

        this.inflater = LayoutInflater.from(activity);
        this.elrinixColor = ContextCompat.getColor(activity, R.color.elrinix_color);
    }

    @Override
    public final int getItemCount() {
        List list = this.comments;
        return list == null ? 0 : list.size();
    }

    @Override
    public final int getItemViewType(int i) {
        if (this.comments != null) {
            ReceiveCommentV2 receiveCommentV2 = (ReceiveCommentV2) this.comments.get(i);
            // Comments on a fan club live post use the second layout
            if (receiveCommentV2.getLivePostId() != null && receiveCommentV2.getLiveChannelId() != null) {
                return 2;
            }
            // Any other comment uses layout type 1, including one that has only one of the two
            // live ids.
            return 1;
        }
        // With no list, getItemCount is zero, so RecyclerView asks for no types and the default is
        // returned only to direct callers.
        return super.getItemViewType(i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holds the built reply line for whichever branch runs; a null value clears the text view.
        SpannableString string;
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            ReceiveCommentV2 receiveCommentV2 = (ReceiveCommentV2) this.comments.get(i);
            ReceivedCommentsAdapter adapter = commentViewHolder.listener;
            AudioEditBinding binding = commentViewHolder.binding;
            // A null list entry binds nothing and leaves the recycled views showing what they had.
            if (receiveCommentV2 != null) {
                // Stored on the holder first because the reply branch reads the comment back from
                // the holder.
                commentViewHolder.comment = receiveCommentV2;
                ArrayMap userProfiles = adapter.userProfilesById;
                int highlightColor = adapter.elrinixColor;
                ManageCommentsActivity manageCommentsActivity = adapter.activity;
                UserProfile userProfile = (UserProfile) userProfiles.get(receiveCommentV2.getUserId());
                Episode episode = (Episode) adapter.episodesById.get(receiveCommentV2.getEpisodeId());
                Podcast podcast = (Podcast) adapter.podcastsById.get(receiveCommentV2.getPodcastId());
                if (userProfile != null) {
                    // The placeholder and the error image are the same default logo, and the photo
                    // is center-cropped and then cropped to a circle.
                    com.bumptech.glide.Glide.with(manageCommentsActivity).load(userProfile.getPhoto()).placeholder(R.mipmap.my_pdc_logo_default).error(R.mipmap.my_pdc_logo_default).centerCrop().circleCrop().into(binding.ivUserHead);
                    binding.tvUserNickname.setText(userProfile.getNickname());
                }
                // Top-level comments show their content directly and keep the clickable container
                // in binding.llEpisodeInfo. Replies hide that container and show the quoted comment instead.
                if (receiveCommentV2.getReplyCommentId() == null) {
                    binding.tvCommentContent.setText(receiveCommentV2.getContent());
                    binding.tvParentContent.setVisibility(View.GONE);
                    binding.llEpisodeInfo.setVisibility(View.VISIBLE);
                } else {
                    EmojiTextView contentView = binding.tvCommentContent;
                    EmojiTextView parentContentView = binding.tvParentContent;
                    SpannableString parentText = null;
                    ReceiveCommentV2 replyComment = commentViewHolder.comment;
                    // With no content, or no profile for the replied-to user, the line is set to
                    // null and the comment area shows nothing.
                    if (replyComment.getContent() == null) {
                        string = null;
                    } else {
                        UserProfile replyUser = (UserProfile) userProfiles.get(replyComment.getReplyUserId());
                        if (replyUser == null) {
                            string = null;
                        } else {
                            String mention = "@" + replyUser.getNickname();
                            // "Reply " is six characters, so both spans run from 6 to 6 plus the
                            // mention length. For nickname Ann the mention is @Ann (4 characters),
                            // the text is "Reply @Ann: hello", and characters 6 to 10 are the
                            // highlighted @Ann at 1.1 times size.
                            SpannableString replyText = new SpannableString("Reply " + mention + ": " + replyComment.getContent());
                            replyText.setSpan(new ForegroundColorSpan(highlightColor), 6, mention.length() + 6, 0);
                            replyText.setSpan(new RelativeSizeSpan(1.1F), 6, mention.length() + 6, 0);
                            string = replyText;
                        }
                    }
                    contentView.setText(string);
                    parentContentView.setVisibility(View.VISIBLE);
                    binding.llEpisodeInfo.setVisibility(View.GONE);
                    // The quote names the same replied-to user and shows the reply content carried
                    // on this comment. Its spans start at 0 because the mention leads the text, so
                    // "@Ann: earlier text" highlights characters 0 to 4.
                    ReceiveCommentV2 repliedComment = commentViewHolder.comment;
                    if (repliedComment != null && repliedComment.getContent() != null) {
                        UserProfile repliedUser = (UserProfile) userProfiles.get(repliedComment.getReplyUserId());
                        if (repliedUser != null) {
                            String repliedMention = "@" + repliedUser.getNickname();
                            SpannableString repliedText = new SpannableString(repliedMention + ": " + repliedComment.getReplyContent());
                            repliedText.setSpan(new ForegroundColorSpan(highlightColor), 0, repliedMention.length(), 0);
                            repliedText.setSpan(new RelativeSizeSpan(1.1F), 0, repliedMention.length(), 0);
                            parentText = repliedText;
                        }
                    }
                    // A null quote still leaves tvParentContent visible, but blank.
                    parentContentView.setText(parentText);
                }
                // The episode is checked first, so a comment whose episode and podcast are both
                // known shows the episode title with the episode icon.
                if (episode != null) {
                    TextView episodeTitleView = binding.tvEpisodeTitle;
                    ImageView labelView = binding.ivEpisodeTitleLabel;
                    episodeTitleView.setText(episode.getTitle());
                    binding.tvEpisodeTitle.setVisibility(View.VISIBLE);
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setImageResource(R.mipmap.comment_episode_icon);
                } else if (podcast != null) {
                    ImageView labelView = binding.ivEpisodeTitleLabel;
                    TextView podcastTitleView = binding.tvEpisodeTitle;
                    labelView.setVisibility(View.VISIBLE);
                    binding.ivEpisodeTitleLabel.setImageResource(R.mipmap.comment_podcast_icon_label);
                    podcastTitleView.setVisibility(View.VISIBLE);
                    podcastTitleView.setText(podcast.getTitle());
                } else {
                    binding.ivEpisodeTitleLabel.setVisibility(View.GONE);
                    binding.tvEpisodeTitle.setVisibility(View.GONE);
                }
                if (receiveCommentV2.getCreateTime() != null) {
                    // Creation time is in seconds and is multiplied by 1000 to match the
                    // milliseconds from Date.getTime(); the difference is the age passed to
                    // formatTimeAgo. A comment created 90 seconds ago gives 90000. A null time
                    // leaves the previous text in place.
                    binding.tvCreateTime.setText(AppUtils2.formatTimeAgo(Long.valueOf((new Date()).getTime() - receiveCommentV2.getCreateTime().longValue() * 1000L), manageCommentsActivity));
                }
                // Listeners are rebuilt on each bind so they carry this row's holder and data. The
                // avatar listener gets the profile, which is null when the user id has no entry,
                // and the episode info listener gets both the episode and the podcast, and either
                // may be null.
                binding.ivUserHead.setOnClickListener(new MultiClickListener(1, commentViewHolder, userProfile));
                commentViewHolder.itemView.setOnClickListener(new MultiClickListener(2, commentViewHolder, receiveCommentV2));
                binding.llEpisodeInfo.setOnClickListener(new EpisodeClickListener(commentViewHolder, episode, 6, podcast));
                return;
            }
        } else {
            // Every holder that is not a CommentViewHolder is treated as a live post holder.
            LivePostViewHolder livePostViewHolder = (LivePostViewHolder) holder;
            ReceiveCommentV2 receiveCommentV2 = (ReceiveCommentV2) this.comments.get(i);
            ReceivedCommentsAdapter adapter = livePostViewHolder.adapter;
            Context context = adapter.activity;
            PodcastItemBinding binding = livePostViewHolder.binding;
            if (receiveCommentV2 != null) {
                livePostViewHolder.comment = receiveCommentV2;
                ArrayMap userProfiles = adapter.userProfilesById;
                int highlightColor = adapter.elrinixColor;
                UserProfile userProfile = (UserProfile) userProfiles.get(receiveCommentV2.getUserId());
                LiveRoom liveRoom = (LiveRoom) adapter.liveRoomsById.get(receiveCommentV2.getLiveChannelId());
                FanClubPost fanClubPost = (FanClubPost) adapter.fanClubPostsById.get(receiveCommentV2.getLivePostId());
                if (userProfile != null) {
                    com.bumptech.glide.Glide.with(context).load(userProfile.getPhoto()).placeholder(R.mipmap.my_pdc_logo_default).error(R.mipmap.my_pdc_logo_default).centerCrop().circleCrop().into(binding.ivUserHead);
                    binding.tvUserNickname.setText(userProfile.getNickname());
                }
                Logger4.debug("update comment = %s", receiveCommentV2);
                // The row shows as a plain comment unless it carries a complete reply pair (reply
                // comment id and reply user id) or a complete parent pair (parent comment id and
                // parent user id).
                if ((receiveCommentV2.getReplyCommentId() == null || receiveCommentV2.getReplyUserId() == null) && (receiveCommentV2.getParentCommentId() == null || receiveCommentV2.getParentUserId() == null)) {
                    binding.tvCommentContent.setText(receiveCommentV2.getContent());
                    binding.tvParentContent.setVisibility(View.GONE);
                } else {
                    EmojiTextView contentView = binding.tvCommentContent;
                    EmojiTextView parentContentView = binding.tvParentContent;
                    SpannableString parentText = null;
                    // As in the episode layout, the comment read back from the holder is the one
                    // just bound.
                    ReceiveCommentV2 replyComment = livePostViewHolder.comment;
                    if (replyComment.getContent() == null) {
                        string = null;
                    } else {
                        // The mention names the reply user when that id is set and the parent user
                        // otherwise. A comment with only parent fields therefore reads "Reply
                        // @parentNick: ...".
                        UserProfile replyUser = replyComment.getReplyUserId() != null ? (UserProfile) userProfiles.get(replyComment.getReplyUserId()) : (UserProfile) userProfiles.get(replyComment.getParentUserId());
                        if (replyUser == null) {
                            string = null;
                        } else {
                            String mention = "@" + replyUser.getNickname();
                            SpannableString replyText = new SpannableString("Reply " + mention + ": " + replyComment.getContent());
                            replyText.setSpan(new ForegroundColorSpan(highlightColor), 6, mention.length() + 6, 0);
                            replyText.setSpan(new RelativeSizeSpan(1.1F), 6, mention.length() + 6, 0);
                            string = replyText;
                        }
                    }
                    contentView.setText(string);
                    parentContentView.setVisibility(View.VISIBLE);
                    // A complete reply pair takes priority. When it is set, the quote uses the reply
                    // user and reply content, even if parent fields are also present.
                    boolean isReply = receiveCommentV2.getReplyCommentId() != null && receiveCommentV2.getReplyUserId() != null;
                    ReceiveCommentV2 repliedComment = livePostViewHolder.comment;
                    if (repliedComment != null && repliedComment.getContent() != null) {
                        int repliedUserId;
                        String quotedContent;
                        if (isReply) {
                            repliedUserId = repliedComment.getReplyUserId();
                            quotedContent = repliedComment.getReplyContent();
                        } else {
                            // This branch runs only when the reply pair is incomplete, and the
                            // outer test then guarantees a parent comment id and a parent user id,
                            // so the parent user id is present here.
                            repliedUserId = repliedComment.getParentUserId();
                            quotedContent = repliedComment.getParentContent();
                        }
                        // A user missing from the map leaves the quote null, which blanks
                        // tvParentContent while it stays visible.
                        UserProfile repliedUser = (UserProfile) userProfiles.get(repliedUserId);
                        if (repliedUser != null) {
                            String repliedMention = "@" + repliedUser.getNickname();
                            SpannableString repliedText = new SpannableString(repliedMention + ": " + quotedContent);
                            repliedText.setSpan(new ForegroundColorSpan(highlightColor), 0, repliedMention.length(), 0);
                            repliedText.setSpan(new RelativeSizeSpan(1.1F), 0, repliedMention.length(), 0);
                            parentText = repliedText;
                        }
                    }
                    parentContentView.setText(parentText);
                }
                // The post block appears only when the post id is found in fanClubPostsById. The
                // owner's nickname is formatted into the R.string.whoses_fan_club text, and the
                // owner's photo goes into ivHead.
                if (fanClubPost != null) {
                    binding.llPostInfo.setVisibility(View.VISIBLE);
                    binding.tvFanClub.setText(context.getString(R.string.whoses_fan_club, fanClubPost.getOwnerProfile().getNickname()));
                    binding.tvPostTitle.setText(fanClubPost.getTitle());
                    String ownerPhoto = fanClubPost.getOwnerProfile().getPhoto();
                    ImageView ownerHeadView = binding.ivHead;
                    ImageLoader2.loadImageWithPlaceholder(context, ownerPhoto, ownerHeadView, 0, 0);
                } else {
                    binding.llPostInfo.setVisibility(View.GONE);
                }
                if (receiveCommentV2.getCreateTime() != null) {
                    // This is the same seconds-to-milliseconds age as in the episode layout.
                    binding.tvCreateTime.setText(AppUtils2.formatTimeAgo(Long.valueOf((new Date()).getTime() - receiveCommentV2.getCreateTime().longValue() * 1000L), context));
                }
                // Only the avatar gets a listener in this layout; the row itself and the post
                // block get none here.
                binding.ivUserHead.setOnClickListener(new MultiClickListener(0, livePostViewHolder, userProfile));
            }
        }
    }

    /**
     * Any viewType other than 1 falls through to the live post layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View itemView = this.inflater.inflate(R.layout.received_comments_item_layout, parent, false);
            // id is updated before each lookup, so when a lookup returns null the error message
            // names exactly that view. The views are checked in the order below, and the first
            // missing one ends the chain.
            int id = R.id.iv_episode_title_label;
            ImageView episodeLabel = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_episode_title_label);
            if (episodeLabel != null) {
                id = R.id.iv_praise_label;
                // Some views are only checked for presence and are not kept in the binding: the
                // praise label and the two container layouts.
                if (((ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_praise_label)) != null) {
                    id = R.id.iv_user_head;
                    RoundedImageView userHead = (RoundedImageView) ViewBindings.findChildViewById(itemView, R.id.iv_user_head);
                    if (userHead != null) {
                        id = R.id.ll_comment_content_container;
                        if (((LinearLayout) ViewBindings.findChildViewById(itemView, R.id.ll_comment_content_container)) != null) {
                            id = R.id.ll_episode_info;
                            LinearLayout episodeInfo = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.ll_episode_info);
                            if (episodeInfo != null) {
                                id = R.id.ll_username_container;
                                if (((LinearLayout) ViewBindings.findChildViewById(itemView, R.id.ll_username_container)) != null) {
                                    id = R.id.tv_comment_content;
                                    EmojiTextView commentContent = (EmojiTextView) ViewBindings.findChildViewById(itemView, R.id.tv_comment_content);
                                    if (commentContent != null) {
                                        id = R.id.tv_create_time;
                                        TextView createTime = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_create_time);
                                        if (createTime != null) {
                                            id = R.id.tv_episode_title;
                                            TextView episodeTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_episode_title);
                                            if (episodeTitle != null) {
                                                id = R.id.tv_parent_content;
                                                EmojiTextView parentContent = (EmojiTextView) ViewBindings.findChildViewById(itemView, R.id.tv_parent_content);
                                                if (parentContent != null) {
                                                    id = R.id.tv_user_nickname;
                                                    TextView nickname = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_user_nickname);
                                                    if (nickname != null) {
                                                        // The root is cast to LinearLayout, so the layout's
                                                        // root element must be one.
                                                        AudioEditBinding audioEditBinding = new AudioEditBinding((LinearLayout) itemView, episodeLabel, userHead, episodeInfo, commentContent, createTime, episodeTitle, parentContent, nickname);
                                                        return new CommentViewHolder(this, audioEditBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when some lookup returned null. The resource name of the
            // missing id goes to ErrorReporter.fail, and null is returned to RecyclerView.
            ErrorReporter.fail("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            return null;
        }
        // The live post layout gets the same chained check, tracked through liveId.
        View liveItemView = this.inflater.inflate(R.layout.received_live_post_comments_item, parent, false);
        int liveId = R.id.ivHead;
        ImageView headImage = (ImageView) ViewBindings.findChildViewById(liveItemView, R.id.ivHead);
        if (headImage != null) {
            liveId = R.id.iv_praise_label;
            if (((ImageView) ViewBindings.findChildViewById(liveItemView, R.id.iv_praise_label)) != null) {
                liveId = R.id.iv_user_head;
                RoundedImageView userHead = (RoundedImageView) ViewBindings.findChildViewById(liveItemView, R.id.iv_user_head);
                if (userHead != null) {
                    liveId = R.id.ll_comment_content_container;
                    if (((LinearLayout) ViewBindings.findChildViewById(liveItemView, R.id.ll_comment_content_container)) != null) {
                        liveId = R.id.llPostInfo;
                        ConstraintLayout postInfo = (ConstraintLayout) ViewBindings.findChildViewById(liveItemView, R.id.llPostInfo);
                        if (postInfo != null) {
                            liveId = R.id.ll_username_container;
                            if (((LinearLayout) ViewBindings.findChildViewById(liveItemView, R.id.ll_username_container)) != null) {
                                liveId = R.id.tv_comment_content;
                                EmojiTextView commentContent = (EmojiTextView) ViewBindings.findChildViewById(liveItemView, R.id.tv_comment_content);
                                if (commentContent != null) {
                                    liveId = R.id.tv_create_time;
                                    TextView createTime = (TextView) ViewBindings.findChildViewById(liveItemView, R.id.tv_create_time);
                                    if (createTime != null) {
                                        liveId = R.id.tvFanClub;
                                        TextView fanClub = (TextView) ViewBindings.findChildViewById(liveItemView, R.id.tvFanClub);
                                        if (fanClub != null) {
                                            liveId = R.id.tvParentContent;
                                            EmojiTextView parentContent = (EmojiTextView) ViewBindings.findChildViewById(liveItemView, R.id.tvParentContent);
                                            if (parentContent != null) {
                                                liveId = R.id.tvPostTitle;
                                                TextView postTitle = (TextView) ViewBindings.findChildViewById(liveItemView, R.id.tvPostTitle);
                                                if (postTitle != null) {
                                                    liveId = R.id.tv_user_nickname;
                                                    TextView nickname = (TextView) ViewBindings.findChildViewById(liveItemView, R.id.tv_user_nickname);
                                                    if (nickname != null) {
                                                        // These casts require the post info block to be a
                                                        // ConstraintLayout and the root to be a
                                                        // LinearLayout.
                                                        PodcastItemBinding podcastItemBinding = new PodcastItemBinding((LinearLayout) liveItemView, headImage, userHead, postInfo, commentContent, createTime, fanClub, parentContent, postTitle, nickname);
                                                        return new LivePostViewHolder(this, podcastItemBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing view of the live layout by resource name, then returns null.
        ErrorReporter.fail("Missing required view with ID: ".concat(liveItemView.getResources().getResourceName(liveId)));
        return null;
    }
}
