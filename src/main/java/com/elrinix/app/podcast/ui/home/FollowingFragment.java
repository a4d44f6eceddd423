/*
 * Shows the followed podcasts in a list or a three-column grid, with shortcut entries that open
 * the unplayed, downloads, premium, history and playlist screens, and a header for a followed
 * host's live task. Each onResume runs loadFollowingList, which may first sync follow status with
 * the network, and onFollowingUpdated then calls refreshFollowingPodcasts to read the list and
 * counts from the repository. The loaded rows land in the shared podcasts list and
 * newEpisodeCounts map, which FollowingListAdapter reads when it binds rows. The progress bar's
 * visibility doubles as a busy flag that stops a second load from starting while one is running.
 * Live tasks load on their own path, and an EventBus event can force the next live-task load to
 * clear its cache first.
 */
package com.elrinix.app.podcast.ui.home;

import base.BaseActivity2;
import unnamed.BaseFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CheckFollowingItem;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;
import com.elrinix.app.podcast.ui.categories.AddUrlActivity;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryOnFirebaseActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.premiumlist.PurchasedPremiumListActivity;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;
import com.elrinix.app.podcast.widget.FlingBehavior;

import dialog.SortDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import databinding.FragmentFollowingBinding;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;

import event.FloatLivingViewEvent;

import guide.GuideBuilder;

import guidepage.GuideOverlay;
import guidepage.GuideViewConfig;
import guidepage.HighlightShape;

import unnamed.TokenStorage;
import unnamed.ImageLoader2;
import utils.HostHeaderHelper;
import unnamed.AppUtils2;
import com.elrinix.app.podcast.utils.RxSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.d_2;

import unnamed.Logger;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import data.LiveTaskStore;
import data.FollowingRefresher;
import data.UnplayedCounter;
import data.DownloadCounter;
import data.PodcastRepository;
import unnamed.Analytics;

/**
 * Shows the podcasts the user follows, with the unplayed and downloaded counts.
 * The list is loaded from the local database; it is refreshed from the network
 * when the stored timeout has expired and a network is available.
 */
public class FollowingFragment extends BaseFragment {
    /**
     * The stored value under this key decides whether loadFollowingList does the network sync: the
     * sync runs only while reading it gives null.
     */
    private static final String KEY_FOLLOWING_PDC_KEY = "following_podcasts_list_timeout_key";
    private static final String KEY_FOLLOWING_LIST_ORDER_BY = "following_list_order_by";
    private static final String KEY_FOLLOWING_LIST_DISPLAY_FORMAT = "following_list_display_format";

    /**
     * Created in onCreate; every load, sort and unfollow goes through it.
     */
    private PodcastRepository podcastRepository;
    private FragmentFollowingBinding binding;
    private UnplayedCounter unplayedCounter;
    private DownloadCounter downloadCounter;
    private FollowingListAdapter adapter;
    private int entryWidth = 0;
    /**
     * The one list the adapter is given in refreshAdapter, so it is changed in place (clear then
     * addAll) and never swapped for another list.
     */
    private final List<Podcast> podcasts = new ArrayList<>();
    /**
     * Podcast id to count of new episodes. Filled by loadFollowingFromDb and read by the adapter's
     * convert. It is a synchronized map, so both sides lock the same monitor. Entries are only
     * overwritten, never removed.
     */
    private final Map<String, Integer> newEpisodeCounts = Collections.synchronizedMap(new ArrayMap<>());

    private LinearLayout emptyLayout;
    private LinearLayout moreMenuLayout;
    private BottomSheetDialog moreMenuDialog;
    private View hostHeaderView;
    private HostHeaderHelper hostHeaderHelper;

    /**
     * The first followed live task from the latest good result, or null when that result had none;
     * the host header is shown only while this is set.
     */
    private LiveTask liveTask;
    /**
     * Written by loadFollowingFromDb and shown by updateCounts once the load succeeds.
     */
    private long downloadedCount;
    private long unplayedCount;
    /**
     * 0 means a vertical list and 1 means a three-column grid; it is read from and saved to the
     * same preference key.
     */
    private int displayFormat;
    /**
     * Side length in pixels of the square logo in grid mode, worked out in onCreate so the cells
     * fit the margins that gridItemDecoration adds.
     */
    private int logoWidthInGrid;

    private final LiveTaskStore liveTaskStore = new LiveTaskStore();
    /**
     * Set to 3 in onCreate before any layout runs; gridItemDecoration divides by it.
     */
    private int gridColumns = 0; // grid columns
    /**
     * Set by onFloatLivingViewEvent and used once by the next onResume to force a fresh live-task
     * load.
     */
    private boolean resetLiveTasks = false;

    /**
     * With force, the store is cleared before loading, so the result cannot come from what was
     * cached before.
     */
    private LiveTaskListResult loadLiveTasks(boolean force, String s) {
        if (force) {
            liveTaskStore.clear();
        }
        return liveTaskStore.loadFollowedLiveTasks();
    }

    /**
     * A null result or one carrying an error changes nothing, so the current header stays. An
     * empty list clears liveTask and hides the header. Otherwise only element 0 is used; with
     * three live tasks, the header shows the first.
     */
    private void handleLiveTaskResult(LiveTaskListResult data) {
        if (data != null && data.getError() == null) {
            if (data.getLiveTasks() != null && data.getLiveTasks().size() > 0) {
                liveTask = (LiveTask) data.getLiveTasks().get(0);
                showHostHeader();
            } else {
                liveTask = null;
                hideHostHeader();
            }
        }
    }

    private static void logLiveTaskError(Throwable err) {
        log.Logger.debug("req followed living error = %s", err);
    }

    /**
     * Closes the sheet before unfollowing; pos is the adapter position captured when the menu was
     * opened.
     */
    private void onUnfollowClicked(int pos, View v) {
        dismissMoreMenu();
        unfollowPodcast(pos);
    }

    private void onCancelMenuClicked(View v) {
        dismissMoreMenu();
    }

    /**
     * Expands the sheet fully each time it is shown; the behavior is taken from the sheet
     * container that holds moreMenuLayout.
     */
    private void onMoreMenuShow(DialogInterface dialog) {
        log.Logger.info("dialog show");
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) moreMenuLayout.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Opens the live task's check and payment screen only with a network connection; otherwise it
     * shows a toast and stays here. The listener is set only by showHostHeader, which needs a
     * non-null liveTask.
     */
    private void onHostHeaderClicked(View view) {
        if (!AppUtils2.hasNetworkConnection(requireActivity())) {
            AppUtils2.showToast(R.string.no_network, requireActivity(), Gravity.CENTER);
            return;
        }

        Analytics.logEvent("click_live_following_host");
        CheckAndPaymentActivity.start(requireActivity(), liveTask.getLiveTaskId(), liveTask);
    }

    /**
     * Shows the progress bar as a busy flag, then runs loadFollowingFromDb through the
     * RxSchedulers.ioToMain transformer; the success handler fills the list and the error handler
     * only logs. The subscription is registered with addSubscription.
     */
    private void refreshFollowingPodcasts() {
        binding.progressBar.setVisibility(View.VISIBLE);

        addSubscription(d_2.s("").v(s -> loadFollowingFromDb(s))
                .c(RxSchedulers.ioToMain())
                .D(rHandler -> onFollowingListLoaded(rHandler), err -> onFollowingListError(err))
        );
    }

    public static FollowingFragment newInstance() {
        FollowingFragment fragment = new FollowingFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadFollowingList() {
        // A visible progress bar means a load, unfollow or refresh is under way, so a second
        // request is dropped rather than queued.
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            // we are loading following podcast list now
            return;
        }

        // The key is read here, before the chain starts, and passed in; fetchFollowingFromNetwork
        // syncs only when it is null.
        String timeoutKey = Analytics.getInstance().get(KEY_FOLLOWING_PDC_KEY);
        binding.progressBar.setVisibility(View.VISIBLE);

        // On success or error the bar is hidden; on success a repository reload follows through
        // onFollowingUpdated.
        addSubscription(d_2.s("").v(s -> fetchFollowingFromNetwork(timeoutKey, s)).c(RxSchedulers.ioToMain()).D(rHandler -> onFollowingUpdated(rHandler), err -> onFollowingUpdateError(err)));
    }

    /**
     * Saves the chosen order first, so the next loadFollowingFromDb reads podcasts in the same
     * order, then sorts the current list without a reload.
     */
    private void sortFollowingList(int orderBy) {
        TokenStorage.putInt2(requireContext(), orderBy, KEY_FOLLOWING_LIST_ORDER_BY);
        final List<Podcast> list = podcastRepository.sortPodcasts(podcasts, orderBy);
        podcasts.clear();
        podcasts.addAll(list);
        refreshAdapter();
    }

    /**
     * force comes from resetLiveTasks in onResume; errors are only logged, so the header keeps its
     * last state.
     */
    private void loadLiveTaskList(boolean force) {
        addSubscription(d_2.s("").v(s -> loadLiveTasks(force, s)).c(RxSchedulers.ioToMain()).D(rHandler -> handleLiveTaskResult(rHandler), err -> logLiveTaskError(err)));
    }

    /**
     * Installs FlingBehavior as the app bar's CoordinatorLayout behavior; the cast needs the app
     * bar to be a direct child of a CoordinatorLayout.
     */
    private void setupScrollBehavior() {
        FlingBehavior flingBehavior = new FlingBehavior();

        // set behavior to CoordinatorLayout
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        params.setBehavior(flingBehavior);
    }

    /**
     * A new layout and dialog are built on each call and replace the earlier ones in the fields,
     * so dismissMoreMenu acts on the latest sheet only.
     */
    private void showMoreMenu(int pos) {
        moreMenuLayout = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.following_list_item_more_menu_dialog, null);
        moreMenuLayout.findViewById(R.id.set_unfollow_menu).setOnClickListener((View v) -> onUnfollowClicked(pos, v));
        moreMenuLayout.findViewById(R.id.cancel_menu).setOnClickListener((View v) -> onCancelMenuClicked(v));
        moreMenuDialog = new BottomSheetDialog(getContext());
        moreMenuDialog.setContentView(moreMenuLayout);
        moreMenuDialog.setCanceledOnTouchOutside(true);
        moreMenuDialog.setOnShowListener((DialogInterface dialog) -> onMoreMenuShow(dialog));
        moreMenuDialog.show();
    }

    /**
     * emptyLayout sits in the footer set as the adapter's empty view, so this toggle works
     * alongside the adapter's own empty handling.
     */
    private void updateEmptyView() {
        log.Logger.info("show empty following list = %d", podcasts.size());
        if (podcasts.size() <= 0) {
            //show empty layout
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            //hide
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Needs both a live task and its user profile; without either it returns and the header keeps
     * its current state.
     */
    private void showHostHeader() {
        if (liveTask == null || liveTask.getUserProfile() == null) {
            return;
        }
        // The stub is inflated at most once per view; onDestroyView nulls hostHeaderView, so a
        // recreated view inflates the stub from its new binding.
        if (hostHeaderView == null) {
            final ViewStub stub = binding.hostHeaderStub.getViewStub();
            // Once the stub has been inflated it may no longer be available here, so a null stub
            // leaves hostHeaderView unset and the header is not filled in.
            if (stub != null) {
                hostHeaderView = stub.inflate();
                hostHeaderHelper = new HostHeaderHelper(hostHeaderView);
            }
        }
        if (hostHeaderView != null) {
            Glide.with(requireActivity())
                    .load(liveTask.getUserProfile().getPhoto())
                    .placeholder(R.mipmap.my_pdc_logo_circle) // place holder
                    .error(R.mipmap.my_pdc_logo_circle) // error image
                    .transform(new CircleCrop())
                    .into((ImageView) hostHeaderView.findViewById(R.id.iv_host_header));
            ((TextView) hostHeaderView.findViewById(R.id.tv_host_name)).setText(liveTask.getUserProfile().getNickname());
            hostHeaderView.setOnClickListener(view -> onHostHeaderClicked(view));
            if (hostHeaderView.getVisibility() != View.VISIBLE) {
                hostHeaderView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the highlight on the sort button, built with alwaysShow(false) under a fixed label.
     */
    private void showSortGuide() {
        GuideBuilder builder = GuideBuilder.with(requireActivity());
        builder.alwaysShow(false).setLabel("following_list_manually_sort").addPage(GuideOverlay.newInstance().addHighlight(binding.sortButton, HighlightShape.Shape.RECTANGLE,
                new GuideViewConfig(R.layout.manual_sort_following_guide_view, 3, 0))).show();
    }

    /**
     * Called from a load handler that may run after the view is gone, hence the binding check. A
     * count of 0 hides its badge, so nothing shows "0".
     */
    private void updateCounts() {
        if (binding == null) {
            return;
        }
        if (downloadedCount > 0) {
            binding.downloadedCountText.setVisibility(View.VISIBLE);
            binding.downloadedCountText.setText("" + downloadedCount);
        } else {
            binding.downloadedCountText.setVisibility(View.GONE);
        }
        if (unplayedCount > 0) {
            binding.unplayedCountText.setVisibility(View.VISIBLE);
            binding.unplayedCountText.setText("" + unplayedCount);
        } else {
            binding.unplayedCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan that matches by id; each item's getId must not be null, since equals is called
     * on it.
     */
    private boolean containsPodcast(List<CheckFollowingItem> followedList, Podcast pdc) {
        String id = pdc.getId();
        for (CheckFollowingItem item : followedList) {
            if (item.getId().equals(id)) return true;
        }
        return false;
    }

    /**
     * Used on unfollow, cancel and onDestroyView; an exception from dismiss is logged and
     * swallowed so teardown carries on.
     */
    private void dismissMoreMenu() {
        try {
            if (moreMenuDialog != null && moreMenuDialog.isShowing()) {
                moreMenuDialog.dismiss();
            }
        } catch (Exception e) {
            log.Logger.debug("e = %s", e);
        }
    }

    /**
     * Created on first use, which is inside loadFollowingFromDb, and kept for the fragment's
     * lifetime. getUnplayedCounter below works the same way.
     */
    private DownloadCounter getDownloadCounter() {
        if (downloadCounter == null) {
            downloadCounter = new DownloadCounter();
        }
        return downloadCounter;
    }

    private UnplayedCounter getUnplayedCounter() {
        if (unplayedCounter == null) {
            unplayedCounter = new UnplayedCounter();
        }
        return unplayedCounter;
    }

    private void hideHostHeader() {
        if (hostHeaderView != null && hostHeaderView.getVisibility() == View.VISIBLE) {
            hostHeaderView.setVisibility(View.GONE);
        }
    }

    /**
     * Gives each grid cell its horizontal margins by column: 15dp on the outer edge, 5dp between
     * cells. With 3 columns, position 4 gives 4 % 3 = 1, the middle column, so 5dp on each side. A
     * position of -1 gives -1 % 3 = -1 in Java, so no branch matches and the offsets stay at
     * whatever the super call set.
     */
    private final RecyclerView.ItemDecoration gridItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The binding adapter position is used so that offsets follow the item's place in the
            // adapter's data.
            int pos = parent.getChildViewHolder(view).getBindingAdapterPosition();
            if (pos % gridColumns == 0) {
                outRect.left = AppUtils2.dpToPx(requireContext(), 15);
                outRect.right = AppUtils2.dpToPx(requireContext(), 5);
            } else if (pos % gridColumns == 2) {
                outRect.left = AppUtils2.dpToPx(requireContext(), 5);
                outRect.right = AppUtils2.dpToPx(requireContext(), 15);
            } else if (pos % gridColumns == 1) {
                outRect.left = AppUtils2.dpToPx(requireContext(), 5);
                outRect.right = AppUtils2.dpToPx(requireContext(), 5);
            }
        }
    };

    /**
     * Builds a new adapter each call, so the item layout matches displayFormat;
     * onDisplayFormatChanged calls this again to switch modes.
     */
    private void setupRecyclerView() {
        LinearLayoutManager lm = null;
        if (displayFormat == 0) {
            adapter = new FollowingListAdapter(R.layout.following_podcast_item);
            lm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            // Removing the decoration is what clears the grid margins after a switch from grid
            // back to list.
            binding.followingList.removeItemDecoration(gridItemDecoration);
        } else if (displayFormat == 1) {
            //grid
            adapter = new FollowingListAdapter(R.layout.following_podcast_item_grid);
            // The span count 3 matches gridColumns, which both the decoration and logoWidthInGrid
            // use.
            lm = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
            binding.followingList.addItemDecoration(gridItemDecoration);
        }
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> onItemChildClick(baseAdapter, view, position));
        adapter.isFirstOnly(false);
        // add footer view
        LinearLayout footer = (LinearLayout) getLayoutInflater().inflate(R.layout.following_list_footer_layout, null);
        // The footer is inflated anew with each adapter and becomes its empty view; emptyLayout is
        // reassigned here, so updateEmptyView always toggles the current footer.
        emptyLayout = footer.findViewById(R.id.ll_follow_empty);
        TextView mAddFeed = footer.findViewById(R.id.tv_add_feed);
        TextView mImport = footer.findViewById(R.id.tv_import_pdc);
        mAddFeed.setOnClickListener((View v) -> onAddFeedClicked(v));
        mImport.setOnClickListener((View v) -> onImportClicked(v));
        //set up empty view
        adapter.setEmptyView(footer);

        binding.followingList.setLayoutManager(lm);
        binding.followingList.setAdapter(adapter);
    }

    /**
     * Needs the binding from onCreateView and entryWidth and displayFormat from onCreate, so it
     * runs from onViewCreated.
     */
    private void initViews() {
        setupScrollBehavior();

        // Each of the five shortcut items is 2/9 of the screen width; on a 1080px screen that is
        // 240px.
        binding.unplayedItem.getLayoutParams().width = entryWidth;
        binding.downloadsItem.getLayoutParams().width = entryWidth;
        binding.premiumItem.getLayoutParams().width = entryWidth;
        binding.playlistItem.getLayoutParams().width = entryWidth;
        binding.historyItem.getLayoutParams().width = entryWidth;

        binding.unplayedEntry.setOnClickListener((View v) -> onUnplayedClicked(v));
        binding.downloadsEntry.setOnClickListener((View v) -> onDownloadsClicked(v));
        binding.premiumEntry.setOnClickListener((View v) -> onPremiumClicked(v));
        binding.historyEntry.setOnClickListener((View v) -> onPlayHistoryClicked(v));
        binding.playlistEntry.setOnClickListener((View v) -> onPlaylistClicked(v));

        binding.sortButton.setOnClickListener((View v) -> onSortButtonClicked(v));
        setupRecyclerView();

        // Ties the host header's floating animation to list scrolling: it starts when scrolling
        // stops and stops when the user starts dragging; settling changes nothing.
        binding.followingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                log.Logger.info("following fragment rv scroll state changed = %d", newState);
                // Does nothing until the header is inflated, its helper exists and a live task is
                // set.
                if (hostHeaderView == null || hostHeaderHelper == null || liveTask == null) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // host (user) header view start the float animation
                    hostHeaderHelper.startFloating();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hostHeaderHelper.stopFloating();
                }
            }
        });
    }

    /**
     * Inner, not static, so it can read newEpisodeCounts, displayFormat and logoWidthInGrid from
     * the fragment; one class serves both layouts.
     */
    public class FollowingListAdapter extends BaseQuickAdapter<Podcast, BaseViewHolder> {
        public FollowingListAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Binds one podcast row. Views such as the author line are only set in list mode, so the
         * grid layout needs only the views this method touches in both modes.
         */
        @Override
        protected void convert(BaseViewHolder helper, Podcast item) {
            helper.setText(R.id.tv_podcast_title, item.getTitle());
            if (item.getLast_publish_time() > 0) {
                // last_publish_time is in seconds, hence the factor 1000, and the L suffix keeps
                // the product in long; 1700000000 s becomes 1700000000000 ms before the elapsed
                // time is formatted.
                Date date = new Date(item.getLast_publish_time() * 1000L);
                helper.setVisible(R.id.tv_episode_publishdate, true);
                helper.setText(R.id.tv_episode_publishdate, AppUtils2.formatTimeAgo(new Date().getTime() - date.getTime(), FollowingFragment.this.getContext()));
            } else {
                helper.setVisible(R.id.tv_episode_publishdate, false);
            }
            // Missing ids count as 0. The badge is INVISIBLE rather than GONE when empty, so the
            // row keeps its space and does not shift.
            Integer count = newEpisodeCounts.get(item.getId());
            log.Logger.verbose("new episodes count = %d", count == null ? 0 : count);
            if (count != null && count > 0) {
                helper.getView(R.id.tv_unplayed_count).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_unplayed_count, "" + count);
            } else {
                helper.getView(R.id.tv_unplayed_count).setVisibility(View.INVISIBLE);
            }

            // A negative sorted_order gives a row the topped background; any other value gets the
            // normal pressed background.
            helper.setBackgroundRes(R.id.cl_following_item, item.getSorted_order() < 0 ? R.drawable.topped_following_item_bg : R.drawable.item_press_bg);

            final ImageView logoView = (ImageView) helper.getView(R.id.iv_pdc_logo);
            // In grid mode the logo is made a square of logoWidthInGrid; in list mode the author
            // line is filled in instead.
            if (displayFormat == 1) {
                //only show logo and the count of unplayed episodes
                //set logo view's width
                ViewGroup.LayoutParams lp = logoView.getLayoutParams();
                lp.width = logoWidthInGrid;
                lp.height = logoWidthInGrid;
                log.Logger.info("logoWidthInGrid: lp.width = %d", lp.width);

            } else {
                helper.setText(R.id.tv_podcaster, String.format("by %s", item.getAuthor()));
            }

            ImageLoader2.loadImage(FollowingFragment.this.getContext(), item.getLogo(), logoView);

            final ImageView labelIcon = (ImageView) helper.getView(R.id.iv_premium_label);
            if (item.getPremiumV2() != null) {
                // The premium label is a quarter of following_logo_size. It is resized only when
                // neither of its measured sides already equals that value.
                int pdcLabelWidth = getResources().getDimensionPixelSize(R.dimen.following_logo_size) / 4;
                if (labelIcon.getWidth() != pdcLabelWidth && labelIcon.getHeight() != pdcLabelWidth) {
                    labelIcon.getLayoutParams().width = pdcLabelWidth;
                    labelIcon.getLayoutParams().height = pdcLabelWidth;
                }

                labelIcon.setVisibility(View.VISIBLE);
            } else {
                labelIcon.setVisibility(View.GONE);
            }

            // Registers both child views so their clicks go to onItemChildClick, which tells them
            // apart by view id.
            helper.addOnClickListener(R.id.iv_more_menu);
            helper.addOnClickListener(R.id.cl_following_item);
        }
    }

    // more menu
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions outside podcasts are ignored, as the adapter may report a position the current
        // list no longer has.
        if (position < 0 || position >= podcasts.size()) return;
        if (view.getId() == R.id.iv_more_menu) {
            showMoreMenu(position);
        } else if (view.getId() == R.id.cl_following_item) {
            final Podcast pdc = podcasts.get(position);
            PodcastActivity.start(requireContext(), pdc.getId(), pdc.getId_tag());
        }
    }

    private void onAddFeedClicked(View view) {
        // enter Add Feed page
        startActivity(new Intent(getActivity(), AddUrlActivity.class));

        Analytics.logEvent("add_feed_url_from_following");
    }

    private void onImportClicked(View view) {
        SettingsActivity.start(requireActivity());
        Analytics.logEvent("import_podcasts_from_following");
    }

    /**
     * The cast needs the host activity to be a BaseActivity2; onDownloadsClicked,
     * onPlayHistoryClicked and onPlaylistClicked have the same need, and only onPremiumClicked
     * checks that the activity is attached.
     */
    private void onUnplayedClicked(View view) {
        startActivity(new Intent(getActivity(), UnplayedActivity.class));
        ((BaseActivity2) getActivity()).afterStartingActivity();
    }

    private void onDownloadsClicked(View view) {
        startActivity(new Intent(getActivity(), EpisodeDownloadsActivity.class));
        ((BaseActivity2) getActivity()).afterStartingActivity();
    }


    private void onPremiumClicked(View view) {
        if (getActivity() != null) {
            PurchasedPremiumListActivity.start(getActivity());
            ((BaseActivity2) getActivity()).afterStartingActivity();
        }
    }

    private void onPlayHistoryClicked(View view) {
        startActivity(new Intent(getActivity(), PlayHistoryOnFirebaseActivity.class));
        ((BaseActivity2) getActivity()).afterStartingActivity();
    }

    private void onPlaylistClicked(View view) {
        startActivity(new Intent(getActivity(), PlaylistListActivity.class));
        ((BaseActivity2) getActivity()).afterStartingActivity();
    }

    /**
     * The dialog is given the current displayFormat; its listener either re-sorts, opens manual
     * sorting, whose result is loaded by the next onResume, or switches the layout.
     */
    private void onSortButtonClicked(View view) {
        log.Logger.info("on following list sort btn");
        final SortDialog dialog = new SortDialog(requireContext(), displayFormat);
        dialog.show(new SortDialog.Listener() {
            @Override
            public void onOrderChanged(int orderBy) {
                sortFollowingList(orderBy);
            }

            @Override
            public void onManualSortClicked() {
                // start activity sort
                Intent intent = new Intent(requireActivity(), SortFollowingListActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDisplayFormatChanged(int f) {
                // Saves the format, rebuilds the adapter and layout manager, then reloads, because
                // the new adapter starts without data.
                displayFormat = f;
                TokenStorage.putInt2(requireContext(), displayFormat, KEY_FOLLOWING_LIST_DISPLAY_FORMAT);
                setupRecyclerView();
                loadFollowingList();
            }
        });
    }

    /**
     * A null result still clears podcasts, so the list shows as empty instead of keeping stale
     * rows.
     */
    private void onFollowingListLoaded(List rHandler) {
        log.Logger.info("refresh following list success");
        binding.progressBar.setVisibility(View.GONE);
        podcasts.clear();
        if (rHandler != null) {
            podcasts.addAll(rHandler);
        }
        refreshAdapter();
        updateCounts();
    }
    private void onFollowingListError(Throwable e) {
        binding.progressBar.setVisibility(View.GONE);
        log.Logger.debug("refresh following list error:%s", e);
    }

    /**
     * Runs inside the load chain. It reads the saved order, with 0 as the default, loads the
     * followed podcasts, then counts new episodes for each one and stores them by id. For three
     * podcasts that is three countNewEpisodes calls.
     */
    private List loadFollowingFromDb(String s) {
        int orderBy = TokenStorage.getInt2(requireContext(), 0, KEY_FOLLOWING_LIST_ORDER_BY);
        log.Logger.info("following list order = %d", orderBy);
        List<Podcast> list = podcastRepository.getFollowingPodcasts(orderBy);
        for (int i = 0; i < list.size(); i ++) {
            long count = podcastRepository.countNewEpisodes(list.get(i).getId());
            newEpisodeCounts.put(list.get(i).getId(), (int) count);
        }
        // These fields are written here and read by updateCounts in onFollowingListLoaded.
        downloadedCount = getDownloadCounter().getDownloadedCount();
        unplayedCount = getUnplayedCounter().getUnplayedCount();
        log.Logger.info(" downloaded count = %d, un-played count = %d, downloadedCountMap = %s", downloadedCount, unplayedCount, newEpisodeCounts);
        return list;
    }

    /**
     * Syncs follow status with the network only when timeoutKey is null and a connection exists;
     * otherwise it returns null at once. Its return value is not used by onFollowingUpdated.
     */
    private List fetchFollowingFromNetwork( String timeoutKey, String s) {
        log.Logger.info("timeout = %s", timeoutKey);
        List<CheckFollowingItem> following_list = null;
        // On success this block also stores a value under KEY_FOLLOWING_PDC_KEY, which makes later
        // loadFollowingList calls read a non-null key and skip this block. An IOException skips
        // that write, so the next load tries again.
        if (timeoutKey == null && AppUtils2.hasNetworkConnection(requireContext())) {
            log.Logger.debug("timeout and has network");
            try {
                // An ArraySet, so an id that is both saved and followed gets one topic
                // subscription; two saved plus three followed with one overlap gives four ids.
                final ArraySet<String> tids = new ArraySet<>();
                final List<Podcast> needSavePdcs = new ArrayList<>();
                final List<Podcast> allSavedPdcs = podcastRepository.getSavedPodcasts();
                if (allSavedPdcs != null) {
                    Logger.debug("cacheList = " + allSavedPdcs.size());
                    for (Podcast pdc : allSavedPdcs) {
                        tids.add(pdc.getId());
                    }
                }
                // step1, update following status
                following_list = podcastRepository.fetchFollowingStatus();
                if (following_list != null && following_list.size() > 0) {
                    for (CheckFollowingItem item : following_list) {
                        tids.add(item.getId());
                    }

                    // Saved podcasts not in the server's following list are passed to
                    // updatePodcast; when the server returns none or null, every saved podcast is.
                    if (allSavedPdcs != null && allSavedPdcs.size() > 0) {
                        for (Podcast pdc : allSavedPdcs) {
                            if (!containsPodcast(following_list, pdc)) {
                                needSavePdcs.add(pdc);
                            }
                        }
                    }
                } else { // no following podcasts: take all saved pdcs
                    if (allSavedPdcs != null) {
                        for (Podcast pdc : allSavedPdcs) {
                            needSavePdcs.add(pdc);
                        }
                    }
                }

                String[] ids = new String[tids.size()];
                tids.toArray(ids);
                if (ids.length > 0) {
                    com.elrinix.app.podcast.fcm.PushTopicManager.INSTANCE.subscribeTopics(requireContext(), ids);
                }

                if (needSavePdcs.size() > 0) {
                    log.Logger.info("podcast ids = %d", needSavePdcs.size());
                    for (int i = 0; i < needSavePdcs.size(); i++) {
                        podcastRepository.updatePodcast(needSavePdcs.get(i));
                    }
                }
                // set the timeout flag
                Analytics.getInstance().put(10800, KEY_FOLLOWING_PDC_KEY, "timeout_flag");

            } catch (IOException e) {
                // The error is only printed; the refresher below still runs.
                e.printStackTrace();
            }

            // Runs whenever the sync block was entered, whether or not the fetch succeeded.
            FollowingRefresher refresher = new FollowingRefresher();
            refresher.refresh();
        }

        return following_list;
    }

    /**
     * Hides the bar before refreshFollowingPodcasts shows it again, so the network sync is always
     * followed by a repository reload.
     */
    private void onFollowingUpdated(List rHandler) {
        log.Logger.info("on next");
        binding.progressBar.setVisibility(View.GONE);
        refreshFollowingPodcasts();
    }
    private void onFollowingUpdateError(Throwable e) {
        binding.progressBar.setVisibility(View.GONE);
        log.Logger.debug("following list update error:%s", e);
    }

    /**
     * Hands the shared podcasts list to the adapter, then updates the empty view. The sort guide
     * is shown only when there are rows and the fragment is resumed, and any exception from it is
     * logged.
     */
    public void refreshAdapter() {
        adapter.setNewData(podcasts);

        // check if the following list is empty
        updateEmptyView();
        // show sort guide
        log.Logger.info("refreshFlwPdc: is resumed = %b", isResumed());
        try {
            if (podcasts.size() > 0 && isResumed()) {
                showSortGuide();
            }
        } catch (Exception e) {
            log.Logger.debug("error: %s", e);
        }
    }

    /**
     * An out-of-range position is ignored. On success the list is reloaded from the repository; on
     * failure the bar is hidden and the error message is shown as a toast.
     */
    public void unfollowPodcast(int pos) {
        if (pos < 0 || pos >= podcasts.size()) return;

        binding.progressBar.setVisibility(View.VISIBLE);
        addSubscription(podcastRepository.unfollow(podcasts.get(pos), new callback.EpisodeListCallback<CommonBean>(null) {
            @Override
            public void onFailure(String errorMsg) {
                binding.progressBar.setVisibility(View.GONE);
                AppUtils2.showToast(errorMsg, getContext());
            }

            @Override
            public void onSuccess(CommonBean bean) {
                binding.progressBar.setVisibility(View.GONE);
                refreshFollowingPodcasts();
            }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events still arrive while the view is
        // destroyed but the fragment lives.
        EventBus.getDefault().register(this);
        podcastRepository = new PodcastRepository();
        if (getContext() != null) {
            // Left at 0 when there is no context.
            entryWidth = AppUtils2.getScreenWidth(getContext()) * 2 / 9;
        }
        displayFormat = TokenStorage.getInt2(requireContext(), 0, KEY_FOLLOWING_LIST_DISPLAY_FORMAT);
        // Must be set before logoWidthInGrid is worked out and before the grid decoration runs.
        // The width subtracts 15dp on both outer edges plus 5dp on both sides of each column. At
        // density 3 on 1080px: m5=15, m15=45, totalOffset=90+90=180, so (1080-180)/3=300px.
        gridColumns = 3;
        int m5 = AppUtils2.dpToPx(getContext(), 5);
        int m15 = AppUtils2.dpToPx(getContext(), 15);
        float totalOffset = m15 * 2 + m5 * gridColumns * 2;
        logoWidthInGrid = (int) ((AppUtils2.getScreenWidth(getContext()) - totalOffset) / gridColumns);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        log.Logger.info("on onCreateView==");
        // Inflated without attaching; the fragment system adds the returned root to the container.
        binding = FragmentFollowingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Releases the floating header helper only when both it and the view exist, then drops
        // both references so no view from this layout is kept.
        dismissMoreMenu();
        binding.progressBar.setVisibility(View.GONE);
        if (hostHeaderHelper != null && hostHeaderView != null) {
            hostHeaderHelper.release();
        }
        hostHeaderView = null;
        hostHeaderHelper = null;
        super.onDestroyView();
    }

    /**
     * Called on the main thread. When the event's live task id matches the header's, the next
     * onResume forces a fresh live-task load; other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatLivingViewEvent(FloatLivingViewEvent event) {
        if (liveTask != null && !TextUtils.isEmpty(liveTask.getLiveTaskId()) && event != null && liveTask.getLiveTaskId().equals(event.getLiveTaskId())) {
            resetLiveTasks = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        log.Logger.info("load data from onResume");
        // Runs on every resume, which is how changes made on other screens, such as manual
        // sorting, show up here.
        loadFollowingList();
        // The reset flag is used once and then cleared, so only the first resume after a matching
        // event clears the live-task store.
        loadLiveTaskList(resetLiveTasks);
        resetLiveTasks = false;

        Analytics.logEvent("screen_follow");
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}
