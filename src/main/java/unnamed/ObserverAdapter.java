/*
 * Handles the BgMusicFragment callbacks in one object: confirming the upload dialog, clicks on a
 * row's play and download buttons, the result of a new-episode check, and a loader that produces
 * that result. Each handler reads and writes state on the fragment it was built with, on its view
 * model and on its host activity. call shows the upload dialog when the check has no error; on a
 * needUpgrade error it fetches the user profile on the io scheduler and hands it to a
 * TaggedCallback on the main thread. callForResult prefers a cached check result over a fetch.
 */
package unnamed;

import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.events.BgMusicChangedEvent;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.BgMusicLocal;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ObserverAdapter implements UploadDialogCallback, BaseQuickAdapter.OnItemChildClickListener, ActivityResultHandler, Action1 {

    public final BgMusicFragment fragment;

    public ObserverAdapter(BgMusicFragment bgMusicFragment) {
        this.fragment = bgMusicFragment;
    }

    @Override
    public void onConfirmed() {
        BgMusicFragment bgMusicFragment = this.fragment;
        Intent intent = new Intent(bgMusicFragment.getActivity(), ChooseMp3AsBgMusicActivity.class);
        intent.putExtra("mp3_path", "");
        if (!bgMusicFragment.viewModel.singleMode) {
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry : bgMusicFragment.hostActivity.extras.entrySet()) {
                arrayList.add(((BgMusicLocal) entry.getValue()).getLocalPath());
            }
            intent.putExtra("selected_list", arrayList);
            Logger4.d("bg music fragment put list path = %s", arrayList);
        }
        bgMusicFragment.startActivityForResult(intent, 200);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        try {
            BgMusicFragment bgMusicFragment = this.fragment;
            BgMusic bgMusic = bgMusicFragment.musics.get(i);
            if (bgMusic != null) {
                Logger4.d("view position = %d", Integer.valueOf(i));
                if (view.getId() == R.id.iv_pause_play) {
                    Logger4.d("iv logo clicked:path = %s", bgMusic.getPath());
                    BgMusicViewModel bgMusicViewModel2 = bgMusicFragment.viewModel;
                    bgMusicViewModel2.getClass();
                    String id = bgMusic.getId();
                    MutableLiveData mutableLiveData = bgMusicViewModel2.currentMusic;
                    BgMusic bgMusic2 = (BgMusic) mutableLiveData.getValue();
                    // Tapping the item that is already current stops the player and clears
                    // currentMusic, so play acts as a toggle. The ids are compared null-safely, so
                    // when nothing is playing a non-null id never matches.
                    if (Intrinsics.areEqual(id, bgMusic2 == null ? null : bgMusic2.getId())) {
                        bgMusicViewModel2.getPlayer().stop();
                        mutableLiveData.setValue(null);
                        return;
                    }
                    String file = bgMusic.getFile();
                    // The local path replaces getFile only when the download state is 2 or 3 and
                    // the path is non-empty and exists on disk.
                    if ((bgMusic.getDownloadState() == 2 || bgMusic.getDownloadState() == 3)
                            && !TextUtils.isEmpty(bgMusic.getPath()) && new File(bgMusic.getPath()).exists()) {
                        file = bgMusic.getPath();
                    }
                    Logger4.d("data source = %s", file);
                    // An empty source leaves both the player and currentMusic as they were.
                    if (!TextUtils.isEmpty(file)) {
                        bgMusicViewModel2.getPlayer().reset();
                        bgMusicViewModel2.getPlayer().setDataSource(file);
                        bgMusicViewModel2.getPlayer().prepareAsync();
                        mutableLiveData.setValue(bgMusic);
                        return;
                    }
                } else if (view.getId() == R.id.iv_download_btn) {
                    int downloadState = bgMusic.getDownloadState();
                    Logger4.d("iv download btn clicked: %d", Integer.valueOf(downloadState));
                    // State 2 adds the item to the host activity's local list and stops there.
                    if (downloadState == 2) {
                        bgMusicFragment.hostActivity.addMusicToLocal(bgMusic);
                        return;
                    }
                    // A non-zero state with a path goes to the state 3 branch, and any other
                    // non-zero state with a path does nothing. State 0, or an empty path, starts a
                    // download.
                    if (downloadState != 0 && !TextUtils.isEmpty(bgMusic.getPath())) {
                        if (downloadState == 3) {
                            SelectBgMusicActivity selectBgMusicActivity = bgMusicFragment.hostActivity;
                            // Only a live source with a non-empty selection updates the host
                            // lists: the matching selected entry is set to state 2 and removed,
                            // and the matching musicResult entry is set to state 2. Each loop
                            // stops at its first id match.
                            if (selectBgMusicActivity.isFromLive) {
                                ArrayList arrayList = selectBgMusicActivity.selectedMusics;
                                if (arrayList != null && arrayList.size() > 0) {
                                    int i2 = 0;
                                    while (true) {
                                        if (i2 >= selectBgMusicActivity.selectedMusics.size()) {
                                            break;
                                        }
                                        if (selectBgMusicActivity.selectedMusics.get(i2).getId().equals(bgMusic.getId())) {
                                            selectBgMusicActivity.selectedMusics.get(i2).setDownloadState(2);
                                            selectBgMusicActivity.selectedMusics.remove(i2);
                                            break;
                                        }
                                        i2++;
                                    }
                                    int i3 = 0;
                                    while (true) {
                                        if (i3 >= selectBgMusicActivity.musicResult.getMusics().size()) {
                                            break;
                                        }
                                        if (selectBgMusicActivity.musicResult.getMusics().get(i3).getId().equals(bgMusic.getId())) {
                                            selectBgMusicActivity.musicResult.getMusics().get(i3).setDownloadState(2);
                                            break;
                                        }
                                        i3++;
                                    }
                                }
                            }
                            // Whether or not the lists changed, the music is then removed through
                            // BgMusicDownloader and a BgMusicChangedEvent carrying its id is
                            // posted.
                            BgMusicDownloader.getInstance(selectBgMusicActivity.getApplicationContext());
                            BgMusicDownloader.removeMusic(bgMusic);
                            EventBus.getDefault().post(new BgMusicChangedEvent(bgMusic.getId()));
                            return;
                        }
                    } else {
                        // The row is marked as state 1 and only that position is redrawn before
                        // the item is queued.
                        bgMusic.setDownloadState(1);
                        baseQuickAdapter.notifyItemChanged(i);
                        SelectBgMusicActivity selectBgMusicActivity2 = bgMusicFragment.hostActivity;
                        BgMusicDownloader bgMusicDownloader = BgMusicDownloader.getInstance(selectBgMusicActivity2.getApplicationContext());
                        Logger4.d("bg music downloader manager queue size = %d", Integer.valueOf(bgMusicDownloader.queue.size()));
                        // The queue holds at most 20 items; below that the item is added, and a
                        // new worker thread starts only when the downloader is not already
                        // running. The stats report below runs in either case.
                        if (bgMusicDownloader.queue.size() < 20) {
                            bgMusicDownloader.queue.add(bgMusic);
                            if (bgMusicDownloader.running) {
                                Logger4.d("now is downloading");
                            } else {
                                new Thread(new TaskRunnable(bgMusicDownloader, 10)).start();
                            }
                        }
                        BgMusicViewModel bgMusicViewModel3 = selectBgMusicActivity2.viewModel;
                        String id2 = bgMusic.getId();
                        bgMusicViewModel3.getClass();
                        id2.getClass();
                        // Reports the music id through a MusicStatsReporter in the host view
                        // model's scope; the getClass call on id2 above makes a null id fail
                        // before the launch.
                        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(bgMusicViewModel3), null, null, (scope, continuation) -> new MusicStatsReporter(1, id2).run(continuation), 3);
                    }
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void call(Object obj) {
        // The result is stored on the fragment even when it is null. No error shows the upload
        // dialog with a new adapter whose onConfirmed opens the picker, needUpgrade loads the user
        // profile instead, and any other error leads to no action.
        NewEpisodeCheckResult newEpisodeCheckResult = (NewEpisodeCheckResult) obj;
        BgMusicFragment bgMusicFragment = this.fragment;
        bgMusicFragment.checkResult = newEpisodeCheckResult;
        if (newEpisodeCheckResult != null) {
            if (newEpisodeCheckResult.getError() == null) {
                FragmentActivity activity = bgMusicFragment.getActivity();
                if (activity != null) {
                    AppHelpers.showUploadDialog(activity, new ObserverAdapter(bgMusicFragment));
                }
            } else if ("needUpgrade".equals(newEpisodeCheckResult.getError())) {
                FragmentActivity activity2 = bgMusicFragment.getActivity();
                if (activity2 != null) {
                    Integer integer = 0;
                    // Starts from the value 0 mapped through fetchUserProfile with an empty string
                    // and false; the fetch runs on the io scheduler and delivery happens on the
                    // Android main thread.
                    Observable e = new ValueSingle(integer).map(n -> UserProfileCache.fetchUserProfile((Integer) n, "", false)).subscribeOn(SchedulerProvider.getInstance().ioScheduler).observeOn(AndroidSchedulers.mainThread());
                    TaggedCallback taggedCallback = new TaggedCallback(bgMusicFragment, activity2, 2, newEpisodeCheckResult);
                    Subscription subscription = e.subscribe(taggedCallback, error -> Logger4.error("bg music fragment req user profile error = %s", error));
                    // The subscription is kept in the fragment's disposables together with its
                    // other subscriptions.
                    bgMusicFragment.disposables.add(subscription);
                }
            }
        }
    }

    @Override
    public Object callForResult(Object obj) {
        BgMusicFragment bgMusicFragment = this.fragment;
        BgMusicService bgMusicService = bgMusicFragment.viewModel.service;
        String str2 = bgMusicFragment.source;
        bgMusicService.getClass();
        NewEpisodeCheckResult loadCachedUpgradeMusic = BgMusicService.loadCachedUpgradeMusic(str2);
        if (loadCachedUpgradeMusic == null) {
            BgMusicService bgMusicService2 = bgMusicFragment.viewModel.service;
            String str3 = bgMusicFragment.source;
            bgMusicService2.getClass();
            return BgMusicService.fetchUpgradeMusic(str3);
        }
        return loadCachedUpgradeMusic;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns this cast into a no-op, so any checked throwable leaves onItemChildClick
        // without a throws clause.
        throw (T) thrown;
    }
}
