/*
 * Shows a horizontal row of hot topics above a vertical list of all categories. onCreate stores
 * the screen width and registers topCategories in state, and onCreateView binds the required
 * views. onViewCreated builds both adapters, and onResume then fills the lists. onResume reads
 * cached JSON from the Analytics store and starts network requests when the cache timeout markers
 * are missing. onResume depends on categoryAdapter, so onViewCreated must run before it.
 */
package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.CategoriesList;
import com.elrinix.app.podcast.service.ListHelper;
import com.elrinix.app.podcast.widget.FlingBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotTopicsFragment extends BaseFragment {
    /**
     * Shared by reference with categoryAdapter and the "list" entry of state, so filling it in
     * place updates both.
     */
    public final ArrayList topCategories = new ArrayList<>();
    // Holds the "list" of hot topics and the "timeout" flag of the cached topics
    public final HashMap state = new HashMap<>();
    /**
     * Backs allCategoriesAdapter and is refilled in place from the cache in onResume.
     */
    public final ArrayList allCategories = new ArrayList<>();
    public LinearLayoutManager hotTopicsLayoutManager;
    /**
     * Screen width in pixels, used to size the hot topics row.
     */
    public int screenWidth = 0;
    public CategoryRowAdapter categoryAdapter;
    public AddBookmarkBinding binding;
    public AllCategoriesAdapter allCategoriesAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        screenWidth = AppUtils2.getScreenWidth(requireContext());
        // Must happen before onResume, which fills the topics through this map entry.
        this.state.put("list", this.topCategories);
    }

    @Override 
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger3.debug("hot topics on create view");
        View view = getLayoutInflater().inflate(R.layout.fragment_hot_topics, container, false);
        // missingId is advanced before each lookup, so the failure message names the first view
        // that was not found.
        int missingId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = R.id.iv_top_title_indicator;
            View titleIndicator = ViewBindings.findChildViewById(view, R.id.iv_top_title_indicator);
            if (titleIndicator != null) {
                missingId = R.id.pbLoadingContainer;
                View loadingContainer = ViewBindings.findChildViewById(view, R.id.pbLoadingContainer);
                if (loadingContainer != null) {
                    ProgressBar loading = (ProgressBar) loadingContainer;
                    CoordinatorLayout root = (CoordinatorLayout) view;
                    missingId = R.id.rv_categories;
                    RecyclerView categoriesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_categories);
                    if (categoriesList != null) {
                        missingId = R.id.rv_hot_topics;
                        RecyclerView hotTopicsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_hot_topics);
                        if (hotTopicsList != null) {
                            missingId = R.id.tv_category_label;
                            // The label is checked for presence only and is not passed to the
                            // binding.
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_category_label) != null) {
                                // Later code reads binding.params as the topics row, binding.extra
                                // as the categories list, binding.auxView as the progress bar and
                                // binding.secondary as the app bar.
                                binding = new AddBookmarkBinding(root, appBarLayout, titleIndicator, loading, categoriesList, hotTopicsList, 13);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the ID into its resource
        // name for the message.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroy() {
        Logger3.debug("hot topics on destroy");
        ((RecyclerView) binding.extra).setItemAnimator(null);
        ((RecyclerView) binding.extra).setAdapter(null);
        // Detaching the categories adapter above and dropping these references lets onViewCreated
        // build fresh ones.
        categoryAdapter = null;
        hotTopicsLayoutManager = null;
        super.onDestroy();
    }

    @Override 
    public final void onResume() {
        super.onResume();
        Logger3.debug("hot topics resume");
        // An early return skips all reloading once topics exist, so the caches and network are
        // read only while the row is empty.
        if (!topCategories.isEmpty()) {
            return;
        }
        try {
            // Defaults to expired, and a stored timeout marker of any value marks the cache as
            // fresh.
            state.put("timeout", true);
            String expireCue = Analytics.getInstance().get("com.elrinix.all.topics.timeout");
            if (expireCue != null) {
                state.put("timeout", false);
            }
            String currCache = Analytics.getInstance().get("com.elrinix.all.topics");
            if (currCache != null) {
                // A parse failure lands in the catch below and leaves the current list unchanged.
                List<CategoriesList> topics = (List) AppUtils5.fromJson(currCache, new CategoriesItem().getType());
                // Only a non-empty cached list replaces the contents, and it does so through the
                // state entry that refers to topCategories.
                if (topics != null && topics.size() > 0) {
                    BgMusicService.fillTopicLogos((List) topics);
                    ((List) this.state.get("list")).clear();
                    ((List) this.state.get("list")).addAll(topics);
                }
            }
        } catch (Exception e) {
            Logger3.error("error: %s", e);
        }
        boolean timeout = true;
        if (this.state.get("timeout") != null) {
            timeout = ((Boolean) this.state.get("timeout")).booleanValue();
        }
        Logger3.debug("timeout = %b", Boolean.valueOf(timeout));
        // Cached topics are missing or expired: reload them from the network
        if (timeout) {
            ((ProgressBar) binding.auxView).setVisibility(View.VISIBLE);
            // The progress bar is shown first. The request runs on the IO scheduler and delivers
            // to the subscriber on the main thread, and the subscription is passed to
            // addDisposable.
            ListHelper helper2 = new ListHelper();
            Context context = getContext();
            CategoriesCallback callback = new CategoriesCallback(this, context, 1);
            Observable<CategoriesList> observable = ApiClient.getService().requestHotTopics();
            Observable<CategoriesList> observableE = observable.subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread());
            var sub = new HotTopicsSubscriber(helper2, callback, context, callback);
            addDisposable(observableE.subscribe(sub));
        }
        // Runs even while a request is pending, so cached topics appear at once.
        this.categoryAdapter.items = this.topCategories;
        this.categoryAdapter.notifyDataSetChanged();
        String allCategoriesCacheTimeout = Analytics.getInstance().get("all_categories_cache_timeout");
        // Categories are fetched only when their timeout marker is absent and a connection exists;
        // otherwise the cached JSON is used if present.
        if (allCategoriesCacheTimeout == null && AppUtils2.hasNetworkConnection(requireContext())) {
            Context context2 = getContext();
            CategoriesCallback callback2 = new CategoriesCallback(this, context2, 0);
            Observable observableE3 = ApiClient.getService().getAllCategories("entire").subscribeOn(SchedulerProvider.getInstance().io)
                    .doOnNext(new MultiCallbackHandler(20)).observeOn(AndroidSchedulers.mainThread());
            var sub = new MultiRoleHandler(callback2, 13);
            var consumer = new ErrorConsumer(sub, context2);
            addDisposable(observableE3.subscribe(consumer));
        } else {
            List categories = null;
            requireContext();
            String categoriesStr = Analytics.getInstance().get("all_categories_cache_key");
            if (categoriesStr != null) {
                try {
                    categories = (List) AppUtils5.fromJson(categoriesStr, new CategoryListTypeToken().getType());
                } catch (Exception e2) {
                    // Removing the marker after a failed parse makes the next resume with a
                    // connection fetch from the network.
                    Analytics.getInstance().remove("all_categories_cache_timeout");
                    Logger3.error("all categories parsing error!");
                }
            }
            if (categories != null) {
                // Cached categories replace whatever the list already holds.
                this.allCategories.clear();
                this.allCategories.addAll(categories);
                this.allCategoriesAdapter.notifyDataSetChanged();
            }
        }
        // Null here means the categories timeout marker was absent.
        Logger3.debug("load data = %s", allCategoriesCacheTimeout);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView topic = (RecyclerView) binding.params;
        // The row is 37% of the screen width plus 60dp; e.g. a 1080px width with 60dp as 180px
        // gives (int)579.6 = 579.
        int height = (int) (screenWidth * 0.37 + AppUtils2.dpToPx(requireContext(), 60));
        // -1 is MATCH_PARENT, so the row spans the full width.
        topic.setLayoutParams(new RelativeLayout.LayoutParams(-1, height));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) binding.params).setLayoutManager(manager);
        FragmentActivity activity = getActivity();
        CategoryRowAdapter adapter = new CategoryRowAdapter();
        adapter.activity = activity;
        adapter.items = this.topCategories;
        adapter.inflater = LayoutInflater.from(activity);
        // An item is 37% of the screen width less 10dp; e.g. 1080px with 10dp as 30px gives
        // (int)369.6 = 369, and the height adds the text area dimension.
        int width = adapter.itemWidth = (int) (AppUtils2.getScreenWidth(activity) * 0.37 - AppUtils2.dpToPx(activity, 10));
        adapter.itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.hottopic_item_text_area_height) + width;
        this.categoryAdapter = adapter;
        ((RecyclerView) binding.params).setAdapter(adapter);
        // This vertical manager goes on binding.extra, the all-categories list.
        hotTopicsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.allCategoriesAdapter = new AllCategoriesAdapter(requireContext(), this.allCategories);
        ((RecyclerView) binding.extra).setLayoutManager(hotTopicsLayoutManager);
        ((RecyclerView) binding.extra).setAdapter(this.allCategoriesAdapter);
        ((RecyclerView) binding.extra).setHasFixedSize(false);
        // The cast below works only if the app bar's layout params are CoordinatorLayout params.
        FlingBehavior behavior = new FlingBehavior();
        ((CoordinatorLayout.LayoutParams) (((AppBarLayout) binding.secondary).getLayoutParams())).setBehavior(behavior);
        FirebaseAnalytics analytics = GeneralUtils.analytics;
        // The screen event is logged only when the shared analytics instance is set.
        if (analytics != null) {
            analytics.logEvent("screen_category", null);
        }
    }
}
