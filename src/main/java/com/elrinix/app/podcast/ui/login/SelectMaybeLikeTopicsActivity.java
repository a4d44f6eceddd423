/*
 * Lets the user pick one or more recommended topics from a three-column grid and saves the choice
 * before opening the home screen. onCreate reads an optional redirect target, binds the views,
 * sets up the title bar and the grid, then fetches the topic list, which fills the adapter when it
 * arrives. Pressing done, or either title bar button, sends the selected ids to the server as a
 * quoted, bracketed list and also keeps that string under favorite_categories. On success it
 * starts NewHomeActivity and passes the redirect target on.
 */
package com.elrinix.app.podcast.ui.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import unnamed.ApiClient;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.RecommendTopic;
import com.elrinix.app.podcast.model.json.CommonBean;
import unnamed.BaseActivity;
import com.elrinix.app.podcast.ui.adapter.MaybelikeTopicsAdapter;
import com.elrinix.app.podcast.ui.home.NewHomeActivity;
import unnamed.TokenStorage;
import unnamed.AppUtils2;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SelectMaybeLikeTopicsActivity extends BaseActivity implements TitleBar.TitleClickListener {
  @BindView(R.id.rv_topics) RecyclerView rvTopics;
  @BindView(R.id.btn_done) Button btnDone;

  private MaybelikeTopicsAdapter adapter;
  private GridLayoutManager layoutManager;
  private List<RecommendTopic> topics;
  /**
   * Null until the first onDone; loadTopics passes whatever value it holds at that time to
   * setData.
   */
  private List<String> selectedIds;

  /**
   * Stays empty unless the launching intent has extras; it is passed on unchanged to the home
   * screen.
   */
  private String redirectTo = "";
  private ApiClient apiClient = new ApiClient();

  @OnClick(R.id.btn_done)
  public void onDone(final View view) {
    selectedIds = adapter.getSelectedIds();

    // An empty selection only shows a dialog; nothing is stored or sent.
    if (selectedIds.size() <= 0) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(getString(R.string.slect_at_least_one_topic));
      builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      AlertDialog dialog = builder.create();
      dialog.show();
    } else {
      // Builds a list such as ['3','7'] for ids 3 and 7: each id is wrapped in single quotes, with
      // commas between ids but none after the last.
      StringBuilder sb = new StringBuilder();
      sb.append("[");
      for (int i = 0; i < selectedIds.size(); i++) {
        sb.append("'");
        sb.append(selectedIds.get(i));
        sb.append("'");
        if (i < selectedIds.size() - 1) {
          sb.append(",");
        }
      }
      sb.append("]");
      // Stored locally before the request is made, so the string is kept even if the save fails.
      TokenStorage.putString(this, "favorite_categories", sb.toString());
      System.out.println("selected ids=" + sb.toString());
      showLoading(R.string.loading);
      // On success the home screen is started with from=select_topics and the redirect target, and
      // this screen finishes; on failure a toast is shown and done is enabled again so the user
      // can retry.
      addRequest(apiClient.saveLikedTopics(sb.toString(), new HttpCallback<CommonBean>(null) {
        @Override public void onSuccess(CommonBean bean) {
          hideLoading();
          btnDone.setEnabled(true);
          hideLoading();
          Intent intent = new Intent(SelectMaybeLikeTopicsActivity.this, NewHomeActivity.class);
          intent.putExtra("from", "select_topics");
          intent.putExtra("redirect_to", redirectTo);
          LogUtils.e("===onSuccess====redirectTo = " + redirectTo);
          startActivity(intent);
          finish();
        }

        @Override public void onFailure(String error) {
          AppUtils2.showToast( "Like favorite category failed!", SelectMaybeLikeTopicsActivity.this);
          hideLoading();
          btnDone.setEnabled(true);
        }
      }));
      // The tapped view is disabled after the request is queued, and both callbacks re-enable
      // btnDone. The title bar passes btnDone as the view, so the same button is toggled either
      // way.
      view.setEnabled(false);
    }
  }

  private void loadTopics() {
    addRequest(ApiClient.getRecommendTopics(new HttpCallback<List<RecommendTopic>>(SelectMaybeLikeTopicsActivity.this) {
      @Override public void onFailure(String errorMessage) {
        showError(getString(R.string.network_error_try_again));
      }

      @Override public void onSuccess(List<RecommendTopic> topicList) {
        // A null list leaves the adapter untouched; only a non-null list is pushed to it, together
        // with the current selection.
        if(null == topicList) {
          topics = new ArrayList<>();
        } else {
          topics = topicList;
          adapter.setData(topics, selectedIds);
          adapter.notifyDataSetChanged();
        }
      }
    }));
  }

  private void initRecyclerView() {
    // Three columns, filled row by row in a vertical scroll.
    layoutManager = new GridLayoutManager(this, 3);
    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
    rvTopics.setLayoutManager(layoutManager);
    rvTopics.setHasFixedSize(true);
    // topics is still null here because loadTopics runs afterwards; the data arrives later through
    // setData.
    adapter = new MaybelikeTopicsAdapter(this, topics);
    rvTopics.setAdapter(adapter);
  }

  private void initTitleBar() {
    getTitleBar().setDisplay(7);
    getTitleBar().init(R.drawable.icon_left_bg, 0, R.string.select_topic);
    getTitleBar().setRightBtnText(getString(R.string.done));
    getTitleBar().setListener(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Bundle.getString returns null when the extras lack redirect_to, which replaces the empty
    // default.
    if(null != getIntent().getExtras()) {
      redirectTo = getIntent().getExtras().getString("redirect_to");
    }
    setContentLayout(R.layout.activity_select_topics);
    ButterKnife.bind(this);
    initTitleBar();
    // The adapter has to exist before loadTopics, because its success callback calls
    // adapter.setData.
    initRecyclerView();
    loadTopics();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Both title bar buttons act like the done button, so leaving this screen that way also needs at
   * least one topic selected.
   */
  @Override
  public void onLeftBtnClick(View view) {
    onDone(btnDone);
  }

  @Override
  public void onRightBtnClick(View view) {
    onDone(btnDone);
  }
}
