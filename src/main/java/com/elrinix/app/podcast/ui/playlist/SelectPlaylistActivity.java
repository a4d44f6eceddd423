/*
 * Lets the user pick a playlist and adds one episode, or an array of episodes, to it. The episode
 * ids come from the launching intent, and the screen closes at once when neither is present.
 * Playlists are loaded on a background scheduler and handed back on the main thread to a result
 * callback. A PlaylistSavedEvent from the EventBus runs the same add step as a list tap, with the
 * newly saved playlist. The subscription is registered at the end of onCreate and released in
 * onDestroy.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.widget.Toast;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.PlayListObject;

import java.util.ArrayList;
import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.BaseActivity;
import unnamed.Logger;
import unnamed.MultiPurposeHandler;
import unnamed.PlaylistListListener;
import unnamed.PlaylistRepository;
import unnamed.PlaylistSavedEvent;
import unnamed.PlaylistsResultCallback;
import unnamed.RxJustSource;
import unnamed.SchedulerProvider;
import unnamed.SelectPlaylistTitleListener;
import unnamed.AppUtils2;

public class SelectPlaylistActivity extends BaseActivity {

    public static final int EMPTY_RESULT = 0;
    
    /**
     * Single episode to add; when it is set, addToPlaylist uses it and ignores episodeIds.
     */
    public String episodeId;
    public String[] episodeIds;
    public final PlaylistRepository playlistRepository = new PlaylistRepository();
    public RecyclerView playlistRecycler;
    public PlaylistListAdapter adapter;
    /**
     * Backing list passed to the adapter constructor in onCreate.
     */
    public final ArrayList playlists = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            episodeId = intent.getStringExtra("episode_id");
            episodeIds = intent.getStringArrayExtra("episode_id_array");
            
        }

        // Either extra is enough; with both missing the activity finishes before any layout,
        // adapter or EventBus registration is set up.
        if (episodeId == null && episodeIds == null) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.invalid_param));
            finish();
            return;
        }
        setContentLayout(R.layout.activity_select_playlist);
        
        playlistRecycler = findViewById(R.id.rvPlaylist);
        titleBar.setDisplay(7);
        titleBar.init(R.drawable.back_btn_bg, R.drawable.create_playlist_btn_bg, R.string.select_playlist);
        titleBar.setListener(new SelectPlaylistTitleListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        HashSet ss = new HashSet<>();
        adapter = new PlaylistListAdapter(this,playlists, ss);
        adapter.setOnItemClickListener(new PlaylistListListener(this, 0));

        playlistRecycler.setLayoutManager(layoutManager);
        playlistRecycler.setAdapter(adapter);

        // The first load passes false; the flag is only forwarded to PlaylistsResultCallback.
        loadPlaylists(false);

        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode keeps the toast and finish in addToPlaylist on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlaylistSavedEvent event) {
        if (event.playlist != null) {
            addToPlaylist(event.playlist);
        }
    }

    public final void loadPlaylists(boolean b) {
        // The empty-string source only triggers the chain: the map step runs on the background
        // scheduler, its result is delivered on the main thread, and the subscription is kept
        // through addDisposable.
        addDisposable(new RxJustSource("").map(new PlaylistListListener(this, 1)).subscribeOn(SchedulerProvider.getInstance().background).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlaylistsResultCallback(this,b, 2), new MultiPurposeHandler(29))
        );
    }

    public final void addToPlaylist(PlayListObject playListObj) {
        boolean success = false;
        Logger.debug("add to playlist: playlist object = %s, episode id = %s", playListObj, episodeId);
        int result;
        // The single id takes precedence, so if both extras were sent the array is never used.
        if (episodeId != null) {
            result = playlistRepository.addEpisodeToPlaylist(playListObj.getId(), episodeId);
            Logger.debug("add episode id to playlist result = %d", result);
        } else {
            result = playlistRepository.addEpisodesToPlaylist(playListObj.getId(), episodeIds);
            Logger.debug("add episode id array to playlist result = %d", result);
        }

        // Results 0 and 1 both count as added; for example, result 1 shows the "added to" toast
        // with the playlist name and closes the screen. Result 2 only shows a failure toast, and
        // any other value leaves the screen open with no message.
        switch (result) {
            case 0:
            case 1:
                success = true;
                break;
        }
        if (success) {
            AppUtils2.showToast(this, Toast.LENGTH_LONG, getString(R.string.has_added_to_playlist_holder, playListObj.getName()));
            finish();
            // Called after finish so the exit transition it sets applies to this closing activity.
            AppUtils2.overrideExitTransition(this);
        } else  if(result == 2) {
            AppUtils2.showToast(this, Toast.LENGTH_LONG, getString(R.string.failed));
        }
    }
}
