/*
 * Shows one tab of background-music choices inside SelectBgMusicActivity, chosen by the tag id and
 * music-id string passed in its arguments. The rows come from the host activity. From a row the
 * user can preview a track through a single MediaPlayer, download it, add it, or unselect it. On
 * the tab whose tag id is "0", a footer imports an MP3 from the device: the code reads a cached
 * episode check or requests one, may send the user to an upgrade page first, then opens a picker,
 * copies the chosen file into the music directory and registers it with the activity and
 * MusicRepository. Download progress and list changes arrive as EventBus events and update rows in
 * place. onAttach, onCreate and onViewCreated set the activity, the arguments, the adapter and the
 * event registration, and onDetach and onDestroyView undo them.
 */
package com.elrinix.app.podcast.ui.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import thirdparty.divider.core.ListDivider;
import thirdparty.image.core.ImageLoader;
import unnamed.Logger4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.events.DownloadEvent;
import com.elrinix.app.podcast.events.BgMusicChangedEvent;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.BgMusicLocal;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;
import com.elrinix.app.podcast.repository.MusicRepository;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.customized.CircleProgressBar;
import com.elrinix.app.podcast.ui.customized.UpgradeChecker;
import com.elrinix.app.podcast.ui.customized.PermissionChecker;
import com.elrinix.app.podcast.utils.StorageUtils;
import unnamed.AppUtils2;
import com.elrinix.app.podcast.utils.RxSchedulers;
import com.elrinix.app.podcast.utils.FileUtils;

import reactive.Stream;
import reactive.StreamHandle;
import reactive.composite.HandleGroup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.Glide;

/**
 * bg music frag
 */
public class BgMusicFragment extends Fragment {

    /**
     * Read from the "tag_id" argument in onCreate; the value "0" adds the import footer in
     * onViewCreated.
     */
    String tagId;
    /**
     * Passed to activity.getMusicList to select which tracks this tab shows.
     */
    String musicIds;
    @BindView(R.id.rv_bg_music_list)
    RecyclerView rvBgMusics;
    BgMusicAdapter adapter;
    /**
     * Null whenever nothing is previewing; play creates a new instance each time, and stopPlayer
     * releases it.
     */
    MediaPlayer mediaPlayer;
    /**
     * The track whose row shows the pause icon; rows compare it by id, not by reference.
     */
    BgMusic currentMusic;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    SelectBgMusicActivity activity;
    /**
     * This same list is handed to the adapter in loadData, so the positions used by click and
     * context-menu handlers index both the list and the adapter rows.
     */
    List<BgMusic> musicList = new ArrayList<>();
    /**
     * Holds every stream subscription started here; onDestroyView disposes them all together.
     */
    private final HandleGroup disposables = new HandleGroup();
    private final MusicRepository musicRepository = new MusicRepository();
    /**
     * The last episode check that was read or fetched, kept so a request 300 result with code 1000
     * can clear its error and save it back.
     */
    private NewEpisodeCheckResult episodeCheckResult;
    String source;

    /**
     * Refills the existing list in place instead of replacing it, so the adapter keeps a reference
     * to the same list that the other handlers index. When the fragment is detached it only logs.
     */
    private void loadData() {
        if (activity != null) {
            List<BgMusic> list = activity.getMusicList(musicIds);
            musicList.clear();
            musicList.addAll(list);
            adapter.setNewData(musicList);
            // The count of state-3 entries is used only for the log line.
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDownloadState() == 3) {
                    count++;
                }
            }
            Logger4.info("load data in bgmusic fragment: size = %d, idtag = %s, downlaoded size = %d",
                    musicList.size(), tagId, count);
        } else {
            Logger4.info("activity = null!!");
        }
    }

    /**
     * The values go into the argument bundle, not into fields, so they are still there if the
     * fragment is recreated; onCreate reads them back.
     */
    public static BgMusicFragment newInstance(String tagId, String musicIds, String source) {
        Logger4.info("new instance: tagid = %s, music ids = %s", tagId, musicIds);
        BgMusicFragment fragment = new BgMusicFragment();
        Bundle args = new Bundle();
        args.putString("tag_id", tagId);
        args.putString("music_ids", musicIds);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks the data source: the remote file by default, or the local path when the state is 2 or
     * 3 and the path names an existing file. For example, a state-3 track with an existing path
     * plays from disk, while a state-1 track plays getFile.
     */
    private void play(BgMusic music) {
        currentMusic = music;
        // Callers run stopPlayer first, so any earlier player is released before this one replaces
        // it.
        mediaPlayer = new MediaPlayer();
        try {
            String source = music.getFile();
            if ((music.getDownloadState() == 2 || music.getDownloadState() == 3)
                    && !TextUtils.isEmpty(music.getPath()) && new File(music.getPath()).exists()) {
                source = music.getPath();
            }
            Logger4.info("data source = %s", source);
            // With an empty source, nothing is set or prepared, and no listener is attached.
            if (TextUtils.isEmpty(source))
                return;
            mediaPlayer.setDataSource(source);
            mediaPlayer.setOnErrorListener(this::onPlayerError);
            mediaPlayer.setOnCompletionListener(this::onPlayerCompletion);
            mediaPlayer.setOnPreparedListener(this::onPlayerPrepared);
            mediaPlayer.setOnInfoListener(this::onPlayerInfo);
            // Preparation finishes later, and onPlayerPrepared starts playback; the full refresh
            // redraws every play/pause icon, including the row of any track that was stopped just
            // before.
            mediaPlayer.prepareAsync();
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
            stopPlayer();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Also works when nothing is playing; in that case it only clears currentMusic.
     */
    private void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentMusic = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bg_music_list_frag, container, false);
    }

    /**
     * If the checker lets the user go on, it opens the web page with request code 300;
     * onActivityResult treats result code 1000 from that page as permission to continue.
     */
    private void openUpgradePage(Activity context, Fragment fragment, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        UpgradeChecker checker = new UpgradeChecker();
        checker.check(context, () -> CommonWebViewActivity.startForResult(fragment, url, Activity.RESULT_CANCELED, 300));

    }

    /**
     * The picker opens only through the PermissionChecker callback, never directly.
     */
    private void requestAddMusic(Activity context) {
        if (context == null) {
            return;
        }
        PermissionChecker checker = new PermissionChecker();
        checker.request(context, this::openMp3Picker);
    }

    /**
     * Sends the local source paths already imported as "selected_list" and waits for request code
     * 200, which onActivityResult passes to handleChosenMp3.
     */
    private void openMp3Picker() {
        Intent intent = new Intent(getActivity(), ChooseMp3AsBgMusicActivity.class);
        intent.putExtra("mp3_path", "");
        ArrayList<String> paths = new ArrayList<>();
        for (Map.Entry<String, BgMusicLocal> entry : activity.localMusicMap.entrySet()) {
            paths.add(entry.getValue().getLocalPath());
        }
        intent.putExtra("selected_list", paths);
        Logger4.info("bg music fragment put list path = %s", paths);
        startActivityForResult(intent, 200);
    }

    /**
     * The copy runs in the stream's map step and the save in its subscriber, so the music is
     * registered only after copyToLocal returns; any failure is only logged.
     */
    private void handleChosenMp3(Intent data) {
        final String filePath = data.getStringExtra("mp3_path");
        String tempName = data.getStringExtra("mp3_name");
        long duration = data.getLongExtra("mp3_duration", 0);
        StreamHandle subscription = Stream.just(filePath)
                .map(path -> copyToLocal(tempName, path))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        path -> saveChosenMusic(tempName, duration, filePath, path),
                        e -> Logger4.error("bg music fragment handle choose bg result error = %s", e)
                );
        disposables.add(subscription);
    }

    /**
     * The id is the current time in milliseconds as text, and the same clock supplies the added
     * timestamp. The local map entry keyed by that id is what lets the adapter offer a delete menu
     * on the new row. The repository stores the original picked path, while the music entry keeps
     * the copied path.
     */
    private void saveChosenMusic(String filename, long duration, String originalPath, String copyPath) {

        Logger4.info("bg music fragment handle choose bg result path = %s, name = %s", copyPath, filename);
        BgMusic bgMusic = new BgMusic();
        bgMusic.setId(System.currentTimeMillis() + "");
        bgMusic.setAddedTimestamp(System.currentTimeMillis());
        bgMusic.setName(filename);
        bgMusic.setPath(copyPath);
        bgMusic.setDuration(duration + "");
        activity.addMusic(bgMusic);
        activity.refreshMusicList();
        BgMusicLocal local = new BgMusicLocal(bgMusic.getId(), originalPath);
        musicRepository.saveLocalMusic(local);
        activity.localMusicMap.put(bgMusic.getId(), local);
    }

    /**
     * Keeps the extension from the last dot and renames the file to the chosen name: path
     * "/sdcard/a/song.mp3" with name "Rain" becomes musicDir/Rain.mp3. With no activity, it
     * returns the original path without copying. A path with no dot makes lastIndexOf return -1,
     * so substring throws and the stream's error handler logs it.
     */
    private String copyToLocal(String filename, String path) {
        String targetPath = path;
        if (getActivity() != null) {
            String index = path.substring(path.lastIndexOf("."));
            targetPath = StorageUtils.getMusicDir(getActivity()).getPath() + File.separator + filename + index;
            Logger4.info("bg music fragment handle choose bg index name = %s, dest = %s", index, targetPath);
            FileUtils.copyFile(getActivity(), path, targetPath);

        }
        return targetPath;
    }

    /**
     * Requests the check using the fragment's source field.
     */
    private NewEpisodeCheckResult fetchEpisodeCheck(String s) {
        return musicRepository.requestEpisodeCheck(source);
    }

    /**
     * A null error continues to the permission check and picker, and "needUpgrade" opens the
     * upgrade link; a null result or any other error does nothing.
     */
    private void handleEpisodeCheck(NewEpisodeCheckResult result) {
        episodeCheckResult = result;
        if (result != null) {
            if (result.getError() == null) {
                requestAddMusic(getActivity());
            } else if ("needUpgrade".equals(result.getError())) {
                openUpgradePage(getActivity(), this, result.getLink());
            }
        }
    }

    /**
     * Uses the repository's cached check when there is one and makes a request only when the cache
     * is empty; both paths then branch the same way as handleEpisodeCheck.
     */
    private void onImportFromLocalClick(View view) {
        episodeCheckResult = musicRepository.getCachedEpisodeCheck();
        if (episodeCheckResult == null) {
            StreamHandle subscription = Stream.just("")
                    .map(this::fetchEpisodeCheck)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(
                            this::handleEpisodeCheck,
                            e -> Logger4.error("bg music fragment req upgrade music error = %s", e)
                    );
            disposables.add(subscription);
        } else if (episodeCheckResult.getError() == null) {
            requestAddMusic(getActivity());
        } else if ("needUpgrade".equals(episodeCheckResult.getError())) {
            openUpgradePage(getActivity(), this, episodeCheckResult.getLink());
        }
    }

    /**
     * Positions match musicList because the adapter has no header; the footer has no child views
     * registered, so it never reaches this handler.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BgMusic music = musicList.get(position);
        if (music == null)
            return;
        Logger4.info("view position = %d", position);
        switch (view.getId()) {
            case R.id.iv_pause_play://播放/暂停
                Logger4.info("iv logo clicked:path = %s", music.getPath());
                // Tapping the track that is playing stops it and redraws only that row. Tapping
                // any other track stops the current one and plays the new one, and play refreshes
                // every row so the old row loses its pause icon.
                if (currentMusic != null && currentMusic.getId().equals(music.getId())) {
                    stopPlayer();
                    this.adapter.notifyItemChanged(position);
                } else {
                    stopPlayer();
                    play(music);
                }
                break;
            case R.id.iv_download_btn:
                int state = music.getDownloadState();
                Logger4.info("iv download btn clicked: %d", state);
                // The checks run in order. For example, a state-3 track with an empty path takes
                // the download branch, because that test comes before the state-3 test.
                if (state == 2) {
                    activity.addMusic(music);
                } else if (state == 0 || TextUtils.isEmpty(music.getPath())) {
                    // Setting state 1 before starting the download makes convert show the progress
                    // bar at once, before the first DownloadEvent arrives.
                    music.setDownloadState(1);
                    adapter.notifyItemChanged(position);
                    activity.downloadMusic(music);
                } else if (state == 3) {
                    activity.unselectMusic(music);
                }
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // With the item animator removed, the frequent notifyItemChanged calls from download
        // events redraw rows without change animations.
        rvBgMusics.setLayoutManager(new LinearLayoutManager( getContext(), RecyclerView.VERTICAL, false));
        rvBgMusics.setHasFixedSize(true);
        // the builder's setters return its base type, so the final build needs the concrete builder
        ListDivider.Builder dividerBuilder = new ListDivider.Builder(getContext());
        dividerBuilder.margin(AppUtils2.dpToPx( getContext(), 80), 0);
        dividerBuilder.colorRes(R.color.ll_divider);
        rvBgMusics.addItemDecoration(dividerBuilder.build());
        rvBgMusics.setItemAnimator(null);
        adapter = new BgMusicAdapter(R.layout.bg_music_item_layout);
        // Only the tab whose tag id is "0" gets the import-from-local footer.
        if (tagId.equals("0")) {
            View footer = LayoutInflater.from(getContext()).inflate(R.layout.import_from_local, null);
            adapter.addFooterView(footer);
            footer.setOnClickListener(this::onImportFromLocalClick);
        }
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Stable ids come from getItemId below, which hashes each track id.
        adapter.setHasStableIds(true);
        rvBgMusics.setAdapter(adapter);

        Logger4.info("on view created:idtag = %s", tagId);
        loadData();
        // Registered once the rows are loaded and unregistered in onDestroyView, so events reach
        // this fragment only while it has a view and an adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not SelectBgMusicActivity.
        activity = (SelectBgMusicActivity)context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger4.info("isVisibleToUser: %b", isVisibleToUser);
        if (!isVisibleToUser) {
            stopPlayer();
        } else if (adapter != null) {
            loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger4.info("bg music fragment on activity result req = %d, result code = %d", requestCode, resultCode);
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                handleChosenMp3(data);
            }
        } else if (requestCode == 300) {
            if (resultCode == 1000 && episodeCheckResult != null) {
                episodeCheckResult.setError(null);
                musicRepository.saveEpisodeCheck(episodeCheckResult);
                requestAddMusic(getActivity());
            }
        }
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem menuItem) {
        // Context menu selections are offered to each fragment until one returns true, so a hidden
        // tab returns false and leaves the event to the visible one.
        if (!getUserVisibleHint()) {
            return false;
        }
        if (menuItem.getGroupId() == 0) {
            // The item id is the adapter position that convert gave the menu item in group 0; an
            // out-of-range position is consumed without any change.
            int position = menuItem.getItemId();
            Logger4.info("on context item selected pos = %d", position);
            if (position < musicList.size()) {
                BgMusic bgMusic = musicList.get(position);

                if (!TextUtils.isEmpty(bgMusic.getPath())) {
                    Logger4.info("on context item selected path = %s", bgMusic.getPath());
                    File f = new File(bgMusic.getPath());
                    // The file is deleted only if it exists as a regular file. Repository,
                    // activity, list and adapter are then updated either way, and in that order.
                    if (f.isFile() && f.exists()) {
                        boolean result = f.delete();
                        Logger4.info("on context item selected delete file = %b", result);
                    }
                }
                musicRepository.deleteLocalMusic(bgMusic.getId());
                activity.removeMusic(bgMusic);
                // Removing from musicList also removes the adapter's row, because they share one
                // list, so notifyItemRemoved matches the data.
                musicList.remove(position);
                adapter.notifyItemRemoved(position);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tagId = getArguments().getString("tag_id");
            musicIds = getArguments().getString("music_ids");
            source = getArguments().getString("source");
        }
        Logger4.info("on create: idTag = %s", tagId);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call the
     * completion listener.
     */
    private boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        Logger4.error("on error: what = %d", what);
        stopPlayer();
        adapter.notifyDataSetChanged();
        return true;
    }

    private void onPlayerCompletion(MediaPlayer mp) {
        Logger4.info("on completion");
        stopPlayer();
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts playback only when asynchronous preparation has finished.
     */
    private void onPlayerPrepared(MediaPlayer mp) {
        mediaPlayer.start();
    }

    /**
     * Returning false leaves every info event unhandled.
     */
    private boolean onPlayerInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadEvent event) {
        Logger4.info("event : %s", event);
        if (event.getState() == 2) {
            return;
        }
        for (int i = 0; i < musicList.size(); i++) {
            BgMusic music = musicList.get(i);
            if (music.getId().equals(event.getMusicId())) {
                music.setDownloadState(event.getState());
                music.setProgress(event.getProgress());
                music.setFileLength(event.getFileLength());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BgMusicChangedEvent event) {
        Logger4.info("BgMusicChanged : %s", event);
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the adapter is nulled stops event handlers from reaching a null
        // adapter; the player is then released, and pending streams are disposed.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        stopPlayer();
        adapter = null;
        RxSchedulers.unsubscribe(disposables);
    }

    /**
     * Binds each BgMusic to a row: its logo, its duration, a download or selection control driven
     * by its state, a play/pause icon, and a delete context menu for imported tracks.
     */
    class BgMusicAdapter extends BaseQuickAdapter<BgMusic, BaseViewHolder> {

        public BgMusicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BgMusic bgMusic) {
            helper.setText(R.id.tv_title, bgMusic.getName());
            // Without a logo URL, rows 0, 1 and 2 get fixed images by position, and every later
            // row gets the default icon.
            if (!TextUtils.isEmpty(bgMusic.getLogo())) {
                Glide.with(BgMusicFragment.this.getContext()).load(bgMusic.getLogo())
                        .into((ImageView) helper.getView(R.id.iv_logo));
            } else {
                int src = R.mipmap.bgmusic_ic;
                if (helper.getAdapterPosition() == 0) {
                    src = R.mipmap.bgm_country;
                } else if (helper.getAdapterPosition() == 1) {
                    src = R.mipmap.bgm_division;
                } else if (helper.getAdapterPosition() == 2) {
                    src = R.mipmap.bgm_goodtime;
                }
                ((ImageView) helper.getView(R.id.iv_logo)).setImageResource(src);
            }
            try {
                // The duration is stored as text and parsed as an int; null or non-numeric text
                // shows "-:-".
                helper.setText(R.id.tv_duration, AppUtils2.formatDuration(Integer.parseInt(bgMusic.getDuration())));
            } catch (Exception e) {
                Logger4.error("error:%s", e.getMessage());
                helper.setText(R.id.tv_duration, "-:-");
            }

            // States 0 and 2 show the add icon, state 1 shows the progress bar with the file
            // length as its max, and state 3 shows the selected icon. Any other state leaves both
            // views as they were.
            int downloadState = bgMusic.getDownloadState();
            if (downloadState == 2 || downloadState == 0) {
                helper.setVisible(R.id.iv_download_btn, true);
                helper.setVisible(R.id.pb_downloading, false);
                helper.setImageResource(R.id.iv_download_btn, R.mipmap.bgmusic_add);
            } else if (downloadState == 1) {
                helper.setVisible(R.id.iv_download_btn, false);
                helper.setVisible(R.id.pb_downloading, true);
                ((CircleProgressBar) helper.getView(R.id.pb_downloading)).setMax((int) bgMusic.getFileLength());
                ((CircleProgressBar) helper.getView(R.id.pb_downloading)).setProgress((int) bgMusic.getProgress());
            } else if (downloadState == 3) {
                helper.setVisible(R.id.iv_download_btn, true);
                helper.setVisible(R.id.pb_downloading, false);
                helper.setImageResource(R.id.iv_download_btn, R.mipmap.bgmusic_selected);
            }

            // Only the row whose id matches currentMusic gets the pause icon; every other row gets
            // the play icon.
            helper.setImageResource(R.id.iv_pause_play,
                    (BgMusicFragment.this.currentMusic != null && BgMusicFragment.this.currentMusic.getId().equals(bgMusic.getId()))
                            ?R.mipmap.my_draft_pause_icon: R.mipmap.my_draft_play_icon);

            helper.addOnClickListener(R.id.iv_download_btn);
            helper.addOnClickListener(R.id.iv_pause_play);
            // Only tracks found in the activity's local map get a delete menu item, whose id is
            // this row's adapter position and which onContextItemSelected reads.
            if (activity.localMusicMap.get(bgMusic.getId()) != null) {
                helper.itemView.setOnCreateContextMenuListener((menu, v, menuInfo) -> menu.add(0,
                        helper.getAdapterPosition(), 0, R.string.delete));
            } else {
                helper.itemView.setLongClickable(false);
            }
        }

        @Override
        public long getItemId(int position) {
            // Data rows use the hash of the track id; the only position past the data is the
            // footer, which gets the fixed id 10,000,000.
            if (position < (getData().size())) {
                return getItem(position).getId().hashCode();
            }
            return 10_000_000L;
        }

        @Override
        public int getItemCount() {
            // Adds the footer count to the data size, so the footer row is counted.
            return getData().size() + getFooterLayoutCount();
        }
    }
}
