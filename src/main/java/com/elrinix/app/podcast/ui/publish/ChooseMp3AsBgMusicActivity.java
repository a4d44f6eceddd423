/*
 * Shows a searchable list of background audio items with a cancel button and an empty-state hint,
 * and previews items through one MediaPlayer owned by this activity. onCreate reads the mp3 path,
 * a size limit, an optional title and search hint, and a preselected list from the intent. It
 * binds the layout by hand, then builds the adapter, divider and player, and finally requests the
 * audio-read permission with a handler built on this activity. playbackState and playingBackground
 * track the item being previewed. Completion, error and pause reset that state; destroy releases
 * the player.
 */
package com.elrinix.app.podcast.ui.publish;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.RecordingBackground;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.BgMusicHandler;
import unnamed.ClickHandler;
import unnamed.CommentsAdapter;
import unnamed.DividerBuilder;
import unnamed.ErrorReporter;
import unnamed.HostTimerBinding;
import unnamed.Logger4;
import unnamed.MultiTextWatcher;
import unnamed.PermissionRequest;
import unnamed.ScreenBinding;
import rx.Subscription;

public class ChooseMp3AsBgMusicActivity extends BaseActivity implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener {
    public ScreenBinding binding;
    public CommentsAdapter adapter;
    public MediaPlayer mediaPlayer;
    /**
     * 0 is the value written back on completion, error and pause.
     */
    public int playbackState = 0;
    public RecordingBackground playingBackground;
    public String mp3Path = "";  // current mp3 path
    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes. This is computed in int arithmetic, which fits below
     * Integer.MAX_VALUE (2,147,483,647), and is then widened to long. onCreate uses the same value
     * as its default.
     */
    public long maxSize = 500 * 1024 * 1024;
    public String title;  // title displayed
    public String searchHint;  // hint of search
    public static final int DEFAULT_MODE = 0;
    public Subscription backgroundSearcher;
    /**
     * After onCreate this is never null: a missing "selected_list" extra is replaced with an empty
     * list.
     */
    public ArrayList selectedList;
    public final ArrayList backgroundList = new ArrayList();
    public final ArrayList filteredList = new ArrayList();

    /**
     * Rows are matched by equal getSongData values, not by object identity, so every matching row
     * in backgroundList is notified. If rows 2 and 5 share the same song data, both are redrawn.
     * An item whose song data is null throws NullPointerException on the equals call.
     */
    public final void refreshItemFor(RecordingBackground item) {
        for (int i = 0; i < backgroundList.size(); i++) {
            RecordingBackground it = (RecordingBackground) backgroundList.get(i);
            if (item.getSongData().equals(it.getSongData())) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Invoked when playback of a media source has completed.
     *
     * @param mp The {@link MediaPlayer} that reached the end of the file
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // The playing flag is cleared and the rows are refreshed before the reference is dropped,
        // because refreshItemFor needs the item itself to find its rows.
        playbackState = 0;
        playingBackground.setPlaying(false);
        refreshItemFor(playingBackground);
        playingBackground = null;
    }

    /**
     * Invoked when there has been an error during an asynchronous operation.
     *
     * @param mp    the MediaPlayer the error pertains to
     * @param what  the type of error that has occurred:
     *              <ul>
     *              <li>{@link MediaPlayer#MEDIA_ERROR_UNKNOWN}
     *              <li>{@link MediaPlayer#MEDIA_ERROR_SERVER_DIED}
     *              </ul>
     * @param extra an extra code, specific to the error. Typically
     *              implementation dependent.
     *              <ul>
     *              <li>{@link MediaPlayer#MEDIA_ERROR_IO}
     *              <li>{@link MediaPlayer#MEDIA_ERROR_MALFORMED}
     *              <li>{@link MediaPlayer#MEDIA_ERROR_UNSUPPORTED}
     *              <li>{@link MediaPlayer#MEDIA_ERROR_TIMED_OUT}
     *              <li><code>MEDIA_ERROR_SYSTEM (-2147483648)</code> - low-level system error.
     *              </ul>
     * @return True if the method handled the error, false if it didn't. Returning false, or not having an
     * OnErrorListener at all, will cause the OnCompletionListener to be called.
     */
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // The item's playing flag is cleared, and the whole list is redrawn instead of one row.
        playbackState = 0;
        // playingBackground may already be null here, since onCompletion and earlier errors both
        // set it to null.
        if (playingBackground != null) {
            playingBackground.setPlaying(false);
        }
        playingBackground = null;

        adapter.notifyDataSetChanged();
        // Because true is returned, this method alone resets state after an error; the completion
        // callback does not also run.
        return true;
    }

    @Override
    public final void onPause() {
        // reset() stops playback and returns the player to its idle state while keeping the same
        // instance for later use. onDestroy, by contrast, releases it.
        playbackState = 0;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if (mediaPlayer != null) {
            // After release the player cannot be used again. Nulling the field makes the null
            // checks in onPause and onDestroy skip it.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mp3Path = getIntent().getStringExtra("mp3_path");
        // getStringExtra returns null when the extra is absent; normalising to "" lets later code
        // use mp3Path without null checks.
        if (mp3Path == null) {
            mp3Path = "";
        }
        // The default applies only when "max_size" is absent, and it matches the field
        // initialiser.
        maxSize = getIntent().getLongExtra("max_size", 500 * 1024 * 1024);
        title = getIntent().getStringExtra("title");
        searchHint = getIntent().getStringExtra("search_hint");
        Logger4.info("mp3Path = %s, max size = %d", mp3Path, maxSize);

        // The assignment happens inside the condition. A missing extra yields a fresh empty list
        // and a warning. A serializable extra that is not an ArrayList throws ClassCastException
        // at the cast.
        if ((selectedList = (ArrayList) getIntent().getSerializableExtra("selected_list")) == null) {
            selectedList = new ArrayList();
            Logger4.warn("bg music fragment get list path is null");
        }
        Logger4.debug("bg music fragment get list path = %s", selectedList);

        // The layout is inflated without a parent, and its children are then looked up one by one
        // instead of through a generated binding.
        View view = getLayoutInflater().inflate(R.layout.activity_choose_mp3_as_bg_music, null, false);
        LinearLayout rootLayout = (LinearLayout) view;
        // missingId always holds the id being checked. Each successful lookup advances it to the
        // next one, so a failed lookup drops to the final fail call with that id. For example, if
        // et_search is absent, the code reaches the end with missingId = R.id.et_search.
        int missingId = R.id.btn_cancel;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (cancelButton != null) {
            missingId = R.id.empty_view_layout;
            View emptyView = ViewBindings.findChildViewById(view, R.id.empty_view_layout);
            if (emptyView != null) {
                // The empty view's own children are checked here. If one is missing, the code
                // fails at once with that child's id and returns, instead of falling through to
                // the shared failure below.
                int emptyMissingId = R.id.empty;
                if (ViewBindings.findChildViewById(emptyView, R.id.empty) == null) {
                    ErrorReporter.fail("Missing required view with ID: "
                            .concat(emptyView.getResources().getResourceName(emptyMissingId)));
                    return;
                }
                LinearLayout emptyLayout = (LinearLayout) emptyView;
                TextView hintMessage = (TextView) ViewBindings.findChildViewById(emptyView, R.id.hintMessage);
                if (hintMessage == null) {
                    emptyMissingId = R.id.hintMessage;
                    ErrorReporter.fail("Missing required view with ID: "
                            .concat(emptyView.getResources().getResourceName(emptyMissingId)));
                    return;
                }
                HostTimerBinding emptyBinding = new HostTimerBinding(emptyLayout, emptyLayout, hintMessage, 1);
                missingId = R.id.et_search;
                EditText searchEdit = (EditText) ViewBindings.findChildViewById(view, R.id.et_search);
                if (searchEdit != null) {
                    missingId = R.id.iv_clear_query_text;
                    // The clear-query icon and the search container are only checked for presence;
                    // neither is stored in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.iv_clear_query_text) != null) {
                        missingId = R.id.ll_search_view;
                        if (ViewBindings.findChildViewById(view, R.id.ll_search_view) != null) {
                            missingId = R.id.rv_mp3_list;
                            RecyclerView mp3List = (RecyclerView) ViewBindings.findChildViewById(view,
                                    R.id.rv_mp3_list);
                            if (mp3List != null) {
                                // The casts below assume firstView is the empty-state binding,
                                // secondView the search field, thirdView the list and fourthView
                                // the cancel button. If that mapping changes, they throw
                                // ClassCastException.
                                binding = new ScreenBinding(rootLayout, cancelButton, emptyBinding, searchEdit,
                                        mp3List);
                                addContentView(rootLayout);

                                titleBar.setDisplay(5);
                                titleBar.init(R.drawable.back_btn_bg, 0, R.string.choose_mp3_as_bg);
                                // A custom title replaces the default string only when it is
                                // non-empty; null or "" keeps R.string.choose_mp3_as_bg. The
                                // search hint follows the same rule.
                                if (!TextUtils.isEmpty(title)) {
                                    titleBar.setTitle(title);
                                }
                                titleBar.setListener(new BackClickListener(this));

                                if (!TextUtils.isEmpty(searchHint)) {
                                    ((EditText) binding.secondView).setHint(searchHint);
                                }

                                ((EditText) binding.secondView).addTextChangedListener(new MultiTextWatcher(this, 2));
                                ((HostTimerBinding) binding.firstView).hintMessage.setText(R.string.no_result);
                                ((TextView) binding.fourthView).setOnClickListener(new ClickHandler(this, 8));
                                ((RecyclerView) binding.thirdView).setLayoutManager(new LinearLayoutManager(this,
                                        LinearLayoutManager.VERTICAL, false));
                                ((RecyclerView) binding.thirdView).setHasFixedSize(true);
                                // The adapter starts with an empty item list and has its context
                                // and inflater set directly. It is kept in the adapter field
                                // because refreshItemFor and onError notify it.
                                CommentsAdapter listAdapter = new CommentsAdapter();
                                listAdapter.items = new ArrayList();
                                listAdapter.context = this;
                                listAdapter.inflater = LayoutInflater.from(this);
                                adapter = listAdapter;
                                ((RecyclerView) binding.thirdView).setAdapter(listAdapter);

                                //add divider
                                RecyclerView listView = (RecyclerView) binding.thirdView;
                                DividerBuilder divider = new DividerBuilder(this);
                                // The divider inset is 70dp, converted to pixels for this screen
                                // before use.
                                divider.setInset(AppUtils2.dpToPx(this, 70));
                                divider.setColorRes(R.color.ll_divider);
                                listView.addItemDecoration(divider.build());

                                // The player is created after the adapter, so the completion and
                                // error callbacks, which both touch the adapter, can never run
                                // before it exists.
                                mediaPlayer = new MediaPlayer();
                                mediaPlayer.setOnCompletionListener(this);
                                mediaPlayer.setOnErrorListener(this);

                                PermissionRequest request = new PermissionRequest(this, 3);
                                ArrayList permissions = (ArrayList) request.permissions;
                                // READ_MEDIA_AUDIO is added only if it is not already listed, so
                                // the request never carries a duplicate entry.
                                if (!permissions.contains("android.permission.READ_MEDIA_AUDIO")) {
                                    permissions.add("android.permission.READ_MEDIA_AUDIO");
                                }
                                request.start(new BgMusicHandler(this, 0));
                                // Returning here skips the failure report. Reaching the last line
                                // means one lookup in the chain returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
