package com.elrinix.app.podcast.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.TrendingPodcastsViewModel;

/**
 * Trending podcasts page: its rows (MultiTypeItemProvider) and load-more listener (MapFunction)
 * read the page's view model from here.
 */
public final class TrendingFragment extends Fragment {

    public final TrendingPodcastsViewModel getViewModel() {
        return new ViewModelProvider(this).get(TrendingPodcastsViewModel.class);
    }
}
