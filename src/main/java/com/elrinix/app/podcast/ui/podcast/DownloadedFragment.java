/*
 * Shows the host PodcastInfoActivity's downloaded episodes in a list. onAttach captures the host
 * and onCreate reads its downloaded list. onCreateView binds the RecyclerView and builds the
 * adapter. Later visibility changes reload the adapter from the host when the host's episode count
 * has grown past what the adapter shows, and onDetach clears the host reference.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f.a.b_2;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.adapter.DownloadedEpisodesAdapter;

import java.util.List;

public class DownloadedFragment extends Fragment {

  @BindView(R.id.lv_unplayed) RecyclerView mRecyclerView;
  private View rootView;
  private PodcastInfoActivity activity;
  private DownloadedEpisodesAdapter adapter;
  private List<Episode> episodes;


  /**
   * Returns without touching the list when the fragment has no activity. The adapter is made only
   * once, so a recreated view reuses the same adapter and its data.
   */
  private void setupRecyclerView() {
    if(getActivity() == null)
      return;
    LinearLayoutManager layoutlayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(layoutlayoutManager);

    if(adapter == null) {
      adapter = new DownloadedEpisodesAdapter(activity, activity.getDownloadedEpisodes());
    }
    mRecyclerView.setAdapter(adapter);
  }

  /**
   * Does nothing unless the fragment is on screen. The reload runs only when the host's total
   * episode count exceeds the adapter's item count minus one: with 10 episodes and 5 items, 10 > 4
   * reloads, but with 11 items, 10 > 10 does not. The null second argument is passed to
   * setEpisodes as is.
   */
  public void refreshEpisodes() {
    if(!isVisible())
      return;

    if(activity != null) {
      if(activity.getEpisodes().size() > adapter.getItemCount() - 1) {
        adapter.setEpisodes(activity.getDownloadedEpisodes(), null);
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // When the host is not a PodcastInfoActivity, the stack trace is printed and activity stays
      // null.
      activity = (PodcastInfoActivity) context;
    } catch (ClassCastException e) {
        e.printStackTrace();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
    }
    if(episodes == null) {
      // Filled only on the first onCreate of this instance.
      episodes = activity.getDownloadedEpisodes();
      System.out.println("unplayed listEpi size="+episodes.size());
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_unplayed, container, false);
    ButterKnife.bind(this, rootView);
    // Adds an item decoration whose builder receives the subtitle_divider color and the divider
    // and left/right margin dimension resources.
    mRecyclerView.addItemDecoration(new b_2
            .a_2(getActivity())
            .a(getResources().getColor(R.color.subtitle_divider))
            .d(R.dimen.recyclerview_divider)
            .b(R.dimen.recyclerview_leftmargin, R.dimen.recyclerview_rightmargin)
            .b());

    // Runs after ButterKnife.bind because setupRecyclerView uses mRecyclerView.
    setupRecyclerView();

    return rootView;
  }

  @Override
  public void onDestroyView(){
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    activity = null;
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // The hint can arrive before onCreateView; a non-null rootView shows the view has been created
    // before refreshing.
    if (isVisibleToUser && rootView != null) {
      //如果fragment是可见的，那么更新当前列表
      refreshEpisodes();
    }
  }

}
