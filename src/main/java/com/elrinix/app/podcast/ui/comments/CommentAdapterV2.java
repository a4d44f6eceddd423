package com.elrinix.app.podcast.ui.comments;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.UserProfile;

import java.util.Date;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.UserProfileViewModel;

/**
 * Rows of the comment lists (comment screen, sub-comment sheet): author from the view model's
 * profile cache, text, time, like count and state (liked ids in podcastList), and the episode when
 * cached, and the replies sent with it. Head, like, comment and episode areas report child clicks.
 */
public class CommentAdapterV2 extends BaseQuickAdapter<CommentV2, BaseViewHolder> {
    public final Context context;
    public final UserProfileViewModel viewModel;
    /** true for the replies under one parent comment (sub-comment sheet). */
    public final boolean isSubComments;

    public CommentAdapterV2(Context context, UserProfileViewModel viewModel, boolean isSubComments) {
        super(R.layout.comment_item_v2);
        this.context = context;
        this.viewModel = viewModel;
        this.isSubComments = isSubComments;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentV2 item) {
        UserProfile user = viewModel.getUserProfile(item.getUserId());
        helper.setText(R.id.tv_user_nickname, user != null ? user.getNickname() : "");
        if (user != null) {
            Glide.with(context).load(user.getPhoto()).placeholder(R.mipmap.my_pdc_logo_default).circleCrop().into((ImageView) helper.getView(R.id.iv_user_head));
        } else {
            helper.setImageResource(R.id.iv_user_head, R.mipmap.my_pdc_logo_default);
        }
        helper.setText(R.id.tv_comment_content, item.getContent());
        // createTime is in seconds, as on the received-comments list.
        helper.setText(R.id.tv_create_time, item.getCreateTime() != null
                ? AppUtils2.formatTimeAgo(new Date().getTime() - item.getCreateTime() * 1000L, context) : "");
        helper.setText(R.id.tv_praise_count, String.valueOf(item.getLikeCount() != null ? item.getLikeCount() : 0));
        List liked = (List) viewModel.podcastList.getValue();
        helper.getView(R.id.iv_praise_label).setSelected(liked != null && liked.contains(item.getId()));
        Episode episode = item.getEpisodeId() != null ? (Episode) viewModel.podcastCache.get(item.getEpisodeId()) : null;
        helper.setGone(R.id.layer_episode, episode != null);
        if (episode != null) {
            helper.setText(R.id.tv_episode_title, episode.getTitle());
        }
        // The replies the server sends with a comment (child_comments) show under it, each as "nickname: text".
        LinearLayout replies = helper.getView(R.id.ll_child_comments);
        replies.removeAllViews();
        if (item.getChildComments() != null && item.getChildComments().getList() != null) {
            for (CommentV2 reply : item.getChildComments().getList()) {
                UserProfile author = viewModel.getUserProfile(reply.getUserId());
                TextView row = new TextView(context);
                row.setText((author != null ? author.getNickname() + ": " : "") + reply.getContent());
                replies.addView(row);
            }
        }
        helper.addOnClickListener(R.id.iv_user_head, R.id.layer_praise, R.id.layer_comment, R.id.layer_episode);
    }
}
