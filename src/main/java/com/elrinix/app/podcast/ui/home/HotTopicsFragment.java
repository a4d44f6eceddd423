/*
 * Shows a horizontal list of recommended topics and, below it, an expandable list of program
 * categories inside a coordinated app bar. onCreateView inflates and sets up the view only once,
 * then reuses that cached view. Data is loaded by loadCategories, either from onCreateView when
 * the fragment is already visible or later from setUserVisibleHint. Both lists are backed by
 * fields that adapters already hold: recommendTopics and categories are cleared and refilled in
 * place, then the adapter is told to refresh. onDestroy releases the expandable manager and its
 * wrapped adapter, and onSaveInstanceState stores the manager's state for the next
 * setupCategoryList.
 */
package com.elrinix.app.podcast.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.R;
import unnamed.ApiClient;
import com.elrinix.app.podcast.data.DataRequester;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.model.RecommendTopic;
import com.elrinix.app.podcast.model.json.CategoriesList;
import com.elrinix.app.podcast.ui.adapter.EntireCategoryAdapter;
import unnamed.BaseFragment;
import unnamed.Analytics;
import unnamed.AppUtils2;
import com.elrinix.app.podcast.widget.FlingBehavior;
import com.e.a.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotTopicsFragment extends BaseFragment {

    @BindView(R.id.rv_categories)
    RecyclerView rvCategory;
    @BindView(R.id.rv_hot_topics)
    RecyclerView rvHotTopics;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Kept across onCreateView calls so that binding and list setup run only for the first
     * inflation; onDestroyView detaches it so it can be returned again.
     */
    private View rootView;

    /**
     * The same instance goes to the topic adapter and into requestParams under "list", so it is
     * only ever cleared and refilled, never replaced.
     */
    private List<RecommendTopic> recommendTopics = new ArrayList<RecommendTopic>();
    private RecommendTopicAdapter topicAdapter;
    private RecyclerView.LayoutManager categoryLayoutManager;
    private RecyclerViewExpandableItemManager expandableManager;
    private RecyclerView.Adapter expandableAdapter;
    private EntireCategoryAdapter categoryAdapter;
    private Map<String, Object> requestParams = new HashMap<String, Object>();
    /**
     * The category adapter holds this instance, so new data must be copied into it before
     * notifyDataSetChanged.
     */
    private ArrayList<EntireCategory> categories = new ArrayList<>();
    /**
     * Set in onCreate, before setupHotTopicsList reads it; it stays 0 until then.
     */
    private int screenHeight = 0;


    /**
     * The saved state is read under the same key that onSaveInstanceState writes. The RecyclerView
     * receives the wrapped adapter, while categoryAdapter itself is kept for change notifications,
     * and the manager is attached only after the adapter is set.
     */
    private void setupCategoryList(LayoutInflater inflater, Bundle savedInstanceState) {
        Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable("RecyclerViewExpandableItemManager") : null;
        categoryLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        expandableManager = new RecyclerViewExpandableItemManager(eimSavedState);
        expandableManager.d();
        categoryAdapter = new EntireCategoryAdapter(getContext(), inflater, categories);
        expandableAdapter = expandableManager.createWrappedAdapter(categoryAdapter);
        rvCategory.setLayoutManager(categoryLayoutManager);
        rvCategory.setAdapter(expandableAdapter);
        rvCategory.setHasFixedSize(false);
        expandableManager.attachRecyclerView(rvCategory);
    }

    /**
     * The arguments bundle is empty; onCreate checks getArguments but reads nothing from it.
     */
    public static HotTopicsFragment newInstance() {
        HotTopicsFragment fragment = new HotTopicsFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs appBarLayout to be bound already, and the cast holds only while its parent is a
     * CoordinatorLayout.
     */
    private void setupAppBarBehavior() {
        CoordinatorLayout.LayoutParams appBarlayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        FlingBehavior appBarLayoutBehaviour = new FlingBehavior();
        appBarlayoutParams.setBehavior(appBarLayoutBehaviour);
    }

    private void setupHotTopicsList() {
        // height: 37% of the screen height plus 60dp
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (.37*screenHeight+ AppUtils2.dpToPx(rootView.getContext(),60)));
        // These new RelativeLayout params replace the ones from the layout file. For example, with
        // a screenHeight of 1920 and dpToPx returning 180, the height is 710.4 + 180 = 890.4,
        // which the int cast truncates to 890.
        rvHotTopics.setLayoutParams(layoutParams);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHotTopics.setLayoutManager(linearLayoutManager);
        topicAdapter = new RecommendTopicAdapter(getActivity(), recommendTopics);
        rvHotTopics.setAdapter(topicAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
        // Cached here so that setupHotTopicsList can size the topic list when onCreateView runs.
        screenHeight= AppUtils2.getScreenHeight(getActivity());
        //request list
        requestParams.put("list", recommendTopics);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.e("==" +
                "=======hot topics fragment==onCreateView============");
        // On later calls the cached view is returned as it is, and the savedInstanceState of that
        // call is not applied to the expandable manager.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hot_topics, container, false);
            ButterKnife.bind(this, rootView);
            setupHotTopicsList();
            setupCategoryList(inflater, savedInstanceState);
            setupAppBarBehavior();
            // If the fragment is not visible yet, loading is left to setUserVisibleHint, which
            // also checks that rootView exists.
            if (getUserVisibleHint()){
                loadCategories();
            }
        }
        return rootView;
    }

    private void loadCategories() {
        // requestParams carries recommendTopics under "list"; the "timeout" entry is then read
        // from the same map.
        new DataRequester().readCache(requestParams);
        boolean timeout = (Boolean) requestParams.get("timeout");
        i.c("timeout = %b",timeout);

        // Topics are fetched from the network only when timeout is true. The adapter is updated at
        // once with whatever recommendTopics holds, and a successful request updates it again.
        if (timeout) {
            requestCategoryList();
        }
        topicAdapter.setTopics(recommendTopics);

        String data = Analytics.getInstance().get("all_categories_cache_timeout");
        // Categories are fetched from the network only when there is no
        // "all_categories_cache_timeout" value and a connection exists; otherwise the cached list
        // is used, and a null cache leaves the shown categories unchanged.
        if (data==null&& AppUtils2.hasNetworkConnection(getContext())){
            //has network
            requestCategories();
        }else{
            //get cache data
            List<EntireCategory> categoryList=ApiClient.getCachedCategories(getContext());
            if(categoryList!=null){
                categories.clear();
                categories.addAll(categoryList);
                categoryAdapter.notifyDataSetChanged();
            }
        }

        i.c("load data = %s",data);
    }

    /**
     * A failure is only logged, so the current categories stay on screen.
     */
    private void requestCategories() {
        //获取节目分类
        ApiClient.fetchCategories(new HttpCallback<List<EntireCategory>>(getContext()) {
            @Override
            public void onFailure(String error) {
                i.c("on failed = %s",error);
            }

            @Override
            public void onSuccess(List<EntireCategory> obj) {
                i.c("on success = %s",obj);
                // New categories replace the contents of the list the adapter already holds.
                categories.clear();
                categories.addAll(obj);
                categoryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * request the hot topics and show them in the topic list
     */
    private void requestCategoryList() {
        // Shown before the request starts; the onComplete callback hides it again.
        pbLoading.setVisibility(View.VISIBLE);
         // The result of requestTopics is handed to the base fragment's addSubscription.
         addSubscription(new DataRequester().requestTopics(new HttpCallback<CategoriesList>(getContext()) {
            @Override
            public void onComplete() {
                pbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(CategoriesList obj) {
                // Refilled in place so that the adapter and requestParams keep referring to this
                // same list.
                recommendTopics.clear();
                recommendTopics.addAll(obj.getCategories());
                refreshTopics();
            }

            @Override
            public void onFailure(String error) {
                // The message is shown with the application-wide context rather than the
                // fragment's context.
                AppUtils2.showToast(error, App.context);
            }
        }));
    }

    private void refreshTopics() {
        topicAdapter.setTopics(recommendTopics);
    }

    @Override
    public void onDestroy() {
        LogUtils.e("hottopics ondestroy");
        // The manager is released first, then the RecyclerView drops its animator and adapter, and
        // then the wrapper chain is released; each field is nulled so that a repeated call skips
        // it.
        if (expandableManager != null) {
            expandableManager.release();
            expandableManager = null;
        }

        if (rvCategory != null) {
            rvCategory.setItemAnimator(null);
            rvCategory.setAdapter(null);
            rvCategory = null;
        }

        if (expandableAdapter != null) {
            WrapperAdapterUtils.releaseAll(expandableAdapter);
            expandableAdapter = null;
        }
        topicAdapter = null;
        categoryLayoutManager = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // A view that still has a parent cannot be added to another container, so the cached
        // rootView is removed here before onCreateView returns it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("hot topic onresume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved once onDestroy has nulled the manager; the key matches the one read in
        // setupCategoryList.
        if (expandableManager != null) {
            Parcelable state = expandableManager.getSavedState();
            outState.putParcelable("RecyclerViewExpandableItemManager", state);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("Hot topics visible:"+isVisibleToUser);
        // Loads only once the view exists and while no topics are held, so showing the fragment
        // again after topics arrived does not reload.
        if (isVisibleToUser&&rootView!=null&&recommendTopics.size()<=0){
            //request hot topics list
            loadCategories();
        }
    }
}
