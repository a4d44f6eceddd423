/*
 * Runs a podcast recording screen. It asks for the RECORD_AUDIO permission, prepares a timestamped
 * mp3 under the app files directory, and lets the user pause the recorder, play back and seek the
 * take, mix in one of up to three downloaded background tracks, set pitch and effects, and send
 * the file to an editor. Observable fields connected to the data binding in onCreate hold the UI
 * state. curStatus (0 initial, 1, 2 paused, 3 playing) decides what refreshViews and
 * refreshTapText show. Results from other screens come back through onActivityResult, keyed by
 * request code. Slow work runs on RxJava io threads or in the view model's coroutine scope, and
 * results are delivered on the main thread.
 */
package com.elrinix.app.podcast.ui.publish.recording;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import rx.android.schedulers.AndroidSchedulers;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.ui.publish.AudioEditActivity;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityMenuClickHandler;
import unnamed.CuttingPanelBinding;
import unnamed.AppUtils2;
import unnamed.ActivityPermissionCallback;
import unnamed.AudioDecoder;
import unnamed.HeadsetModeCallback;
import unnamed.BgMusicService;
import unnamed.BottomSheetShowListener2;
import unnamed.ListUtils;
import unnamed.SchedulerProvider;
import unnamed.SwitchRunnable;
import unnamed.RecordingStartCallback;
import unnamed.ActionClickListener;
import unnamed.TitleUpdateCallback;
import unnamed.AudioMakerBackCallback;
import unnamed.DialogHolderFunction;
import unnamed.SeekBarListener;
import unnamed.MultiCallbackHandler;
import unnamed.SwitchFunction;
import unnamed.MultiRoleHandler;
import rx.Observable;
import unnamed.PermissionResultHandler;
import unnamed.RecordingSaveJob;
import unnamed.ListenerDispatcher2;
import unnamed.VoiceRecorder;
import unnamed.DialogHolder;
import unnamed.TypedDelegate;
import unnamed.EffectDialogConsumer;
import unnamed.LiveRoomLauncher;
import unnamed.TaskCoroutine;
import unnamed.RecordingViewModel;
import unnamed.EventReceiver;
import unnamed.DispatchHolder;
import unnamed.AudioMakerClickListener;
import unnamed.BgMusicCheckedListener;
import unnamed.AbstractAppUtils;
import unnamed.AudioMakerRunnable;
import unnamed.BaseActivity;
import unnamed.AudioMakerCallback;
import unnamed.AudioMakerCallback2;
import unnamed.TaskUtils;
import unnamed.EpisodeDraftDao;
import unnamed.Logger4;
import unnamed.ViewFactory2;
import unnamed.InflaterContextWrapper;
import unnamed.ValueSingle;
import unnamed.AudioMakerObserver;

/**
 * Screen that records, plays back and edits one episode, tied to the podcast id passed to start().
 */
public class AudioMakerActivity extends BaseActivity {
    /**
     * curStatus starts here. refreshViews uses this value to clear the timers and labels back to
     * the empty screen.
     */
    public static final int INITIAL_STATUS = 0;
    /**
     * Holds 0, 1, STATUS_PAUSED (2) or STATUS_PLAYING (3). refreshViews also checks for -1, and
     * ignores it.
     */
    public int curStatus = INITIAL_STATUS;

    // ─── UI ───────────────────────────────────────────────
    public CuttingPanelBinding binding;
    /**
     * Loaded once in onCreate so that refreshTapText can swap labels without looking up resources
     * again.
     */
    public String pauseLabel, resumeLabel, tapToRecordLabel, headphoneHintLabel, maxDurationLabel;

    /**
     * Set to an empty string in onCreate. refreshTapText shows it as the title while curStatus is
     * 1.
     */
    public String recordingHintLabel;
    public String recordToneLabel;
    /**
     * True while the recorder is capturing. stopRecording acts only while this is set.
     */
    public final ObservableBoolean isRecording = new ObservableBoolean(false);
    public final ObservableBoolean isPlaying = new ObservableBoolean(false);
    public final ObservableBoolean isBgMusicApplied = new ObservableBoolean(false);

    /**
     * Set once playback of the current take has started. refreshTapText uses it to hide the file
     * size text, and resetRecording clears it.
     */
    public final ObservableBoolean hasPlayedBack = new ObservableBoolean(false);
    /**
     * Becomes true after the first stop. The idle screen then shows the tap-to-record prompt
     * instead of the headphone hint.
     */
    public final ObservableBoolean hasRecording = new ObservableBoolean(false);
    /**
     * Background volume as a percentage. applyBgMusic divides it by 100 to get the mix factor
     * passed to the recorder.
     */
    public final ObservableInt bgVolume = new ObservableInt();

    public final ObservableField tapTextTitle = new ObservableField<>();
    public final ObservableField tapTextSubtitle = new ObservableField<>();
    /**
     * Both timer texts read "00:00" until a take exists. refreshViews writes these values back
     * when the status returns to initial.
     */
    public final ObservableField elapsedTimeText = new ObservableField<>("00:00");
    public final ObservableField durationText = new ObservableField<>("00:00");
    public final ObservableField bgMusicName = new ObservableField<>();

    public final ObservableBoolean hasBgMusic = new ObservableBoolean();
    public final ObservableBoolean isEnabled = new ObservableBoolean(true);
    public final ObservableInt playState = new ObservableInt();
    /**
     * Switches to the pressed icon in updateBgMusicOptions while at least one background track is
     * downloaded.
     */
    public final ObservableInt bgMusicIcon = new ObservableInt(R.mipmap.bgmusic_ic);
    public final ObservableInt recordToneIcon = new ObservableInt(R.mipmap.record_tone);

    public final ObservableField recordToneText = new ObservableField<>();
    public final ObservableBoolean isLoading = new ObservableBoolean();
    /**
     * Downloaded background tracks, reloaded after the music picker returns with request code
     * 1104. Only the first three ever get a radio button.
     */
    public final ArrayList<BgMusic> bgMusicList = new ArrayList<>();

    /**
     * Path of the background track now selected. It is an empty string when none is chosen, and is
     * never null, because updateBgMusicOptions calls equals on it.
     */
    public String bgMusicPath = "";
    public BottomSheetDialog bottomSheetDialog;

    // ─── Permissions ──────────────────────────────────────────
    public final ObservableBoolean hasAudioPermission = new ObservableBoolean(false);

    // ─── Recording state ──────────────────────────────────────
    public volatile boolean isBusy = false;
    /**
     * Absolute path of the current take. createRecordingFile sets it, and so do the results for
     * request codes 7 and 300 through their own branches. playRecording and openAudioEditor read
     * it.
     */
    public String recordingPath;
    public String recordingFileName;
    public VoiceRecorder audioRecorder;
    /**
     * playRecording calls reset on this player without a null check, so a player must exist before
     * the first playback.
     */
    public MediaPlayer mediaPlayer;
    public long lastTickTime = 0L;

    /**
     * Position in the take. refreshViews sets it back to 0, and resetRecording feeds it into
     * updateDurationText.
     */
    public int seekProgress = 0;

    // Flag positions passed to and from the audio editor
    public final ArrayList<Long> cutFlagList = new ArrayList<>();

    // ─── Intent extras ────────────────────────────────────────
    public String podcastId, idTag;

    // ─── Handlers ─────────────────────────────────────────────
    public final SwitchRunnable progressTicker = new SwitchRunnable(this, 1);
    /**
     * Main-looper handler that runs progressTicker. playRecording posts the ticker and
     * pausePlayback removes it, so only one playback loop runs at a time.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final MultiRoleHandler recordTicker = new MultiRoleHandler(this, 5);

    public final TypedDelegate permissionTicker = new TypedDelegate(this, 9);

    public final AudioMakerClickListener clickListener = new AudioMakerClickListener(this, 0);
    /**
     * Built with its own argument and no reference to the activity.
     */
    public final EpisodeDraftDao episodeDraftDao = new EpisodeDraftDao(0);
    public final AudioMakerClickListener optionClickListener = new AudioMakerClickListener(this, 8);
    public final EventReceiver headsetReceiver = new EventReceiver(this, 1);
    /**
     * The effect picker, kept apart from effectPanel.
     */
    public DispatchHolder effectPicker;

    // ─── ViewModel ────────────────────────────────────────────
    public RecordingViewModel viewModel18;

    // ─── Dialogs ──────────────────────────────────────────────
    public AlertDialog pitchDialog = null;
    public AlertDialog limitDialog;

    /**
     * Starts as null and is not assigned anywhere in this class.
     */
    public EditText nameEditText = null;
    public AlertDialog loadingDialog3;
    /**
     * Effect dialog holder. onEffect creates a new one on each call, and onDestroy releases the
     * latest one.
     */
    public DialogHolder effectPanel;

    /**
     * Launches this screen for a result with request code 2. In onActivityResult, result codes 2
     * and 3 for that request are passed back to the caller. The extras use the keys "podcastId"
     * and "idtag", which onCreate reads back.
     */
    public static void start(Activity context, String podId, String podName) {
        Intent starter = new Intent(context, AudioMakerActivity.class);
        starter.putExtra("podcastId", podId);
        starter.putExtra("idtag", podName);
        context.startActivityForResult(starter, 2);
        context.overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
    }

    /**
     * Plays the slide-in and fade transition. openAudioEditor calls it right after it starts the
     * editor.
     */
    @Override
    public final void setStatusBarLight() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
    }

    /**
     * Plays the reverse transition: fade forward and slide out to the right.
     */
    @Override
    public final void setStatusBarDark() {
        overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }

    /**
     * Closes loadingDialog3 if it is showing. Any exception, for example from a window that has
     * already gone, is logged and not rethrown.
     */
    public final void dismissLoadingDialog2() {
        try {
            if (loadingDialog3 != null && loadingDialog3.isShowing()) {
                loadingDialog3.dismiss();
            }
        } catch (Exception e) {
            Logger4.error("error: %s", e);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the base class can read it while it sets itself up.
        isPortrait = true;
        super.onCreate(savedInstanceState);

        // Keeps the screen on while this activity is in front, so a long recording is not cut off
        // when the device sleeps.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        podcastId = getIntent().getStringExtra("podcastId");
        idTag = getIntent().getStringExtra("idtag");
        // A missing or empty podcast id ends the screen at once. The early return skips the
        // binding and the listeners, so no later part of onCreate depends on a valid id.
        if (TextUtils.isEmpty(podcastId)) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, "Invalid podcast id.");
            finish();
            return;
        }
        Logger4.debug("podcast id = %s", podcastId);

        // Inflated with no parent and handed to addContentView, which places it inside the base
        // activity layout under titleBar.
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_audio_maker, null, false);
        addContentView(binding.getRoot());
        binding.setLifecycleOwner(this);

        // The title bar uses the back button and more-menu icons, and ActivityMenuClickHandler
        // receives its clicks.
        titleBar.setDisplay(5);
        titleBar.init(R.drawable.back_btn_bg, R.mipmap.player_more_menu, R.string.recording);
        titleBar.setListener(new ActivityMenuClickHandler(this));

        // ── Label cache ───────────────────────────────────────
        pauseLabel = getString(R.string.pause);
        resumeLabel = getString(R.string.resume);
        tapToRecordLabel = getString(R.string.tap_to_record);
        headphoneHintLabel = getString(R.string.use_headphone_for_better_quality);
        maxDurationLabel = getString(R.string.max_90_min);
        recordingHintLabel = "";

        // Read before bgVolume is set below, so the seek bar starts at the configured default.
        defaultBgVolume = getResources().getInteger(R.integer.default_recording_bg_volume);
        recordToneLabel = getString(R.string.record_tone);

        // ── DataBinding bindings ───────────────────────────────
        binding.bindIsEnabled(isRecording);
        binding.bindVisible(isPlaying);
        binding.bindIsPlaying(hasPlayedBack);
        binding.bindIsLoading(hasRecording);

        binding.bindEpisodeUrl(elapsedTimeText);
        binding.bindFileName(durationText);
        bgVolume.set(defaultBgVolume);
        binding.bindProgress(bgVolume);
        binding.bindStartTime(tapTextTitle);
        binding.bindEndTime(tapTextSubtitle);
        binding.bindHasBgMusic(hasBgMusic);

        binding.bindSelectedIndex(bgMusicIcon);

        binding.bindVolume(playState);
        binding.bindIsFadeIn(hasAudioPermission);

        binding.bindDurationMs(recordToneIcon);
        recordToneText.set(recordToneLabel);
        binding.bindEpisodeTitle(recordToneText);

        Logger4.error("bg mp3 name = %s", bgMusicName.get());

        // ── Callbacks ─────────────────────────────────────────
        final HeadsetModeCallback headsetCallback = new HeadsetModeCallback(this);
        // Reacts to changes of isEnabled through HeadsetModeCallback.
        isEnabled.addOnPropertyChangedCallback(headsetCallback);

        final RecordingStartCallback recordStartCallback = new RecordingStartCallback(this);
        // hasAudioPermission has two listeners: this one and ActivityPermissionCallback, added
        // further down. ObservableBoolean notifies only when its value actually changes. Setting
        // it to true again from reqPermission on every onStart therefore does not run them a
        // second time.
        hasAudioPermission.addOnPropertyChangedCallback(recordStartCallback);

        final TitleUpdateCallback playStateCallback = new TitleUpdateCallback(this);
        playState.addOnPropertyChangedCallback(playStateCallback);

        // ── Seek bar ──────────────────────────────────────────
        binding.progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));

        // Posted so the runnables run after the first layout pass, when the views have their
        // sizes.
        binding.bitrateText.post(new AudioMakerRunnable(this, 1));
        binding.topPanel.post(new AudioMakerRunnable(this, 0));

        binding.statusText.setOnClickListener(new AudioMakerClickListener(this, 2));
        binding.playButton.setOnClickListener(new AudioMakerClickListener(this, 3));

        // The hint text and hint icon share one listener, so a tap on either has the same effect.
        binding.hintText.setOnClickListener(new AudioMakerClickListener(this, 4));
        binding.hintIcon.setOnClickListener(new AudioMakerClickListener(this, 4));
        binding.saveButton.setOnClickListener(new AudioMakerClickListener(this, 5));
        binding.countText.setOnClickListener(new AudioMakerClickListener(this, 6));
        binding.positionText.setOnClickListener(new AudioMakerClickListener(this, 7));
        binding.cancelButton.setOnClickListener(new AudioMakerClickListener(this, 9));

        // The four radio buttons stand for no track (leftRadio) and list entries 0, 1 and 2.
        // updateBgMusicOptions checks the matching one, and that fires these listeners.
        binding.leftRadio.setOnCheckedChangeListener(new BgMusicCheckedListener(this, 2));
        binding.rightRadio.setOnCheckedChangeListener(new BgMusicCheckedListener(this, 3));
        binding.bothRadio.setOnCheckedChangeListener(new BgMusicCheckedListener(this, 0));
        binding.noneRadio.setOnCheckedChangeListener(new BgMusicCheckedListener(this, 1));
        binding.fileSizeText.setOnClickListener(new AudioMakerClickListener(this, 1));

        // ── ViewModel ─────────────────────────────────────────
        viewModel18 = new ViewModelProvider(this).get(RecordingViewModel.class);

        // Observing with this activity as the lifecycle owner means updates arrive only while it
        // is started, and the observers are removed on destroy.
        viewModel18.taskProgress.observe(this,
                new AudioMakerObserver(this, 0));

        viewModel18.downloadProgress.observe(this,
                new AudioMakerObserver(this, 1));

        viewModel18.isPlaying.observe(this,
                new AudioMakerObserver(this, 2));

        hasAudioPermission.addOnPropertyChangedCallback(new ActivityPermissionCallback(this));

        viewModel18.localPath.observe(this,
                new AudioMakerObserver(this, 3));

        // Sends the broadcast that closes a live cast, then releases the live room, before
        // recording starts.
        AbstractAppUtils.sendLiveCastCloseBroadcast(this);
        LiveRoomLauncher.release(this);

        // backPressCallback is registered with this activity as owner, so it is removed with the
        // activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    // ─── Back press ──────────────────────────────────────────
    public final AudioMakerBackCallback backPressCallback
            = new AudioMakerBackCallback(this);

    @Override
    public final void finish() {
        Logger4.debug("on finish in audio maker activity.");
        super.finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Creates the shared ViewFactory2 only once, starting from an empty list. Later activities
        // reuse ViewFactory2.instance.
        ViewFactory2 instance = ViewFactory2.instance;
        if (instance == null) {
            final List updatedDirs = new ArrayList<>();
            final ViewFactory2 viewFactory = new ViewFactory2(ListUtils.toList(updatedDirs));
            ViewFactory2.instance = viewFactory;
            instance = viewFactory;
        }

        // Wraps the base context so that every view this activity inflates goes through the shared
        // ViewFactory2.
        super.attachBaseContext(new InflaterContextWrapper(newBase, instance));
    }

    /**
     * Makes an empty file for a new take and points recordingPath at it. It returns false if
     * createNewFile throws or reports that it did nothing.
     */
    public final boolean createRecordingFile() {
        final String recordingPath = getFilesDir().getAbsolutePath() + "/Recordings/";
        final File recordingDir = new File(recordingPath);

        // mkdirs also builds the missing parent folders. Its result is ignored, and createNewFile
        // below fails if the folder still does not exist.
        if (!recordingDir.isDirectory()) {
            recordingDir.mkdirs();
        }

        // The current time in milliseconds becomes the name, giving Recording_<millis>.mp3. Any
        // leftover file with that name is deleted first, so the new file starts empty.
        recordingFileName = "" + System.currentTimeMillis();
        this.recordingPath = recordingPath + "Recording_" + recordingFileName + ".mp3";

        Logger4.debug("init recording file = %s", this.recordingPath);
        final File recordingFile = new File(this.recordingPath);

        if (recordingFile.exists()) {
            recordingFile.delete();
        }

        boolean created;
        try {
            created = recordingFile.createNewFile();
        } catch (IOException e) {
            Logger4.error("error: %s", e);
            created = false;
        }

        // Cut flags belong to the previous take and would point at the wrong places in a new file,
        // so they are cleared.
        cutFlagList.clear();

        Logger4.debug("recording path = %s, length = %d",
                this.recordingPath, recordingFile.length());
        return created;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Checked on every start, so a permission granted in system settings while the screen was
        // hidden is picked up when the user comes back.
        reqPermission(null);
    }

    /**
     * Sets hasAudioPermission when RECORD_AUDIO is already granted. Otherwise it shows the
     * rationale snackbar or asks the system, using request code 1. Both SDK branches run the same
     * steps.
     */
    public void reqPermission(View btn) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.RECORD_AUDIO)) {
                    // When a rationale is expected, the screen is redrawn and the snackbar shown,
                    // and no system dialog is opened.
                    refreshViews();
                    showSnackbar(getString(R.string.req_record_permissions));
                } else {
                    requestPermissions(new String[]{
                            Manifest.permission.RECORD_AUDIO}, 1);
                }
            } else {
                hasAudioPermission.set(true);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.RECORD_AUDIO)) {
                    refreshViews();
                    showSnackbar(getString(R.string.req_record_permissions));
                } else {
                    requestPermissions(new String[]{
                            Manifest.permission.RECORD_AUDIO}, 1);
                }
            } else {
                hasAudioPermission.set(true);
            }
        }
    }

    /**
     * Maps curStatus onto isPlaying, the tap labels and the timers. Example: curStatus 2 sets
     * isPlaying to false and refreshes the labels, leaving the timers as they are. Only status 0
     * clears them.
     */
    public final void refreshViews() {
        Logger4.debug("====invalidateViews==== curStatus = " + curStatus);
        if (curStatus == STATUS_PLAYING) {
            isPlaying.set(true);
            refreshTapText();
        } else if (curStatus == 1) {
            isPlaying.set(false);
            refreshTapText();
        } else if (curStatus == STATUS_PAUSED) {
            isPlaying.set(false);
            refreshTapText();
        } else if (curStatus != -1) {
            // Resets everything for a fresh take: recording and playing flags, labels, the
            // duration text, the elapsed text and seekProgress.
            if (curStatus == INITIAL_STATUS) {
                isRecording.set(false);
                isPlaying.set(false);
                refreshTapText();
                updateDurationText(0);
                elapsedTimeText.set("00:00");
                seekProgress = 0;
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // Starts as false when grantResults is empty, which is the case when the request
                // was interrupted. Any single denied entry then turns the result false.
                boolean perOk = grantResults.length > 0;
                for (int rst : grantResults) {
                    perOk = perOk && (rst == PackageManager.PERMISSION_GRANTED);
                }
                if (perOk) {
                    hasAudioPermission.set(true);
                } else {
                    refreshViews();
                    showSnackbar(getString(R.string.req_record_permissions));
                }
                break;
            }

            // Request code 2 uses the same all-granted check. When it passes, the audio file
            // picker opens.
            case 2: {
                boolean permissionOk = grantResults.length > 0;
                for (int rst : grantResults) {
                    permissionOk = permissionOk && (rst == PackageManager.PERMISSION_GRANTED);
                }
                if (permissionOk) {
                    chooseAudioFile();
                } else {
                    showSnackbar(getString(R.string.req_storages_permissions));
                }
            }

        }
    }

    /**
     * One snackbar is created and then reused. Later calls only change its text and show it again.
     */
    public Snackbar snackbar = null;

    public final void showSnackbar(String info) {

        int textColor;

        if (snackbar == null) {
            // LENGTH_INDEFINITE keeps the message on screen until the user taps the OK action.
            snackbar = Snackbar.make(binding.rootLayout, info, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(android.R.string.ok, new AudioMakerClickListener(this, 10));
            // The action and message colours are set only when the snackbar is created, because
            // the content layout keeps them afterwards.
            textColor = this.getResources().getColor(R.color.elrinix_color);

            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(textColor);

            textColor = this.getResources().getColor(R.color.white_color_always);
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(textColor);
        }
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setText(info);
        snackbar.show();
    }

    /**
     * Chooses the background track by 1-based position and passes it to the recorder. A position
     * of 0 or less clears the track, and a position above the list size only redraws the radio
     * options. Example: bgVolume 50 gives a factor of 0.5, and savedPos 2 picks bgMusicList entry
     * 1.
     */
    public final void applyBgMusic(int savedPos, boolean enable) {

        if (savedPos > bgMusicList.size()) {
            updateBgMusicOptions();
            return;
        }

        // With enable set to false, the call does nothing, unless the position was above the list
        // size.
        if (!enable) {
            return;
        }

        // Used only in the log below. The recorder gets its own copy, computed in volumeFactor.
        float factor = (float) ((double) bgVolume.get() / 100.0);

        int canEnable = savedPos > 0 ? 1 : 0;
        if (savedPos > 0) {
            // Index savedPos - 1 is valid because the check above allows savedPos to equal the
            // size at most.
            this.bgMusicPath = bgMusicList.get(savedPos - 1).getPath();
            if (TextUtils.isEmpty(bgMusicPath)) {
                Logger4.error("invalid background file path!");
                this.bgMusicPath = "";
                canEnable = 0;
            }
            // Playback stops before the track changes, because pausePlayback resets the player.
            if (isPlaying.get()) {
                pausePlayback();
            }
        } else {
            this.bgMusicPath = "";
        }

        Logger4.debug("enabled = %d, volume = %f, path = %s", canEnable, factor, bgMusicPath);

        if (!TextUtils.isEmpty(bgMusicPath) && audioRecorder != null) {
            isBgMusicApplied.set(true);
            double volumeFactor = (double) bgVolume.get() / 100.0;
            // Only hand a new background track to the recorder when it differs from the current one
            if (!audioRecorder.pitchMode.equals(bgMusicPath)) {
                // The recorder keeps the background path in pitchMode and the volume in threshold.
                // Setting stopped to true flags the change to it.
                audioRecorder.pitchMode = bgMusicPath;
                audioRecorder.threshold = volumeFactor;
                audioRecorder.stopped = true;
                Logger4.debug("bg path = %s, factor = %f, bg changed = %b",
                        audioRecorder.pitchMode, audioRecorder.threshold, audioRecorder.stopped);
            }
        } else if (audioRecorder != null) {
            // With no track, or an empty path, the recorder's path is cleared and the change is
            // flagged the same way.
            isBgMusicApplied.set(false);
            audioRecorder.pitchMode = "";
            audioRecorder.stopped = true;
        }
    }

    /**
     * Puts the wave view and play state back to idle, clears seekOffset and the played-back flag,
     * and refreshes the duration. Playback that is running is paused first, and then the views are
     * redrawn.
     */
    public final void resetRecording() {
        binding.waveView.setState(0);
        playState.set(0);
        seekOffset = 0;
        hasPlayedBack.set(false);
        updateDurationText(seekProgress);

        if (curStatus == STATUS_PLAYING) {
            curStatus = STATUS_PAUSED;
            pausePlayback();
        }

        refreshViews();
    }

    /**
     * Shows one radio button per downloaded track, up to three, plus leftRadio for no track. It
     * then checks the button whose path equals bgMusicPath. Example: with two tracks where
     * bgMusicPath matches entry 1, bothRadio is checked and noneRadio is hidden.
     */
    public final void updateBgMusicOptions() {

        if (bgMusicList.size() > 0) {
            hasBgMusic.set(true);
            bgMusicIcon.set(R.mipmap.bgmusic_pressed);

            if (bgMusicList.size() == 1) {
                binding.leftRadio.setVisibility(View.VISIBLE);
                binding.rightRadio.setVisibility(View.VISIBLE);
                binding.rightRadio.setText(bgMusicList.get(0).getName());
                binding.bothRadio.setVisibility(View.INVISIBLE);
                binding.noneRadio.setVisibility(View.INVISIBLE);

                // leftRadio is checked as the fallback whenever bgMusicPath is empty or matches
                // none of the shown tracks.
                if (bgMusicPath.equals(bgMusicList.get(0).getPath())) {
                    binding.rightRadio.setChecked(true);
                } else {
                    binding.leftRadio.setChecked(true);
                }
            } else if (bgMusicList.size() == 2) {
                binding.leftRadio.setVisibility(View.VISIBLE);
                binding.rightRadio.setVisibility(View.VISIBLE);
                binding.rightRadio.setText(bgMusicList.get(0).getName());
                binding.bothRadio.setVisibility(View.VISIBLE);
                binding.bothRadio.setText(bgMusicList.get(1).getName());
                binding.noneRadio.setVisibility(View.INVISIBLE);

                if (bgMusicPath.equals(bgMusicList.get(0).getPath())) {
                    binding.rightRadio.setChecked(true);
                } else if (bgMusicPath.equals(bgMusicList.get(1).getPath())) {
                    binding.bothRadio.setChecked(true);
                } else {
                    binding.leftRadio.setChecked(true);
                }
            } else if (bgMusicList.size() >= 3) {
                binding.leftRadio.setVisibility(View.VISIBLE);
                binding.rightRadio.setVisibility(View.VISIBLE);
                binding.rightRadio.setText(bgMusicList.get(0).getName());
                binding.bothRadio.setVisibility(View.VISIBLE);
                binding.bothRadio.setText(bgMusicList.get(1).getName());
                binding.noneRadio.setVisibility(View.VISIBLE);
                binding.noneRadio.setText(bgMusicList.get(2).getName());

                if (bgMusicPath.equals(bgMusicList.get(0).getPath())) {
                    binding.rightRadio.setChecked(true);
                } else if (bgMusicPath.equals(bgMusicList.get(1).getPath())) {
                    binding.bothRadio.setChecked(true);
                } else if (bgMusicPath.equals(bgMusicList.get(2).getPath())) {
                    binding.noneRadio.setChecked(true);
                } else {
                    binding.leftRadio.setChecked(true);
                }
            }
        } else {
            // With no tracks, the option section is hidden, the icon is reset and leftRadio is
            // checked.
            hasBgMusic.set(false);
            bgMusicIcon.set(R.mipmap.bgmusic_ic);
            binding.leftRadio.setChecked(true);
        }
    }

    /**
     * Picks the title, subtitle and file size visibility from curStatus. Example: status 0 with no
     * take yet shows the headphone hint and the limit text, and status 1 shows the pause label.
     */
    public final void refreshTapText() {
        Logger4.debug("refreshTapText: curStatus = %d", curStatus);

        if (curStatus == INITIAL_STATUS) {
            if (hasRecording.get()) {
                tapTextTitle.set(tapToRecordLabel);
                tapTextSubtitle.set("");
            } else {
                tapTextTitle.set(headphoneHintLabel);
                tapTextSubtitle.set(maxDurationLabel);
            }

            binding.fileSizeText.setVisibility(View.INVISIBLE);
        } else if (curStatus == 1) {
            tapTextTitle.set(recordingHintLabel);
            tapTextSubtitle.set(pauseLabel);
            binding.fileSizeText.setVisibility(View.VISIBLE);
        } else {
            tapTextTitle.set("");
            tapTextSubtitle.set(resumeLabel);
            if (hasPlayedBack.get()) {
                binding.fileSizeText.setVisibility(View.INVISIBLE);
            } else {
                binding.fileSizeText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stops a running recording, or clears the background track, and then opens the music selector
     * with request code 1104. That result reloads bgMusicList.
     */
    public void onBgMusicMenu(View btn) {
        if (!hasAudioPermission.get()) {
            return;
        }

        if (isRecording.get()) {
            stopRecording();
        } else {
            // Position -1 goes to the branch that clears the track, so no stale track stays on the
            // recorder while the user picks another.
            applyBgMusic(-1, true);
        }

        startActivityForResult(new Intent(this, SelectBgMusicActivity.class), 1104);
    }

    /**
     * Opens a bottom sheet with a pitch seek bar, but only when a recorder exists. The bar's
     * position is the recorder state plus 12, so 12 means no shift. Example: state -3 puts the bar
     * at 9 and shows "-3".
     */
    public void onBgPitchMenu(View btn) {
        if (!hasAudioPermission.get()) {
            return;
        }

        if (audioRecorder != null) {
            PermissionResultHandler bottomDialog = new PermissionResultHandler(2);

            int mPitch = audioRecorder.state;
            AudioMakerCallback sbClick = new AudioMakerCallback(this, 3);

            // requestCode and podcast on this handler hold the current pitch and the callback that
            // applies the chosen value.
            bottomDialog.requestCode = mPitch;
            bottomDialog.podcast = sbClick;

            View dialog = LayoutInflater.from(this).inflate(R.layout.pitch_bottom_dialog_layout, null);

            bottomDialog.presetNoises = (SeekBar) dialog.findViewById(R.id.sk_pitch);
            bottomDialog.listener = (TextView) dialog.findViewById(R.id.tv_progress);

            ((SeekBar) bottomDialog.presetNoises).setOnSeekBarChangeListener(new SeekBarListener(bottomDialog, 2));

            ((SeekBar) bottomDialog.presetNoises).setProgress(12 + bottomDialog.requestCode);
            ((TextView) bottomDialog.listener).setText("" + (((SeekBar) bottomDialog.presetNoises).getProgress() - 12));

            bottomDialog.activity = new BottomSheetDialog(this);
            ((BottomSheetDialog) bottomDialog.activity).setContentView(dialog);
            ((BottomSheetDialog) bottomDialog.activity).setCanceledOnTouchOutside(true);
            ((BottomSheetDialog) bottomDialog.activity).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ((BottomSheetDialog) bottomDialog.activity).setOnShowListener(new BottomSheetShowListener2(dialog));
            ((BottomSheetDialog) bottomDialog.activity).show();

            // The close icon's listener is set after show(), because the view is part of the
            // dialog content that has just been attached.
            dialog.findViewById(R.id.iv_close).setOnClickListener(new ActionClickListener(bottomDialog, 22));
        }
    }

    /**
     * Builds a new effect dialog each time. The io thread maps an empty string through
     * DialogHolderFunction, and EffectDialogConsumer receives the result on the main thread.
     */
    public void onEffect(View btn) {

        if (!hasAudioPermission.get()) {
            return;
        }

        effectPanel = new DialogHolder(this);

        String effectTitle = getString(R.string.record_effects);

        DialogHolder effectHolder = effectPanel;
        AudioMakerCallback2 effectCallback = new AudioMakerCallback2(this, 0);
        SwitchFunction effectFunction = new SwitchFunction(this, 10);
        AudioMakerCallback2 effectDoneCallback = new AudioMakerCallback2(this, 1);

        Observable effectSource = new ValueSingle("");

        // Each method reference is bound to a fresh ListenerDispatcher2 instance, and the numeric
        // argument selects its mode.
        effectSource = effectSource.map(new ListenerDispatcher2(new DialogHolderFunction(effectHolder, 0), 11)::map);
        effectSource = effectSource.subscribeOn(SchedulerProvider.getInstance().ioScheduler);
        effectSource = effectSource.observeOn(AndroidSchedulers.mainThread());

        EffectDialogConsumer subscriber = new EffectDialogConsumer(effectHolder, effectTitle,
                effectCallback, effectFunction, effectDoneCallback);

        // The subscription is stored on the holder so that releasing the panel in onDestroy can
        // dispose of it.
        effectHolder.disposable = effectSource.subscribe(new ListenerDispatcher2(subscriber, 12)::call,
                new MultiCallbackHandler(1));
    }

    /**
     * Seek position in the same units that updateDurationText converts. playRecording seeks to it
     * only when playback is started by a button other than the play button.
     */
    public int seekOffset = 0;

    /**
     * In the paused state, this replays the take from the file through a fresh prepare, then
     * starts progressTicker. In the playing state, it pauses. Any other status does nothing.
     */
    public void playRecording(View btn) {

        int frameCount;

        Logger4.debug("recordingPath = %s", recordingPath);

        if (curStatus == STATUS_PAUSED) {
            File file = new File(recordingPath);
            // Nothing happens if the file is missing, for example before the first take exists.
            if (file.isFile() && file.exists()) {
                hasPlayedBack.set(true);

                if (btn.getId() == R.id.tv_play_recording) {
                    binding.waveView.setState(1);
                    playState.set(1);
                }

                try {
                    // The player is reset before each replay because pausePlayback leaves it
                    // reset. prepare runs synchronously on the main thread.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(recordingPath);
                    mediaPlayer.prepare();
                    mediaPlayer.start();

                    if (seekOffset > 0 && btn.getId() != R.id.tv_play_recording) {
                        // The offset is converted to milliseconds. Example: seekOffset 100 gives
                        // 13061 ms.
                        frameCount = (int) (long) (seekOffset * 130.6122448979592);
                        mediaPlayer.seekTo(frameCount);
                    }

                    curStatus = STATUS_PLAYING;
                    refreshViews();

                    // The first tick runs 100 ms after playback starts. pausePlayback removes it
                    // again.
                    mainHandler.postDelayed(progressTicker, 100L);

                } catch (Exception e) {
                    Logger4.error("error: %s", e);
                    if (btn.getId() == R.id.tv_play_recording) {
                        binding.waveView.setState(0);
                        playState.set(0);
                    }
                    AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.failed));
                }
            }
        } else if (curStatus == STATUS_PLAYING) {
            pausePlayback();
            refreshViews();
        }
    }

    /**
     * Marks the take as paused and resets the player instead of pausing it. The next playRecording
     * therefore prepares the file again. The ticker is removed even when no player exists.
     */
    public final void pausePlayback() {
        curStatus = STATUS_PAUSED;

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            isPlaying.set(false);
        }

        mainHandler.removeCallbacks(progressTicker);
        isPlaying.set(false);
    }

    /**
     * Only acts while recording. It clears sendLevel, stops the encoder, marks that a take exists
     * and moves to the paused state so playback is allowed.
     */
    public final void stopRecording() {
        Logger4.debug("stopRecording:curStatus=%d", curStatus);

        if (isRecording.get()) {
            Logger4.debug("stop:state = %b", audioRecorder.sendLevel);

            audioRecorder.sendLevel = false;
            AudioDecoder encoder = audioRecorder.encoder;
            if (encoder != null) {
                encoder.stop();
            }
            isRecording.set(false);

            if (!hasRecording.get()) {
                hasRecording.set(true);
            }

            curStatus = STATUS_PAUSED;
            refreshViews();
        }
    }

    /**
     * Opens the media store audio picker if an app can handle it. Otherwise it falls back to a
     * content chooser for audio/mpeg. Both use request code 100.
     */
    public final void chooseAudioFile() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

        if (intent.resolveActivity(getPackageManager()) != null) {
            Logger4.debug("chooseAudioFile: EXTERNAL_CONTENT_URI");
            startActivityForResult(intent, 100);
        } else {
            Logger4.debug("chooseAudioFile: ACTION_GET_CONTENT");
            try {
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickIntent.setType("audio/mpeg");
                startActivityForResult(pickIntent, 100);
            } catch (Exception e1) {
                Logger4.error("No apps can perform this action.");
                AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.failed));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int
            resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("AudioMakerActivity", "on activity result: request code = "
                + requestCode + ", result code = " + resultCode + ", data = " + data);

        // The picked Uri is imported on an io thread while the loading dialog is up. The results
        // arrive on the main thread at AudioMakerCallback 1 on success or 2 on error.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                showLoadingDialog(R.string.loading);
                Uri uri = data.getData();

                Observable pathSingle = new ValueSingle(uri);
                pathSingle = pathSingle.map(new AudioMakerCallback(this, 0)::importAudioFile);
                Observable backgroundTask = pathSingle.subscribeOn(SchedulerProvider.getInstance().ioScheduler);
                Observable mainTask = backgroundTask.observeOn(AndroidSchedulers.mainThread());
                // Passing the subscription to addDisposable ties the import to this screen's
                // disposables.
                addDisposable(mainTask.subscribe(new AudioMakerCallback(this, 1), new AudioMakerCallback(this, 2)));
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                String bgPath = data.getStringExtra("mp3_path");
                String bgName = data.getStringExtra("mp3_name");

                Logger4.error("handleChooseBgResult:path = %s", bgPath);

                bgMusicName.set(bgName);
                this.bgMusicPath = bgPath;
            }
        } else if (requestCode == 1104) {
            if (resultCode == RESULT_OK) {
                BgMusicService bgService = new BgMusicService(0);
                List<BgMusic> musicList = bgService.loadDownloadedBgMusic();

                Logger4.debug("selected musics = %s", musicList);

                bgMusicList.clear();

                if (musicList.size() > 0) {
                    bgMusicList.addAll(musicList);
                }

                Logger4.debug("on bg file selected: size = %d", bgMusicList.size());

                updateBgMusicOptions();
            }
        } else if (300 == requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                String activityPath = data.getStringExtra("new_path");
                long[] flagArray = data.getLongArrayExtra("flag_array");
                long mediaSize = data.getLongExtra("media_size", 0L);

                Logger4.debug("on cut done: new path = %s, new size = %d, flag array = %s", activityPath, mediaSize, Arrays.toString(flagArray));
                cutFlagList.clear();

                if (flagArray != null) {
                    for (long offset : flagArray) {
                        cutFlagList.add(offset);
                    }
                }

                // The view model loads the edited file in its own scope, so the work is not tied
                // to this activity's lifecycle.
                if (activityPath != null) {
                    final RecordingViewModel viewModel = viewModel18;
                    final TaskCoroutine recordingTask = new TaskCoroutine(viewModel, activityPath, null, 6);
                    TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, recordingTask, 3);
                } else {
                    Logger4.error("new path is null!");
                }
            }
        } else if (400 == requestCode) {
            if (data != null) {
                Logger4.debug("selected audio effect: path = %s", data.getStringExtra("mp3_path"));
                Logger4.debug("selected audio effect: name = %s", data.getStringExtra("mp3_name"));

                if (data.getStringExtra("mp3_path") != null) {
                    String soundPath = data.getStringExtra("mp3_path");
                    String soundName = data.getStringExtra("mp3_name");
                    File soundFile = new File(soundPath);

                    if (soundFile.exists()) {
                        String absolutePath = soundFile.getAbsolutePath();
                        long bytes = soundFile.length();
                        Logger4.debug("live audio effect size = %d", bytes);
                        Logger4.debug("live audio effect path = %s", absolutePath);

                        final RecordingViewModel viewModel = viewModel18;
                        final RecordingSaveJob parentJob = new RecordingSaveJob(viewModel, this, soundName, absolutePath, bytes, null);

                        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, parentJob, 3);
                    }
                }
            }
        } else if (2 == requestCode) {
            if (2 == resultCode) {
                setResult(2);
                finish();
            } else if (3 == resultCode) {
                setResult(3);
                finish();
            }
        } else if (7 == requestCode) {
            // Reads column index 1 of the first row returned for the chosen Uri and stores it as
            // recordingPath.
            if (RESULT_OK == resultCode) {
                Uri uri = data.getData();
                Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
                cursor.moveToFirst();
                int file = 1;
                String recordingPath = cursor.getString(file);
                cursor.close();
                this.recordingPath = recordingPath;
                Logger4.debug("recording file = " + recordingPath);

                Toast.makeText(this, data.getData().toString(), Toast.LENGTH_LONG).show();
            } else {
                AppUtils2.showToast(this, Toast.LENGTH_SHORT, "No recordings selected.");
            }
        }
    }

    /**
     * Shows the take duration as minutes and seconds. Offsets of 0 or less show "00:00". A
     * positive offset with no recorder leaves the text as it is. Example: offset 100 gives 13061
     * ms, plus 500 makes 13561, and dividing by 1000 gives 13 s.
     */
    public final void updateDurationText(int offset) {
        if (offset <= 0) {
            durationText.set("00:00");
        } else if (audioRecorder != null) {
            // Offset units to milliseconds, rounded to whole seconds
            durationText.set(AppUtils2.formatDurationMinSec(((long) (offset * 130.6122448979592) + 500L) / 1000L));
        }
    }

    /**
     * Stops playback so the player releases the file, then sends its path and any cut flags to
     * AudioEditActivity. The result comes back under request code 300.
     */
    public final void openAudioEditor() {
        pausePlayback();
        Intent intent = new Intent(this, AudioEditActivity.class);

        intent.putExtra("media_url", recordingPath);

        // The flag extra is left out entirely when there are no cuts.
        if (!this.cutFlagList.isEmpty()) {
            long[] flagArray = new long[cutFlagList.size()];
            for (int i = 0; i < cutFlagList.size(); i++) {
                flagArray[i] = cutFlagList.get(i);
            }

            intent.putExtra("flag_array", flagArray);
        }

        startActivityForResult(intent, 300);
        setStatusBarLight();
    }

    /**
     * Closes the pitch and bottom sheet dialogs before the screen is paused, so they do not
     * outlive the window that owns them.
     */
    @Override
    public final void onPause() {
        if (pitchDialog != null && pitchDialog.isShowing()) {
            pitchDialog.dismiss();
        }

        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }

        super.onPause();
    }

    /**
     * Releases resources in order. The recorder is stopped before its record source, encoders and
     * pitch effect are freed, and each released field is set to null.
     */
    @Override
    public final void onDestroy() {
        // The receiver is unregistered only when permission was granted. An
        // IllegalArgumentException from a receiver that was never registered is caught and logged.
        if (hasAudioPermission.get()) {
            try {
                unregisterReceiver(headsetReceiver);
            } catch (IllegalArgumentException e) {
                Logger4.error("headset receiver not registered: %s", e);
            }
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacks(progressTicker);
        }

        // Stops a running take first, so the encoder is not in use when it is released below.
        stopRecording();

        if (audioRecorder != null) {
            // Clearing enabled and sendLevel before the release calls keeps the recorder from
            // going on with parts that are about to be freed.
            audioRecorder.enabled = false;
            audioRecorder.sendLevel = false;

            if (audioRecorder.audioRecord != null) {
                audioRecorder.audioRecord.release();
                audioRecorder.audioRecord = null;
            }

            if (audioRecorder.encoder != null) {
                audioRecorder.encoder.release();
                audioRecorder.encoder = null;
            }

            if (audioRecorder.encoderB != null) {
                audioRecorder.encoderB.release();
                audioRecorder.encoderB = null;
            }

            if (audioRecorder.pitchEffect != null) {
                audioRecorder.pitchEffect.releaseHandle();
                audioRecorder.pitchEffect = null;
            }
            audioRecorder = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (effectPanel != null) {
            effectPanel.release();
            effectPanel = null;
        }

        // Calls dismissLoadingDialog, not dismissLoadingDialog2.
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * Read from resources in onCreate and used as the starting value of bgVolume.
     */
    public int defaultBgVolume;

    /**
     * The take exists and is not playing. playRecording starts playback only from this state.
     */
    private static final int STATUS_PAUSED = 2;

    /**
     * Playback is running. resetRecording and playRecording pause it from this state.
     */
    private static final int STATUS_PLAYING = 3;

}
