/*
 * Shows the user's followed podcasts in a list under shortcut rows for unplayed, downloaded,
 * playlist and play-history screens, each with a count badge where one exists. A refresh is
 * started from onCreateView, setUserVisibleHint or onResume. It may sync with the server and
 * adjust topic subscriptions, and it always ends in loadLocalData. loadLocalData reads the
 * followed podcasts, per-podcast new-episode counts and the two badge counts from the database
 * into fields. Its callback then copies them into the shared podcasts list, which the adapter also
 * uses, and refreshes the badges. The progress bar's visibility doubles as the guard that keeps
 * two refreshes from overlapping.
 */
package com.elrinix.app.podcast.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.e.a.i;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.db.DownloadManager;
import com.elrinix.app.podcast.event.FollowEvent;
import com.elrinix.app.podcast.gcm.TopicSubscriber;
import com.elrinix.app.podcast.manager.DownloadedEpisodesLoader;
import com.elrinix.app.podcast.manager.FollowManager;
import com.elrinix.app.podcast.manager.MarkPlayedRequest;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CheckFollowingItem;
import unnamed.BaseActivity;
import com.elrinix.app.podcast.ui.PlayHistoryActivity;
import unnamed.BaseFragment;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.login.SignupActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastInfoActivity;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;
import unnamed.Analytics;
import unnamed.ImageLoader2;
import com.elrinix.app.podcast.utils.RxSchedulers;
import unnamed.TokenStorage;
import unnamed.AppUtils2;
import com.elrinix.app.podcast.widget.FlingBehavior;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.c.b_2;
import rx.c.e;
import rx.e_2;
import rx.k;

/**
 * Fragment that keeps one inflated root view for its whole life and reuses it each time the view
 * is re-created, so the bindings, adapter and footer are built only once.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.rv_following)
    RecyclerView mRvFollowing;
    @BindView(R.id.tv_unplayed_count)
    TextView tvUnplayedCount;
    @BindView(R.id.tv_downloaded_count)
    TextView tvDownloadedCount;
    @BindView(R.id.tv_following_label)
    TextView tvFollowingLabel;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_unplayed_menu)
    LinearLayout llUnplayed;
    @BindView(R.id.llDownloadedItem)
    LinearLayout llDownloadedItem;
    @BindView(R.id.llPlaylist)
    LinearLayout llPlaylist;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    private View rootView;

    private FollowingListAdapter followingAdapter;
    /**
     * Shared list of followed podcasts; the adapter is handed this same instance, so edits here
     * show up after notifyDataSetChanged or setNewData.
     */
    private List<Podcast> podcasts = new ArrayList<>();

    LinearLayoutManager layoutManager;
    private LinearLayout moreMenuView;
    private BottomSheetDialog moreMenuDialog;
    /**
     * Set inside loadLocalData's first callback and read by updateCounts to decide whether the
     * downloaded badge is shown.
     */
    private long downloadedCount;
    private long unplayedCount;
    private ImageView emptyPlaceholder;
    private TextView emptyLabel;
    private TextView loginLabel;
    LinearLayout footerView;
    /**
     * New-episode count per podcast id, filled in loadLocalData and read in bindPodcast; an id
     * with no entry shows as zero.
     */
    private Map<String, Integer> newEpisodeCounts = new HashMap<>();
    private Button browseButton;

    public HomeFragment() {

    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds a fresh bottom-sheet menu for the row at position on every call; each action closes
     * the dialog before it acts.
     */
    private void showMoreMenu(final int position) {
        moreMenuView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.following_list_item_more_menu_dialog, null);
        moreMenuView.findViewById(R.id.set_top_menu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMoreMenu();
                // Position 0 is skipped because that row is already first; with 4 podcasts and
                // position 2, the item gets the current time as its sort order, is saved, and
                // moves to index 0.
                if (position > 0 && position < podcasts.size()) {
                    Podcast podcast = podcasts.get(position);
                    podcast.setSorted_order(System.currentTimeMillis());
                    new FollowManager().savePodcast(podcast);
                    podcasts.add(0, podcasts.remove(position));
                    followingAdapter.notifyDataSetChanged();
                }
            }
        });
        moreMenuView.findViewById(R.id.set_unfollow_menu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMoreMenu();
                unfollow(position);
            }
        });
        moreMenuView.findViewById(R.id.cancel_menu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMoreMenu();
            }
        });
        moreMenuDialog = new BottomSheetDialog(getContext());
        moreMenuDialog.setContentView(moreMenuView);
        moreMenuDialog.setCanceledOnTouchOutside(true);
        // Expands the sheet once it is shown so the whole menu is visible without dragging; the
        // sheet container is the inflated view's parent.
        moreMenuDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                i.c("dialog show");
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) moreMenuView.getParent());
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        moreMenuDialog.show();
    }

    /**
     * Footer state: the browse button is always visible, the placeholder and label only when the
     * list is empty, and the login prompt only for a guest.
     */
    private void updateEmptyState() {
        i.c(" show empty following list = %d", podcasts.size());
        browseButton.setVisibility(View.VISIBLE);
        if (podcasts.size() <= 0) {
            emptyPlaceholder.setVisibility(View.VISIBLE);
            emptyLabel.setVisibility(View.VISIBLE);
        } else {
            emptyPlaceholder.setVisibility(View.GONE);
            emptyLabel.setVisibility(View.GONE);
        }
        if (TokenStorage.isGuestUser(getContext())) {
            loginLabel.setVisibility(View.VISIBLE);
        } else {
            loginLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when the badge views are null, as they are once the binding has been cleared.
     * Example: downloadedCount 5 shows "5", while 0 hides the badge.
     */
    private void updateCounts() {
        if (tvDownloadedCount == null) {
            return;
        }
        if (downloadedCount > 0) {
            tvDownloadedCount.setVisibility(View.VISIBLE);
            tvDownloadedCount.setText("" + downloadedCount);
        } else {
            tvDownloadedCount.setVisibility(View.GONE);
        }
        if (unplayedCount > 0) {
            tvUnplayedCount.setVisibility(View.VISIBLE);
            tvUnplayedCount.setText("" + unplayedCount);
        } else {
            tvUnplayedCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription spans the whole
        // fragment lifetime and not just the view's.
        EventBus.getDefault().register(this);
    }

    /**
     * Must run after ButterKnife.bind, because it uses mRvFollowing and appBarLayout from the
     * binding.
     */
    private void initViews(LayoutInflater inflater) {

        followingAdapter = new FollowingListAdapter(R.layout.following_podcast_item);
        followingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int p) {
                // Child clicks are routed by view id: the more icon opens the row menu, and the
                // row body opens the podcast's info screen using its id and id tag.
                if (view.getId() == R.id.iv_more_menu) {
                    i.c("p = %d", p);
                    showMoreMenu(p);
                } else if (view.getId() == R.id.cl_following_item) {
                    Podcast podcast = podcasts.get(p);
                    PodcastInfoActivity.start(getActivity(), podcast.getId(), podcast.getId_tag());
                }
            }
        });
        followingAdapter.isFirstOnly(false);
        // Empty-state, login and browse views live in a footer, so they appear below the followed
        // rows rather than replacing the list.
        footerView = (LinearLayout) inflater.inflate(R.layout.following_list_footer_layout, null);
        emptyPlaceholder = footerView.findViewById(R.id.iv_empty_placeholder);
        emptyLabel = footerView.findViewById(R.id.tv_empty_label);
        loginLabel = footerView.findViewById(R.id.tv_login);
        browseButton = footerView.findViewById(R.id.btn_browser);
        browseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((NewHomeActivity) getActivity()).openBrowse();
            }
        });
        // The login label only opens sign-up while the user is a guest; once signed in, a tap does
        // nothing.
        footerView.findViewById(R.id.tv_login).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (TokenStorage.isGuestUser(getContext())) {
                    startActivity(new Intent(getContext(), SignupActivity.class));
                }
            }
        });
        followingAdapter.addFooterView(footerView);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvFollowing.setLayoutManager(layoutManager);
        mRvFollowing.setAdapter(followingAdapter);
        setupAppBarBehavior();
    }

    /**
     * Replaces the app bar's coordinator behavior with FlingBehavior; this depends on the app bar
     * sitting in a CoordinatorLayout, or the cast fails.
     */
    private void setupAppBarBehavior() {
        FlingBehavior flingBehavior = new FlingBehavior();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        layoutParams.setBehavior(flingBehavior);
    }

    /**
     * The first callback reads the database and fills the count fields, and the list it returns is
     * what the second callback receives. A DbException is caught there, so the list can still be
     * null; in that case the current podcasts are kept and only redrawn.
     */
    private void loadLocalData() {
        /**
         * 本地数据，从数据库中读取
         */
        addSubscription(e_2.a("").a(new e<String, List<Podcast>>() {
            @Override
            public List<Podcast> a(String s) {
                List<Podcast> pdcs = null;
                try {
                    pdcs = DownloadManager.getInstance().getFollowedPodcasts();
                    for (int i = 0; pdcs != null && i < pdcs.size(); i++) {
                        // A count is stored for every followed podcast, so the adapter finds an
                        // entry for each row it draws from this load.
                        int newCount = (int) new FollowManager().getNewEpisodeCount(pdcs.get(i).getId());
                        newEpisodeCounts.put(pdcs.get(i).getId(), newCount);
                    }
                    DownloadedEpisodesLoader dl = new DownloadedEpisodesLoader(null);
                    downloadedCount = dl.getDownloadedCount();
                    MarkPlayedRequest unplayedRequest = new MarkPlayedRequest();
                    unplayedCount = unplayedRequest.getUnplayedCount();
                    i.c(" downloaded count = %d, unplayed count = %d", downloadedCount, unplayedCount);
                } catch (DbException ex) {
                    i.b("load data errro:%s", ex);
                }

                return pdcs;
            }
        }).a(RxSchedulers.applySchedulers()).a(new b_2<List<Podcast>>() {
            @Override
            public void call(List<Podcast> pdcs) {
                // Copying into the existing list, rather than replacing the field, keeps the
                // adapter pointing at the same instance.
                if (pdcs != null) {
                    podcasts.clear();
                    podcasts.addAll(pdcs);
                }
                showPodcasts(podcasts);
                updateCounts();
            }
        }, new b_2<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        }));

    }

    /**
     * While the progress bar is visible a refresh is already running, so a second call returns at
     * once; onNext and onError hide it again.
     */
    private void refreshFollowingList() {
        if (pbLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        final String timeout = Analytics.getInstance().get("following_podcasts_list_timeout_key");
        pbLoading.setVisibility(View.VISIBLE);
        addSubscription(e_2.a("").a(new e<String, List<CheckFollowingItem>>() {
            @Override
            public List<CheckFollowingItem> a(String s) {
                i.b("timeout = " + timeout);
                List<CheckFollowingItem> followList = null;
                // The server is contacted only when the timeout key lookup returns null and a
                // network connection exists; otherwise followList stays null and only the local
                // reload follows.
                if (timeout == null && AppUtils2.hasNetworkConnection(getContext())) {//超时则更新服务器数据，进行对比
                    i.b("timeout and has network");
                    FollowManager followManager;

                    try {
                        followManager = new FollowManager();
                        List<Podcast> cacheList = followManager.getCachedPodcasts();
                        if (cacheList != null) {
                            i.b("cacheList = " + cacheList.size());
                        }
                        followList = FollowManager.fetchFollowingList();
                        if (followList != null && followList.size() > 0) {
                            //与本地缓存列表进行对比
                            String[] topicsNeedSubscribe = new String[followList.size()];
                            List<String> podcastNeedSubscribeList = new ArrayList<>();
                            List<String> podcastTagNeedSubscribeList = new ArrayList<>();
                            int index = 0;
                            // With no local cache every server id is subscribed. Otherwise the ids
                            // on only one side are compared: with server {A,B,C} and cache
                            // {B,C,D}, A is subscribed, while D is unsubscribed along with its id
                            // tag.
                            if (cacheList == null || cacheList.isEmpty()) {
                                for (int i = 0; i < followList.size(); i++) {
                                    topicsNeedSubscribe[index++] = followList.get(i).getId();
                                }
                            } else {
                                for (Podcast pdc : cacheList) {
                                    if (!hasPodcast(followList, pdc)) {//服务器列表没有，取消gcm订阅
                                        podcastNeedSubscribeList.add(pdc.getId());
                                        podcastTagNeedSubscribeList.add(pdc.getId_tag());
                                    }
                                }
                                for (CheckFollowingItem pdc : followList) {
                                    if (!hasFollowingItem(cacheList, pdc)) {//本地列表没有，订阅gcm
                                        topicsNeedSubscribe[index++] = pdc.getId();
                                    }
                                }
                            }
                            TopicSubscriber.subscribe(getContext(), Arrays.copyOf(topicsNeedSubscribe, index));
                            // The id and tag lists always grow together, so both are non-empty at
                            // once; unsubscribe runs only when at least one cached podcast is
                            // missing from the server list.
                            if (podcastNeedSubscribeList.size() > 0 && podcastTagNeedSubscribeList.size() > 0) {
                                i.c("podcast ids = %d", podcastNeedSubscribeList.size());
                                String[] podcastIds = new String[podcastNeedSubscribeList.size()];
                                String[] podcastTags = new String[podcastTagNeedSubscribeList.size()];
                                TopicSubscriber.unsubscribe(getContext(),
                                        podcastNeedSubscribeList.toArray(podcastIds),
                                        podcastTagNeedSubscribeList.toArray(podcastTags));
                            }

                        }
                        // The key is written after the fetch even when the server list is empty or
                        // null, which suppresses further server checks until its lookup returns
                        // null again. An IOException skips this line, so the next refresh tries
                        // again.
                        Analytics.getInstance().put(86400, "following_podcasts_list_timeout_key", "timeout_flag");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return followList;
            }
        }).a(RxSchedulers.applySchedulers()).b(new k<List<CheckFollowingItem>>() {
            @Override
            public void onCompleted() {
                i.c("following list update complete");
            }

            @Override
            public void onError(Throwable e) {
                pbLoading.setVisibility(View.GONE);
                i.b("following list update error:%s", e.toString());
            }

            // Reached with a null list too when the server was skipped, so the local data is
            // reloaded in every successful case.
            @Override
            public void onNext(List<CheckFollowingItem> list) {
                pbLoading.setVisibility(View.GONE);
                i.c("on next");
                loadLocalData();

            }

        }));
    }

    /**
     * Linear match by id of a cached podcast against the server list; hasFollowingItem below is
     * the same check in the other direction.
     */
    private boolean hasPodcast(List<CheckFollowingItem> list, Podcast podcast) {
        for (CheckFollowingItem item : list) {
            if (item.getId().equals(podcast.getId())) {
                return true;
            }
        }
        return false;
    }

    private boolean hasFollowingItem(List<Podcast> list, CheckFollowingItem item) {
        for (Podcast pdc : list) {
            if (pdc.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.c("on onCreateView==");
        // The view is inflated and bound only on the first call; later calls return the cached
        // root, which onDestroyView has already detached from its old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_following, container, false);
            ButterKnife.bind(this, rootView);
            initViews(inflater);
            if (getUserVisibleHint()) {
                i.c("load data from oncreateview");
                refreshFollowingList();
            }

        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        i.c("setUserVisibleHint:%b", isVisibleToUser);

        // This hint can arrive before any view exists, so the refresh waits for rootView;
        // onCreateView then covers that first case itself.
        if (isVisibleToUser && rootView != null) {
            i.b("load data from setUserVisibleHint");
            refreshFollowingList();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && rootView != null) {
            i.b("load data from onResume");
            refreshFollowingList();
        }
    }

    /**
     * Out-of-range positions are ignored. After the unfollow, the list is reloaded from the
     * database rather than edited here.
     */
    public void unfollow(int position) {
        if (position < 0 || position >= podcasts.size()) {
            return;
        }
        FollowManager followManager = new FollowManager();
        followManager.unfollow(podcasts.get(position), null);
        loadLocalData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEvent event) {
        i.b("follow event:event = %s", event.toString());
    }

    /**
     * Dismissal errors are caught and logged so that closing the menu from onDestroyView cannot
     * throw.
     */
    private void dismissMoreMenu() {
        try {
            if (moreMenuDialog != null && moreMenuDialog.isShowing()) {
                moreMenuDialog.dismiss();
            }
        } catch (Exception ex) {
            i.b("e = %s", ex);
        }
    }


    /**
     * Only the size of the argument is logged; the adapter receives the fragment's podcasts list,
     * and the footer state is then updated to match it.
     */
    public void showPodcasts(List<Podcast> podcastList) {
        if (podcastList != null) {
            i.b("refreshFlwPdc:list.size = " + podcastList.size());
        }
        followingAdapter.setNewData(podcasts);
        updateEmptyState();
    }

    /**
     * Removing the root from its parent lets the cached view be attached again on the next
     * onCreateView. Hiding the progress bar clears the refresh guard for that next view.
     */
    @Override
    public void onDestroyView() {
        i.b("on destroy==");
        dismissMoreMenu();
        ViewGroup parent = (ViewGroup) rootView.getParent();
        pbLoading.setVisibility(View.GONE);
        if (null != parent) {
            parent.removeView(rootView);
        }

        super.onDestroyView();
    }

    /**
     * Each shortcut starts its screen and then calls the host's afterStartActivity, so the host
     * must be a BaseActivity.
     */
    @OnClick(R.id.ll_unplayed_menu)
    public void onUnplayed(View view) {
        startActivity(new Intent(getActivity(), UnplayedActivity.class));
        ((BaseActivity) getActivity()).afterStartActivity();
    }

    @OnClick(R.id.llDownloadedItem)
    public void onDownloaded(View view) {
        startActivity(new Intent(getActivity(), EpisodeDownloadsActivity.class));
        ((BaseActivity) getActivity()).afterStartActivity();
    }

    @OnClick(R.id.llPlaylist)
    public void onPlaylist(View view) {
        startActivity(new Intent(getActivity(), PlaylistListActivity.class));
        ((BaseActivity) getActivity()).afterStartActivity();
    }

    @OnClick(R.id.llPlayhistory)
    public void onILike(View view) {
        startActivity(new Intent(getActivity(), PlayHistoryActivity.class));
        ((BaseActivity) getActivity()).afterStartActivity();
    }

    /**
     * Inner adapter so that rows can read newEpisodeCounts and the fragment's context; items
     * arrive as Object and are cast to Podcast.
     */
    public class FollowingListAdapter extends BaseQuickAdapter {

        public FollowingListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            Podcast podcast = (Podcast) item;
            bindPodcast(helper, podcast);
        }

        protected void bindPodcast(BaseViewHolder holder, Podcast pdc) {
            holder.setText(R.id.tv_podcast_title, pdc.getTitle());
            // Date, author and new-episode badge are set only when a publish time exists; title,
            // logo and click targets are set for every row.
            if (pdc.getLast_publish_time() > 0) {
                // The publish time is taken as seconds and scaled to milliseconds. Example: a
                // stored 1000 becomes 1,000,000 ms before the age is computed against now.
                Date lastPublishDate = new Date(pdc.getLast_publish_time() * 1000);
                Date now = new Date();
                Long diff = now.getTime() - lastPublishDate.getTime();
                holder.setText(R.id.tv_episode_publishdate,
                        com.elrinix.app.podcast.utils.AppUtils2.formatTimeAgo(diff, HomeFragment.this.getContext()));
                holder.setText(R.id.tv_podcaster,
                        String.format("by %s", pdc.getAuthor()));
                // A missing count for this id is shown as zero.
                Integer storedCount = newEpisodeCounts.get(pdc.getId());
                int count = storedCount != null ? storedCount : 0;
                i.a("new episodes count = " + count);
                if (count > 0) {
                    holder.getView(R.id.tv_unplayed_count).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_unplayed_count, count + "");
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether
                    // or not a count shows.
                    holder.getView(R.id.tv_unplayed_count).setVisibility(View.INVISIBLE);
                }
            }
            ImageLoader2.loadImage(HomeFragment.this.getContext(), pdc.getLogo(), (ImageView) holder.getView(R.id.iv_pdc_logo));
            // Registers both ids as child-click targets so clicks reach the
            // OnItemChildClickListener set in initViews.
            holder.addOnClickListener(R.id.iv_more_menu);
            holder.addOnClickListener(R.id.cl_following_item);
        }
    }

    ;
}
