/*
 * Lists the episodes the user has played, with per-row delete from a long-press context menu and a
 * title-bar button that clears the whole history after confirmation. onCreate loads history from
 * EpisodeLikeRequest into the episodes list before the adapter exists, so the adapter receives an
 * already filled list, and then picks content or empty view. That single list is shared by the
 * adapter, the context-menu delete and the clear task, so every change to it needs a matching
 * adapter update. EventBus episode events set which row the adapter marks as playing; registering
 * in onCreate is paired with unregistering in onDestroy. playEpisode asks FollowManager for
 * podcast info first when the podcast is not found locally.
 */
package com.elrinix.app.podcast.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.Logger;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.download.DownloadManager;
import com.elrinix.app.podcast.event.EpisodeEvent;
import com.elrinix.app.podcast.request.EpisodeLikeRequest;
import com.elrinix.app.podcast.request.FollowManager;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.player.EpisodePlayer;
import com.elrinix.app.podcast.ui.adapter.ILikeAdapter;
import com.elrinix.app.podcast.utils.RxSchedulers;
import unnamed.AppUtils2;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class PlayHistoryActivity extends BaseActivity {

    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;

    private LinearLayoutManager layoutManager;
    /**
     * Supplies the stored history and deletes single entries or all of them.
     */
    private EpisodeLikeRequest historyManager;
    private FollowManager followManager;
    /**
     * The adapter keeps this same instance after setEpisodes, so removing or clearing items here
     * changes what the adapter shows.
     */
    private List<Episode> episodes = new ArrayList<>();
    private ILikeAdapter adapter;
    AlertDialog clearDialog;
    Subscription clearSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_play_history);
        ButterKnife.bind(this);
        historyManager = new EpisodeLikeRequest();
        followManager = new FollowManager();
        setupTitleBar();
        // loadHistory must run before setupRecyclerView so the adapter is given the filled list.
        loadHistory();
        setupRecyclerView();
        setEmptyView(R.mipmap.no_playlist, R.string.no_playing_history);
        updateEmptyState();
        // Registered only after setupRecyclerView, so highlightEpisode always finds a non-null
        // adapter.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeEvent eventType) {
        if (eventType.getEpisode() != null) {
            highlightEpisode(eventType.getEpisode().getId());
        } else {
            // Without an episode the literal string "null" is passed instead of a null reference.
            highlightEpisode("null");
        }
    }

    private void highlightEpisode(String ep) {
        adapter.setPlayingId(ep);
    }

    private void updateEmptyState() {
        if (episodes.size() > 0) {
            showContent();
        } else {
            showEmptyView();
        }
    }

    private void loadHistory() {
        List<Episode> data = historyManager.getPlayHistory();
        // A null or empty result keeps episodes unchanged, which is empty on the first call.
        if (data != null && data.size() > 0) {
            episodes.clear();
            episodes.addAll(data);
        }
        LogUtils.i("====" + episodes.size());
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistory.setHasFixedSize(true);
        rvHistory.setLayoutManager(layoutManager);
        // With no item animator, notifyItemRemoved drops the row at once without an animation.
        rvHistory.setItemAnimator(null);
        if (adapter == null) {
            adapter = new ILikeAdapter(this);
        }
        adapter.setEpisodes(episodes);
        rvHistory.setAdapter(adapter);
    }

    private void setupTitleBar() {
        getTitleBar().setDisplay(7);
        getTitleBar().init(R.drawable.back_btn_bg, R.drawable.right_option_menu_delete_bg, R.string.play_history);
        getTitleBar().setListener(new TitleBar.TitleClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                finish();
                applyExitTransition();
            }

            @Override
            public void onRightBtnClick(View v) {
                showClearConfirmDialog();
            }
        });
    }

    /**
     * Requires each row view to carry its ILikeAdapter.ViewHolder as its tag; any other tag fails
     * the cast.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // the item id carries the adapter position of the long-pressed row
        menu.add(0, ((ILikeAdapter.ViewHolder) v.getTag()).getAdapterPosition(), 0, R.string.delete);

        super.onCreateContextMenu(menu, v, menuInfo);
    }


    /**
     * Kept in clearDialog so onPause can close it.
     */
    public void showClearConfirmDialog() {
        clearDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.are_you_sure_to_clear_play_history)
                .setCancelable(true)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearAllHistory();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * source is the key for the local podcast lookup; if it finds nothing, podcast info is
     * requested with source and hostId and playback starts only in onSuccess, while a DbException
     * from the lookup just shows a loading-failed toast.
     */
    public void playEpisode(final String episodeId, String source, final String hostId) {
        DownloadManager dm = DownloadManager.getInstance();
        try {
            if (dm.findPodcast(source) == null) {
                followManager.getPodcastInfo(source, hostId, new HttpCallback<PodcastInfo>(this) {
                    @Override
                    public void onSuccess(PodcastInfo info) {
                        hideLoading();
                        Logger.debug("==getPdcInfoFromNet=%s", info.toString());
                        EpisodePlayer.play(PlayHistoryActivity.this, episodeId, "playhistory");
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        AppUtils2.showToast(R.string.loading_failed, PlayHistoryActivity.this);
                    }
                });
            } else {

                EpisodePlayer.play(PlayHistoryActivity.this, episodeId, "playhistory");
            }
        } catch (DbException e) {
            e.printStackTrace();
            AppUtils2.showToast(R.string.loading_failed, PlayHistoryActivity.this);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The item id is the adapter position stored in onCreateContextMenu; e.g. long-pressing
        // the third of five rows gives 2, which passes the bound check, so that episode is deleted
        // from storage, removed from the list and its row removed from the adapter.
        int id = item.getItemId();
        System.out.println("onContextItemSelected==" + id);
        if (id < episodes.size()) {
            String key = episodes.get(id).getId();
            historyManager.deleteHistory(key);
            episodes.remove(id);
            adapter.notifyItemRemoved(id);
        }
        // Switches to the empty view once the last entry is gone.
        if (episodes != null && episodes.size() <= 0 || episodes == null) {
            showEmptyView();
        }
        return true;
    }

    public void clearAllHistory() {
        // Nothing to clear, so it returns before any loading indicator is shown.
        if (episodes == null || episodes.size() <= 0) {
            return;
        }
        showLoading(R.string.loading);

        // The bulk delete runs inside the observable, on whatever schedulers
        // RxSchedulers.applySchedulers sets up.
        clearSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onStart();
                boolean clear = false;
                if (episodes != null && episodes.size() > 0) {
                    clear = historyManager.deleteAll(episodes);
                }
                // A false result from deleteAll is reported through onError, which hides the
                // loading indicator and logs; onCompleted hides it on success.
                if (clear) {
                    subscriber.onNext(clear);
                } else {
                    subscriber.onError(new Throwable("Clear history failed"));
                }
                subscriber.onCompleted();
            }
        }).compose(RxSchedulers.<Boolean>applySchedulers()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                Logger.error("clear all history failed:%s", e.toString());
            }

            @Override
            public void onNext(Boolean bool) {
                // The in-memory list is emptied only after a successful delete, so a failed clear
                // leaves the rows in place.
                episodes.clear();
                updateEmptyState();
            }
        });

        addSubscription(clearSubscription);

    }

    @Override
    protected void onPause() {

        try {
            // The confirmation dialog is closed whenever the screen pauses; an exception from
            // dismiss is printed and does not stop onPause.
            if (clearDialog != null && clearDialog.isShowing()) {
                clearDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
