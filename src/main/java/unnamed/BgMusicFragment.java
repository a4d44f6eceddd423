/*
 * Shows one tag's background music tracks inside SelectBgMusicActivity and keeps them in step with
 * the host's shared state. The tag id, music ids and source come from the fragment arguments, and
 * loadMusics passes the ids to the host's queryMusics and gives the result to the adapter. The
 * list reloads on onResume, on each emission of the shared view model's change stream, and on
 * EventBus change events, while download events update single rows. A context-menu delete removes
 * the file, the database row and the host's copies, and tag "0" also offers importing an mp3,
 * which is saved and added to the host's lists. The host reference exists only between onAttach
 * and onDetach.
 */
package unnamed;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.events.BgMusicChangedEvent;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.BgMusicLocal;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class BgMusicFragment extends Fragment {
    private static final String TAG_ID = "tag_id";
    private static final String MUSIC_IDS = "music_ids";
    private static final String SOURCE = "source";
    /**
     * Holds the Rx subscriptions of running mp3 imports, which are disposed together in
     * onDestroyView.
     */
    public final CompositeSubscription disposables = new CompositeSubscription();
    public String tagId;
    public String musicIds;
    public String source;
    /**
     * Set by the cast in onAttach and cleared in onDetach, so it is null outside that span.
     */
    public SelectBgMusicActivity hostActivity;
    public BgMusicViewModel viewModel;
    public MusicPodcastAdapter adapter;
    public NewEpisodeCheckResult checkResult;

    /**
     * Packs the three values into the arguments bundle that onCreate reads back. Arguments survive
     * the fragment being recreated, which constructor parameters would not.
     */
    public static BgMusicFragment newInstance(String tagId, String musicIds, String source) {
        Logger4.debug("new instance: tagid = %s, music ids = %s", tagId, musicIds);
        BgMusicFragment fragment = new BgMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_ID, tagId);
        bundle.putString(MUSIC_IDS, musicIds);
        bundle.putString(SOURCE, source);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The list the adapter shows. Its positions match adapter rows, which onContextItemSelected
     * relies on when it removes by item id.
     */
    public final ArrayList<BgMusic> musics = new ArrayList<>();

    // reloads the musics of this tag from the host activity
    public void loadMusics() {

        // With no host, before attach or after detach, the reload is skipped and the current list
        // stays.
        SelectBgMusicActivity activity = hostActivity;
        if (activity == null) {
            Logger4.debug("activity = null!!");
            return;
        }

        List<BgMusic> musics = activity.queryMusics(musicIds);
        // The list is refilled in place rather than replaced, so the field stays the same list
        // object handed to the adapter.
        this.musics.clear();
        this.musics.addAll(musics);
        adapter.setNewData(this.musics);
        int downloadSize = 0;
        // Counts the tracks in download state 3 for the log only. For example, 5 tracks with 2 of
        // them in state 3 logs downloaded size = 2.
        for (int i = 0; i < musics.size(); ++i) {
            BgMusic musicPodcast = musics.get(i);
            if (musicPodcast.getDownloadState() == 3) ++downloadSize;
        }
        Logger4.debug("load data in bg music fragment: size = %d, idtag = %s, downloaded size = %d",
                this.musics.size(), tagId, downloadSize);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger4.debug("bg music fragment on activity result req = %d, result code = %d",
                requestCode, resultCode);
        // Request 200 returns from the mp3 picker opened by the footer, and only RESULT_OK carries
        // the mp3 extras. Request 300 acts only on result code 1000.
        switch (requestCode) {
            case 200:
                if (resultCode == Activity.RESULT_OK) {
                    String srcPath = data.getStringExtra("mp3_path");
                    String musicName = data.getStringExtra("mp3_name");
                    long duration = data.getLongExtra("mp3_duration", 0);
                    // import the mp3 picked from files
                    Subscription disposable =
                            new ValueSingle<>(srcPath)
                                    .map(path -> new File(new File(path).getParentFile(), musicName).getPath())
                                    .subscribeOn(SchedulerProvider.get().io)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(path -> {
                                                // The picked path is kept as the origin URL;
                                                // duration is 0 when the extra is missing.
                                                // A track on the phone (state 2: its button adds it), keyed by the import time;
                                                // the activity's local map keeps the picked path.
                                                BgMusic extra = new BgMusic();
                                                // Two separate clock reads, so the id and the added
                                                // timestamp can differ by a millisecond.
                                                extra.setId(System.currentTimeMillis() + "");
                                                extra.setAddedTimestamp(System.currentTimeMillis());
                                                extra.setName(musicName);
                                                // The picked file itself: the path built above (its folder and
                                                // title) names no file, and unreadable local tracks are dropped.
                                                extra.setPath(srcPath);
                                                extra.setLocal(true);
                                                extra.setDownloadState(2);
                                                // Duration is stored as text, so 185000 becomes
                                                // "185000".
                                                extra.setDuration(duration + "");
                                                // The track is saved to the database first, then
                                                // appended to the host's music result and local path
                                                // map. loadMusics then rereads the host so the new
                                                // row appears.
                                                hostActivity.musicDb.saveBgMusic(extra);
                                                hostActivity.musicResult.getMusics().add(extra);
                                                hostActivity.extras.put(extra.getId(), new BgMusicLocal(extra.getId(), srcPath));
                                                loadMusics();
                                            },
                                            e -> Logger4.error("bg music fragment handle choose bg result error = %s", e)
                                    );
                    // Kept so that onDestroyView can dispose an import that is still running.
                    disposables.add(disposable);
                }
                break;
            case 300:
                // Any other code, or a missing check result, leaves things unchanged.
                if (resultCode == 1000) {
                    if (checkResult != null) {
                        checkResult.setError(null);
                        // The result is cached with its error cleared, together with the
                        // fragment's source argument.
                        viewModel.getService().cacheUpgradeResult(checkResult, source);
                        FragmentActivity activity = getActivity();
                        // No dialog is shown once the fragment has no activity.
                        if (activity != null)
                            AppHelpers.showUploadDialog(activity
                                    , new ObserverAdapter(BgMusicFragment.this));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A ClassCastException is thrown under any other activity. The fragment relies on the
        // host's musicDb, musicResult, extras and selectedMusics.
        hostActivity = (SelectBgMusicActivity) context;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // Group 0 items carry the list position as their item id. Items in other groups return
        // false and are left to other handlers.
        if (item.getGroupId() == 0) {
            int pos = item.getItemId();
            Logger4.debug("on context item selected pos = %d", pos);
            // A position past the end is ignored, but the event still counts as handled.
            if (pos < musics.size()) {
                BgMusic model = musics.get(pos);
                String path = model.getPath();
                if (!TextUtils.isEmpty(path)) {
                    Logger4.debug("on context item selected path = %s", path);
                    File file = new File(path);
                    // Only a regular existing file is deleted. A missing path or a directory is
                    // skipped, and the delete result is only logged.
                    if (file.isFile() && file.exists()) {
                        // delete local file
                        boolean isDeleted = file.delete();
                        Logger4.debug("on context item selected delete file = %b", isDeleted);
                    }

                }

                // delete from db
                viewModel.getService().deleteBgMusic(model.getId());

                // The track is removed from each host copy: the music result, the live-mode
                // selection (only when it is non-empty) and the local path map.
                SelectBgMusicActivity activity = hostActivity;
                activity.musicResult.getMusics().remove(model);
                if (activity.isFromLive) {
                    ArrayList<BgMusic> filtered = activity.selectedMusics;
                    if (filtered != null && filtered.size() > 0) {
                        activity.selectedMusics.remove(model);
                    }
                }
                activity.extras.remove(model.getId());
                // Removing by position and then calling notifyItemRemoved updates only that row
                // instead of rebinding the whole list.
                musics.remove(pos);
                adapter.notifyItemRemoved(pos);
            }
            return true;
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Without arguments the three fields stay null.
        if (getArguments() != null) {
            tagId = getArguments().getString(TAG_ID);
            musicIds = getArguments().getString(MUSIC_IDS);
            source = getArguments().getString(SOURCE);
        }

        Logger4.debug("on create: idTag = %s", tagId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated RecyclerView is the root view itself, and onViewCreated looks it up by id
        // on that same view.
        TypedDelegate binding = TypedDelegate.inflateBgMusicList(inflater, container);
        return binding.getRecyclerView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made at the end of onViewCreated, so the event handlers stop
        // once the view is gone.
        EventBus.getDefault().unregister(this);
        // A null adapter marks that there is no view, and onResume checks it before reloading.
        adapter = null;
        TaskUtils.disposeAll(disposables);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BgMusicDownloadEvent vo) {
        Logger4.debug("event : %s", vo);
        // refresh UI
        if (vo.state != 2) {
            for (int i = 0; i < musics.size(); i++) {
                BgMusic musicPodcast = musics.get(i);
                if (musicPodcast.getId().equals(vo.musicId)) {
                    musicPodcast.setDownloadState(vo.state);
                    musicPodcast.setProgress(vo.progress);
                    musicPodcast.setFileLength(vo.fileLength);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BgMusicChangedEvent vo) {
        Logger4.debug("BgMusicChanged : %s", vo);
        // Any change event rereads the whole list from the host.
        loadMusics();
    }

    @Override
    public void onResume() {
        super.onResume();

        // adapter is null before the first onViewCreated and after onDestroyView, so a resume
        // without a view leaves the list alone.
        if (adapter != null) loadMusics();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is scoped to the activity, so every fragment of one host shares it and
        // its change stream.
        super.onViewCreated(view, savedInstanceState);
        // get viewmodel
        viewModel = new ViewModelProvider(requireActivity())
                .get(BgMusicViewModel.class);

        RecyclerView recyclerView = view.findViewById(R.id.rv_bg_music_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        itemDecoration.setDividerInsetStart(AppUtils2.dpToPx(getContext(), 80));
        itemDecoration.setDividerColorResource(getContext(), R.color.ll_divider);
        recyclerView.addItemDecoration(itemDecoration);
        // With no item animator, the frequent notifyItemChanged calls during downloads redraw a
        // row without any change animation.
        recyclerView.setItemAnimator(null);
        // create adapter
        adapter = new MusicPodcastAdapter(this);

        // Only tag "0" gets the import-from-local footer. Its click starts the mp3 picker with
        // request 200, which onActivityResult handles.
        if (tagId.equals("0")) {
            // create footer
            View fl = LayoutInflater.from(getContext()).inflate(R.layout.import_from_local, null);
            adapter.addFooterView(fl);
            fl.setOnClickListener(v -> {
                startActivityForResult(new Intent(getContext(), ChooseMp3AsBgMusicActivity.class), 200);
            });
        }

        // set adapter
        adapter.setOnItemChildClickListener(new ObserverAdapter(BgMusicFragment.this));
        // Stable ids require the adapter to give each item a distinct id.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        Logger4.debug("on view created:idtag = %s", tagId);

        // Observing with the view lifecycle delivers changes only while the view is active and
        // drops the observer when the view is destroyed.
        viewModel.getChanges().observe(getViewLifecycleOwner(),
                ids -> loadMusics());

        // Fills the list once, then registers for download and change events.
        loadMusics();
        EventBus.getDefault().register(this);
    }
}
