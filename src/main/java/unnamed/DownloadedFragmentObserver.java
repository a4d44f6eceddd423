/*
 * Acts as a single LiveData observer for several streams on the downloads screen, with the stream
 * chosen by the mode given at construction. The modes highlight the playing episode, redraw rows
 * on playback progress, toggle remove mode, batch-delete selected episodes, toggle select-all,
 * replace the episode list and show the download queue count. Each mode casts the incoming value
 * to the type its stream carries, so a mode must be attached only to its matching stream; a wrong
 * pairing throws ClassCastException. Every mode works on the fragment's adapter, its episodes list
 * or its binding.
 */
package unnamed;

import android.view.View;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import androidx.lifecycle.Observer;

import com.lidroid.xutils.db.table.DbModel;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.ui.downloads.DownloadedFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public final class DownloadedFragmentObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 to 5 as handled there, while any other value reads the
     * value as the download queue size.
     */
    public final int mode;
    public final DownloadedFragment fragment;

    public DownloadedFragmentObserver(DownloadedFragment downloadedFragment, int i) {
        this.mode = i;
        this.fragment = downloadedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String string;
        int i = 0;
        int mode = this.mode;
        boolean enabled = true;
        DownloadedFragment downloadedFragment = this.fragment;
        switch (mode) {
            // Mode 0 receives the playing episode id. Null becomes an empty string, so the
            // adapter's selectedId is never null. Nothing happens while the adapter does not
            // exist.
            case 0:
                String str = (String) obj;
                Logger4.d("00highlightPlayingItem===%s", str);
                if (str == null) {
                    string = "";
                } else {
                    string = str;
                }
                DownloadEpisodeAdapter downloadEpisodeAdapter = downloadedFragment.adapter;
                if (downloadEpisodeAdapter != null) {
                    downloadEpisodeAdapter.selectedId = string;
                    downloadEpisodeAdapter.notifyDataSetChanged();
                    Logger4.d("22highlightPlayingItem===%s", str);
                    return;
                }
                return;
            // Mode 1 receives progress for one episode. Every row whose id matches it, ignoring
            // case, is redrawn, and a null event is ignored. Unlike mode 0, this mode does not
            // null-check the adapter.
            case 1:
                PlayerProgressEvent playerProgressEvent = (PlayerProgressEvent) obj;
                ArrayList arrayList = downloadedFragment.episodes;
                if (playerProgressEvent != null) {
                    while (i < arrayList.size()) {
                        if (((DbModel) arrayList.get(i)).getString("id").equalsIgnoreCase(playerProgressEvent.episodeId)) {
                            downloadedFragment.adapter.notifyItemChanged(i);
                        }
                        i++;
                    }
                    return;
                }
                return;
            // Mode 2: a value of 1 turns selection mode on and any other value turns it off. A
            // null value throws when it is unboxed.
            case 2:
                Integer num = (Integer) obj;
                Logger4.d("is remove mode = %d", num);
                if (num.intValue() != 1) {
                    enabled = false;
                }
                Logger4.d("set remove mode = %b", enabled);
                DownloadEpisodeAdapter downloadEpisodeAdapter2 = downloadedFragment.adapter;
                if (downloadEpisodeAdapter2 != null) {
                    Logger4.d("==setRemoveMode==%b", enabled);
                    downloadEpisodeAdapter2.selectionMode = enabled;
                    downloadEpisodeAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
            // Mode 3: a value of 1 requests deletion of the selected episodes, and any other value
            // does nothing.
            case 3:
                if (((Integer) obj).intValue() == 1) {
                    Logger4.d("==deleteBatch");
                    ArrayList<DbModel> arrayList2 = downloadedFragment.episodes;
                    Iterator<DbModel> it = arrayList2.iterator();
                    // The loop only checks that at least one episode has is_selected set. On the
                    // first hit it starts one deletion job and returns, so at most one job starts
                    // per call.
                    while (it.hasNext()) {
                        if (it.next().getBoolean("is_selected")) {
                            ArrayList arrayList3 = new ArrayList();
                            // The background work receives a copy of the whole list rather than
                            // the live episodes instance that mode 5 refills.
                            arrayList3.addAll(arrayList2);
                            // deleteSelected runs on the io scheduler. Its result is delivered on
                            // the main thread to a second BatchDeleteHandler, and errors go to
                            // GuideListener(8).
                            Subscription subscription = Observable.create(new EpisodeListSource(arrayList3)).map(new BatchDeleteHandler(downloadedFragment)::deleteSelected).subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread()).subscribe(new BatchDeleteHandler(downloadedFragment), new GuideListener(8));
                            CompositeSubscription subscriptions = downloadedFragment.subscriptions;
                            // The composite is created on first use and keeps the subscription, so
                            // the fragment can dispose of it.
                            if (subscriptions == null) {
                                subscriptions = new CompositeSubscription();
                                downloadedFragment.subscriptions = subscriptions;
                            }
                            subscriptions.add(subscription);
                            return;
                        }
                    }
                    // Reached when no episode is selected, which includes an empty list.
                    AppUtils2.showToast(downloadedFragment.getActivity(), 0, "Please select one episode");
                    return;
                }
                return;
            case 4:
                // Mode 4 toggles select-all. enabled ends true if any item is unselected, and
                // false if every item is selected or the list is empty. For example, [true, false]
                // gives true and [true, true] gives false.
                if (((Integer) obj).intValue() == 1) {
                    DownloadEpisodeAdapter downloadEpisodeAdapter3 = downloadedFragment.adapter;
                    Iterator<DbModel> it2 = downloadEpisodeAdapter3.items.iterator();
                    // Select all unless every item is already selected
                    while (true) {
                        if (!it2.hasNext()) {
                            enabled = false;
                            break;
                        }
                        if (!it2.next().getBoolean("is_selected")) {
                            break;
                        }
                    }
                    // Writes the chosen flag into every adapter item, then redraws the list and
                    // posts the flag on the default EventBus.
                    Iterator<DbModel> it3 = downloadEpisodeAdapter3.items.iterator();
                    while (it3.hasNext()) {
                        it3.next().add("is_selected", String.valueOf(enabled));
                    }
                    downloadEpisodeAdapter3.notifyDataSetChanged();
                    SelectAllEvent selectAllEvent = new SelectAllEvent(enabled);
                    EventBus.getDefault().post(selectAllEvent);
                    return;
                }
                return;
            case 5:
                List list = (List) obj;
                ArrayList arrayList4 = downloadedFragment.episodes;
                // A null or empty list clears the old episodes and shows the empty view.
                // Otherwise the same ArrayList is refilled in place, because the other
                // handlers read that instance.
                if (list != null && !list.isEmpty()) {
                    arrayList4.clear();
                    arrayList4.addAll(list);
                    // setData also receives the current value of the playback name LiveData, cast
                    // to String.
                    downloadedFragment.adapter.setData((String) MediaPlaybackManager.nameLiveData.getValue(), arrayList4);
                    downloadedFragment.showEmptyView(false);
                    return;
                }
                arrayList4.clear();
                downloadedFragment.adapter.setData((String) MediaPlaybackManager.nameLiveData.getValue(), arrayList4);
                downloadedFragment.showEmptyView(true);
                return;
            // The default branch receives the number of queued downloads. A count of 0 hides the
            // queue view, 1 uses the singular string and any other count uses the plural string;
            // for example, 3 shows downloading_queue_size formatted with 3.
            default:
                Long queueSize = (Long) obj;
                Logger4.d("downloading queue size = %d", queueSize);
                if (queueSize.longValue() == 0) {
                    downloadedFragment.binding.downloadingQueueView.setVisibility(View.GONE);
                    return;
                }
                downloadedFragment.binding.downloadingQueueView.setVisibility(View.VISIBLE);
                if (queueSize.longValue() == 1) {
                    downloadedFragment.binding.downloadingQueueText.setText(downloadedFragment.getString(R.string.downloading_queue_size_1, queueSize));
                    return;
                } else {
                    downloadedFragment.binding.downloadingQueueText.setText(downloadedFragment.getString(R.string.downloading_queue_size, queueSize));
                    return;
                }
        }
    }
}
