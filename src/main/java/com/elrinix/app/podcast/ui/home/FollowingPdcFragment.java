/*
 * Shows the podcasts the user follows as a vertical list or a three-column grid, with new-episode
 * badges, a premium tag and drag-sort icons, under a header of five entry shortcuts and a sort
 * button. onCreate reads the saved display format and computes item and logo widths. onCreateView
 * builds the binding. onViewCreated wires listeners and calls setupRecyclerView. onResume starts a
 * load guarded by the progress bar and a second background job; each is passed through
 * RxSchedulers, registered with addSubscription and given FragmentAction or ErrorAction callbacks.
 * The adapter's convert and refreshList both read followingList and newEpisodeCounts, and
 * needsRefresh carries a live-task event to the next onResume.
 */
package com.elrinix.app.podcast.ui.home;

import unnamed.BaseFragment;

import databinding.FollowingPdcBinding;

import unnamed.ImageLoader2;
import unnamed.TokenStorage;
import utils.RemoteConfig;
import utils.TipManager;
import unnamed.AppUtils2;

import com.elrinix.app.podcast.utils.RxSchedulers;

import data.DataSource;
import data.FollowingHelper;
import data.ListLoader;
import data.ScrollTracker;

import a9.f;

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

import androidx.constraintlayout.helper.widget.Layer;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.components.o_2;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.commonlib.view.BadgeTextView;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.widget.FlingBehavior;

import tasks.TimeoutFunction;

import dialogs.LoadingDialog;

import j9.h_2;

import java.util.ArrayList;

import actions.ClickAction;
import actions.DecorationAction;
import actions.FragmentAction;
import actions.ScrollAction;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Logger;

import events.FloatLivingViewEvent;

import callbacks.ErrorAction;
import unnamed.GeneralUtils;

public class FollowingPdcFragment extends BaseFragment {

    /**
     * Spacing decoration for grid mode: setupRecyclerView adds it for format 1 and removes it for
     * format 0, so switching back to the list does not keep grid spacing.
     */
    public final DecorationAction itemDecoration = new DecorationAction(this);

    /**
     * onDestroyView tears down the animator sets held by loadingAnimator only when both this field
     * and loadingAnimator are non-null.
     */
    public View animationTarget;
    public o_2 loadingAnimator;

    /**
     * Does nothing unless the dialog exists and is showing; any exception from dismiss is logged
     * instead of thrown, so onDestroyView still reaches the rest of its teardown.
     */
    public final void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.error("e = %s", e);
        }
    }

    /**
     * Inner, non-static class, so every bind reads the fragment's current displayFormat,
     * gridLogoWidth and newEpisodeCounts; setupRecyclerView picks the row or grid layout resource.
     */
    public class FollowingListAdapter extends BaseQuickAdapter<Podcast, BaseViewHolder> {

        public FollowingListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public final void convert(BaseViewHolder holder, Podcast podcast) {
            holder.setText(R.id.tv_title, podcast.getTitle());
            // last_publish_time is treated as seconds, so it is scaled to milliseconds and the
            // elapsed time is formatted; for example, a publish time 3600 seconds before now
            // passes 3,600,000. A value of zero or less hides the label.
            if (podcast.getLast_publish_time() > 0) {
                Long updateTime = System.currentTimeMillis() - podcast.getLast_publish_time() * 1000;
                holder.setVisible(R.id.tv_update_time, true);
                holder.setText(R.id.tv_update_time, AppUtils2.formatTimeAgo(updateTime, getContext()));
            } else {
                holder.setVisible(R.id.tv_update_time, false);
            }
            // A podcast with no entry gets null, which is logged and handled as zero; null and
            // zero both use INVISIBLE, so the badge keeps its space in the row.
            Integer newEpisodeCount = newEpisodeCounts.get(podcast.getId());
            Logger.info("new episodes count = %d", newEpisodeCount == null ? 0 : newEpisodeCount);
            if (newEpisodeCount != null && newEpisodeCount > 0) {
                holder.getView(R.id.tv_new_episode_count).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_new_episode_count, "" + newEpisodeCount);
            } else {
                holder.getView(R.id.tv_new_episode_count).setVisibility(View.INVISIBLE);
            }
            // A negative sortedOrder selects the alternate drag icon.
            holder.setBackgroundRes(R.id.iv_drag_sort, podcast.getSortedOrder() < 0 ? R.drawable.dragsortingicon1 : R.drawable.dragsortingicon);
            final ImageView logo = holder.getView(R.id.iv_thumbnail);
            // Grid mode forces a square logo of gridLogoWidth; the author line is only filled in
            // list mode.
            if (displayFormat == 1) {
                ViewGroup.LayoutParams lp = logo.getLayoutParams();
                lp.width = gridLogoWidth;
                lp.height = gridLogoWidth;
                Logger.debug("logoWidthInGrid: lp.width = %d", lp.width);
            } else {
                holder.setText(R.id.tv_author, "by " + podcast.getAuthor());
            }
            ImageLoader2.loadImage(getContext(), podcast.getLogo(), logo);
            ImageView ivTag = holder.getView(R.id.iv_tag);
            if (podcast.getPremiumV2() != null) {
                // The tag is a quarter of user_avatar_size; for example, 96px gives 24px. Params
                // change only when neither measured side already equals that size; before the
                // first layout both sides are 0, so new views are resized.
                int tagWidth = getResources().getDimensionPixelSize(R.dimen.user_avatar_size) / 4;
                if (ivTag.getWidth() != tagWidth && ivTag.getHeight() != tagWidth) {
                    ivTag.getLayoutParams().width = tagWidth;
                    ivTag.getLayoutParams().height = tagWidth;
                }
                ivTag.setVisibility(View.VISIBLE);
            } else {
                ivTag.setVisibility(View.GONE);
            }
            // These child clicks reach the listener that setupRecyclerView registers,
            // FragmentAction with code 6.
            holder.addOnClickListener(R.id.btn_add);
            holder.addOnClickListener(R.id.iv_drag_sort);
        }
    }

    /**
     * Matches the displayFormat value 0 that setupRecyclerView treats as the linear list; the
     * methods here compare against literals, not this constant.
     */
    public static final int LIST_DISPLAY_FORMAT = 0;

    /**
     * Set to 3 in onCreate and used only in the logo-width math; GridLayoutManager gets its own
     * literal 3, so a change to the column count must update both.
     */
    public int gridSpanCount = 0;

    public FollowingPdcBinding binding;
    /**
     * Set in setupRecyclerView once all header views are found; refreshList reads it, so it must
     * not be called before the RecyclerView is set up.
     */
    public LinearLayout emptyLayout;

    public LoadingDialog loadingDialog;

    /**
     * Two ninths of the screen width; 1080px gives 240. It stays 0 if onCreate runs without a
     * context. onViewCreated applies it to the five entry labels.
     */
    public int itemWidth = 0;

    /**
     * refreshList hands this list to the adapter with setNewData and uses its size to switch the
     * empty header and the sort tip.
     */
    public final ArrayList<Podcast> followingList = new ArrayList<>();
    //key - pdcId, value - new episode count
    public final ArrayMap<String, Integer> newEpisodeCounts = new ArrayMap<String, Integer>();

    /**
     * Square logo side used in grid mode; computed once in onCreate from the screen width.
     */
    public int gridLogoWidth;

    public final ScrollTracker scrollTracker = new ScrollTracker();

    public FollowingListAdapter adapter;

    public FollowingHelper helper;

    public ListLoader listLoader;
    public DataSource dataSource;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("on onCreateView==");
        // Inflated without attaching to the container; the framework adds the returned view.
        View view = inflater.inflate(2131558726, container, false);
        int id;
        // bind every required child view, reporting the first one that is missing
        missingId:
        {
            // id is set before each lookup, so after a break it still holds the view that failed;
            // the code after the block turns it into a resource name for the exception.
            id = 2131361918;
            AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break missingId;
            }
            id = 2131362739;
            // Lookups whose result is discarded only check that the view is present; those views
            // do not go into the binding.
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362762;
            ImageView ivSort = ViewBindings.findChildViewById(view, id);
            if (ivSort == null) {
                break missingId;
            }
            id = 2131362826;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362828;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362839;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362865;
            View indicatorView = ViewBindings.findChildViewById(view, id);
            if (indicatorView == null) {
                break missingId;
            }
            id = 2131362866;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362895;
            Layer firstEntryLayer = ViewBindings.findChildViewById(view, id);
            if (firstEntryLayer == null) {
                break missingId;
            }
            id = 2131362900;
            Layer secondEntryLayer = ViewBindings.findChildViewById(view, id);
            if (secondEntryLayer == null) {
                break missingId;
            }
            id = 2131362901;
            Layer thirdEntryLayer = ViewBindings.findChildViewById(view, id);
            if (thirdEntryLayer == null) {
                break missingId;
            }
            id = 2131362905;
            Layer fourthEntryLayer = ViewBindings.findChildViewById(view, id);
            if (fourthEntryLayer == null) {
                break missingId;
            }
            id = 2131362909;
            Layer fifthEntryLayer = ViewBindings.findChildViewById(view, id);
            if (fifthEntryLayer == null) {
                break missingId;
            }
            // The inflated root must be a CoordinatorLayout; onViewCreated also casts the app
            // bar's params to CoordinatorLayout.LayoutParams.
            CoordinatorLayout root = (CoordinatorLayout) view;
            id = 2131363353;
            ProgressBar pbLoading = ViewBindings.findChildViewById(view, id);
            if (pbLoading == null) {
                break missingId;
            }
            id = 2131363450;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131363510;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = 2131364023;
            BadgeTextView firstBadge = ViewBindings.findChildViewById(view, id);
            if (firstBadge == null) {
                break missingId;
            }
            id = 2131364024;
            TextView firstEntryLabel = ViewBindings.findChildViewById(view, id);
            if (firstEntryLabel == null) {
                break missingId;
            }
            id = 2131364066;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131364184;
            TextView secondEntryLabel = ViewBindings.findChildViewById(view, id);
            if (secondEntryLabel == null) {
                break missingId;
            }
            id = 2131364186;
            TextView thirdEntryLabel = ViewBindings.findChildViewById(view, id);
            if (thirdEntryLabel == null) {
                break missingId;
            }
            id = 2131364209;
            TextView fourthEntryLabel = ViewBindings.findChildViewById(view, id);
            if (fourthEntryLabel == null) {
                break missingId;
            }
            id = 2131364290;
            BadgeTextView secondBadge = ViewBindings.findChildViewById(view, id);
            if (secondBadge == null) {
                break missingId;
            }
            id = 2131364291;
            TextView fifthEntryLabel = ViewBindings.findChildViewById(view, id);
            if (fifthEntryLabel == null) {
                break missingId;
            }
            id = 2131364362;
            ViewStub viewStub = ViewBindings.findChildViewById(view, id);
            if (viewStub == null) {
                break missingId;
            }
            // binding is assigned only here; every other method that touches binding relies on
            // onCreateView having completed.
            binding = new FollowingPdcBinding(root, appBar, ivSort, indicatorView,
                    firstEntryLayer, secondEntryLayer, thirdEntryLayer, fourthEntryLayer, fifthEntryLayer,
                    pbLoading, recyclerView, firstBadge, firstEntryLabel, secondEntryLabel, thirdEntryLabel,
                    fourthEntryLabel, secondBadge, fifthEntryLabel, viewStub);
            return root;
        }
        // Reached only through a break, with id naming the view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The progress bar is hidden while binding is still valid, before super.onDestroyView.
        dismissLoadingDialog();
        binding.pbLoading.setVisibility(View.GONE);
        // Listeners are removed from both animator sets before cancel, because AnimatorSet.cancel
        // notifies listeners and their callbacks would otherwise run against a destroyed view.
        if (loadingAnimator != null && animationTarget != null) {
            loadingAnimator.b();
            ((AnimatorSet) ((P7.f) loadingAnimator.e).getValue()).removeAllListeners();
            ((AnimatorSet) ((P7.f) loadingAnimator.e).getValue()).cancel();
            ((AnimatorSet) ((P7.f) loadingAnimator.f).getValue()).removeAllListeners();
            ((AnimatorSet) ((P7.f) loadingAnimator.f).getValue()).cancel();
        }
        super.onDestroyView();
    }

    /**
     * displayFormat 0 builds a vertical linear list and 1 builds a three-column grid; each format
     * gets a fresh adapter, and the layout manager and adapter are attached only after the empty
     * header is bound.
     */
    public final void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = null;
        if (displayFormat == 0) {
            adapter = new FollowingListAdapter(R.layout.following_channel_item);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.removeItemDecoration(itemDecoration);
        } else if (displayFormat == 1) {
            adapter = new FollowingListAdapter(R.layout.following_channel_grid_item);
            layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
            binding.recyclerView.addItemDecoration(itemDecoration);
        }

        adapter.setOnItemChildClickListener(new FragmentAction(this, 6));
        // With isFirstOnly(false), BaseQuickAdapter replays the item animation every time an item
        // appears, not only the first time.
        adapter.isFirstOnly(false);
        // Inflated with a null parent, so the header's root layout params from the XML are not
        // applied.
        View view = getLayoutInflater().inflate(R.layout.following_list_empty_view_header, null, false);
        LinearLayout header = (LinearLayout) view;
        int id;
        missingId:
        {
            id = R.id.tv_discover;
            TextView tvDiscover = ViewBindings.findChildViewById(view, id);
            if (tvDiscover == null) {
                break missingId;
            }
            id = R.id.tv_discover_hint;
            TextView tvDiscoverHint = ViewBindings.findChildViewById(view, id);
            if (tvDiscoverHint == null) {
                break missingId;
            }
            id = R.id.tv_my_hint;
            TextView tvMyHint = ViewBindings.findChildViewById(view, id);
            if (tvMyHint == null) {
                break missingId;
            }
            id = R.id.tv_hint;
            TextView tvClickHint = ViewBindings.findChildViewById(view, id);
            if (tvClickHint == null) {
                break missingId;
            }
            // Assigned only after all four header views are found, so refreshList never sees a
            // partly bound header.
            emptyLayout = header;

            // Codes 6 and 7 tell these handlers apart from the codes 0 to 5 used for the header
            // entries in onViewCreated.
            tvDiscover.setOnClickListener(new ClickAction(this, 6));
            tvClickHint.setOnClickListener(new ClickAction(this, 7));
            // The adapter shows this header as its empty view; refreshList also sets its
            // visibility from the list size.
            adapter.setEmptyView(header);

            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the progress bar before the job starts; while it is visible, loadWithTimeout returns
     * early, so the two loads do not overlap.
     */
    public final void loadFollowing() {
        binding.pbLoading.setVisibility(View.VISIBLE);
        f o = new h_2("").g(new FragmentAction(this, 3));
        addSubscription(((f) RxSchedulers.applySchedulers().call(o)).k(
                new FragmentAction(this, 4),
                new FragmentAction(this, 5)));
    }

    /**
     * Pushes followingList into the adapter, then shows the empty header only for zero items.
     */
    public final void refreshList() {
        adapter.setNewData(followingList);
        Logger.debug("show empty following list = %d", followingList.size());
        if (followingList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        //show following sort tip guide
        Logger.debug("refreshFlwPdc: is resumed = %b", isResumed());
        try {
            // The sort tip is shown only when there is something to sort and the fragment is
            // resumed, so a refresh in the background shows no tip.
            if (followingList.size() > 0 && isResumed()) {
                j.a guide = TipManager.create(requireActivity());
                guide.c = false;
                guide.b = "following_list_manually_sort";
                l.a page = l.a.d();
                // The tip is anchored to the sort button and uses the tip_follow_sort layout.
                page.b(binding.ivSort, 2, 0, new l.f(R.layout.tip_follow_sort, 3));
                guide.a(page);
                guide.b();
            }
        } catch (Exception e) {
            // A failed tip is logged so that it cannot break the list refresh above.
            Logger.error("error: %s", e);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        Logger.debug("load data from onResume");
        // Runs first, so the progress bar goes visible before the second job is subscribed.
        loadWithTimeout();

        // The flag is copied before it is cleared, so the job sees the value at resume time and
        // the next resume starts from false unless a new event sets it.
        boolean refresh = needsRefresh;
        f o = new h_2("").g(new androidx.navigation.ui.a(2, this, refresh));
        addSubscription(((f) RxSchedulers.applySchedulers().call(o)).k(
                new FragmentAction(this, 2),
                new ErrorAction(5)));
        needsRefresh = false;

        // The screen event is logged only when the shared analytics instance has been set.
        FirebaseAnalytics analytics = GeneralUtils.analytics;
        if (analytics != null) {
            analytics.logEvent("screen_follow", null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the app bar's behavior; the cast needs the app bar to be a direct child of the
        // CoordinatorLayout root.
        FlingBehavior behavior = new FlingBehavior();
        ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).setBehavior(behavior);

        // Uses the width from onCreate, which is 0 if no context was available then.
        binding.fifthEntryLabel.getLayoutParams().width = itemWidth;
        binding.firstEntryLabel.getLayoutParams().width = itemWidth;
        binding.fourthEntryLabel.getLayoutParams().width = itemWidth;
        binding.thirdEntryLabel.getLayoutParams().width = itemWidth;
        binding.secondEntryLabel.getLayoutParams().width = itemWidth;

        // Codes 0 to 4 tell the five entry layers apart, and 5 is the sort button.
        binding.fifthEntryLayer.setOnClickListener(new ClickAction(this, 0));
        binding.firstEntryLayer.setOnClickListener(new ClickAction(this, 1));
        binding.fourthEntryLayer.setOnClickListener(new ClickAction(this, 2));
        binding.secondEntryLayer.setOnClickListener(new ClickAction(this, 3));
        binding.thirdEntryLayer.setOnClickListener(new ClickAction(this, 4));
        binding.ivSort.setOnClickListener(new ClickAction(this, 5));

        // Needs displayFormat from onCreate; calling it again creates a new adapter and layout
        // manager.
        setupRecyclerView();

        binding.recyclerView.addOnScrollListener(new ScrollAction(this));

    }

    /**
     * The visible progress bar serves as the in-flight flag: a call while a load is showing it
     * returns at once.
     */
    public final void loadWithTimeout() {
        if (binding.pbLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        // Read as a string from remote config and passed unparsed to TimeoutFunction.
        String maxWaitFollowingLoadTimeAllowed = RemoteConfig.instance().getString("following_podcasts_list_timeout_key");
        binding.pbLoading.setVisibility(View.VISIBLE);

        f o = new h_2("").g(new TimeoutFunction(2, this, maxWaitFollowingLoadTimeAllowed));
        addSubscription(((f) RxSchedulers.applySchedulers().call(o)).k(
                new FragmentAction(this, 0),
                new FragmentAction(this, 1)));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W8.d_2.b().j(this);
        helper = new FollowingHelper();
        if (getContext() != null)
            itemWidth = AppUtils2.getScreenWidth(getContext()) * 2 / 9;

        // The saved format defaults to 0, the list.
        displayFormat = TokenStorage.getInt2(requireContext(), 0, "following_list_display_format");

        gridSpanCount = 3;
        int itemMarginInDp = 5;
        // If dpToPx(5) gives 15 and dpToPx(15) gives 45, spacing is 15*3*2 + 45*2 = 180, so a
        // 1080px screen gets (1080 - 180) / 3 = 300px logos.
        float horizontalSpacingUsed = AppUtils2.dpToPx(getContext(), itemMarginInDp) * gridSpanCount * 2 + AppUtils2.dpToPx(getContext(), 15) * 2;
        gridLogoWidth = (int) ((AppUtils2.getScreenWidth(getContext()) - horizontalSpacingUsed) / gridSpanCount);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Called with this fragment on the same object that onCreate called j on, after
        // super.onDestroy.
        W8.d_2.b().l(this);
    }

    /**
     * Runs on the main thread; it sets needsRefresh only when liveTask has a non-empty id equal to
     * event.taskId, and a null event or liveTask leaves it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatLivingViewEvent(FloatLivingViewEvent event) {
        if (liveTask != null && !TextUtils.isEmpty(liveTask.getLiveTaskId()) && event != null && liveTask.getLiveTaskId().equals(event.taskId)) {
            needsRefresh = true;
        }
    }

    public LiveTask liveTask;
    public long lastUpdateTime;
    public long lastLoadTime;
    /**
     * 0 selects the list and 1 the grid in setupRecyclerView.
     */
    public int displayFormat;
    /**
     * Set by onFloatLivingViewEvent and cleared in onResume after being passed to the background
     * job.
     */
    public boolean needsRefresh = false;


}
