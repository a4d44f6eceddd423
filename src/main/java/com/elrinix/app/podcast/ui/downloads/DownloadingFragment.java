/*
 * Shows unfinished downloads and keeps them current. Each onStart registers for bus events and
 * runs load, which queries the download database off the main thread and hands the rows to a
 * DownloadingObserver of kind 3 on the main thread; onStop undoes both. Progress events patch the
 * matching row of dataList in place, while a finished or cleared download, or one not yet listed,
 * triggers a full reload. The activity's CountViewModel drives three more observers.
 */
package com.elrinix.app.podcast.ui.downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.http.HttpHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.CountViewModel;
import unnamed.DownloadManager2;
import unnamed.DownloadProgressEvent;
import unnamed.DownloadingAdapter;
import unnamed.DownloadingObserver;
import unnamed.Logger4;

/**
 * The downloads still under way (L13, the downloads screen's downloading page): each episode with
 * its progress, kept current by DownloadProgressEvent; in remove mode (remove mode 2 of the
 * screen's CountViewModel) rows can be selected, all selected, and deleted (DownloadingObserver
 * 0/1/2); a finished download leaves the list.
 */
public class DownloadingFragment extends Fragment {
    public final DownloadingAdapter adapter = new DownloadingAdapter();
    /**
     * Raw list of DbModel rows shown by the adapter; the event handler edits its rows in place.
     */
    public final List dataList = new ArrayList();
    private View emptyView;
    /**
     * The query in flight, if any; cancelled before each new load and in onStop.
     */
    private Subscription loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloading, container, false);
        RecyclerView list = view.findViewById(R.id.rv_loading_list);
        emptyView = view.findViewById(R.id.emptyView);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);

        // Built from the activity, so this fragment shares one CountViewModel with its host and
        // sibling fragments.
        CountViewModel model = new ViewModelProvider(requireActivity()).get(CountViewModel.class);
        model.getRemoveModeData().observe(getViewLifecycleOwner(), new DownloadingObserver(this, 0));
        model.getSelectedIndex().observe(getViewLifecycleOwner(), new DownloadingObserver(this, 1));
        model.getTargetIndex().observe(getViewLifecycleOwner(), new DownloadingObserver(this, 2));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only while the fragment is started; reloading on every start catches up on
        // updates missed while stopped.
        EventBus.getDefault().register(this);
        load();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        if (loading != null) {
            loading.unsubscribe();
        }
        super.onStop();
    }

    /** The unfinished downloads, newest first; DownloadingObserver (any kind above 2) shows them. */
    public void load() {
        DownloadingObserver show = new DownloadingObserver(this, 3);
        // Cancelling the older query keeps its result from arriving after a newer one.
        if (loading != null) {
            loading.unsubscribe();
        }
        loading = Observable.fromCallable(() -> {
                    List rows = DownloadManager2.INSTANCE.getDbUtils().findDbModelAll(DbModelSelector.from(Episode.class)
                            .select("id", "id_tag", "title", "logo", "podcast_id", "state", "progress", "fileLength")
                            .where("state", "<>", HttpHandler.State.NULL)
                            .and("state", "<>", HttpHandler.State.SUCCESS)
                            .orderBy("downloadAt", true));
                    // A null result becomes an empty list, so the observer always gets a list.
                    return rows != null ? rows : new ArrayList();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(show::onChanged, error -> Logger4.error("error: %s", error));
    }

    public void showEmptyView(boolean show) {
        // Null until the view is created, so earlier calls are ignored.
        if (emptyView != null) {
            emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Progress of one download: its row follows; a finished one leaves the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadProgressEvent event) {
        // A finished or cleared download has to leave the list, so the whole list is queried again
        // rather than patched.
        if (event.state == HttpHandler.State.SUCCESS.value() || event.state == HttpHandler.State.NULL.value()) {
            load();
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            DbModel row = (DbModel) dataList.get(i);
            if (event.episodeId != null && event.episodeId.equals(row.getString("id"))) {
                row.add("progress", String.valueOf(event.progress));
                row.add("fileLength", String.valueOf(event.fileLength));
                row.add("state", String.valueOf(event.state));
                adapter.notifyItemChanged(i);
                return;
            }
        }
        // No listed row has this id, for example a download started after the last load, so the
        // list is queried again.
        load();
    }
}
