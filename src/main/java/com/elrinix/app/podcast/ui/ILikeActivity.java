/*
 * Shows the user's liked episodes in a list and keeps that list in step with likes, deletions and
 * player or download changes. At creation it may first fetch page 0, up to 100 items, from the
 * server and save it through ItemFunction(6). It does this only when the
 * "is_like_list_data_timeout" value is absent and a network is available. It then reads the saved
 * list through ItemFunction(1) and appends it to the episodes list that the adapter shows
 * directly. EventHolder observers move newly liked episodes to the top and drop deleted ones. The
 * context menu unlikes an episode and removes its row, and EventBus handlers rebind single rows.
 */
package com.elrinix.app.podcast.ui;

import unnamed.EventHolder;
import unnamed.ItemFunction;

import unnamed.EpisodeActions;

import unnamed.BaseActivity;

import unnamed.EpisodeViewHolder;
import unnamed.EpisodeAdapter;

import unnamed.ApiClient;
import unnamed.SchedulerProvider;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.widget.TitleBar;


import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FragmentBookmarkBinding;

import unnamed.PlayerStateEvent;
import unnamed.EpisodeDeletedEvent;

import unnamed.Analytics;
import unnamed.AppUtils2;
import unnamed.Logger2;
import unnamed.Logger4;

public class ILikeActivity extends BaseActivity {

    public EpisodeActions repository;
    public static final int START_INDEX = 0;
    /**
     * This same list object becomes adapter.items, so each add or remove here must be paired with
     * the matching adapter notify call at the same index.
     */
    public final ArrayList<Episode> episodes = new ArrayList<>();
    public FragmentBookmarkBinding binding;
    public EpisodeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentBookmarkBinding.inflate(getLayoutInflater());
        addContentView(binding.getRoot());
        repository = new EpisodeActions(5);
        titleBar.setDisplay(5);
        titleBar.init(R.drawable.ic_arrow_back_black_24dp, 0, R.string.my_like);
        titleBar.setListener(TitleBar.simpleListener(this, true));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(null);
        if (adapter == null) adapter = new EpisodeAdapter(this);
        if (episodes == null) {
            adapter.items = new ArrayList<>();
        } else {
            // The adapter gets this list object itself, so later changes to episodes show up once
            // the adapter is notified.
            adapter.items = episodes;
            adapter.notifyDataSetChanged();
        }
        binding.recyclerView.setAdapter(adapter);
        emptyIconRes = 2131755475;
        emptyMsgRes = R.string.nav_ilike;
        EventHolder.likeChanges.observe(this, episode -> {
            // If an id appears more than once, the last match wins.
            int index = -1;
            for (int i = 0; i < episodes.size(); i++) {
                if (episodes.get(i).getId().equals(episode.getId())) {
                    index = i;
                }
            }
            // Move an already listed episode to the top, otherwise insert it there
            if (index >= 0) {
                episodes.add(0, episodes.remove(index));
                // For example, an episode found at index 3 moves to 0, rows 0 to 3 all change, and
                // notifyItemRangeChanged(0, 4) rebinds those four rows.
                adapter.notifyItemRangeChanged(0, index + 1);
            } else {
                episodes.add(0, episode);
                adapter.notifyItemInserted(0);
                if (episodes.size() > 1) {
                    // The item that was on top, now at position 1, is rebound too.
                    adapter.notifyItemChanged(1);
                }
            }
        });
        EventHolder.deleteChanges.observe(this,episode->{
            int index = -1;
            for (int i = 0; i < episodes.size(); i++) {
                if (episodes.get(i).getId().equals(episode.getId())) {
                    index = i;
                }
            }
            // A delete for an episode not in the list is ignored.
            if (index >= 0) {
                episodes.remove(index);
                adapter.notifyItemRemoved(index);
            }

        });
        String likeList = Analytics.getInstance().getString("is_like_list_data_timeout");
        if (likeList == null && AppUtils2.hasNetworkConnection(this)) {
            // The page is saved to local storage, which is then read, whether the request worked or not.
            addDisposable(Observable.fromCallable(() -> ApiClient.getInstance().updateLikedList(0, 100).execute().body())
                    .map(new ItemFunction(6))
                    .subscribeOn(SchedulerProvider.getInstance().ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(saved -> loadLikedEpisodes(), throwable -> loadLikedEpisodes()));
        } else {
            loadLikedEpisodes();
        }
        // Registration here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    public final void loadLikedEpisodes() {
        // The saved list is read on the io scheduler and handled on the main thread. Results are
        // appended, not swapped in, and an empty result shows the empty view.
        addDisposable(Observable.just(START_INDEX)
                .map(new ItemFunction(1))
                .subscribeOn(SchedulerProvider.getInstance().ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(episodes -> {
                    if (episodes.size() > 0) {
                        this.episodes.addAll(episodes);
                        adapter.notifyDataSetChanged();
                    } else {
                        showCommonEmptyView();
                    }
                }, throwable -> {
                    // The empty message changes to the loading-error text before the empty view
                    // appears.
                    emptyMsgRes = R.string.loading_error_txt;
                    showCommonEmptyView();
                }));
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        EpisodeViewHolder holder = (EpisodeViewHolder) v.getTag();
        // The menu item id carries the row's adapter position, which onContextItemSelected uses as
        // an index into episodes.
        menu.add(0, holder.getAdapterPosition(), 0, R.string.action_remove);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The id is checked against the size in case the list shrank while the menu was open.
        if (id < episodes.size()) {
            String episodeId = episodes.get(id).getId();
            try {
                Episode episode = repository.getDb().findById(Episode.class, episodeId);
                // The stored copy is marked unliked before toggleLike receives it.
                episode.setIsLike(0);
                repository.toggleLike(episode, null);
            } catch (DbException e) {
                Logger4.error("error: %s", e);
            }
            // The row is removed even when the database step above threw.
            episodes.remove(id);
            adapter.notifyItemRemoved(id);
        }
        // Once the last item is gone, the empty view replaces the list.
        if (episodes == null ||
                episodes.size() <= 0) {
            showCommonEmptyView();
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeDeletedEvent event) {
        Logger4.d("episode deleted: %s", event.episodeId);
        for (int i = 0; i < episodes.size(); i++) {
            if (event.episodeId.equals(episodes.get(i).getId())) {
                // Only the first match is reset to HttpHandler.State.NULL and rebound, so its row
                // no longer shows the earlier download state.
                episodes.get(i).setState(HttpHandler.State.NULL);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerPlayedEvent(PlayerStateEvent event) {
        if (event == null) {
            Logger2 printer = Logger4.tree;
            printer.tag("ILikeActivity");
            printer.e("played event bus is null");
            return;
        }
        for (int i = 0; i < episodes.size(); i++) {
            if (event.episodeId.equals(episodes.get(i).getId())) {
                // Rebinding the first matching row lets it reflect the new player state.
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
