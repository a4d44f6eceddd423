/*
 * Shows the user's followed podcasts in a fragment, either as a list or as a three-column grid,
 * under a row of fixed-width menu cards. onCreate reads the saved display format and works out
 * sizes. onViewCreated wires the clicks, builds the RecyclerView through setupRecyclerView, and
 * observes the activity-scoped view model's followed podcasts and selected folder. Loads run on
 * the io scheduler and return to the main thread, and the shared `podcasts` list and
 * `unplayedCounts` map feed refreshList and the inner adapter. The EventBus registration in
 * onCreate is paired with unregistration in onDestroy, and the live-event flag it sets is handed
 * to onResume's fetch and then cleared.
 */
package com.elrinix.app.podcast.ui.home.follow;

import unnamed.TimeoutReloadFunction;
import unnamed.FollowingFetchFunction;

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
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.lifecycle.ViewModelProvider;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;


import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

import unnamed.PodcastInfoBinding;

import unnamed.SchedulerProvider;


import unnamed.FloatLivingViewEvent;

import unnamed.ErrorLogger;

import unnamed.FloatAnimator;

import java.util.ArrayList;

import unnamed.FollowingMenuClickListener;
import unnamed.ListenerDispatcher;
import unnamed.FollowingFolderViewModel;
import unnamed.FollowingCallbacks;
import unnamed.FollowingPdcObserver;
import unnamed.ScrollListener;
import unnamed.GridSpacingDecoration;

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
import unnamed.AppUtils2;
import unnamed.TokenStorage;
import unnamed.ImageLoader2;

public class FollowingPdcFragment extends BaseFragment {
    public PodcastInfoBinding binding;
    public FollowingListAdapter mAdapter;
    /** The list layout the list was last built for (FollowingPdcObserver); null before the first build. */
    public Integer mLayoutType;
    /** The folder dropdown under the title, while it shows. */
    public PopupWindow folderPopup;
    /**
     * Two ninths of the screen width, set in onCreate; stays 0 when there is no context. For
     * example, a 1080 px screen gives 1080 * 2 / 9 = 240 px, applied to the five menu cards in
     * onViewCreated.
     */
    public int cardWidth = 0;
    /**
     * The same list instance goes to the adapter through setNewData on every refreshList, so the
     * rows show whatever it holds at that moment.
     */
    public final ArrayList<Podcast> podcasts = new ArrayList<>();
    public PodcastService podcastService;
    public EpisodeService episodeService;
    /**
     * Unplayed episode counts keyed by podcast id, read by convert; a missing id or a count of 0
     * hides that row's badge.
     */
    public final ArrayMap<String, Integer> unplayedCounts = new ArrayMap<>();
    public RequestHelper requestHelper;
    public long lastLoadTime;
    public final ListHelper listHelper = new ListHelper();
    public long lastSyncTime;
    /**
     * 0 selects the list layout and 1 the grid; read in onCreate with 0 as the default.
     */
    public int displayFormat;
    public android.app.Dialog loadingDialog;
    /** The item menu sheet (unfollow, cancel) opened from a row's more button. */
    public com.google.android.material.bottomsheet.BottomSheetDialog moreMenuDialog;
    /**
     * Used only for the logo width; the GridLayoutManager in setupRecyclerView is built with a
     * literal 3, so the two have to agree.
     */
    public int gridSpanCount = 0;
    public LinearLayout emptyView;
    public View overlayView;
    public FloatAnimator floatAnimator;
    public LiveTask liveTask;
    /**
     * Set by onFloatLivingViewEvent, snapshotted and cleared by onResume.
     */
    public boolean liveEventReceived = false;
    /**
     * A single instance, so the list format can remove exactly what the grid format added.
     */
    public final GridSpacingDecoration itemDecoration = new GridSpacingDecoration(this);
    /**
     * Square logo side for grid rows, computed in onCreate and applied in convert.
     */
    public int gridLogoWidth;

    private static final String ERROR_MSG = "error: %s";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("on onCreateView==");
        // fragment_my_following's views, looked up by the binding; a missing one is reported by name.
        binding = PodcastInfoBinding.inflateMyFollowing(inflater, container);
        return binding.root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than with the view, so events still arrive while the view is
        // being recreated; onDestroy unregisters.
        EventBus.getDefault().register(this);
        requestHelper = new RequestHelper();

        if (getContext() != null) {
            cardWidth = AppUtils2.getScreenWidth(getContext()) * 2 / 9;
        }

        displayFormat = TokenStorage.getInt2(requireContext(), 0, "following_list_display_format");
        gridSpanCount = 3;
        // Worked example on a 1080 px, 3x-density screen: margin 15 px and padding 45 * 2 = 90 px
        // give total 15 * 3 * 2 + 90 = 180, so each logo is (1080 - 180) / 3 = 300 px. The margin
        // counts twice per column because each cell has space on both sides.
        int marginBetweenPx = AppUtils2.dpToPx(getContext(), 5);
        int hPaddingPx = AppUtils2.dpToPx(getContext(), 15) * 2;
        float gridTotalMarge = marginBetweenPx * gridSpanCount * 2 + hPaddingPx;
        gridLogoWidth = (int) ((AppUtils2.getScreenWidth(getContext()) - gridTotalMarge) / gridSpanCount);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached to the app bar through its coordinator layout params.
        FlingBehavior behavior = new FlingBehavior();
        ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).setBehavior(behavior);

        binding.lastEpisodeStubOrUnplayedMenu.getLayoutParams().width = cardWidth;
        binding.errorHintOrDownloadsMenu.getLayoutParams().width = cardWidth;
        binding.headerContainerOrPurchaseMenu.getLayoutParams().width = cardWidth;
        ((View) binding.headerOrPlaylistMenu).getLayoutParams().width = cardWidth;
        binding.toolTitleOrPlayHistoryMenu.getLayoutParams().width = cardWidth;

        // The number passed selects the action that FollowingMenuClickListener performs.
        binding.shareOrUnplayed.setOnClickListener(new FollowingMenuClickListener(this, 0));
        binding.removeFiltersOrDownloads.setOnClickListener(new FollowingMenuClickListener(this, 4));
        binding.menuOrPurchased.setOnClickListener(new FollowingMenuClickListener(this, 6));
        binding.followOrPlayHistory.setOnClickListener(new FollowingMenuClickListener(this, 7));
        binding.leftOrPlaylist.setOnClickListener(new FollowingMenuClickListener(this, 8));
        binding.filterOrSortButton.setOnClickListener(new FollowingMenuClickListener(this, 10));
        binding.premiumOrFollowingLabel.setOnClickListener(new FollowingMenuClickListener(this, 9));
        setupRecyclerView();
        // Both observers get every new value of the same LiveData. They are bound to the view
        // lifecycle, so they are removed when the view is destroyed and added again when it is
        // rebuilt.
        getViewModel().followedPodcasts.observe(getViewLifecycleOwner(), new FollowingCallbacks(this, 4)::call);
        getViewModel().followedPodcasts.observe(getViewLifecycleOwner(), new FollowingPdcObserver(this, 5)::invoke);
        getViewModel().selectedFolderId.observe(getViewLifecycleOwner(), new FollowingPdcObserver(this, 1)::invoke);
        binding.recyclerView.addOnScrollListener(new ScrollListener(FollowingPdcFragment.this));
    }

    /**
     * Creates a new adapter on each call, choosing the item layout from displayFormat. The list
     * format removes the spacing decoration and the grid adds it. The footer must be fully found
     * before the layout manager and adapter are installed.
     */
    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = null;
        if (displayFormat == 0) {
            mAdapter = new FollowingListAdapter(R.layout.following_podcast_item);
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            binding.recyclerView.removeItemDecoration(itemDecoration);
        } else if (displayFormat == 1) {
            mAdapter = new FollowingListAdapter(R.layout.following_podcast_item_grid);
            layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
            binding.recyclerView.addItemDecoration(itemDecoration);
        }
        mAdapter.setOnItemChildClickListener(new ListenerDispatcher(this, 8));
        // Items play the adapter's load animation each time they appear, not only the first time.
        mAdapter.isFirstOnly(false);

        //footer
        View footerView = getLayoutInflater().inflate(R.layout.following_list_footer_layout, null, false);
        LinearLayout footer = (LinearLayout) footerView;
        int id;
        // Each lookup stores its id before the check, so a break carries the id of the first
        // missing view into the exception message.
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
            // emptyView is assigned only after every footer view has been found. refreshList
            // relies on it being set.
            emptyView = footer;
            tvAddFeed.setOnClickListener(new FollowingMenuClickListener(this, 1));
            tvImportOPML.setOnClickListener(new FollowingMenuClickListener(this, 2));
            mAdapter.setEmptyView(footer);
            // Reached only after every footer view was found, so a missing view stops setup before
            // any adapter is attached.
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(mAdapter);
            return;
        }
        String resourceName = footerView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the progress bar, then runs FollowingCallbacks(3) off the main thread and delivers the
     * result or the error to callbacks 4 and 5 on the main thread. The subscription goes through
     * addDisposable.
     */
    public void loadFollowing() {
        ((ProgressBar) binding.miniPlayerOrLoading).setVisibility(View.VISIBLE);
        addDisposable(new ValueSingle("").
                map(new FollowingCallbacks(this, 3)::load).
                subscribeOn(SchedulerProvider.getInstance().ioScheduler).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new FollowingCallbacks(this, 4), new FollowingCallbacks(this, 5)));
    }

    /**
     * Must follow setupRecyclerView, since it uses both mAdapter and emptyView. An empty list
     * shows the footer; otherwise the footer is hidden.
     */
    public void refreshList() {
        mAdapter.setNewData(podcasts);
        Logger.d("show empty following list = %d", podcasts.size());
        if (podcasts.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else
            emptyView.setVisibility(View.GONE);
        Logger.d("refreshFlwPdc: is resumed = %b", this.isResumed());
        try {
            // The guide is shown only for a non-empty list while the fragment is resumed, and any
            // exception it throws is only logged.
            if (podcasts.size() > 0 && this.isResumed()) {
                refreshPodcasts();
            }
        } catch (Exception e) {
            Logger.e(ERROR_MSG, e);
        }
    }

    /** Shows the manual-sort guide once, anchored to the sort button (FollowingPdcObserver). */
    public void refreshPodcasts() {
        Builder builder = NewbieGuide.with(requireActivity());
        builder.alwaysShow(false);
        // Together with alwaysShow(false), this label is the key NewbieGuide uses to decide
        // whether the guide has already been shown.
        builder.setLabel("following_list_manually_sort");
        GuidePage model = GuidePage.newInstance();
        // A rectangle highlight around the sort button, with the guide layout placed relative to
        // it.
        model.addHighLight(binding.filterOrSortButton, HighLight.Shape.RECTANGLE, new RelativeGuide(R.layout.manual_sort_following_guide_view, 3, 0));
        builder.addGuidePage(model);
        builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatLivingViewEvent(FloatLivingViewEvent liveEvent) {
        // Ignored unless a live task with a non-empty id is held and the event's id equals it;
        // runs on the main thread.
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
        // Runs first; it returns at once if the progress bar already shows a load in progress.
        reloadIfTimedOut();
        // Snapshotted before the reset below, so the fetch sees whether an event arrived since the
        // last resume.
        boolean liveEventPending = liveEventReceived;
        addDisposable(new ValueSingle("").
                map(new FollowingFetchFunction(3, liveEventPending, this)).
                subscribeOn(SchedulerProvider.getInstance().ioScheduler).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new FollowingCallbacks(this, 6), new ErrorLogger(12)));

        liveEventReceived = false;
        // The screen event is logged only if analytics has been initialised.
        if (GeneralUtils.analytics != null) {
            GeneralUtils.analytics.logEvent("screen_follow", null);
        }
    }

    public void reloadIfTimedOut() {
        // The progress bar's visibility acts as a busy flag; it is made visible before
        // subscribing, so a second call while the load runs returns here.
        if (((ProgressBar) binding.miniPlayerOrLoading).getVisibility() == View.VISIBLE) {
            return;
        }

        // The remote config value is read on the main thread and passed into the background
        // function.
        String configKey = FirebaseRemoteConfig.getInstance().getString("following_podcasts_list_timeout_key");

        ((ProgressBar) binding.miniPlayerOrLoading).setVisibility(View.VISIBLE);
        addDisposable(new ValueSingle("").
                map(new TimeoutReloadFunction(27, this, configKey)).
                subscribeOn(SchedulerProvider.getInstance().ioScheduler).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new FollowingCallbacks(this, 0), new FollowingCallbacks(this, 1)));
    }

    @Override
    public void onDestroyView() {

        // The dialog is dismissed and the progress bar hidden before the view goes away.
        dismissLoadingDialog();
        ((ProgressBar) binding.miniPlayerOrLoading).setVisibility(View.GONE);
        // Cleanup runs only when both the animator and its overlay exist.
        if (floatAnimator != null && overlayView != null) {
            // stop the pending callbacks and animations of the floating live view
            View anchorView = floatAnimator.anchorView;
            // removeCallbacks removes only pending posts of these same Runnable instances, so
            // anything still queued on the anchor view is dropped.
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

    /** The tab's view model, shared with the home screen it sits in. */
    public FollowingFolderViewModel getViewModel() {
        // A new provider is created on each call, but the activity's store returns the same view
        // model instance every time.
        return new ViewModelProvider(requireActivity()).get(FollowingFolderViewModel.class);
    }

    /** Closes a row's item menu sheet (unfollow, cancel) if it shows; a failing dismiss is only logged. */
    public void dismissPopup() {
        try {
            if (moreMenuDialog != null && moreMenuDialog.isShowing()) {
                moreMenuDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.e("dismiss item menu error: %s", e);
        }
    }

    public void dismissLoadingDialog() {
        // A failing dismiss is only logged, so teardown continues.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.e("e = %s", e);
        }
    }

    /**
     * An inner class, so convert reads the fragment's unplayedCounts, displayFormat and
     * gridLogoWidth directly.
     */
    public class FollowingListAdapter extends BaseQuickAdapter<Podcast, BaseViewHolder> {
        public FollowingListAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }


        @Override
        public void convert(BaseViewHolder helper, Podcast podcast) {
            helper.setText(R.id.tv_podcast_title, podcast.getTitle());
            if (podcast.getLastPublishTime() > 0) {
                // The publish time is in seconds and is scaled to milliseconds. For example, an
                // episode published 3600 s ago gives an elapsed 3,600,000 ms. A time of 0 or less
                // hides the date.
                helper.setText(R.id.tv_episode_publishdate, AppUtils2.formatTimeAgo(System.currentTimeMillis() - podcast.getLastPublishTime() * 1000, getContext()));
                helper.setVisible(R.id.tv_episode_publishdate, true);
            } else {
                helper.setVisible(R.id.tv_episode_publishdate, false);
            }
            Integer count = unplayedCounts.get(podcast.getId());
            Logger.i("new episodes count = %d", count == null ? 0 : count);
            // update unplayed count
            if (count != null && count > 0) {
                helper.getView(R.id.tv_unplayed_count).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_unplayed_count, "" + count);
            } else {
                helper.getView(R.id.tv_unplayed_count).setVisibility(View.INVISIBLE);
            }

            // A negative sorted order marks a pinned podcast and gets the topped background.
            if (podcast.getSortedOrder() < 0) {
                helper.setBackgroundRes(R.id.cl_following_item, R.drawable.topped_following_item_bg);
            } else {
                helper.setBackgroundRes(R.id.cl_following_item, R.drawable.item_press_bg);
            }
            ImageView iv = helper.getView(R.id.iv_pdc_logo);
            // Grid rows get square logos of gridLogoWidth. Only list rows set the author text,
            // since grid and list use separate layouts.
            if (displayFormat == 1) {
                ViewGroup.LayoutParams lp = iv.getLayoutParams();
                lp.width = gridLogoWidth;
                lp.height = gridLogoWidth;

                Logger.d("logoWidthInGrid: lp.width = %d", lp.width);
            } else {
                helper.setText(R.id.tv_podcaster, "by " + podcast.getAuthor());
            }
            ImageLoader2.loadImage(getContext(), podcast.getLogo(), iv);

            ImageView ivPremium = helper.getView(R.id.iv_premium_label);
            if (podcast.getPremiumV2() != null) {
                // One quarter of the followed-logo size, for example 80 px gives 20 px. The size
                // is written only when neither measured side matches; before the first layout both
                // are 0, so new rows are resized.
                int premiumIconSize = getResources().getDimensionPixelSize(R.dimen.following_logo_size) / 4;
                if (ivPremium.getWidth() != premiumIconSize && ivPremium.getHeight() != premiumIconSize) {
                    ivPremium.getLayoutParams().width = premiumIconSize;
                    ivPremium.getLayoutParams().height = premiumIconSize;
                }
                ivPremium.setVisibility(View.VISIBLE);
            } else {
                ivPremium.setVisibility(View.GONE);
            }

            // Clicks on the more button and on the row container go to the ListenerDispatcher set
            // in setupRecyclerView.
            helper.addOnClickListener(R.id.iv_more_menu);
            helper.addOnClickListener(R.id.cl_following_item);
        }
    }

}
