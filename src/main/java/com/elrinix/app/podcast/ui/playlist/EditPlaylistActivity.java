/*
 * Batch-edit screen for one playlist's episodes. onCreate reads "playlist_id", wires a
 * drag-enabled RecyclerView to BatchOpPlaylistAdapter and hooks three buttons and the drag
 * listener, then starts loadEpisodes, which runs the load on the io scheduler and delivers it on
 * the main thread through EditPlaylistListener. episodes holds the rows and included holds each
 * row's playlist entry with its checked flag, which countChecked and updateSelectionUi read.
 * Download status events reach the screen only between onResume and onPause and update the
 * matching row.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.view.View;
import android.widget.Toast;
import rx.android.schedulers.AndroidSchedulers;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PlaylistRepository;
import unnamed.AppUtils2;
import unnamed.EditPlaylistListener;
import unnamed.EditPlaylistClickListener;
import unnamed.SchedulerProvider;
import unnamed.PlaylistDragListener;
import unnamed.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import unnamed.DownloadProgressEvent;
import unnamed.Logger4;
import unnamed.AddBookmarkBinding;
import unnamed.ValueSingle;
import unnamed.StringFormatter2;

public class EditPlaylistActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public BatchOpPlaylistAdapter adapter;
    public AddBookmarkBinding binding;
    /**
     * Defaults to -1 when the extra is missing; loadEpisodes refuses negative ids.
     */
    public int playlistId;
    public PlayListObject playlistObject;
    public int startPosition;
    public int endPosition;
    public final PlaylistRepository dbHelper = new PlaylistRepository();
    /**
     * Per-row playlist entries; their checked flags drive the select-all button and the title
     * count.
     */
    public final ArrayList<PlaylistEpisode> included = new ArrayList<>();
    public final ArrayList<Episode> episodes = new ArrayList<>();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = AddBookmarkBinding.inflateEditPlaylist(getLayoutInflater());
        addContentView(this.binding.getRelativeRoot());
        if (getIntent() != null) {
            this.playlistId = getIntent().getIntExtra("playlist_id", -1);
        }
        this.titleBar.setDisplay(5);
        this.titleBar.init(R.drawable.back_btn_bg, 0, R.string.edit_playlist);
        this.titleBar.setListener(TitleBar.simpleListener(this, true));
        // Orientation 1 is vertical, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        this.adapter = new BatchOpPlaylistAdapter(this);
        ((RecyclerView) this.binding.secondary).setLayoutManager(layoutManager);
        ((RecyclerView) this.binding.secondary).setItemAnimator(null);
        ((RecyclerView) this.binding.secondary).setAdapter(this.adapter);
        this.adapter.setOnItemChildClickListener(new EditPlaylistListener(this, 3));
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(this.adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView((RecyclerView) this.binding.secondary);
        // Drags start from the row's drag icon, and true enables starting a drag by long press.
        this.adapter.enableDragItem(itemTouchHelper, R.id.drag_icon, true);
        this.adapter.setOnItemDragListener(new PlaylistDragListener(this));
        ((TextView) this.binding.params).setOnClickListener(new EditPlaylistClickListener(this, 0));
        ((TextView) this.binding.auxView).setOnClickListener(new EditPlaylistClickListener(this, 1));
        ((TextView) this.binding.holder).setOnClickListener(new EditPlaylistClickListener(this, 2));
        loadEpisodes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadProgressEvent event) {
        String eventId = event.episodeId;
        int state = event.state;
        // LOADING events are ignored; any other state updates the matching episode's progress,
        // state and file length.
        if (state != HttpHandler.State.LOADING.value()) {
            long progress = event.progress;
            long fileLength = event.fileLength;
            Logger4.debug(StringFormatter2.concatWithSeparators(progress, "Receive one download status broadcast. =", ",").append(fileLength).append(",").append(eventId).append(",").append(HttpHandler.State.valueOf(state)).toString());
            if (this.episodes != null && this.adapter != null) {
                for (int i = 0; i < this.episodes.size(); i++) {
                    // Null entries and null ids are skipped; only the first episode with the event
                    // id is updated, then the loop returns.
                    if (this.episodes.get(i) != null && this.episodes.get(i).getId() != null && this.episodes.get(i).getId().equals(eventId)) {
                        Episode episode = this.episodes.get(i);
                        episode.setProgress(progress);
                        episode.setState(HttpHandler.State.valueOf(state));
                        episode.setFileLength(fileLength);
                        // Rebinds only that position, which reads the new state and shows or hides
                        // the download indicator.
                        this.adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        // Registering in onResume and unregistering in onPause keeps the registration single,
        // since EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this);
        super.onResume();
    }

    @Override
    public final void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Counts every checked entry in included.
     */
    public final int countChecked() {
        int checked = 0;
        for (PlaylistEpisode episode : this.included) {
            if (episode.isChecked()) {
                checked++;
            }
        }
        return checked;
    }

    public final void updateSelectionUi() {
        int checked = countChecked();
        // With 3 of 5 checked, the button reads select all and the title reads "Selected (3)";
        // with all checked, including an empty list where 0 < 0 is false, it reads deselect all.
        if (checked < this.included.size()) {
            ((TextView) this.binding.params).setText(R.string.select_all);
        } else {
            ((TextView) this.binding.params).setText(R.string.deselect_all);
        }
        if (checked > 0) {
            this.titleBar.setTitle("Selected (" + checked + ")");
        } else {
            this.titleBar.setTitle(R.string.edit_playlist);
        }
    }

    public final void loadEpisodes() {
        // A negative id shows a toast and loads nothing.
        if (this.playlistId < 0) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.invalid_param));
            return;
        }
        ((ProgressBar) this.binding.extra).setVisibility(View.VISIBLE);
        // The subscription is tracked with addDisposable; EditPlaylistListener mode 0 does the
        // work, mode 1 gets the value and mode 2 the error.
        addDisposable(new ValueSingle("").map(new EditPlaylistListener(this, 0)::callForResult).subscribeOn(SchedulerProvider.getInstance().ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new EditPlaylistListener(this, 1), new EditPlaylistListener(this, 2)));
    }
}
