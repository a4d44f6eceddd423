/*
 * Lists played episodes in a RecyclerView, using the episodes list handed to PlayHistoryAdapter.
 * Its content comes through observers on MediaPlaybackManager's LiveData. A context-menu delete
 * marks the episode unplayed through EpisodeActions and removes its row, showing the empty view
 * once none are left. EventBus events, delivered on the main thread, find a row by episode id and
 * redraw only that row. The bus is registered in onCreate and unregistered in onDestroy.
 */
package com.elrinix.app.podcast.ui.playhistory;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityObserver;
import unnamed.BaseActivity;
import unnamed.EpisodeActions;
import unnamed.EpisodeChangedEvent;
import unnamed.EpisodeDeletedEvent;
import unnamed.FragmentBookmarkBinding;
import unnamed.GeneralUtils;
import unnamed.Logger4;
import unnamed.MediaPlaybackManager;
import unnamed.PlayHistoryAdapter;
import unnamed.PlayHistoryObserver;
import unnamed.PlayHistoryTitleListener;
import unnamed.PlayHistoryViewHolder;
import unnamed.PlayerStateEvent;
import org.greenrobot.eventbus.EventBus;

public class PlayHistoryActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Given to the adapter through setEpisodes; each change here is followed by a matching notify
     * call on the adapter.
     */
    public final ArrayList<Episode> episodes = new ArrayList<Episode>();
    public PlayHistoryAdapter adapter;
    public final ArrayMap<String, Integer> episodeIndex = new ArrayMap<String, Integer>();
    /**
     * Dismissed in onPause when showing.
     */
    public AlertDialog dialog;
    public EpisodeActions playHistoryStore;
    public FragmentBookmarkBinding binding;
    /** No row picked (clear history keeps none). */
    public static final int INVALID_POSITION = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FragmentBookmarkBinding.inflate(getLayoutInflater());
        addContentView(binding.getRoot());

        playHistoryStore = new EpisodeActions();

        titleBar.setDisplay(7);
        titleBar.init(R.drawable.back_btn_bg, R.drawable.right_option_menu_delete_bg, R.string.play_history);
        titleBar.setListener(new PlayHistoryTitleListener(this));

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(llm);
        // With no item animator, notifyItemChanged redraws a row at once, without a change
        // animation.
        binding.recyclerView.setItemAnimator(null);

        // The adapter is created only when none exists yet.
        if (adapter == null) {
            adapter = new PlayHistoryAdapter(this);
        }
        adapter.setEpisodes(episodes);
        binding.recyclerView.setAdapter(adapter);

        emptyIconRes = R.mipmap.icon_noplayhistory;
        emptyMsgRes = R.string.empty_text_no_play_history;
        emptyDesRes = R.string.empty_text_no_play_history_des;
        setEmptyButtonRes(-1);

        MediaPlaybackManager.nameLiveData.observe(this, new PlayHistoryObserver(this));
        MediaPlaybackManager.subtitleLiveData.observe(this, new ActivityObserver(this, 5));

        // Registration here is paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);

        FirebaseAnalytics analytics = GeneralUtils.analytics;
        // The event is logged only when the shared analytics instance has been set.
        if (analytics != null) {
            analytics.logEvent("screen_play_history", null);
        }
    }

    /** The list shows (after a change that left history). */
    public final void showHistoryList() {
        hideEmptyView();
        adapter.notifyDataSetChanged();
    }

    /** No history left: the common empty view shows. */
    public final void showEmptyHistory() {
        adapter.notifyDataSetChanged();
        showCommonEmptyView();
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        Logger4.d("onContextItemSelected==%d", item.getItemId());
        // The item id carries the adapter position set in onCreateContextMenu.
        int order = item.getItemId();

        // Out-of-range ids are ignored, such as position 3 after the list has shrunk to three
        // rows, or -1.
        if (order >= 0 && order < episodes.size()) {
            String episodeGuid = episodes.get(order).getId();
            this.playHistoryStore.markUnplayed(episodeGuid);
            episodes.remove(order);
            adapter.notifyItemRemoved(order);
        }

        // Once the last row is gone, the common empty view is shown.
        if (episodes == null || episodes.size() <= 0) {
            showCommonEmptyView();
        }
        return true;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu,
                                    View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // The row's adapter position becomes the menu item id; the view's tag must be its
        // PlayHistoryViewHolder. A row with no position gives -1, which the range check rejects.
        menu.add(0, ((PlayHistoryViewHolder)v.getTag()).getAdapterPosition(), 0, R.string.delete);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Any error while dismissing is only logged, so super.onPause still runs.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Logger4.error("error: %s", e);
        }

        super.onPause();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerPlayedEvent(PlayerStateEvent event) {
        Logger4.error("==PlayerPlayedEvent==");
        if (event.episode != null) {
            // Only the first row with a matching id is redrawn.
            for (int i = 0; i < episodes.size(); i++) {
                if (event.episode.getId().equals(episodes.get(i).getId())) {
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeChangedEvent event) {
        Logger4.d("EpisodeChangedEvent = %s", event);
        Episode episode = event.episode;
        // Events with no episode or no id are ignored.
        if (episode != null && episode.getId() != null) {
            for (int i = 0; i < episodes.size(); i++) {
                // The matching row takes the event's duration and play position before it is
                // redrawn.
                if (episode.getId().equals(episodes.get(i).getId())) {
                    (episodes.get(i)).setDuration(episode.getDuration());
                    (episodes.get(i)).setPlayPosition(episode.getPlayPosition());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeDeletedEvent event) {
        Logger4.d("episode deleted: %s", event.episodeId);
        for (int i = 0; i < episodes.size(); i++) {
            if (event.episodeId.equals(episodes.get(i).getId())) {
                // The deleted episode's row stays in the list; its state is reset to NULL and the
                // row is redrawn.
                episodes.get(i).setState(HttpHandler.State.NULL);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

}
