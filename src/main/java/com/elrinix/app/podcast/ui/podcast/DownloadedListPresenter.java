/*
 * Drives a RecyclerView of downloaded episodes inside a given view. The constructor binds the list
 * and hands the adapter the presenter's own episodes list. updateEpisodes refills that list and
 * the unplayed list in place and passes both to the adapter, while filterEpisodes forwards a
 * search key to it.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.UnplayedEpisode;
import com.elrinix.app.podcast.ui.adapter.DownloadedEpisodesAdapter;

import java.util.ArrayList;
import java.util.List;

public class DownloadedListPresenter {
  private Context context;
  @BindView(R.id.rv_downloaded)
  RecyclerView mRecyclerView;
  /**
   * Owned by the presenter and refilled in place, so the adapter built with it and the later
   * setEpisodes calls see the same list object.
   */
  private List<Episode> episodes = new ArrayList<>();
  private List<UnplayedEpisode> unplayedEpisodes = new ArrayList<>();
  private DownloadedEpisodesAdapter adapter;
  private View view;

  public DownloadedListPresenter(Context context, View view) {
    this.context = context;
    this.view = view;

    ButterKnife.bind(this, view);

    LinearLayoutManager layoutlayoutManager = new LinearLayoutManager(context);
    mRecyclerView.setLayoutManager(layoutlayoutManager);

    adapter = new DownloadedEpisodesAdapter(context, episodes);
    mRecyclerView.setAdapter(adapter);
  }

  public void filterEpisodes(String key) {
    adapter.filter(key);
  }

  public void updateEpisodes(List<Episode> newList, List<UnplayedEpisode> playingList) {
    // A null newList leaves both lists and the adapter unchanged; otherwise both lists are cleared
    // before refilling, so no old entries remain.
    if (newList != null) {
      LogUtils.e("downloaded presenter list.size = " + newList.size());
      unplayedEpisodes.clear();
      unplayedEpisodes.addAll(playingList);

      episodes.clear();
      episodes.addAll(newList);

      adapter.setEpisodes(episodes, unplayedEpisodes);
    }
  }

  public void setViewVisible(boolean visible) {
    // INVISIBLE keeps the view's space in the layout, unlike GONE.
    view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }



}
