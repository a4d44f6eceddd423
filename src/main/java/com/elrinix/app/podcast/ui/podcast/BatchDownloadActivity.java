/*
 * Lets the user multi-select the episodes of one podcast and act on the selection: add it to a
 * playlist, queue it for download, or mark it played. loadEpisodes reads the episodes from
 * DataManager away from the main thread, then fills the episodes list and sets every id to false
 * in checkedMap. Every other method relies on each shown episode having an entry in that map.
 * After each bottom-bar action all entries are reset to false, and refreshSelectionState updates
 * the select-all label and the title count. When the activity finishes, it reports through its
 * result whether episodes were marked played.
 */
package com.elrinix.app.podcast.ui.podcast;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.download.DownloaderService;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import databinding.BatchDownloadBinding;

import data.DataManager;

import unnamed.SchedulerProvider;


import unnamed.ImageLoader2;
import unnamed.AppUtils2;
import com.elrinix.app.podcast.utils.RxSchedulers;

import rx.j_2;
import rx.Subscription;

import unnamed.Logger;

import player.PlayStateManager;

public class BatchDownloadActivity extends BaseActivity {
    /**
     * Selection state keyed by episode id. loadEpisodes gives every loaded id an entry, and
     * countChecked and the bottom-bar actions read these entries as plain booleans.
     */
    Map<String, Boolean> checkedMap = new HashMap<>();

    private String podcastId;
    private Subscription loadSubscription;
    private List<Episode> episodes = new ArrayList<>();
    private EpisodeAdapter adapter;
    private BatchDownloadBinding binding;
    /**
     * Order flag passed to DataManager.queryEpisodes; it comes from the "episodes_order" intent
     * extra, which defaults to false.
     */
    private boolean ascending;
    /**
     * Set once any episodes are marked played; finish sends it back to the caller as
     * "episode_list_isdirty".
     */
    private boolean dataChanged = false;

    /**
     * Does nothing on an empty list, so the adapter and the title are left unchanged.
     */
    private void setAllChecked(boolean checked) {
        if (episodes.size() > 0) {
            for (Episode episode : episodes) {
                checkedMap.put(episode.getId(), checked);
            }
            adapter.notifyDataSetChanged();
            refreshSelectionState();
        }
    }

    private int countChecked() {
        int checkedCount = 0;
        for (Episode episode : episodes) {
            if (checkedMap.get(episode.getId())) {
                checkedCount++;
            }
        }
        return checkedCount;
    }

    private void setupToolbar() {
        getTitleBar().setDisplay(5);
        getTitleBar().init(R.drawable.back_btn_bg, 0, R.string.batch_manage);
        getTitleBar().setListener(TitleBar.simpleListener(this));
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new EpisodeAdapter(R.layout.edit_playlist_item_layout);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemChecked(adapter, view, position));

        binding.recyclerView.setAdapter(adapter);

        // bottom bar
        binding.selectAllButton.setOnClickListener(v -> onSelectAllClicked(v));
        binding.playlistButton.setOnClickListener(v -> onAddToPlaylistClicked(v));
        binding.downloadButton.setOnClickListener(v -> onDownloadClicked(v));
        binding.markPlayedButton.setOnClickListener(v -> onMarkPlayedClicked(v));
    }

    /**
     * Toggles one row. An id with no entry in checkedMap becomes false rather than true, because
     * null fails the null check: null becomes false, false becomes true, and true becomes false.
     */
    private void onItemChecked(BaseQuickAdapter adapter, View view, int position) {
        String episodeId = episodes.get(position).getId();
        Boolean checked = checkedMap.get(episodeId);
        Logger.e("check box is selected: position = " + checked);
        checkedMap.put(episodeId, checked != null && !checked);
        this.adapter.notifyItemChanged(position);
        refreshSelectionState();
    }

    private void onSelectAllClicked(View view) {
        // Selects everything unless everything is already selected. With 3 of 5 checked, all 5
        // become checked; with 5 of 5, all are cleared.
        int checkedCount = countChecked();
        setAllChecked(checkedCount < episodes.size());
    }

    private void onAddToPlaylistClicked(View view) {
        if (countChecked() > 0) {
            List<String> checkedIds = new ArrayList<>();
            List<Episode> fixed = new ArrayList<>();
            fixed.addAll(episodes);
            // Sorts a copy so the playlist receives ids oldest-first by publish time, whatever
            // order the list is displayed in; the episodes list itself keeps its order.
            Collections.sort(fixed, new Comparator<Episode>() {
                @Override
                public int compare(Episode o1, Episode o2) {
                    return AppUtils2.getPublishTimeInt(o1) - AppUtils2.getPublishTimeInt(o2);
                }
            });
            for (int i = 0; i < fixed.size(); i++) {
                if (checkedMap.get(fixed.get(i).getId())) {
                    checkedIds.add(fixed.get(i).getId());
                }

                // Every entry is reset, checked or not, so the selection is empty once the
                // playlist picker opens.
                checkedMap.put(fixed.get(i).getId(), false);
            }
            adapter.notifyDataSetChanged();
            refreshSelectionState();
            SelectPlaylistActivity.launch(this, checkedIds.toArray(new String[checkedIds.size()]));

        } else {
            AppUtils2.toastResId(R.string.no_episodes_selected, this);
        }
    }

    private void onDownloadClicked(View view) {
        if (countChecked() > 0) {
            // checkedMap.size() is only an upper bound. index counts the slots actually filled,
            // and Arrays.copyOf trims the array to that count; for example, 2 checked out of 10
            // gives an array of length 2.
            String[] selectedEpisodes = new String[checkedMap.size()];
            int index = 0;
            for (int i=0;i<episodes.size();i++) {
                if (checkedMap.get(episodes.get(i).getId())) {
                    selectedEpisodes[index] = episodes.get(i).getId();
                    index++;
                }
                checkedMap.put(episodes.get(i).getId(), false);
            }
            adapter.notifyDataSetChanged();
            refreshSelectionState();

            // start download
            DownloaderService.enqueueBatch(this, Arrays.copyOf(selectedEpisodes, index));

        } else {
            AppUtils2.toastResId(R.string.no_episodes_selected, this);
        }
    }

    private void onMarkPlayedClicked(View view) {
        if (episodes.size() > 0) {

            List<Episode> fixedList = new ArrayList<>();
            // Collects the checked episodes and clears every flag in the same pass.
            for (int i=0;i<episodes.size();i++) {
                if (checkedMap.get(episodes.get(i).getId())) {
                    fixedList.add(episodes.get(i));
                }
                checkedMap.put(episodes.get(i).getId(), false);
            }

            Logger.e("batch download: checked list.size = %d", fixedList.size());
            if (fixedList.size() > 0) {
                // Marks the selected episodes played and sets dataChanged, so the caller learns
                // through finish that its episode list is out of date.
                PlayStateManager.manager.markPlayed(fixedList, true);
                adapter.notifyDataSetChanged();
                refreshSelectionState();
                dataChanged = true;
                if (fixedList.size() > 0) {
                    AppUtils2.showToast(getString(R.string.mark_played_success), this);
                }
            } else {
                AppUtils2.toastResId(R.string.no_episodes_selected, this);
            }

        }
    }

    private List fetchEpisodes(String podcastId) {
        // Reads the podcastId field, not the parameter, together with the current ascending flag.
        return DataManager.instance.queryEpisodes(this.podcastId, ascending);
    }

    private void loadEpisodes() {
        showLoadingDialog(R.string.loading);
        // The query runs in fetchEpisodes on SchedulerProvider.io(), and results come back through
        // AndroidSchedulers.mainThread() to the callbacks below. The subscription is kept so
        // onDestroy can cancel it.
        loadSubscription = rx.d_2.s("")
                .v(podcastId -> fetchEpisodes(podcastId))
                .H(SchedulerProvider.io())
                .z(AndroidSchedulers.mainThread())
                .F(new j_2<List<Episode>>() {
                    @Override
                    public void onNext(List<Episode> episodes) {
                        // A null or empty result leaves the current list and checkedMap as they
                        // were and only shows the no_more toast.
                        if (episodes != null && episodes.size() > 0) {
                            // The map is rebuilt before the list is replaced, so every displayed
                            // id already has a false entry when the adapter binds the rows.
                            checkedMap.clear();
                            for (Episode episode : episodes) {
                                checkedMap.put(episode.getId(), false);
                            }
                            BatchDownloadActivity.this.episodes.clear();
                            BatchDownloadActivity.this.episodes.addAll(episodes);
                            adapter.setNewData(BatchDownloadActivity.this.episodes);
                        } else {
                            AppUtils2.toastResId(R.string.no_more, BatchDownloadActivity.this);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The loading dialog is dismissed on both completion and error, so it
                        // closes whichever way the query ends.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        AppUtils2.showToast("Loading data error", BatchDownloadActivity.this);
                    }
                });
    }

    @Override
    public void finish() {
        // The result is set before super.finish(), so the caller receives code 1002 carrying the
        // dirty flag every time this screen closes.
        setResult(1002, new Intent().putExtra("episode_list_isdirty", dataChanged));
        super.finish();
        this.playExitAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        podcastId = getIntent().getStringExtra("podcast_id");
        ascending = getIntent().getBooleanExtra("episodes_order", false);
        // The binding has to exist before setupList touches its views, and setupList has to create
        // the adapter before loadEpisodes can hand it data.
        binding = BatchDownloadBinding.inflate(getLayoutInflater());
        setContentLayout(binding.getRoot());
        setupToolbar();
        setupList();
        loadEpisodes();
    }

    private void refreshSelectionState() {
        // The button reads select_all while anything is unchecked and deselect_all once everything
        // is checked. An empty list counts as everything checked (0 < 0 is false), so it shows
        // deselect_all.
        int checkedCount = countChecked();
        ((checkedCount < episodes.size()) ? binding.selectAllButton : binding.selectAllButton).setText((checkedCount < episodes.size()) ? R.string.select_all : R.string.deselect_all);
        if (checkedCount > 0) {
            // Shows the number of checked items in the title, and falls back to the plain batch
            // title when nothing is checked.
            getTitleBar().setTitle(getString(R.string.selected_item_holder, checkedCount));
        } else {
            getTitleBar().setTitle(R.string.batch_manage);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending query so its callbacks don't run against a destroyed activity.
        RxSchedulers.unsubscribe(loadSubscription);
        super.onDestroy();
    }

    class EpisodeAdapter extends BaseQuickAdapter<Episode, BaseViewHolder> {

        public EpisodeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Episode item) {
            helper.setText(R.id.tv_episode_title, item.getTitle());
            ImageView imageView = helper.getView(R.id.iv_episode_logo);
            ImageLoader2.loadImage(App.appContext, item.getLogo(), imageView);
            // Publish time and duration are stored as strings and parsed to numbers here, so they
            // must hold numeric text.
            helper.setText(R.id.tv_pub_time, AppUtils2.formatDateYear(Long.parseLong(item.getPublish_time())));
            helper.setGone(R.id.ivDrag, false);
            helper.setText(R.id.tv_duration, AppUtils2.formatDuration(Long.parseLong(item.getDuration())));

            // Download state decides the trailing indicator. NULL hides it, SUCCESS shows it, and
            // any other state hides it and replaces the duration text with the downloading label.
            if (item.getState() == HttpHandler.State.NULL) { //default
                helper.setText(R.id.tv_duration, AppUtils2.formatDuration(Integer.valueOf(item.getDuration()).intValue()));
                helper.setGone(R.id.ivDlInd, false);
            } else if (item.getState() == HttpHandler.State.SUCCESS) { //downloaded
                helper.setText(R.id.tv_duration, AppUtils2.formatDuration(Integer.valueOf(item.getDuration()).intValue()));
                helper.setVisible(R.id.ivDlInd, true);
            } else { //downloading
                helper.setGone(R.id.ivDlInd, false);
                helper.setText(R.id.tv_duration, R.string.downloading);
            }

            CheckBox checkBox = helper.getView(R.id.cb);
            // An id missing from checkedMap binds as unchecked, so rows shown before loadEpisodes
            // has filled the map don't crash on unboxing.
            checkBox.setChecked(checkedMap.get(item.getId()) != null && checkedMap.get(item.getId()) ? true : false);
        }
    }
}
