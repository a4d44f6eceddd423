package com.elrinix.app.podcast.ui.liveroom.fansclub;

import android.content.Context;

import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.LiveTask;

import java.util.List;

import unnamed.MultiTypeItemProvider;

/**
 * Fan club posts list: live cards (view type 1) and normal posts (view type 0), both bound by
 * MultiTypeItemProvider. likedPostIds are the posts the user voted up; showPostAction shows the
 * post's action button (the club owner's list).
 */
public final class FanClubPostAdapterV2 extends MultipleItemRvAdapter<FanClubPost, BaseViewHolder> {
    public final ArraySet likedPostIds;
    public final boolean showPostAction;
    public final int highlightColor;
    public final int normalColor;
    /** The live the user is in now, and whether he joined it: its card then reads "joined". */
    public LiveTask currentLiveTask;
    public boolean isJoined;

    public FanClubPostAdapterV2(Context context, List<FanClubPost> data, ArraySet likedPostIds, boolean showPostAction) {
        super(data);
        this.likedPostIds = likedPostIds;
        this.showPostAction = showPostAction;
        this.highlightColor = ContextCompat.getColor(context, R.color.fan_club_vote_highlight);
        this.normalColor = ContextCompat.getColor(context, R.color.fan_club_vote_normal);
        finishInitialize();
    }

    /** The live the user is in now; its card is redrawn. */
    public void setLiveTask(LiveTask liveTask) {
        this.currentLiveTask = liveTask;
        notifyDataSetChanged();
    }

    /** Whether the user joined that live. */
    public void setFlag(Boolean joined) {
        this.isJoined = Boolean.TRUE.equals(joined);
        notifyDataSetChanged();
    }

    /** Redraws a shown post's row in place (its votes changed); voted is whether I voted it up. */
    public void bindPost(FanClubPost post, BaseViewHolder holder, boolean voted) {
        convert(holder, post);
    }

    @Override
    protected int getViewType(FanClubPost post) {
        return FanClubPost.TYPE_LIVE_CARD.equals(post.getType()) ? 1 : 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new MultiTypeItemProvider(this, 0));
        mProviderDelegate.registerProvider(new MultiTypeItemProvider(this, 1));
    }
}
