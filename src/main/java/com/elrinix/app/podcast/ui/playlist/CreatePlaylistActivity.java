/*
 * Screen for creating a playlist or, when started with the "rename" extra, editing one. onCreate
 * loads or builds the PlayListObject, binds the name field, sort spinner, delete-played toggle and
 * podcast list, and in rename mode shows the podcasts already mapped. Results from the podcast
 * picker arrive in onActivityResult, which replaces selectedPodcasts and re-renders. saveChanges
 * writes name and sort type, saves the row, resolves the playlist id, rewrites its podcast
 * mappings in one transaction and passes a result code to showResult, which shows a toast or posts
 * an event and finishes. Back press saves when a name is typed and otherwise leaves without
 * saving.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.widget.Toast;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlaylistPodcastMap;
import com.elrinix.app.podcast.model.Podcast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import unnamed.TitleBarListener;
import unnamed.PlaylistRepository;
import unnamed.ClickRouter;
import unnamed.AppUtils2;
import unnamed.ScreenBinding;
import unnamed.SchedulerProvider;
import unnamed.DatabaseManager;
import unnamed.PlaylistSavedEvent;
import unnamed.StringFormatter2;
import unnamed.PlaylistChangedEvent2;
import unnamed.BaseActivity;
import unnamed.ErrorReporter;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppUtils5;
import unnamed.ClickHandler;
import unnamed.TaskCallback;
import unnamed.Logger4;
import unnamed.PlaylistCreateCallback;
import unnamed.ImageLoader2;
import unnamed.CheckedChangeListener;
import unnamed.ValueSingle;
import unnamed.SortSpinnerListener;

public class CreatePlaylistActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;

    public ToggleButton deleteToggle;
    /**
     * Set from the "rename" extra; picks the save path in saveChanges, the title text and which
     * event showResult posts.
     */
    public boolean isRename = false;
    /**
     * Stays 0 until known; saveChanges writes podcast mappings only when it is positive.
     */
    public int playlistId = 0;
    public LinearLayout playlistContainer;
    public String playlistName;
    /**
     * Either the stored row being edited or a new unsaved row built in onCreate; saveChanges
     * mutates and saves this same object.
     */
    public PlayListObject playlistObject;
    /**
     * The code casts firstView to the add-podcast LinearLayout, secondView to the name EditText,
     * thirdView to the sort Spinner and fourthView to the ToggleButton.
     */
    public ScreenBinding binding;
    /**
     * Podcasts to map to the playlist; filled from the database on rename and replaced by picker
     * results, then read by saveChanges.
     */
    public final ArrayList<Podcast> selectedPodcasts = new ArrayList<>();
    public final PlaylistRepository dbHelper = new PlaylistRepository();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Only in rename mode are the id and name extras read; otherwise the screen creates a
            // new playlist.
            this.isRename = intent.getBooleanExtra("rename", false);
            if (this.isRename) {
                this.playlistId = intent.getIntExtra("playlist_id", 0);
                this.playlistName = intent.getStringExtra("playlist_name");
                Context context = DatabaseManager.context;
                PlayListObject playlist;
                try {
                    // A DbException or missing row leaves playlist null, so the block below builds
                    // a fresh object while isRename stays true.
                    playlist = DatabaseManager.getDbUtils().findById(PlayListObject.class, this.playlistId);
                } catch (DbException e) {
                    e.printStackTrace();
                    playlist = null;
                }
                this.playlistObject = playlist;
            }
        }
        // A new playlist gets sort type 0, which matches spinner index 0, a random server id
        // hashed with md5Hex, and the current time as creation time.
        if (this.playlistObject == null) {
            this.playlistObject = new PlayListObject();
            this.playlistObject.setSortType(0);
            this.playlistObject.setServerId(AppUtils5.md5Hex(UUID.randomUUID().toString()));
            this.playlistObject.setCreateTime(System.currentTimeMillis());
        }
        View view = getLayoutInflater().inflate(R.layout.content_create_playlist, null, false);
        // missingId always names the view being looked up; each found view advances it, so when
        // any lookup returns null the fall-through below reports that first missing view.
        int missingId = R.id.etPlaylistName;
        EditText etName = (EditText) ViewBindings.findChildViewById(view, R.id.etPlaylistName);
        if (etName != null) {
            missingId = R.id.ll_add_podcast_btn;
            LinearLayout addPodcastBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_add_podcast_btn);
            if (addPodcastBtn != null) {
                missingId = R.id.ll_allow_rotation;
                // These two containers are only checked for presence; neither is passed to the
                // binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_allow_rotation) != null) {
                    missingId = R.id.ll_included_podcasts_container;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_included_podcasts_container) != null) {
                        missingId = R.id.spinner_sort;
                        Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spinner_sort);
                        if (spinner != null) {
                            missingId = R.id.tbDeletePlayedEpisode;
                            ToggleButton toggle = (ToggleButton) ViewBindings.findChildViewById(view,
                                    R.id.tbDeletePlayedEpisode);
                            if (toggle != null) {
                                ScrollView root = (ScrollView) view;
                                this.binding = new ScreenBinding(root, addPodcastBtn, toggle, etName, spinner, 10);
                                addContentView(root);
                                // The container is fetched by id after the content is added;
                                // renderPodcasts fills it.
                                this.playlistContainer = (LinearLayout) findViewById(R.id.ll_included_podcasts_container);
                                this.deleteToggle = (ToggleButton) findViewById(R.id.tbDeletePlayedEpisode);
                                this.titleBar.setDisplay(7);
                                // Prefills the current name with the cursor placed after its last
                                // character.
                                if (this.isRename && this.playlistName != null) {
                                    ((EditText) this.binding.secondView).setText(this.playlistName);
                                    ((EditText) this.binding.secondView).setSelection(this.playlistName.length());
                                }
                                this.titleBar.init(R.drawable.back_btn_bg, R.drawable.complete_btn_bg, this.isRename ? R.string.edit_playlist : R.string.create_playlist);
                                this.titleBar.setListener(new TitleBarListener(this));
                                // Spinner entries are index 0 for old-to-new and index 1 for
                                // new-to-old, matching sort types 0 and 1.
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.new_old_order_item_layout, R.id.tv_sort_type, new String[]{getString(R.string.old_new), getString(R.string.new_old)});
                                ((Spinner) this.binding.thirdView).setAdapter(adapter);
                                // Any sort type other than 0 selects index 1.
                                if (this.playlistObject.getSortType() == 0) {
                                    ((Spinner) this.binding.thirdView).setSelection(0);
                                } else {
                                    ((Spinner) this.binding.thirdView).setSelection(1);
                                }
                                // The toggle is on only when status equals "1"; a null or other
                                // status leaves it off.
                                this.deleteToggle.setChecked("1".equals(this.playlistObject.getStatus()));
                                ((Spinner) this.binding.thirdView).setOnItemSelectedListener(new SortSpinnerListener(this));
                                ((LinearLayout) this.binding.firstView).setOnClickListener(new ClickHandler(this, 11));
                                ((ToggleButton) this.binding.fourthView).setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
                                // A null or empty lookup keeps selectedPodcasts as it is, and
                                // rendering still runs, leaving the container empty in that case.
                                if (this.isRename) {
                                    List<Podcast> podcasts = dbHelper.getPodcastsInPlaylist(this.playlistId);
                                    if (podcasts != null && podcasts.size() > 0) {
                                        this.selectedPodcasts.clear();
                                        this.selectedPodcasts.addAll(podcasts);
                                    }
                                    renderPodcasts(this.selectedPodcasts);
                                }
                                Logger4.debug("playlist server id = %s", UUID.randomUUID().toString());
                                // Returning here skips the missing-view throw, which runs only
                                // when a lookup failed.
                                return;
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Codes: 1 shows the name-exists toast and stays open; 2 shows the failure toast and stays
     * open; 0 posts PlaylistChangedEvent2 on rename or a PlaylistSavedEvent carrying the playlist
     * on create, then finishes with RESULT_OK; 3 finishes with result code 1 without saving. Any
     * other code does nothing.
     */
    public final void showResult(int result) {
        if (result == 1) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.playlist_has_exist, new Object[]{((EditText) this.binding.secondView).getText().toString()}));
        } else if (result == 2) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.failed));
        } else if (result == 0) {
            if (this.isRename) {
                EventBus.getDefault().post(new PlaylistChangedEvent2());
            } else {
                EventBus bus = EventBus.getDefault();
                PlayListObject playListObject = this.playlistObject;
                PlaylistSavedEvent event = new PlaylistSavedEvent();
                event.playlist = playListObject;
                bus.post(event);
            }
            setResult(RESULT_OK);
            finish();
            AppUtils2.overrideExitTransition(this);
        } else if (result == 3) {
            setResult(1);
            finish();
            AppUtils2.overrideExitTransition(this);
        }
    }

    /**
     * Rebuilds the list from scratch on each call, so calling it again never duplicates rows; a
     * null or empty list leaves the container empty.
     */
    public final void renderPodcasts(List<Podcast> podcasts) {
        this.playlistContainer.removeAllViews();
        if (podcasts != null && podcasts.size() > 0) {
            for (Podcast item : podcasts) {
                ScreenBinding itemBinding = ScreenBinding.inflateItem(getLayoutInflater());
                View imRemove = (ImageView) itemBinding.firstView;
                String logo = item.getLogo();
                ImageView imLogo = (ImageView) itemBinding.secondView;
                ImageLoader2.loadImage(this, logo, imLogo);
                ((TextView) itemBinding.fourthView).setText(item.getTitle());
                // The tag carries the podcast id so the shared remove handler can tell which row
                // was tapped.
                imRemove.setTag(item.getId());
                // Every remove button gets a ClickRouter holding the same list that was rendered.
                imRemove.setOnClickListener(new ClickRouter(2, this, podcasts));
                this.playlistContainer.addView((ConstraintLayout) itemBinding.getRoot());
            }
        }
    }

    /**
     * Shows a loading dialog, runs the TaskCallback work on the io scheduler and delivers to
     * PlaylistCreateCallback on the main thread, mode 0 for a value and mode 1 for an error.
     */
    public final void loadPodcasts(int size) {
        showLoadingDialog(R.string.loading);
        new ValueSingle("").map(new TaskCallback(this, size, 0)::callForResult).subscribeOn(SchedulerProvider.getInstance().ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlaylistCreateCallback(this, 0), new PlaylistCreateCallback(this, 1));
    }

    public final void saveChanges() {
        String playlistName = ((EditText) this.binding.secondView).getText().toString();
        // An empty name returns without saving or calling showResult, so the screen stays open.
        if (TextUtils.isEmpty(playlistName)) {
            return;
        }
        if (((Spinner) this.binding.thirdView).getSelectedItemPosition() == 0) {
            this.playlistObject.setSortType(0);
        } else {
            this.playlistObject.setSortType(1);
        }
        this.playlistObject.setName(playlistName);
        PlayListObject playlist = this.playlistObject;
        // result starts at 2, the failure code; on rename it becomes saveResult, which turns 0
        // only when the row has a positive id and saves without a DbException.
        int saveResult = 1;
        int result = 2;
        if (this.isRename) {
            if (playlist != null) {
                try {
                    if (playlist.getId() > 0) {
                        // A row without a server id gets a fresh hashed one before it is written.
                        if (TextUtils.isEmpty(playlist.getServerId())) {
                            playlist.setServerId(AppUtils5.md5Hex(UUID.randomUUID().toString()));
                        }
                        dbHelper.db.saveOrUpdate(playlist);
                        saveResult = 0;
                    }
                    result = saveResult;
                } catch (DbException e) {
                    // the result stays at the failure code
                }
            } else {
                result = 0;
            }
            Logger4.debug(StringFormatter2.join(result, "renamePlaylist:result="));
        } else {
            // Create path: checks the name, assigns an order index if needed, saves, then reads
            // back the id.
            DbUtils db = dbHelper.db;
            try {
                // A name another playlist has is refused (the name-exists toast).
                if (db.findFirst(Selector.from(PlayListObject.class).where("name", "=", playlistName)) != null) {
                    // Nothing is saved; showResult(1) keeps the screen open.
                    showResult(1);
                    return;
                }
                Logger4.debug("playlist object = %s", playlist);
                if (playlist != null) {
                    if (TextUtils.isEmpty(playlist.getServerId())) {
                        playlist.setServerId(AppUtils5.md5Hex(UUID.randomUUID().toString()));
                    }
                    // Only when the custom list order preference is on does the new row get an
                    // order index; otherwise its order index is left as built.
                    if (AppUtils5.getMmkv(this).getBoolean("playlist_list_order_custom", false)) {
                        // place the new playlist after the one with the highest order index
                        PlayListObject last = (PlayListObject) db.findFirst(Selector.from(PlayListObject.class)
                                .orderBy("order_index", true));
                        if (last != null) {
                            // With a highest order index of 4 the new playlist gets 5; with no
                            // rows it gets 0.
                            playlist.setOrderIndex(last.getOrderIndex() + 1);
                        } else {
                            playlist.setOrderIndex(0);
                        }
                    }
                    db.saveOrUpdate(playlist);
                    saveResult = 0;
                }
            } catch (DbException e) {
                // A failed save still falls through to the id lookup below, but the reported
                // result is 2.
                saveResult = 2;
            }
            String name = this.playlistObject.getName();
            int id;
            // The saved row's id is read back by name, so the name must match the saved row. A
            // DbException or a missing row gives 0, which skips the podcast mapping below.
            try {
                PlayListObject saved = (PlayListObject) dbHelper.db.findFirst(Selector.from(PlayListObject.class).where("name", "=", name));
                id = saved != null ? saved.getId() : 0;
            } catch (DbException e) {
                Logger4.error("error: %s", e);
                id = 0;
            }
            this.playlistId = id;
            result = saveResult;
        }
        // Both paths meet here: mappings are rewritten only for a positive id, otherwise the error
        // is logged; either way showResult runs.
        int i = this.playlistId;
        if (i > 0) {
            // The set drops duplicate podcast ids, so each playlist and podcast pair is saved
            // once.
            HashSet<String> iDS = new HashSet<>();
            for (Podcast podcast : this.selectedPodcasts) {
                iDS.add(podcast.getId());
            }
            int targetId = this.playlistId;
            DbUtils db = dbHelper.db;
            // An empty selection still deletes the playlist's existing mappings and inserts none.
            if (targetId > 0) {
                ArrayList<PlaylistPodcastMap> maps = new ArrayList<>();
                for (String podcastId : iDS) {
                    maps.add(new PlaylistPodcastMap(targetId, podcastId));
                }
                try {
                    // Replaces the playlist's whole mapping set in one transaction: old rows are
                    // deleted before the new ones are saved.
                    db.getDatabase().beginTransaction();
                    try {
                        db.delete(PlaylistPodcastMap.class, WhereBuilder.b().and("playlist_id", "=", Integer.valueOf(targetId)));
                        if (!maps.isEmpty()) {
                            db.saveAll(maps);
                        }
                        // Without this call endTransaction rolls back the delete and inserts.
                        db.getDatabase().setTransactionSuccessful();
                    } finally {
                        // In finally so the transaction is ended even when delete or saveAll
                        // throws.
                        db.getDatabase().endTransaction();
                    }
                } catch (DbException e) {
                    // A mapping failure is only logged; it does not change the result, so a saved
                    // row still reports 0.
                    Logger4.error("error: %s", e);
                }
            }
        } else {
            Logger4.error("playlist is invalid:%d", Integer.valueOf(i));
        }
        showResult(result);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger4.debug("on activity result 0");
        // Returned ids replace the selection, a missing or empty array clears it,
        // and a failed or empty query keeps the previous selection.
        if (resultCode == RESULT_OK) {
            // The picker returns its ids under "podcast_ids".
            String[] ids = data.getStringArrayExtra("podcast_ids");
            if (ids != null && ids.length > 0) {
                Logger4.debug("on activity result 1");
                List<Podcast> podcasts;
                try {
                    // Loads every stored podcast whose id is in the returned array; ids with no
                    // stored row are dropped.
                    podcasts = dbHelper.db.findAll(Selector.from(Podcast.class).where("id", "IN", ids));
                } catch (DbException e) {
                    Logger4.error("error: %s", e);
                    podcasts = null;
                }
                if (podcasts != null && podcasts.size() > 0) {
                    this.selectedPodcasts.clear();
                    this.selectedPodcasts.addAll(podcasts);
                }
            } else {
                Logger4.debug("on activity result 2");
                this.selectedPodcasts.clear();
            }
            // Re-renders even when the selection was kept.
            renderPodcasts(this.selectedPodcasts);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // With an empty name, code 3 leaves without saving; otherwise back runs a save and the
        // save's result decides whether the screen closes, since super is not called here.
        if (TextUtils.isEmpty(((EditText) this.binding.secondView).getText().toString())) {
            showResult(3);
        } else {
            saveChanges();
        }
    }
}
