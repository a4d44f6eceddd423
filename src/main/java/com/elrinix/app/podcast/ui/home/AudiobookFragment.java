/*
 * Shows audiobook recommendation categories as a vertical stack of RcmdCategoryView rows inside a
 * pull-to-refresh layout. When the fragment is visible and still has no data, loadIfVisible either
 * uses a cached result from AppStartupHelper that has not timed out or starts a refresh. onRefresh
 * fetches from the network, caches the result as JSON and rebuilds the rows. The recommends list
 * is filled by both paths before each renderCategories call. The inflated root view is kept across
 * view destruction and reused.
 */
package com.elrinix.app.podcast.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.h.AppStartupHelper;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.model.json.AudiobookRecommendResult;
import unnamed.BaseFragment;
import com.elrinix.app.podcast.ui.customized.RcmdCategoryView;
import unnamed.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class AudiobookFragment extends BaseFragment implements OnRefreshListener {

  @BindView(R.id.stl)
  SwipeToLoadLayout stl;
  @BindView(R.id.swipe_target)
  ScrollView scrollView;
  @BindView(R.id.ll_audiobook_container)
  LinearLayout llContainer;

  private View rootView;
  /**
   * An empty list means nothing is loaded yet, and loadIfVisible only acts in that case.
   */
  private List<CategoryRecommend> recommends = new ArrayList<>();

  int screenWidth;
  int coverHeight;
  int headerHeight;

  public AudiobookFragment() {
    // Required empty public constructor
  }

  /**
   * @return A new instance of fragment AudiobookFragment.
   */
  public static AudiobookFragment newInstance() {
    AudiobookFragment fragment = new AudiobookFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  private void setupSwipeLayout() {
    stl.setLoadMoreEnabled(false);
    stl.setRefreshEnabled(true);
    stl.setOnRefreshListener(this);
  }

  private void loadIfVisible() {
    // setUserVisibleHint can run before ButterKnife binds stl, so the null check stops work until
    // the view exists. A non-empty list, or a true result from stl.c(), also skips loading.
    if (getUserVisibleHint() && stl != null && recommends.size() <= 0 && !stl.c()) {
      // Use the cached result while it is still fresh, otherwise trigger a refresh
      AudiobookRecommendResult result = AppStartupHelper.getCachedAudiobookRecommend();
      if (result != null && !result.isTimeout()) {
        recommends.clear();
        recommends.addAll(result.getAudiobooks());
        renderCategories();
      } else {
        // Posting defers the call until the layout handles its message queue. setupSwipeLayout
        // registered this fragment as the refresh listener.
        stl.post(new Runnable() {
          @Override
          public void run() {
            stl.setRefreshing(true);
          }
        });
      }
    }
  }

  private void renderCategories() {
    // Clearing first keeps repeated renders from stacking duplicate rows.
    llContainer.removeAllViews();
    for (int i = 0; i < recommends.size(); i++) {
      // Each row gets its position, so the first category is built with 0.
      RcmdCategoryView categoryView = new RcmdCategoryView(getActivity(), i);
      llContainer.addView(categoryView);
      categoryView.setData(recommends.get(i));
    }
  }

  @Override
  public void onRefresh() {
    // onComplete stops the spinner whether the request succeeded or failed.
    addSubscription(AppStartupHelper.loadAudiobookRecommend(new HttpCallback<AudiobookRecommendResult>(getContext()) {
      @Override
      public void onComplete() {
        stl.setRefreshing(false);
      }

      @Override
      public void onSuccess(AudiobookRecommendResult result) {
        // The result is stored as JSON so that a later getCachedAudiobookRecommend call can reuse
        // it.
        String json = new Gson().toJson(result);
        AppStartupHelper.saveAudiobookRecommend(json);
        recommends.clear();
        recommends.addAll(result.getAudiobooks());
        renderCategories();
      }

      @Override
      public void onFailure(String errMsg) {
        AppUtils2.showToast(errMsg, getContext());
      }
    }));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The tree is inflated only on the first call, and later calls return the same view with its
    // rows intact.
    if (rootView == null)
      rootView = inflater.inflate(R.layout.fragment_audiobook, container, false);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // A view can have only one parent. Detaching it here lets the next onCreateView return it into
    // a new container without an error.
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    screenWidth = AppUtils2.getScreenWidth(App.context);
    // The value is truncated to an int. For example, a 1080 px screen gives 0.37 × 1080 = 399.6,
    // so 399.
    coverHeight = (int) (0.37 * screenWidth);
    headerHeight = coverHeight + AppUtils2.dpToPx(App.context, 60);

    ButterKnife.bind(this, view);
    setupSwipeLayout();
    loadIfVisible();
    // When the view is recreated and data is already held, loadIfVisible does nothing, so the rows
    // are rebuilt here.
    if (recommends.size() > 0) {
      renderCategories();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // A pager can call this before the view exists, which is why loadIfVisible guards on stl.
    loadIfVisible();
  }
}
