/*
 * Loads MP3 files for the background-music picker and shows them in the activity's list, with the
 * int kind deciding what call does. updateItems is the entry point: when the flag is true it asks
 * the media scanner to index external storage, then runs Mp3ScanTask on a background scheduler.
 * Results come back on the main thread to a new kind 1 instance. That instance marks the
 * already-selected songs in the activity's backgroundList and shows either the list or the empty
 * view. Any other kind just appends each RecordingBackground it receives to the activity's
 * filteredList.
 */
package unnamed;

import android.view.View;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.RecordingBackground;
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class BgMusicHandler implements ItemsListener, Action1 {
    /**
     * Only call reads this: 1 treats the argument as the Boolean scan result, and every other
     * value treats it as a RecordingBackground. updateItems behaves the same for all kinds.
     */
    public final int kind;
    public final ChooseMp3AsBgMusicActivity activity;

    public BgMusicHandler(ChooseMp3AsBgMusicActivity chooseMp3AsBgMusicActivity, int i) {
        this.kind = i;
        this.activity = chooseMp3AsBgMusicActivity;
    }

    @Override
    public void call(Object obj) {
        switch (this.kind) {
            case 1:
                Boolean bool = (Boolean) obj;
                int i = ChooseMp3AsBgMusicActivity.DEFAULT_MODE;
                ChooseMp3AsBgMusicActivity chooseMp3AsBgMusicActivity = this.activity;
                ArrayList arrayList = chooseMp3AsBgMusicActivity.backgroundList;
                // A false result returns at once, leaving the selection flags, the adapter and the
                // views as they were.
                if (bool.booleanValue()) {
                    // For each selected path, the inner loop marks the first background whose
                    // getSongData equals it and then breaks. For example, with selected ["a.mp3"]
                    // and backgrounds [a.mp3, b.mp3, a.mp3], only the first entry is marked, and a
                    // path with no match marks nothing.
                    Iterator it = chooseMp3AsBgMusicActivity.selectedList.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            RecordingBackground recordingBackground = (RecordingBackground) it2.next();
                            if (recordingBackground.getSongData().equals(str)) {
                                recordingBackground.selected = true;
                                AppLog.debug("bg music fragment selected = true name = %s", recordingBackground.getSongTitle());
                                break;
                            }
                        }
                    }
                    // With a non-empty list the recycler is shown and the empty view hidden before
                    // the adapter is refilled; with an empty list the visibilities are swapped and
                    // the adapter keeps its old items.
                    if (arrayList.size() > 0) {
                        ((RecyclerView) chooseMp3AsBgMusicActivity.binding.thirdView).setVisibility(View.VISIBLE);
                        ((HostTimerBinding) chooseMp3AsBgMusicActivity.binding.firstView).emptyView.setVisibility(View.GONE);
                        CommentsAdapter commentsAdapter = chooseMp3AsBgMusicActivity.adapter;
                        ArrayList arrayList2 = commentsAdapter.items;
                        // Clearing first makes the adapter's own list mirror backgroundList
                        // exactly instead of appending to the entries from an earlier load.
                        arrayList2.clear();
                        arrayList2.addAll(arrayList);
                        commentsAdapter.notifyDataSetChanged();
                        return;
                    }
                    ((RecyclerView) chooseMp3AsBgMusicActivity.binding.thirdView).setVisibility(View.GONE);
                    ((HostTimerBinding) chooseMp3AsBgMusicActivity.binding.firstView).emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                RecordingBackground recordingBackground2 = (RecordingBackground) obj;
                int i2 = ChooseMp3AsBgMusicActivity.DEFAULT_MODE;
                this.activity.filteredList.add(recordingBackground2);
                return;
        }
    }

    @Override
    public void updateItems(ArrayList arrayList, boolean z) {
        int i = ChooseMp3AsBgMusicActivity.DEFAULT_MODE;
        if (z) {
            ChooseMp3AsBgMusicActivity chooseMp3AsBgMusicActivity = this.activity;
            // The scan request passes a null callback and is not awaited, so Mp3ScanTask starts
            // straight away and may read the store before this scan has finished.
            MediaScannerConnection.scanFile(chooseMp3AsBgMusicActivity, new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()}, new String[]{"audio/mpeg"}, null);
            Mp3ScanTask scanTask = new Mp3ScanTask(chooseMp3AsBgMusicActivity);
            // The work is subscribed on the background scheduler but observed on the main thread,
            // so the kind 1 handler can change views safely.
            Observable observable = Observable.unsafeCreate(scanTask).subscribeOn(SchedulerProvider.getInstance().background).observeOn(AndroidSchedulers.mainThread());
            // The disposable is added to the activity, and a kind 1 handler receives the result; loading
            // callback 0 runs on subscribe, 1 on completion.
            chooseMp3AsBgMusicActivity.addDisposable(observable.doOnSubscribe(new BgMusicLoadCallback(0)).subscribe(new BgMusicHandler(chooseMp3AsBgMusicActivity, 1), new MultiCallbackHandler(21), new BgMusicLoadCallback(1)));
            return;
        }
        // A false flag starts no scan and changes no UI; only this error is logged.
        AppLog.error("READ_EXTERNAL_STORAGE permission is denied");
    }
}
