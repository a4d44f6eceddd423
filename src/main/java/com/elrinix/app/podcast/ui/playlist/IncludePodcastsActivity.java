/*
 * Picker for the podcasts a playlist includes. onCreate seeds selectedIdSet from the "podcast_ids"
 * extra, shows an initially empty MusicPodcastAdapter list and starts a fetch of followed podcasts
 * through PodcastFollowManager. Item clicks go through ListenerDispatcher, and showContent or
 * showEmpty switch between the list and the empty text. returnResult sends the set back under the
 * same "podcast_ids" key with RESULT_OK, the key CreatePlaylistActivity reads.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.AppUtils2;
import unnamed.IncludeTitleListener;
import unnamed.ListenerDispatcher;
import unnamed.PodcastFollowManager;
import unnamed.BaseActivity;
import unnamed.Logger4;
import unnamed.DispatchingApiCallback;
import unnamed.MusicPodcastAdapter;

public class IncludePodcastsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    /**
     * The same key is read on arrival and written on return.
     */
    private static final String KEY_PODCAST_IDS = "podcast_ids";
    public MusicPodcastAdapter adapter;
    public RecyclerView recyclerView;
    /** Shown in place of the list when there are no podcasts to include. */
    public TextView emptyView;
    /**
     * The selection that is returned; a set keeps each id once, and its order is not kept.
     */
    public final HashSet<String> selectedIdSet = new HashSet<>();
    public String[] selectedIds;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_include_podcasts);
        this.selectedIds = getIntent().getStringArrayExtra(KEY_PODCAST_IDS);
        getIntent().getIntExtra("playlist_id", 0);
        String[] strArr = this.selectedIds;
        // A missing extra leaves the set empty.
        if (strArr != null) {
            for (String item : strArr) {
                this.selectedIdSet.add(item);
            }
        }
        this.titleBar.setDisplay(5);
        this.titleBar.init(R.drawable.back_btn_bg, 0, R.string.include_podcasts);
        this.titleBar.setListener(new IncludeTitleListener(this));
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.emptyView = (TextView) findViewById(R.id.tv_include_empty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new MusicPodcastAdapter(this);
        // An empty list is shown until the fetch delivers podcasts.
        this.adapter.setNewData(new ArrayList<>());
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new ListenerDispatcher(this, 21));
        // The fetch is tracked with addDisposable; its results go to DispatchingApiCallback in
        // mode 5.
        addDisposable(PodcastFollowManager.fetchFollowingPodcasts(new DispatchingApiCallback(this, this, 5)));
    }

    /** The list shows; the empty text hides. */
    public final void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /** The empty text shows in place of the list. */
    public final void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * An empty set still returns an empty array, which CreatePlaylistActivity treats as clearing
     * its selection.
     */
    public final void returnResult() {
        Intent data = new Intent();
        HashSet<String> hashSet = this.selectedIdSet;
        if (hashSet != null) {
            Logger4.debug("podcast ids = %d", Integer.valueOf(hashSet.size()));
            String[] ids = new String[this.selectedIdSet.size()];
            // toArray fills the pre-sized array, so its length equals the set size.
            data.putExtra(KEY_PODCAST_IDS, this.selectedIdSet.toArray(ids));
        }
        setResult(RESULT_OK, data);
        finish();
        AppUtils2.overrideExitTransition(this);
    }

    @Override
    public final void onBackPressed() {
        // Back always returns the selection with RESULT_OK, so leaving by back counts as
        // confirming the choice.
        returnResult();
        super.onBackPressed();
    }
}
