/*
 * Shows the home tab's recommended content: a banner carousel above a list drawn from a
 * HomepageObj, with pull-to-refresh and a recorder button. Data arrives in two stages: loadData
 * passes the result of HomepageApi.loadHomepage to a callback, and when that result is null or
 * HomepageApi.shouldRefresh() is true, the callback starts refreshListener to request a fresh
 * homepage from the network. Each result is stored in homepage and drawn by refreshViews. rootView
 * is the shared marker that the views exist, and the async callbacks check it before touching
 * views. The recorder button sends guests to signup and everyone else to AudioMakerActivity, whose
 * result then opens MyPdcActivity.
 */
package com.elrinix.app.podcast.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.e.a.i;
import com.google.gson.Gson;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.api.HomepageApi;
import com.elrinix.app.podcast.service.BannerStatsDao;
import com.elrinix.app.podcast.service.OwnershipChecker;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.BannerStats;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.HomepageObj;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import unnamed.BaseFragment;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;
import com.elrinix.app.podcast.ui.login.SignupActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastInfoActivity;
import com.elrinix.app.podcast.ui.publish.AudioMakerActivity;
import com.elrinix.app.podcast.ui.publish.MyPdcActivity;
import unnamed.TokenStorage;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;
import com.elrinix.app.podcast.widget.FlingBehavior;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.c.e;
import rx.e_2;
import rx.l;

public class RecommendedFragment extends BaseFragment {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    @BindView(R.id.fabRecorder)
    FloatingActionButton fabRecorder;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mainRecyclerView;

    @BindView(R.id.podcast_banner)
    Banner podcastBanner;

    private RecommendedContentAdapter adapter;
    private View rootView;
    /**
     * Latest homepage, null until the first load. loadData does nothing once it is set, so after
     * that only pull-to-refresh replaces it.
     */
    private HomepageObj homepage;
    /**
     * Updated only by show and hide calls that pass fabVisibilityListener; the app bar listener's
     * plain show() and hide() calls leave it unchanged.
     */
    private boolean fabVisible = true;
    /**
     * Sum of vertical scroll deltas since the last refreshViews, which resets it to 0. It is
     * compared with 150 to decide whether to hide or show the button.
     */
    private int scrollOffset = 0;
    /**
     * The same list object is kept for the fragment's whole life. refreshViews clears and refills
     * it, so click positions always index what the carousel shows.
     */
    private List<com.elrinix.app.podcast.model.json.Banner> banners = new ArrayList<>();
    /**
     * Cached profile for the recorder button. It is fetched on the first click and reused by
     * onActivityResult, which falls back to podcast id "0" while it is null.
     */
    private UserProfileInfo userProfile = null;

    /**
     * Requests a fresh homepage from the network. It is triggered by the swipe gesture or by
     * loadData's callback, and each request's subscription goes to addSubscription.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            i.c("on refreshing");
            l sub = new HomepageApi().requestHomepage(new HttpCallback<HomepageObj>(getContext()) {
                @Override
                public void onSuccess(HomepageObj homepageObj) {
                    homepage = homepageObj;
                    // Saves the homepage as JSON and the save time in milliseconds as a string,
                    // under fixed keys. Any failure is caught so the screen still updates.
                    try {
                        App.getCache().put("homepage_data", new Gson().toJson(homepageObj));
                        App.getCache().put("homepage_data_update_time", System.currentTimeMillis() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The view may have been destroyed while the request ran, because
                    // onDestroyView nulls rootView. So the spinner and the list are touched only
                    // while the view still exists.
                    if (rootView != null) {
                        srl.setRefreshing(false);
                        refreshViews();
                    }
                }

                @Override
                public void onFailure(String s) {
                    if (rootView != null) {
                        srl.setRefreshing(false);
                    }
                    // The error message is shown as a toast whether or not the view still exists.
                    AppUtils2.showToast(s, RecommendedFragment.this.getContext());
                }
            });
            addSubscription(sub);
        }
    };

    public FloatingActionButton.OnVisibilityChangedListener fabVisibilityListener = new FloatingActionButton.OnVisibilityChangedListener() {
        @Override
        public void onHidden(FloatingActionButton fab) {
            super.onHidden(fab);
            fabVisible = false;
        }

        @Override
        public void onShown(FloatingActionButton fab) {
            super.onShown(fab);
            fabVisible = true;
        }
    };

    /**
     * Records a BannerStats with the banner id and the current time in whole seconds, then
     * navigates according to the type string. A failed save is printed and ignored, so the tap
     * still navigates. Any type other than episode, podcast or topic only records the stat.
     */
    private void openBanner(final com.elrinix.app.podcast.model.json.Banner banner) {
        try {
            BannerStatsDao dao = new BannerStatsDao();
            BannerStats stats = new BannerStats(banner.getId(), System.currentTimeMillis() / 1000);
            dao.save(stats);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The episode case casts the host activity to NewHomeActivity, so episode banners work
        // only while this fragment is hosted there.
        if ("episode".equals(banner.getType())) {
            ((NewHomeActivity) getActivity()).onEpisodeClick(banner.getEpisode());

        } else if ("podcast".equals(banner.getType())) {
            final String id = banner.getPodcast().getId();
            final String tag = banner.getPodcast().getId_tag();
            PodcastInfoActivity.start(getActivity(), id, tag);
        } else if ("topic".equals(banner.getType())) {
            TopicListActivity.start(getActivity(), banner.getTopic().getName(), banner.getTopic().getId());
        }

    }

    /**
     * The arguments are an empty Bundle; no state is passed in.
     */
    public static RecommendedFragment newInstance() {
        RecommendedFragment fragment = new RecommendedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs only when the view exists, the fragment is visible to the user and no homepage is held.
     * Both onCreateView and setUserVisibleHint call it, so whichever call comes last with all
     * three true starts the load, and once homepage is set every later call does nothing.
     */
    private void loadData() {
        if (rootView != null && getUserVisibleHint() && homepage == null) {
            i.c("load data in recommended fragment");
            final l subscription = e_2.a("").a(new e<String, HomepageObj>() {
                @Override
                public HomepageObj a(String s) {
                    return new HomepageApi().loadHomepage();
                }
            }).b(rx.f.a_2.b()).a(rx.a.b.a_2.a()).a(new rx.c.b_2<HomepageObj>() {
                @Override
                public void call(HomepageObj homepageObj) {
                    // Stores the result even when it is null, then redraws. refreshViews ignores a
                    // null homepage, and the check below then shows the spinner and starts a
                    // network refresh.
                    homepage = homepageObj;
                    refreshViews();
                    if (homepage == null || HomepageApi.shouldRefresh()) {
                        i.c("refresh home data");
                        srl.setRefreshing(true);
                        refreshListener.onRefresh();
                    }
                }
            }, new rx.c.b_2<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    i.b("throwable = %s", throwable);

                }
            });
            addSubscription(subscription);
        }
    }

    /**
     * Must run after ButterKnife.bind, because every listener here uses bound views. It also
     * creates adapter, which refreshViews relies on.
     */
    private void setupViews() {
        srl.setOnRefreshListener(refreshListener);

        podcastBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(final Context context, Object o, ImageView imageView) {
                i.c("display image:%s", ((com.elrinix.app.podcast.model.json.Banner) o).getImg());
                // Items given to the carousel are Banner models, so this cast holds only while
                // refreshViews passes the banners list to update.
                ImageLoader2.loadImage(context, ((com.elrinix.app.podcast.model.json.Banner) o).getImg(), imageView,
                        R.mipmap.empty_banner_placeholder, R.mipmap.empty_banner_placeholder, 0, 0);
            }
        })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position indexes banners, the list that the carousel currently shows.
                        openBanner(banners.get(position));
                    }
                })
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .setDelayTime(5000)
                .start();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                i.c("verticalOffset = %d", verticalOffset);
                // verticalOffset is 0 when the app bar is fully expanded and negative as it
                // collapses. Pull-to-refresh is enabled only at full expansion.
                if (verticalOffset >= 0) {
                    srl.setEnabled(true);
                } else {
                    srl.setEnabled(false);
                }

                // The button stays shown for up to 100 px of collapse: an offset of -80 shows it,
                // and -120 hides it.
                if (verticalOffset >= -100) {
                    fabRecorder.show();
                } else {
                    fabRecorder.hide();
                }
            }
        });

        setupAppBarBehavior();

        mainRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        mainRecyclerView.setHasFixedSize(true);
        // homepage may still be null here. refreshViews later hands the loaded homepage to the
        // adapter through setHomepage.
        adapter = new RecommendedContentAdapter(getContext(), homepage);
        mainRecyclerView.setAdapter(adapter);

        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: scrolling down 90 and then 80 gives 170, which is above 150, so a
                // visible button hides. Scrolling back up to 140 shows it again. At exactly 150
                // neither branch runs.
                scrollOffset += dy;
                if (scrollOffset < 150 && !fabVisible) {
                    fabRecorder.show(fabVisibilityListener);
                } else if (scrollOffset > 150 && fabVisible) {
                    fabRecorder.hide(fabVisibilityListener);
                }
            }
        });

        fabRecorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFabClicked();
            }
        });
    }

    /**
     * Replaces the app bar's CoordinatorLayout behavior with FlingBehavior. The cast requires the
     * app bar's parent to be a CoordinatorLayout.
     */
    private void setupAppBarBehavior() {
        FlingBehavior behavior = new FlingBehavior();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        layoutParams.setBehavior(behavior);
    }

    /**
     * Guests go to signup. Everyone else opens AudioMakerActivity with request code 2, passing the
     * profile's first podcast, or id "0" and an empty tag when there is no profile or it has no
     * podcasts.
     */
    private void onFabClicked() {

        if (TokenStorage.isGuestUser(getContext())) {
            startActivity(new Intent(getContext(), SignupActivity.class));
        } else {
            // The profile is fetched only when none is cached. A failed fetch leaves it null, and
            // the fallback branch below is taken.
            if (userProfile == null) {
                loadUserProfile();
            }
            if (userProfile != null && userProfile.getPodcasts() != null && userProfile.getPodcasts().size() > 0) {

                Intent letsUpload = new Intent(getActivity(), AudioMakerActivity.class);
                letsUpload.putExtra("podcastId", userProfile.getPodcasts().get(0).getId());
                letsUpload.putExtra("idtag", userProfile.getPodcasts().get(0).getId_tag());

                startActivityForResult(letsUpload, 2);
            } else {

                Intent letsUpload = new Intent(getActivity(), AudioMakerActivity.class);
                letsUpload.putExtra("podcastId", "0");
                letsUpload.putExtra("idtag", "");
                startActivityForResult(letsUpload, 2);

            }
        }
    }

    /**
     * Stores OwnershipChecker's profile in userProfile and returns true only when one was found.
     * Any exception is printed and gives false.
     */
    private boolean loadUserProfile() {
        boolean isExist = false;
        try {
            userProfile = OwnershipChecker.getUserProfile();

            if (userProfile != null) {
                i.c("my podcast info = " + userProfile.toString());
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Does nothing until both a homepage and a view exist. It resets scroll tracking and shows the
     * button, so the hide threshold counts again from the top.
     */
    public void refreshViews() {
        if (homepage != null && rootView != null) {
            adapter.setHomepage(homepage);
            scrollOffset = 0;
            fabRecorder.show();
            // The carousel keeps its previous banners when the new homepage has none, so an empty
            // list never replaces the slides already shown.
            if (homepage.getBanners() != null && homepage.getBanners().size() > 0) {
                if (banners != null) banners.clear();
                // Autoplay is stopped while the list is swapped and restarted after update.
                podcastBanner.stopAutoPlay();
                banners.addAll(homepage.getBanners());
                podcastBanner.update(banners);
                podcastBanner.startAutoPlay();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recommended_layout, container, false);
        ButterKnife.bind(this, rootView);
        setupViews();
        // The fragment object and its homepage outlive onDestroyView, so this redraws a homepage
        // kept from an earlier view. loadData then fetches one only if none exists.
        refreshViews();
        loadData();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to the AudioMakerActivity launch (request 2) returning result 2 or 3. It
        // opens MyPdcActivity for the cached profile's first podcast, or with id "0" and an empty
        // tag.
        if (requestCode == 2 && (resultCode == 3 || resultCode == 2)) {
            i.c("requestCode = 1111" + requestCode);
            String podcastId = "0";
            String idTag = "";
            if (userProfile != null && userProfile.getPodcasts() != null && userProfile.getPodcasts().size() > 0) {
                podcastId = userProfile.getPodcasts().get(0).getId();
                idTag = userProfile.getPodcasts().get(0).getId_tag();
            }
            MyPdcActivity.start(getActivity(), podcastId, idTag);
        }

        // Every result is still passed to the superclass, including results this fragment ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Clearing rootView tells the async callbacks, loadData and setUserVisibleHint that the
        // views are gone.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        i.c("Recommended visible:" + visible);
        // The hint can change before the view exists. In that case onCreateView's own loadData
        // call handles the load.
        if (visible && rootView != null) {
            loadData();
        }

    }

    /**
     * Callback for a selected episode. openBanner calls a method of the same name on
     * NewHomeActivity directly.
     */
    public interface OnEpisodeClickListener {
        void onEpisodeClick(Episode episode);
    }

}
