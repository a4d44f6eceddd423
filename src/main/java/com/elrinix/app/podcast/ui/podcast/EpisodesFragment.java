/*
 * Lists every episode of the host PodcastInfoActivity and keeps each row's download progress
 * current. onAttach captures the host as both listener and activity and registers with EventBus.
 * Download status events for this fragment's podcast id go to updateDownloadProgress, which
 * updates the matching episode, refreshes its row and reports it back to the host. onDetach clears
 * the host references and unregisters, so events arrive only while attached.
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

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.event.DownloadStatusEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.adapter.EpisodesAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EpisodesFragment extends Fragment {

  @BindView(R.id.lv_episode) RecyclerView mRecyclerView;
  private View rootView;
  private PodcastInfoActivity activity;
  private EpisodesAdapter adapter;
  private List<Episode> episodes;
  private EpisodeUpdateListener listener = null;
  /**
   * True between onAttach and onDetach; updateDownloadProgress checks it before calling the host.
   */
  private boolean attached;
  /**
   * Stored even when the adapter cannot receive it yet, so setUserVisibleHint can apply it later.
   */
  private boolean userVisible;
  /**
   * Read from the podcast_id argument; events carrying a different podcast id are ignored.
   */
  private String podcastId;

  @Override
  public void onAttach(Context context) {
    LogUtils.e("in episode fragment onAttach......");
    super.onAttach(context);
    attached = true;
    try {
      listener = (EpisodeUpdateListener) context;
      activity = (PodcastInfoActivity) context;
      // Paired with unregister in onDetach, so each attach-detach cycle leaves no subscriber
      // behind.
      EventBus.getDefault().register(this);
    } catch (ClassCastException e) {
      // A host that is not both an EpisodeUpdateListener and a PodcastInfoActivity fails the
      // attach with a new ClassCastException.
      throw new ClassCastException(context.toString()
        + " must implement OnFragmentInteractionListener");
    }
  }

  /**
   * 当episode更新时，通知Activity中对应的Episode变动
   */
  public interface EpisodeUpdateListener {
    void onEpisodeUpdated(Episode episode);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      podcastId = getArguments().getString("podcast_id");
    }

    if(episodes == null) {
      // Taken from the host once; later progress updates change these Episode objects in place.
      episodes = activity.getEpisodes();
      LogUtils.e("listEpi size="+episodes.size());
    }
  }

  private void setupRecyclerView() {
    if(getActivity() == null)
      return;
    LinearLayoutManager layoutlayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(layoutlayoutManager);

    // A new adapter is created on every view creation, over the same episodes list.
    adapter = new EpisodesAdapter(activity, episodes);
    mRecyclerView.setAdapter(adapter);
  }

  public void updateDownloadProgress(String episodeId,
                                     long currentCount, long totalCount, int status) {
    // Returns when episodes is null, or when the adapter has not been created yet.
    if(episodes == null || adapter == null)
      return;
    int position = 0;
    // A linear scan that skips null entries and entries without an id, and stops at the first
    // episode whose id matches; when none match, nothing changes.
    while(episodes != null && position < episodes.size()) {
      if(episodes.get(position) != null && episodes.get(position).getId() != null &&
        episodes.get(position).getId().equals(episodeId)) {
        Episode episode = episodes.get(position);
        episode.setProgress(currentCount);
        // status is the integer state value carried by the event, mapped back to its
        // HttpHandler.State.
        episode.setState(HttpHandler.State.valueOf(status));
        episode.setFileLength(totalCount);

        adapter.notifyItemChanged(position);
        if(listener != null)
          listener.onEpisodeUpdated(episode);

        // Counts as finished only when status is SUCCESS.
        if (status == HttpHandler.State.SUCCESS.value()) {
          // The host is told only while the fragment is still attached and added, so getActivity
          // returns the host here.
          if(attached && isAdded()) {
            PodcastInfoActivity podcastInfoActivity = (PodcastInfoActivity)getActivity();
            podcastInfoActivity.onEpisodeDownloaded();
          }
        }
        break;
      }
      position++;
    }
  }

  /**
   * Stores the flag first, then passes it and the host's episode list to the adapter only when the
   * host, the adapter and a visible fragment all exist.
   */
  public void setUserVisibleState(boolean b) {
    userVisible = b;
    if (activity == null || adapter == null || !isVisible()) {
      return;
    }

    adapter.setUserVisible(userVisible);
    adapter.setEpisodes(activity.getEpisodes());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_episodes, container, false);
    ButterKnife.bind(this, rootView);

    setupRecyclerView();

    return rootView;
  }

  @Override
  public void onDestroyView(){
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    LogUtils.e("in episode fragment onDetach......");
    super.onDetach();
    attached = false;
    listener = null;
    activity = null;
    EventBus.getDefault().unregister(this);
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
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (isVisibleToUser && rootView != null) {
      // Applies the stored userVisible flag, not isVisibleToUser, and only once the view exists.
      setUserVisibleState(userVisible);
    }
  }

  /**
   * @param event 下载状态改变时,通知EpisodeFragment更新下载状态
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(DownloadStatusEvent event) {
    // ThreadMode.MAIN delivers this on the main thread, so the adapter is notified directly;
    // events for other podcasts are dropped here.
    String podcastId = event.getPodcastId();
    if (this.podcastId.equals(podcastId)) {
      String episodeId = event.getEpisodeId();
      int status = event.getStatus();
      long totalCount = event.getTotalCount();
      long currentCount = event.getCurrentCount();
      LogUtils.e("----Receive one download status broadcast. ="+ currentCount+ "," + totalCount + ","+
        episodeId + ","+ HttpHandler.State.valueOf(status));
      updateDownloadProgress(episodeId, currentCount, totalCount, status);
    }
  }
}
