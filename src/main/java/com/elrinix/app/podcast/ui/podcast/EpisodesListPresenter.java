/*
 * Shows a list of episodes in a RecyclerView found inside a given view, through an
 * EpisodesAdapter. The constructor binds the RecyclerView, gives it a linear layout and attaches
 * an adapter built over the presenter's own episodes list. setEpisodes later refills that same
 * list and passes the unplayed entries, the list and an auto-unlike flag to the adapter. The
 * refresh methods redraw one row by index, and setViewVisible shows or hides the whole root view.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.UnplayedEpisode;
import com.elrinix.app.podcast.ui.adapter.EpisodesAdapter;

import java.util.ArrayList;
import java.util.List;

public class EpisodesListPresenter {
    @BindView(R.id.rv_episodes)
    RecyclerView mRecyclerView;
    private Context context;
    private EpisodesAdapter adapter;
    /**
     * One instance for the presenter's lifetime: the adapter is built over it, and setEpisodes
     * refills it in place instead of replacing it.
     */
    private List<Episode> episodes = new ArrayList<>();
    private View view;

    public EpisodesListPresenter(Context context, View view) {
        this.context = context;
        this.view = view;
        // Binding has to happen before mRecyclerView is used below; it fills that field from
        // R.id.rv_episodes inside view.
        ButterKnife.bind(this, view);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(llm);
        adapter = new EpisodesAdapter(context, episodes);
        mRecyclerView.setAdapter(adapter);
    }

    public void refreshItemIfInRange(int index) {
        if (adapter != null) {
            // Only indices below the current list size notify the adapter; index 5 with 5 episodes
            // is ignored.
            if (index < episodes.size())
                adapter.notifyItemChanged(index);
        }
    }

    public void setKeyword(String keyword) {
        adapter.setKeyword(keyword);
    }

    public void setEpisodes(List<Episode> episodes, List<UnplayedEpisode> unplayedEpisodes, boolean autoUnlikeValue) {
        // A null list leaves the current episodes, the unplayed list and the auto-unlike flag as
        // they were.
        if (episodes != null) {
            this.episodes.clear();
            this.episodes.addAll(episodes);
            adapter.setUnplayedEpisodes(unplayedEpisodes);
            adapter.setEpisodes(this.episodes);
            adapter.setAutoUnlike(autoUnlikeValue);
        }
    }

    public void setViewVisible(boolean contentVisible) {
        // INVISIBLE rather than GONE keeps the view's space in the layout while it is hidden.
        view.setVisibility(contentVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Unlike refreshItemIfInRange, the index is not checked against the list size.
     */
    public void refreshItem(int index) {
        adapter.notifyItemChanged(index);
    }
}
