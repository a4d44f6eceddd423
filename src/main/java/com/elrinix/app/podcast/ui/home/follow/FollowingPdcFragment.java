package com.elrinix.app.podcast.ui.home.follow;

import af.TimeoutReloadFunction;
import af.FollowingFetchFunction;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import b8.LoadingDialog;

import com.app.hubert.guide.model.f;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.api.internal.l0_2;
import com.google.android.material.appbar.AppBarLayout;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.commonlib.view.BadgeTextView;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.service.EpisodeService;
import com.elrinix.app.podcast.service.PodcastService;
import com.elrinix.app.podcast.service.ListHelper;
import com.elrinix.app.podcast.service.RequestHelper;
import com.elrinix.app.podcast.widget.FlingBehavior;

import d7.GuideFactory;

import dd.FragmentFollowingBinding;

import unnamed.SchedulerProvider;

import f1.ImageSettings;

import fd.LiveEvent;

import h3.ErrorHandler;

import h5.FloatAnimator;

import java.util.ArrayList;

import unnamed.FollowingMenuClickListener;
import je.FollowingCallbacks;
import je.ScrollListener;
import je.GridSpacingDecoration;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Logger;

import unnamed.BaseFragment;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.GeneralUtils;
import unnamed.ValueSingle;

import unnamed.LazyValue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import yf.ImageConfig;
import unnamed.AppUtils2;
import unnamed.TokenStorage;
import unnamed.ImageLoader2;

/**
 * Shows the podcasts the user follows, either as a list or as a 3-column grid, below a row of
 * shortcut cards.
 */
public class FollowingPdcFragment extends BaseFragment {
    public FragmentFollowingBinding binding;
    public FollowingListAdapter adapter;
    public int cardWidth = 0;
    public final ArrayList<Podcast> podcasts = new ArrayList<>();
    public PodcastService podcastService;
    public EpisodeService episodeService;
    public final ArrayMap<String, Integer> unplayedCounts = new ArrayMap<>();
    public RequestHelper requestHelper;
    public long lastLoadTime;
    public final ListHelper listHelper = new ListHelper();
    public long lastSyncTime;
    public int displayFormat;
    public LoadingDialog loadingDialog;
    /** The item menu sheet (unfollow, cancel) opened from a row's more button. */
    public com.google.android.material.bottomsheet.BottomSheetDialog moreMenuDialog;
    public int gridSpanCount = 0;
    public LinearLayout footerLayout;
    public View overlayView;
    public FloatAnimator floatAnimator;
    public LiveTask liveTask;
    public boolean liveEventReceived = false;
    public final GridSpacingDecoration itemDecoration = new GridSpacingDecoration(this);
    public int gridLogoWidth;

    private static final String ERROR_MSG = "error: %s";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("on onCreateView==");
        View view = inflater.inflate(R.layout.fragment_my_following, container, false);
        // bind the views of the layout; the first missing one is reported
        int id;
        // Each break leaves the labeled block with id still holding the view that was not found,
        // so the throw below names the first missing view. Only the path where every view is found
        // returns.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.iv_downloads_menu;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.iv_following_list_sort_btn;
            ImageView sortButton = ViewBindings.findChildViewById(view, id);
            if (sortButton == null) {
                break missingId;
            }
            id = R.id.iv_playhistory_menu;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.iv_playlist_menu;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.iv_purchase_menu;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.iv_top_title_indicator;
            View topTitleIndicator = ViewBindings.findChildViewById(view, id);
            if (topTitleIndicator == null) {
                break missingId;
            }
            id = R.id.iv_unplayed_menu;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.layer_downloads;
            Layer layerDownloads = ViewBindings.findChildViewById(view, id);
            if (layerDownloads == null) {
                break missingId;
            }
            id = R.id.layer_playhistory;
            Layer layerPlayhistory = ViewBindings.findChildViewById(view, id);
            if (layerPlayhistory == null) {
                break missingId;
            }
            id = R.id.layer_playlist;
            Layer layerPlaylist = ViewBindings.findChildViewById(view, id);
            if (layerPlaylist == null) {
                break missingId;
            }
            id = R.id.layer_purchased;
            Layer layerPurchased = ViewBindings.findChildViewById(view, id);
            if (layerPurchased == null) {
                break missingId;
            }
            id = R.id.layer_unplayed;
            Layer layerUnplayed = ViewBindings.findChildViewById(view, id);
            if (layerUnplayed == null) {
                break missingId;
            }
            // The layout root must be a CoordinatorLayout, or this cast throws. onViewCreated also
            // casts the app bar's layout params to CoordinatorLayout.LayoutParams, so the app bar
            // must stay a direct child of that root.
            CoordinatorLayout root = (CoordinatorLayout) view;
            id = R.id.pb_loading;
            ProgressBar loadingBar = ViewBindings.findChildViewById(view, id);
            if (loadingBar == null) {
                break missingId;
            }
            id = R.id.rlFollowingListContainer;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.rv_following;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_downloaded_count;
            BadgeTextView tvDownloadedCount = ViewBindings.findChildViewById(view, id);
            if (tvDownloadedCount == null) {
                break missingId;
            }
            id = R.id.tv_downloads_menu;
            TextView tvDownloadsMenu = ViewBindings.findChildViewById(view, id);
            if (tvDownloadsMenu == null) {
                break missingId;
            }
            id = R.id.tv_following_label;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_playhistory_menu;
            TextView tvPlayhistoryMenu = ViewBindings.findChildViewById(view, id);
            if (tvPlayhistoryMenu == null) {
                break missingId;
            }
            id = R.id.tv_playlist_menu;
            TextView tvPlaylistMenu = ViewBindings.findChildViewById(view, id);
            if (tvPlaylistMenu == null) {
                break missingId;
            }
            id = R.id.tv_purchase_menu;
            TextView tvPurchaseMenu = ViewBindings.findChildViewById(view, id);
            if (tvPurchaseMenu == null) {
                break missingId;
            }
            id = R.id.tv_unplayed_count;
            BadgeTextView tvUnplayedCount = ViewBindings.findChildViewById(view, id);
            if (tvUnplayedCount == null) {
                break missingId;
            }
            id = R.id.tv_unplayed_menu;
            TextView tvUnplayedMenu = ViewBindings.findChildViewById(view, id);
            if (tvUnplayedMenu == null) {
                break missingId;
            }
            id = R.id.vs_float_living;
            ViewStub floatLivingStub = ViewBindings.findChildViewById(view, id);
            if (floatLivingStub == null) {
                break missingId;
            }
            binding = new FragmentFollowingBinding(root, appBarLayout, sortButton, topTitleIndicator,
                    layerDownloads, layerPlayhistory, layerPlaylist, layerPurchased, layerUnplayed,
                    loadingBar, recyclerView, tvDownloadedCount, tvDownloadsMenu, tvPlayhistoryMenu, tvPlaylistMenu,
                    tvPurchaseMenu, tvUnplayedCount, tvUnplayedMenu, floatLivingStub);
            return root;
        }
        // Here id is the last one assigned, which is the view that was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with the l(this) call in onDestroy.
        EventBus.getDefault().register(this);
        requestHelper = new RequestHelper();

        if (getContext() != null) {
            // The multiplication comes before the integer division, so 1080 px gives 240 px per
            // card. Without a context the width stays 0.
            cardWidth = AppUtils2.getScreenWidth(getContext()) * 2 / 9;
        }

        // A stored value of 0 selects the list layout and 1 selects the grid. It is read here so
        // that setupRecyclerView sees it in onViewCreated.
        displayFormat = TokenStorage.getInt2(requireContext(), 0, "following_list_display_format");
        gridSpanCount = 3;
        int marginBetweenPx = AppUtils2.dpToPx(getContext(), 5);
        int hPaddingPx = AppUtils2.dpToPx(getContext(), 15) * 2;
        // With 1 px per dp, the margins total 5 * 3 * 2 + 30 = 60 px. A 1080 px wide screen then
        // gives (1080 - 60) / 3 = 340 px per logo. gridSpanCount must match the span count of 3
        // given to GridLayoutManager.
        float gridTotalMarge = marginBetweenPx * gridSpanCount * 2 + hPaddingPx;
        gridLogoWidth = (int) ((AppUtils2.getScreenWidth(getContext()) - gridTotalMarge) / gridSpanCount);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FlingBehavior behavior = new FlingBehavior();
        ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).setBehavior(behavior);

        // The five shortcut cards share the same width, 2/9 of the screen each.
        binding.tvUnplayedMenu.getLayoutParams().width = cardWidth;
        binding.tvDownloadsMenu.getLayoutParams().width = cardWidth;
        binding.tvPurchaseMenu.getLayoutParams().width = cardWidth;
        binding.tvPlaylistMenu.getLayoutParams().width = cardWidth;
        binding.tvPlayhistoryMenu.getLayoutParams().width = cardWidth;

        // The number passed selects the action that FollowingMenuClickListener performs.
        binding.layerUnplayed.setOnClickListener(new FollowingMenuClickListener(this, 0));
        binding.layerDownloads.setOnClickListener(new FollowingMenuClickListener(this, 4));
        binding.layerPurchased.setOnClickListener(new FollowingMenuClickListener(this, 6));
        binding.layerPlayhistory.setOnClickListener(new FollowingMenuClickListener(this, 7));
        binding.layerPlaylist.setOnClickListener(new FollowingMenuClickListener(this, 8));
        binding.sortButton.setOnClickListener(new FollowingMenuClickListener(this, 9));
        setupRecyclerView();
        binding.recyclerView.addOnScrollListener(new ScrollListener(FollowingPdcFragment.this));
    }

    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = null;
        if (displayFormat == 0) {
            adapter = new FollowingListAdapter(R.layout.following_podcast_item);
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            // The grid spacing decoration is used only in grid mode. It is removed here so the
            // list layout does not get grid spacing.
            binding.recyclerView.removeItemDecoration(itemDecoration);
        } else if (displayFormat == 1) {
            adapter = new FollowingListAdapter(R.layout.following_podcast_item_grid);
            layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
            binding.recyclerView.addItemDecoration(itemDecoration);
        }
        adapter.setOnItemChildClickListener(new FollowingCallbacks(this, 2));
        // Item animation runs every time an item appears, not just the first time.
        adapter.isFirstOnly(false);

        //footer
        View footerView = getLayoutInflater().inflate(R.layout.following_list_footer_layout, null, false);
        LinearLayout footer = (LinearLayout) footerView;
        int id;
        missingId: {
            id = R.id.tv_add_feed;
            TextView tvAddFeed = ViewBindings.findChildViewById(footerView, id);
            if (tvAddFeed == null) {
                break missingId;
            }
            id = R.id.tv_empty_des;
            if (ViewBindings.findChildViewById(footerView, id) == null) {
                break missingId;
            }
            id = R.id.tv_empty_msg;
            if (ViewBindings.findChildViewById(footerView, id) == null) {
                break missingId;
            }
            id = R.id.tv_import_pdc;
            TextView tvImportOPML = ViewBindings.findChildViewById(footerView, id);
            if (tvImportOPML == null) {
                break missingId;
            }
            // footerLayout is assigned only after every footer view has been found. refreshList
            // relies on it being set.
            footerLayout = footer;
            tvAddFeed.setOnClickListener(new FollowingMenuClickListener(this, 1));
            tvImportOPML.setOnClickListener(new FollowingMenuClickListener(this, 2));
            // The adapter shows the footer as its empty view when there is no data. refreshList
            // also toggles its visibility directly.
            adapter.setEmptyView(footer);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            return;
        }
        String resourceName = footerView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void loadFollowing() {
        // The bar is made visible before the work is scheduled, so reloadIfTimedOut skips while
        // this load runs.
        binding.loadingBar.setVisibility(View.VISIBLE);
        addDisposable(new ValueSingle("").
                map(new FollowingCallbacks(this, 3)).
                subscribeOn(SchedulerProvider.getInstance().ioScheduler).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new FollowingCallbacks(this, 4), new FollowingCallbacks(this, 5)));
    }

    public void refreshList() {
        adapter.setNewData(podcasts);
        Logger.d("show empty following list = %d", podcasts.size());
        // The footer is shown when the list is empty and hidden otherwise.
        if (podcasts.size() == 0) {
            footerLayout.setVisibility(View.VISIBLE);
        } else
            footerLayout.setVisibility(View.GONE);
        Logger.d("refreshFlwPdc: is resumed = %b", this.isResumed());
        try {
            // The guide is anchored to the sort button, so it is shown only for a non-empty list
            // while the fragment is resumed. Any failure is logged and does not stop the refresh.
            if (podcasts.size() > 0 && this.isResumed()) {

                l0_2 builder = GuideFactory.create(requireActivity());
                builder.b_2 = false;
                builder.e = "following_list_manually_sort";
                com.app.hubert.guide.model.a_2 model = com.app.hubert.guide.model.a_2.c();
                model.a(binding.sortButton, 2, 0, new f(R.layout.manual_sort_following_guide_view, 3, 0));
                ((ArrayList) builder.m).add(model);
                builder.f();
            }
        } catch (Exception e) {
            Logger.e(ERROR_MSG, e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatLivingViewEvent(LiveEvent liveEvent) {
        // Events are ignored when there is no live task, when its id is empty, or when the id does
        // not match. Only a match sets the flag that onResume consumes.
        if (liveTask != null && !TextUtils.isEmpty(liveTask.getLiveTaskId()) && liveEvent != null) {
            if (liveTask.getLiveTaskId().equals(liveEvent.liveTaskId)) {
                liveEventReceived = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("load data from onResume");
        reloadIfTimedOut();
        // The flag is copied before the fetch is scheduled and cleared right after, so the fetch
        // sees the value from before this resume, and a matching event that arrives later is kept
        // for the next resume.
        boolean liveEventPending = liveEventReceived;
        addDisposable(new ValueSingle("").
                map(new FollowingFetchFunction(3, liveEventPending, this)).
                subscribeOn(SchedulerProvider.getInstance().ioScheduler).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new FollowingCallbacks(this, 6), new ErrorHandler(12)));

        liveEventReceived = false;
        if (GeneralUtils.analytics != null) {
            GeneralUtils.analytics.logEvent("screen_follow", null);
        }
    }

    public void reloadIfTimedOut() {
        // A visible loading bar works as a busy flag: while loadFollowing or an earlier reload is
        // still running, no second reload is started.
        if (binding.loadingBar.getVisibility() == View.VISIBLE) {
            return;
        }

        // The timeout setting is read from the app config on the main thread and passed to the
        // reload function.
        String configKey = FirebaseRemoteConfig.getInstance().getString("following_podcasts_list_timeout_key");

        binding.loadingBar.setVisibility(View.VISIBLE);
        addDisposable(new ValueSingle("").
                map(new TimeoutReloadFunction(27, this, configKey)).
                subscribeOn(SchedulerProvider.getInstance().ioScheduler).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new FollowingCallbacks(this, 0), new FollowingCallbacks(this, 1)));
    }

    @Override
    public void onDestroyView() {

        // The dialog is dismissed and the bar hidden before super.onDestroyView while the views
        // are still attached.
        dismissLoadingDialog();
        binding.loadingBar.setVisibility(View.GONE);
        if (floatAnimator != null && overlayView != null) {
            // stop the pending callbacks and animations of the floating live view
            View anchorView = (View) floatAnimator.anchorView;
            // Pending show and hide runnables are removed so that they cannot run after the view
            // is gone. Listeners are removed before cancel, because AnimatorSet.cancel would
            // otherwise call their cancel and end callbacks.
            anchorView.removeCallbacks((Runnable) ((LazyValue) floatAnimator.showRunnable).getValue());
            anchorView.removeCallbacks((Runnable) ((LazyValue) floatAnimator.hideRunnable).getValue());
            LazyValue showAnimator = (LazyValue) floatAnimator.showAnimator;
            ((AnimatorSet) showAnimator.getValue()).removeAllListeners();
            ((AnimatorSet) showAnimator.getValue()).cancel();
            LazyValue hideAnimator = (LazyValue) floatAnimator.hideAnimator;
            ((AnimatorSet) hideAnimator.getValue()).removeAllListeners();
            ((AnimatorSet) hideAnimator.getValue()).cancel();
        }
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.e("e = %s", e);
        }
    }

    public class FollowingListAdapter extends BaseQuickAdapter<Podcast, BaseViewHolder> {
        public FollowingListAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }


        @Override
        public void convert(BaseViewHolder helper, Podcast podcast) {
            helper.setText(R.id.tv_podcast_title, podcast.getTitle());
            if (podcast.getLastPublishTime() > 0) {
                // The last publish time is in seconds and is scaled to milliseconds. For example,
                // a podcast published 3600 s ago gives 3,600,000 ms elapsed. A value of 0 or less
                // hides the date instead.
                helper.setText(R.id.tv_episode_publishdate, AppUtils2.formatTimeAgo(System.currentTimeMillis() - podcast.getLastPublishTime() * 1000, getContext()));
            } else {
                helper.setVisible(R.id.tv_episode_publishdate, false);
            }
            // A podcast that has no entry in the map is treated as having 0 unplayed episodes.
            Integer count = unplayedCounts.get(podcast.getId());
            Logger.i("new episodes count = %d", count == null ? 0 : count);
            // update unplayed count
            if (count != null && count > 0) {
                helper.getView(R.id.tv_unplayed_count).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_unplayed_count, "" + count);
            } else {
                // INVISIBLE keeps the badge's space in the layout, so items line up whether or not
                // they have a count.
                helper.getView(R.id.tv_unplayed_count).setVisibility(View.INVISIBLE);
            }

            // A negative sorted order marks a pinned item, which gets its own background.
            if (podcast.getSortedOrder() < 0) {
                helper.setBackgroundRes(R.id.cl_following_item, R.drawable.topped_following_item_bg);
            } else {
                helper.setBackgroundRes(R.id.cl_following_item, R.drawable.item_press_bg);
            }
            ImageView iv = helper.getView(R.id.iv_pdc_logo);
            // In grid mode the logo is a square gridLogoWidth on each side. The list mode shows
            // the author line instead.
            if (displayFormat == 1) {
                ViewGroup.LayoutParams lp = iv.getLayoutParams();
                lp.width = gridLogoWidth;
                lp.height = gridLogoWidth;

                Logger.d("logoWidthInGrid: lp.width = %d", lp.width);
            } else {
                helper.setText(R.id.tv_podcaster, "by " + podcast.getAuthor());
            }
            ImageSettings defaultSettings = ImageConfig.defaultSettings;
            ImageLoader2.loadImage(getContext(), podcast.getLogo(), iv);

            ImageView ivPremium = helper.getView(R.id.iv_premium_label);
            if (podcast.getPremiumV2() != null) {
                // The premium icon is a quarter of the logo dimension. For example, 64 px gives 16
                // px.
                int premiumIconSize = getResources().getDimensionPixelSize(R.dimen.following_logo_size) / 4;
                if (ivPremium.getWidth() != premiumIconSize && ivPremium.getHeight() != premiumIconSize) {
                    ivPremium.getLayoutParams().width = premiumIconSize;
                    ivPremium.getLayoutParams().height = premiumIconSize;
                }
                ivPremium.setVisibility(View.VISIBLE);
            } else {
                ivPremium.setVisibility(View.GONE);
            }

            // Clicks on these children go to the listener set in setupRecyclerView.
            helper.addOnClickListener(R.id.iv_more_menu);
            helper.addOnClickListener(R.id.cl_following_item);
        }
    }

}
