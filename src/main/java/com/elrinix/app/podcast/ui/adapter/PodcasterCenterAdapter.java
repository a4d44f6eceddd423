/*
 * Drives a grouped list for a podcaster profile. updateAdapterData rebuilds an ordered list of
 * group titles and a map from each title to that group's children. The title at a group position
 * selects child type 0 to 3 in m, and that type then picks the layout in g and the bind branch in
 * p. The titles are localized strings read once in the constructor, and they serve both as the
 * displayed text and as the map keys. Child holders handle follow and unfollow, opening a podcast,
 * passing an episode to a listener, and acting on a live task according to its status.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.b.a.g_2;
import c.f.a.a.a.b.b_2;
import c.f.a.a.a.b.c_2;
import c.j.a.i_2;

import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.service.PodcastService;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import unnamed.LiveItemDetailsDialog;
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastInfoActivity;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PodcasterCenterAdapter extends b_2<PodcasterCenterAdapter.GroupViewHolder, c_2> {
    /**
     * The index in this list is the group position used by every position-based method below.
     */
    private List<String > groupTitles;
    /**
     * Values are raw lists because a group can hold LiveTask, Podcast or Episode objects,
     * depending on its title.
     */
    private HashMap<String, List> groupChildren;
    private Context context;

    /**
     * These resolved strings are compared by content against groupTitles in m, in
     * GroupViewHolder.bind and in updateAdapterData's keys.
     */
    String publishedLabel;
    String likesLabel;
    String followingLabel;
    String liveLabel;
    private LayoutInflater inflater;

    private EpisodeClickListener episodeClickListener;
    public PodcasterCenterAdapter(Context context, LayoutInflater inflater){
        groupTitles = new ArrayList<>();
        groupChildren = new HashMap<>();
        // Stable ids come from getGroupId and getChildId, which derive them only from positions.
        setHasStableIds(true);
        this.context = context;
        publishedLabel = this.context.getString(R.string.published_label_text);
        likesLabel = this.context.getString(R.string.likes_label_text);
        followingLabel = this.context.getString(R.string.following);
        liveLabel = this.context.getString(R.string.live);
        this.inflater = inflater;
    }


    /**
     * Always returns false, whatever the holder and the positions are.
     */
    @Override
    public boolean E(GroupViewHolder groupViewHolder, int i, int i1, int i2, boolean b) {
        return false;
    }

    @Override
    public GroupViewHolder A(ViewGroup viewGroup, int i) {
        // Inflated without a parent view, so the row is not attached when it is created.
        View view = inflater.inflate(R.layout.podcaster_center_group_item_layout, null);
        return new GroupViewHolder(view);
    }

    @Override
    public c_2 g(ViewGroup viewGroup, int viewType) {

        View view = null;
        // Types 0 and 2 share the published layout, 1 uses downloading_item, and 3 returns a
        // LiveViewHolder early. m produces these four values for the four known titles.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.published_podcasts_item_layout, null);
        } else if (1 == viewType){
            view = inflater.inflate(R.layout.downloading_item, null);
        }else if (2 == viewType){
            view = inflater.inflate(R.layout.published_podcasts_item_layout, null);
        } else if (3 == viewType) {
            View liveView = inflater.inflate(R.layout.hot_livecast_item_in_podcaster, null);
            return new LiveViewHolder(liveView);
        }
        i_2.e("CateChildViewHolder: %d", viewType);
        return new ChildViewHolder(view, viewType);
    }

    @Override
    public void d(GroupViewHolder groupViewHolder, int i, int i1) {
        // Binds the title at group index i; the other position argument is not used.
        groupViewHolder.bind(groupTitles.get(i));
    }

    @Override
    public void p(c_2 holder, int i, int i1, int childType) {
        i_2.e("onBindChildViewHolder:groupPosition = %d, child pos = %d", i, i1);

        // The cast for childType 3 assumes g created a LiveViewHolder for the same type. That
        // holds because both methods get the type from m.
        String groupTitle = groupTitles.get(i);
        if (childType == 3) {
            ((LiveViewHolder) holder).bind((LiveTask) groupChildren.get(groupTitle).get(i1));
        } else {
            ((ChildViewHolder) holder).bind(groupChildren.get(groupTitle).get(i1), childType);
        }
    }

    public void setEpisodeClickListener(EpisodeClickListener listener){
        this.episodeClickListener = listener;
    }

    /**
     * Starts from empty state each time, so groups missing from the new data disappear. The order
     * is live, published, likes, following. A null or empty list adds no group. userProfileInfo
     * and its user profile must be non-null. Example: no live tasks, two podcasts and is_private
     * "yes" leave the single group "published" at position 0.
     */
    public void updateAdapterData(UserProfileInfo userProfileInfo, List<LiveTask> liveTaskList){
        groupChildren.clear();
        groupTitles.clear();
        if(liveTaskList != null && liveTaskList.size() > 0){
            groupTitles.add(liveLabel);
            groupChildren.put(liveLabel, liveTaskList);
        }
        if (userProfileInfo.getPodcasts() != null && userProfileInfo.getPodcasts().size() > 0){
            groupTitles.add(publishedLabel);
            groupChildren.put(publishedLabel, userProfileInfo.getPodcasts());
        }
        // liked episodes and followed podcasts are only shown for public profiles
        if ("no".equals(userProfileInfo.getUser_profile().getIs_private())){
            if (userProfileInfo.getLike_episodes() != null && userProfileInfo.getLike_episodes().size() > 0){
                groupTitles.add(likesLabel);
                groupChildren.put(likesLabel, userProfileInfo.getLike_episodes());
            }
            if (userProfileInfo.getFollowing_podcasts() != null && userProfileInfo.getFollowing_podcasts().size() > 0){
                groupTitles.add(followingLabel);
                groupChildren.put(followingLabel, userProfileInfo.getFollowing_podcasts());
            }
        }
        // Refreshes the whole list, because the positions of every group may have shifted.
        notifyDataSetChanged();
    }

    /**
     * For example, group 2 child 5 gives 2005. A group with 1000 or more children would produce
     * ids that overlap the next group's ids.
     */
    @Override
    public long getChildId(int i, int i1) {
        // stable id built from group and child position
        long id = i * 1000 + i1;
        i_2.e("getChildId id = %d", id);
        return id;
    }

    @Override
    public long getGroupId(int i) {
        long id = i;
        i_2.e("getGroupId id = %d", id);
        return id;
    }

    @Override
    public int y(int i) {
        // A title with no entry in the map counts as zero children instead of failing.
        List childl = groupChildren.get(groupTitles.get(i));
        int count = childl == null?0:childl.size();
        i_2.e("get child count: %d, %d", i, count);
        return count;
    }

    /**
     * The type depends only on the group title, so every child in a group has the same type. An
     * unknown title falls back to the group position. That cannot occur with titles set by
     * updateAdapterData.
     */
    @Override
    public int m(int groupPosition, int i1) {
        if(groupTitles.get(groupPosition).equals(publishedLabel)){//published
            return 0;
        }else if (groupTitles.get(groupPosition).equals(likesLabel)){
            return 1;
        }else if (groupTitles.get(groupPosition).equals(followingLabel)){
            return 2;
        } else if (groupTitles.get(groupPosition).equals(liveLabel))  {
            return 3;
        }
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    /**
     * Returns its argument unchanged.
     */
    @Override
    public int h(int i) {
        return i;
    }


    /**
     * Shows the group title and an icon chosen by that title. Only the live label is matched
     * ignoring case. A title that matches none of the labels keeps whatever icon the recycled view
     * already shows.
     */
    public class GroupViewHolder extends c_2 {
        private ImageView icon;
        private TextView title;
        public GroupViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_group_label_icon);
            title = itemView.findViewById(R.id.tv_group_label_name);
        }

        public void bind(String titleStr){
            title.setText(titleStr);
            if(titleStr.equals(publishedLabel)){
                icon.setImageResource(R.mipmap.published_label_icon);
            } else if(titleStr.equals(likesLabel)){
                icon.setImageResource(R.mipmap.podcasts_youmaylike);
            }else if(titleStr.equals(followingLabel)){
                icon.setImageResource(R.mipmap.following_label_icon);
            }else if(titleStr.equalsIgnoreCase(liveLabel)){
                icon.setImageResource(R.mipmap.icon_live_schedule);
            }
        }

    }

    /**
     * Serves podcast rows (types 0 and 2) and episode rows (type 1). Only the views for its own
     * type are looked up, so the rest stay null, while premiumLabel is looked up for every type.
     * podcast and episode hold whatever bind last set.
     */
    public class ChildViewHolder extends c_2 {

        private ImageView photo;
        private TextView podcastTitle;
        private TextView followerCount;
        private TextView playedCount;
        private ImageView followButton;
        private ImageView premiumLabel;
        private Podcast podcast;
        private Episode episode;

        private ImageView episodeLogo;
        private TextView episodeTitle;
        private TextView episodePublishDate;
        private ImageView downloadButton;
        private TextView loadingStatus;


        public ChildViewHolder(View itemView, int type) {
            super(itemView);
            premiumLabel = itemView.findViewById(R.id.iv_premium_label);
            if (type == 0 || type == 2) {
                photo = itemView.findViewById(R.id.iv_photo);
                podcastTitle = itemView.findViewById(R.id.tv_podcast_title);
                followerCount = itemView.findViewById(R.id.tv_follower_count);
                playedCount = itemView.findViewById(R.id.tv_played_count);
                followButton = itemView.findViewById(R.id.iv_follow_btn);
                // Only published rows react to the follow button; bind hides it for type 2.
                if(type == 0){
                    followButton.setOnClickListener(view -> onFollowClicked(itemView, view));
                }

                // Opening a podcast reads the podcast field, so the row must have been bound with
                // a Podcast first.
                itemView.setOnClickListener(v -> onItemClicked(v));

            } else if (type == 1) {
                episodeLogo = itemView.findViewById(R.id.iv_episode_logo);
                episodeTitle = itemView.findViewById(R.id.tv_episode_title);
                episodePublishDate = itemView.findViewById(R.id.tv_episode_publishdate);
                downloadButton = itemView.findViewById(R.id.iv_download_btn);
                loadingStatus = itemView.findViewById(R.id.tv_loading_status);
                itemView.setOnClickListener(v -> onEpisodeClicked(v));

            }

        }

        /**
         * Does nothing until a podcast is bound. Following sets is_follow to 1 at once, calls the
         * service without a callback, and rebinds as type 0 to swap the button image. Unfollowing
         * first asks for confirmation and applies the same steps with 0 only after OK.
         */
        private void onFollowClicked(View itemView, View v){
            if (podcast != null) {
                if(podcast.getIs_follow() == 0){
                    podcast.setIs_follow(1);
                    new PodcastService().followPodcast(podcast, null);
                    bind(podcast,0);
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
                    builder.setMessage(R.string.are_you_sure_to_unfollow);
                    builder.setTitle(R.string.now_unfollow);
                    builder.setPositiveButton(android.R.string.ok,
                            (dialog, which) -> {
                                dialog.dismiss();
                                podcast.setIs_follow(0);
                                new PodcastService().unfollowPodcast(podcast, null);
                                bind(podcast,0);
                            });

                    builder.setNegativeButton(android.R.string.no,
                            (dialog, which) -> {
                                dialog.dismiss();
                            });
                    builder.create().show();
                }


            }
        }



        private void onItemClicked(View v){
            PodcastInfoActivity.start(v.getContext(), podcast.getId(), podcast.getId_tag());
        }

        /**
         * With no listener set, a tap on an episode row does nothing.
         */
        private void onEpisodeClicked(View v){
            if(episodeClickListener != null){
                episodeClickListener.onEpisodeClick(episode);
            }
        }

        /**
         * If obj is not the class expected for childType, nothing is bound, and the row keeps its
         * previous content.
         */
        public void bind(Object obj, int childType){
            if (childType == 0 || childType == 2){
                if (obj instanceof Podcast){
                    podcast = (Podcast) obj;
                    ImageLoader2.loadImage(App.appContext, podcast.getLogo(), photo);
                    podcastTitle.setText(podcast.getTitle());
                    followerCount.setText(AppUtils2.formatCountKM(podcast.getFollower_count()));
                    playedCount.setText(AppUtils2.formatCountKM(podcast.getHits_count()));
                    // Type 2 always hides the follow button. For type 0, an is_follow value other
                    // than 0 or 1 leaves the previous image in place.
                    if (childType == 2){
                        followButton.setVisibility(View.GONE);
                    } else {
                        if(podcast.getIs_follow() == 0){
                            followButton.setImageResource(R.mipmap.follow_btn_bg);
                        } else if(podcast.getIs_follow() == 1){
                            followButton.setImageResource(R.mipmap.following_btn_bg);

                        }
                    }
                    // The premium label is shown only when getPremiumV2 returns a non-null value.
                    if (podcast != null && podcast.getPremiumV2() != null) {
                        premiumLabel.setVisibility(View.VISIBLE);
                    } else {
                        premiumLabel.setVisibility(View.GONE);
                    }
                }
            } else {
                if (obj instanceof Episode){
                    episode = (Episode) obj;
                    ImageLoader2.loadImage(App.appContext, episode.getLogo(), episodeLogo);
                    episodeTitle.setText(episode.getTitle());
                    // The publish time is parsed as a long. A non-numeric or null value shows " -
                    // " instead of a date.
                    try{
                        episodePublishDate.setText(AppUtils2.formatDateYear(Long.valueOf(episode.getPublish_time()).longValue()));
                    } catch (NumberFormatException e){
                        i_2.d("error: %s", e);
                        episodePublishDate.setText(" - ");
                    }
                    // Episode rows never show the download button here; the duration text takes
                    // its place.
                    downloadButton.setVisibility(View.GONE);
                    loadingStatus.setText(AppUtils2.formatDuration(Integer.valueOf(episode.getDuration())));
                }
            }
        }
    }

    /**
     * Its package-private fields are assigned by the generated binding when ButterKnife.bind runs
     * in the constructor.
     */
    public class LiveViewHolder extends c_2 {
        @BindView(R.id.iv_live_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_live_title)
        TextView tvTitle;
        @BindView(R.id.llReplay)
        LinearLayout llReplay;
        @BindView(R.id.llSchedule)
        LinearLayout llSchedule;
        @BindView(R.id.llLive)
        LinearLayout llLive;

        @BindView(R.id.tvStartDate)
        TextView tvStartDate;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvDuration)
        TextView tvDuration;
        @BindView(R.id.cl_live_root)
        ConstraintLayout clRoot;

        public LiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Uses the adapter's context and compares statuses ignoring case. "schedule" opens a
         * details dialog, "live" opens the payment check, "finished" opens the replay page, and
         * any other status does nothing.
         */
        private void onLiveTaskClicked(LiveTask task, View v){
            if("schedule".equalsIgnoreCase(task.getStatus())){
                new LiveItemDetailsDialog(context).show(task);
            }else if("live".equalsIgnoreCase(task.getStatus())){
                CheckAndPaymentActivity.start(context, task.getLiveTaskId(), task);
            }else if("finished".equalsIgnoreCase(task.getStatus())){
                CommonWebViewActivity.start(context, task.getReplayWebViewUrl(), R.string.live_replay);
            }
        }

        public void bind(LiveTask task){
            c.b.a.c_2 request = g_2.z(context).u(task.getLogo());
            // The placeholder resource is passed to two calls on the request before it is sent to
            // ivLogo.
            request.Q(R.mipmap.placeholder);
            request.H(R.mipmap.placeholder);
            request.m(ivLogo);
            tvTitle.setText(task.getTitle());

            // Exactly one of the three panels is visible. Any status other than live or schedule,
            // not only "finished", falls to the replay panel with its date and duration.
            if("live".equalsIgnoreCase(task.getStatus())){
                llLive.setVisibility(View.VISIBLE);
                llSchedule.setVisibility(View.GONE);
                llReplay.setVisibility(View.GONE);

            }else if("schedule".equalsIgnoreCase(task.getStatus())){
                llLive.setVisibility(View.GONE);
                llSchedule.setVisibility(View.VISIBLE);
                llReplay.setVisibility(View.GONE);
                tvStartDate.setText(AppUtils2.formatMonthDayTime(task.getStartTime()));


            }else{
                llLive.setVisibility(View.GONE);
                llSchedule.setVisibility(View.GONE);
                llReplay.setVisibility(View.VISIBLE);

                tvDate.setText(AppUtils2.formatDateYear(task.getStartTime()));
                tvDuration.setText(AppUtils2.formatDuration(task.getDuration()));

            }

            // The listener is set again on every bind, so it captures the task currently shown
            // instead of one from an earlier binding.
            clRoot.setOnClickListener(view -> onLiveTaskClicked(task, view));
        }
    }


    /**
     * Implemented by the host screen. It receives the episode last bound to the tapped row.
     */
    public interface EpisodeClickListener{
        void onEpisodeClick(Episode episode);
    }


}
