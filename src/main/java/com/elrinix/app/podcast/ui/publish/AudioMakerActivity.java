/*
 * Runs an in-app audio recording screen. It asks for microphone permission (and storage read below
 * Android Q), then creates a timestamped MP3 in app storage and an AudioRecorder that writes to
 * it. The user can record, pause, preview, trim at a wave cursor, mix background music, change
 * pitch, play effects and save the take as an episode draft. One integer status (ready, recording,
 * stopped, playing) is shared by the recorder callback, the playback code and the buttons, and
 * refreshUi turns it into observable fields bound to the layout. Each amplitude callback counts as
 * one sample, and sampleCount with AudioRecorder.samplesToMillis gives every duration used for
 * labels, the 90-minute limit, cut points and the saved draft.
 */
package com.elrinix.app.podcast.ui.publish;

import rx.android.schedulers.AndroidSchedulers;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import audio.AudioRecorder;

import unnamed.BaseActivity;

import codec.AudioCodec;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.customized.CuttingWaveView;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.liveroom.LiveRoomHelper;
import com.elrinix.app.podcast.widget.TitleBar;

import config.Urls;

import cutter.Mp3Cutter;

import data.AudioImporter;
import data.BgMusicRepository;
import data.DraftRepository;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import layouts.ActivityAudioMakerBinding;

import locale.LocaleHelper;

import unnamed.Logger;


import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import startup.ActivityInitializer;

import threading.BackgroundThreads;

import unnamed.Analytics;
import utils.AppSettings;
import utils.EffectUtils;
import com.elrinix.app.podcast.utils.RxSchedulers;
import unnamed.AppUtils2;
import utils.UriUtils;
import unnamed.Param;

/**
 * Expects the extras podcastId, which is required, and idtag, both as set by start().
 */
public class AudioMakerActivity extends BaseActivity {

    /**
     * Upper bound checked in onSave against samplesToMillis(sampleCount): 90 × 60 × 1000 =
     * 5,400,000 ms. Longer takes get the limit dialog instead of the title dialog.
     */
    private final long MAX_DURATION_MS = 90 * 60 * 1000L;    // 90 mins

    /**
     * Request code for the system audio picker opened by checkReadPermission; its result goes to
     * handleAudioResult.
     */
    private final int REQUEST_PICK_AUDIO = 100;
    /**
     * Request code whose result is read by handleBgResult through the extras mp3_path and
     * mp3_name.
     */
    private final int REQUEST_PICK_BG = 200;
    /**
     * Index into effectNames of the effect the recorder reports as playing, or -1 when none.
     * recorderCallback keeps it current and pushes it to effectMenu to highlight the item.
     */
    private int effectIndex = -1;

    /**
     * Static, so shared by every instance. Holds the effect file paths filled by initEffects and
     * matched against the paths the recorder reports in onEffectStarted; the grid menu's item
     * index addresses it directly.
     */
    public static String[] effectNames;

    // status of recording
    private int status = 0;  // 0: ready; 1:recording; 2:recording stopped; 3:recording playing

    /**
     * Number of amplitude callbacks since the last reset. Every duration here comes from it
     * through AudioRecorder.samplesToMillis. It becomes the cursor index after a cut and zero
     * whenever refreshUi runs with status 0.
     */
    private int sampleCount = 0;
    /**
     * Milliseconds string taken when the recording file is created; it is part of the file name
     * and is the first argument of the saved EpisodeDraft.
     */
    private String recordingTimestamp;
    /**
     * Absolute path of the current MP3. prepareRecordingFile replaces it, and it stays the same
     * across a cut because the trimmed file is renamed onto it.
     */
    private String recordingPath;
    private AudioRecorder recorder;
    private EpisodeDraft episodeDraft;
    private DraftRepository draftRepository = new DraftRepository();

    /**
     * Both extras read in onCreate are copied into saved drafts and passed to the importer.
     */
    private String podcastId;
    private String podcastIdTag;
    private String pauseHint;
    private String pausedHint;
    private String recordHint;
    private String headphoneHint;
    private String microphoneHint;
    private String maxDurationHint;

    private String recordToneLabel;

    private PitchMenu pitchMenu;
    /**
     * Both menus are recreated on each open. effectMenu is cleared by the grid's onClose, so
     * recorder callbacks only update a menu that is still open.
     */
    private EffectGridMenu effectMenu;
    /**
     * Held so the recorder's onStop callback and onPause can dismiss the options sheet.
     */
    private BottomSheetDialog bottomSheet;
    /**
     * Created on first use by showSnackbar and reused afterwards with new text.
     */
    private Snackbar snackbar;

    // register headset plugin/plugout event receiver
    private BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        // Switches the recorder's live monitoring on when a wired or Bluetooth headset is
        // attached. When the headset goes away, it sets monitoring to wiredMonitor or
        // bluetoothMonitor. startRecording registers this receiver under two filters, and
        // onDestroy unregisters it.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                if (intent.hasExtra("state")) {
                    // The headset-plug broadcast reports 0 for unplugged and any other value for
                    // plugged; a broadcast without the state extra changes nothing.
                    if (intent.getIntExtra("state", -1) == 0) {
                        Logger.info("on headset PLUGOUT.");
                        recorder.setMonitorEnabled(wiredMonitor);
                    } else {
                        Logger.info("on headset PLUGIN.");
                        recorder.setMonitorEnabled(true);
                    }
                }
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                // The Bluetooth case asks the default adapter for the headset profile's current
                // state instead of reading the broadcast extras, so any state other than
                // disconnected, connecting included, turns monitoring on.
                int state = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothHeadset.HEADSET);
                if (state == BluetoothHeadset.STATE_DISCONNECTED) {
                    Logger.info("bluetooth headset:DISCONNECTED");
                    recorder.setMonitorEnabled(bluetoothMonitor);
                } else {
                    Logger.info("bluetooth headset:CONNECTED");
                    recorder.setMonitorEnabled(true);
                }
            }
        }

    };
    /**
     * Monitoring values applied after a headset is removed; nothing in this class changes them
     * from false.
     */
    private boolean bluetoothMonitor = false;
    private boolean wiredMonitor = false;

    /**
     * Background volume from an integer resource, copied into bgVolume in initObservers before the
     * binding receives it.
     */
    private int defaultBgVolume;

    /**
     * Sample index of the wave cursor, written by waveListener. It serves as the cut point and the
     * preview seek point, and after a cut it becomes the new sampleCount.
     */
    private int cursorIndex = 0;

    /**
     * One player reused for all previews; setupPlayer creates it, and every play, pause or stop
     * resets it.
     */
    private MediaPlayer mediaPlayer;

    private ActivityAudioMakerBinding binding;

    /**
     * All of these observables except tonePitched are bound to the layout in initObservers, so
     * setting them updates the bound views.
     */
    private final ObservableBoolean recording = new ObservableBoolean(false);
    private final ObservableBoolean playing = new ObservableBoolean(false);
    private final ObservableBoolean bgEnabled = new ObservableBoolean(false);
    private final ObservableBoolean editMode = new ObservableBoolean(false);
    private final ObservableBoolean recordingFinished = new ObservableBoolean(false);
    private final ObservableInt bgVolume = new ObservableInt();
    private final ObservableField<String> primaryText = new ObservableField<>();
    private final ObservableField<String> secondaryText = new ObservableField<>();
    public final ObservableField<String> elapsedText = new ObservableField<>("00:00");
    public final ObservableField<String> totalText = new ObservableField<>("00:00");
    private final ObservableField<String> bgName = new ObservableField<>();
    private final ObservableBoolean bgSelected = new ObservableBoolean();
    private final ObservableBoolean headphoneHintVisible = new ObservableBoolean(true);
    /**
     * Mirrors the wave view state: 0 while recording, 1 while previewing from the play-recording
     * button, 2 while editing. Its change callback sets the title bar text.
     */
    private final ObservableInt editState = new ObservableInt();
    private final ObservableInt bgIcon = new ObservableInt(R.mipmap.bgmusic_ic);
    public final ObservableInt toneIcon = new ObservableInt(R.mipmap.record_tone);
    public final ObservableField<String> toneText = new ObservableField<>();
    public final ObservableBoolean tonePitched = new ObservableBoolean();

    /**
     * Background tracks chosen in SelectBgMusicActivity. Only the first three fill radio slots,
     * and slot n selects element n - 1.
     */
    private List<BgMusic> bgMusics = new ArrayList<>();
    /**
     * Path of the active background track, where the empty string means none. updateBgRadios
     * checks the radio whose track path equals it.
     */
    private String bgPath = "";

    /**
     * Turning this true prepares recording through its change callback in initObservers.
     * ObservableBoolean notifies only when the value actually changes, so later onStart calls that
     * find permission held do not prepare a second recorder.
     */
    private ObservableBoolean permissionGranted = new ObservableBoolean(false);
    private CompositeSubscription disposables = new CompositeSubscription();
    /**
     * Set before a cut starts and cleared in both result handlers, so cutAudio ignores taps while
     * a cut is running.
     */
    private volatile boolean cutting = false;

    /**
     * Recorder events. onStart and onStop move status to 1 and 2. onStop also marks the take
     * finished and closes the loading indicator and the options sheet.
     */
    private final AudioRecorder.Callback recorderCallback = new AudioRecorder.Callback() {
        @Override
        public void onStart() {
            Logger.e("recorder callback: started");
            status = 1;
            refreshUi();
        }

        @Override
        public void onStop() {
            Logger.e("recorder callback: stopped");
            status = 2;
            recording.set(false);
            recordingFinished.set(true);
            dismissLoading();
            refreshUi();

            if (bottomSheet != null) {
                bottomSheet.dismiss();
                bottomSheet = null;
            }
        }

        @Override
        public void onAmplitude(byte amplitude) {
            // Each callback is one sample, so the counter is the take length in samples. The wave
            // receives the same amplitude, which keeps wave index and sample index aligned.
            sampleCount++;
            if (binding.waveView != null) {
                binding.waveView.addSample(amplitude);
            }

            updateElapsed(sampleCount);
        }

        @Override
        public void onEffectCompleted() {
            // Once the effect finishes, no grid item stays highlighted.
            effectIndex = -1;
            if (effectMenu != null) {
                effectMenu.setSelectedIndex(effectIndex);
            }
        }

        @Override
        public void onEffectStarted(String path) {
            // Finds which effect the reported path belongs to by comparing it with effectNames. A
            // path not in the list leaves effectIndex at its previous value, and a null path
            // clears it.
            if (path != null) {
                for (int i = 0; i < effectNames.length; i++) {
                    if (effectNames[i].equals(path)) {
                        effectIndex = i;
                        break;
                    }
                }
            } else {
                effectIndex = -1;
            }

            if (effectMenu != null) {
                effectMenu.setSelectedIndex(effectIndex);
            }
        }
    };

    /**
     * Tracks the cursor the user drags on the wave and shows its time. The index times
     * AudioRecorder.getMillisPerSample gives milliseconds, and adding 500 before dividing by 1000
     * rounds to the nearest second: 1,499 ms shows as 1 s and 1,500 ms as 2 s.
     */
    private final CuttingWaveView.OnCursorListener waveListener = new CuttingWaveView.OnCursorListener() {
        @Override
        public void onCursorChanged(int index) {
            cursorIndex = index;
            // A negative index is still stored, but the elapsed text is left unchanged.
            if (cursorIndex >= 0) {
                long time = (long) (AudioRecorder.getMillisPerSample() * cursorIndex);
                elapsedText.set(AppUtils2.formatTime((time + 500) / 1000));
            }
        }

        @Override
        public void onCursorTouched() {
            // Touching the wave during a preview pauses playback and stops the ticker.
            if (playing.get() ) {
                pausePlayback();
            }
        }
    };

    /**
     * Playback ticker. While status is 3 and the player runs, it shows the rounded position, moves
     * the wave's play marker and reschedules itself every 100 ms. Once the player stops, it simply
     * does not reschedule. Outside status 3 it sets the elapsed text back to 00:00.
     */
    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (status == 3) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    long elapsed = mediaPlayer.getCurrentPosition();
                    elapsedText.set(AppUtils2.formatTime((elapsed + 500) / 1000));

                    Logger.e("mediaPlayer.getCurrentPosition() = " + mediaPlayer.getCurrentPosition());
                    Logger.e("mediaPlayer.getDuration()() = " + mediaPlayer.getDuration());
                    handler.postDelayed(progressTicker, 100L);
                    binding.waveView.setPlayPosition(mediaPlayer.getCurrentPosition());
                }
            } else {
                resetElapsed();
            }
        }
    };
    /**
     * Created while the activity is constructed on the main thread, so posted ticks run on that
     * thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Handed to Mp3Cutter.cut; reportProgress only logs the fraction.
     */
    final AudioCodec.ProgressListener progressListener = fraction -> reportProgress(fraction);
    private AlertDialog titleDialog = null;
    private EditText titleEdit = null;
    private AlertDialog limitDialog;

    /**
     * Shared by the title dialog's clear, cancel and save views, told apart by view id. Save needs
     * at least five characters after trimming. On success it opens the drafts list and finishes
     * this activity; on failure it shows a toast and the dialog stays open.
     */
    private View.OnClickListener titleActionListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_iv_clear:
                    titleEdit.setText("");
                    break;
                case R.id.pop_btn_cancel:
                    dismissTitleDialog();
                    break;
                case R.id.pop_btn_save:
                    String episodeTitle = titleEdit.getText().toString().trim();
                    Logger.e("episode title = %s", episodeTitle);
                    if (episodeTitle.length() >= 5) {
                        boolean saved = saveDraft();
                        if (saved) {
                            Intent intent = new Intent(AudioMakerActivity.this, MyDraftsActivity.class);
                            startActivity(intent);
                            Analytics.logEvent("click_record");
                            AudioMakerActivity.this.finish();
                        } else {
                            AppUtils2.showToast("Save draft failed.", AudioMakerActivity.this);
                        }
                    } else {
                        AppUtils2.showToast(getString(R.string.post_title_check), AudioMakerActivity.this);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Launches with request code 2 and the podcastId and idtag extras that onCreate reads.
     */
    public static void start(Activity activity, String id, String idTag) {
        Intent intent = new Intent(activity, AudioMakerActivity.class);
        intent.putExtra("podcastId", id);
        intent.putExtra("idtag", idTag);
        activity.startActivityForResult(intent, 2);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        beforeCreate();

        super.onCreate(savedInstanceState);

        // Keeps the display from sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        podcastId = getIntent().getStringExtra("podcastId");
        podcastIdTag = getIntent().getStringExtra("idtag");
        // Without a podcast id the activity ends before the layout is inflated.
        if (TextUtils.isEmpty(podcastId)) {
            AppUtils2.showToast("Invalid podcast id.", this);
            finish();
            return;
        }

        Logger.e("podcast id = %s", podcastId);

        binding = ActivityAudioMakerBinding.inflate(getLayoutInflater());
        setContentLayout(binding.getRoot());

        setupTitleBar();
        // Observers are installed here, before onStart requests permission, so a grant reaches the
        // callback that prepares the recorder.
        initObservers();
        bindListeners();

        LiveRoomHelper.attach(this);
        ActivityInitializer.init(this);
    }

    @Override
    public void overrideOpenTransition() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
    }

    @Override
    public void overrideCloseTransition() {
        overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start. When permission is already held it sets permissionGranted, which
        // prepares the recorder only on the first change.
        reqPermission(null);
    }

    @Override
    protected void onPause() {
        // Dialogs tied to the window are closed when the activity leaves the foreground; recording
        // is not stopped here.
        dismissTitleDialog();
        dismissBottomSheet();
        super.onPause();
    }

    /**
     * On Android Q and later only RECORD_AUDIO is checked; below Q, READ_EXTERNAL_STORAGE is
     * checked too. When the system says a rationale should be shown, the settings snackbar appears
     * instead of a new request. Any missing permission returns early, and only full success sets
     * permissionGranted. Below M the runtime checks are skipped and permission counts as granted.
     */
    public void reqPermission(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                    } else {
                        showPermissionDenied();
                    }
                    return;
                }
            } else {
                int recordPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

                if (recordPermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    } else {
                        showPermissionDenied();
                    }
                    return;
                }
            }
        }
        permissionGranted.set(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 answers reqPermission and code 2 answers checkReadPermission. Every entry must be
        // granted, and an empty result array counts as granted because the loop never runs.
        if (requestCode == 1) {
            boolean allGranted = true;
            for (int res : grantResults) {
                allGranted &= (res == PackageManager.PERMISSION_GRANTED);
            }

            if (allGranted) {
                permissionGranted.set(true);
            } else {
                showPermissionDenied();
            }
        } else if (requestCode == 2) {
            boolean grantedSuccess = true;
            for (int res : grantResults) {
                grantedSuccess &= (res == PackageManager.PERMISSION_GRANTED);
            }

            if (grantedSuccess) {
                // With storage granted, checkReadPermission runs again and this time opens the
                // audio picker.
                checkReadPermission();
            } else {
                showSnackbar(getString(R.string.req_storages_permissions));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Decides whether this activity closes after handling the result.
        boolean finish;

        // Results from the pickers return early and never close the activity, even when cancelled.
        if (requestCode == REQUEST_PICK_AUDIO) {
            if (resultCode == RESULT_OK) {
                handleAudioResult(data);
            }
            return;
        } else if (requestCode == REQUEST_PICK_BG) {
            if (resultCode == RESULT_OK) {
                handleBgResult(data);
            }
            return;
        } else if (requestCode == 1104) {
            if (resultCode == RESULT_OK) {
                // The list is read back from BgMusicRepository, not from the result Intent.
                List<BgMusic> musics = new BgMusicRepository().loadSelected();
                Logger.e("selected musics = %s", musics);
                onBgMusicSelected(musics);
            }
            return;
        }

        // Any other cancelled result closes this activity with RESULT_CANCELED.
        if (resultCode == RESULT_CANCELED) {
            finish = true;
            setResult(RESULT_CANCELED);
        } else if (2 == requestCode) {
            if (2 == resultCode) {
                finish = true;
                setResult(2);
            } else if (3 == resultCode) {
                finish = true;
                setResult(3);
            } else {
                finish = false;
            }
        } else if (7 == requestCode) {
            if (RESULT_OK == resultCode) {
                // Request code 7 stores the picked file's path as the recording path and shows the
                // content URI in a toast.
                recordingPath = UriUtils.getPath(data.getData());
                finish = false;

                Logger.e("recording file = " + recordingPath);

                Toast.makeText(this, data.getData().toString(), Toast.LENGTH_LONG).show();
            } else {
                AppUtils2.showToast("No recordings selected.", this);
                finish = false;
            }
        } else {
            finish = false;
        }
        if (finish) {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, Back only leaves editing. In any other state after ready, Back asks before
        // discarding. In the ready state the activity closes at once with RESULT_CANCELED.
        if (status != 0) {
            if (editMode.get()) { //discard the editing
                discardEdit();
                return;
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(getString(R.string.discard_confirm));
            alertDialogBuilder.setTitle(R.string.warning);
            alertDialogBuilder.setPositiveButton(R.string.yes, (dialog, which) -> onDiscardConfirm(dialog, which));
            alertDialogBuilder.setNegativeButton(R.string.no, (dialog, which) -> dismissDialog(dialog, which));

            alertDialogBuilder.create().show();
        } else {
            setResult(RESULT_CANCELED);
            finish();
            overrideCloseTransition();
        }
    }

    /**
     * Opens background-track selection with request code 1104. A running recording is stopped
     * first. Otherwise selectBg(-1, true) clears bgPath and stops background playback in the
     * recorder.
     */
    public void onBgMusicMenu(View view) {
        if (!permissionGranted.get()) {
            return;
        }

        if (recording.get()) {   //must stop record first
            stopRecording();
        } else {
            selectBg(-1, true);   // reset choices
        }
        startActivityForResult(new Intent(this, SelectBgMusicActivity.class), 1104);
    }

    /**
     * Shows the pitch picker with the recorder's current pitch, and applyPitch receives the
     * choice. Nothing happens before the recorder exists.
     */
    public void onBgPitchMenu(View view) {
        if (!permissionGranted.get()) {
            return;
        }

        if (recorder == null) {
            return;
        }
        pitchMenu = new PitchMenu(this);
        pitchMenu.show(recorder.getPitch(), pitch -> AudioMakerActivity.this.applyPitch(pitch));
    }

    /**
     * Titles and icons come from EffectUtils, and the tapped index addresses effectNames and
     * EffectUtils.NAMES in parallel. A tap plays the effect at volume 1.0 only if its file exists
     * on disk; a missing file is only logged. The menu stays in effectMenu until it closes, so
     * recorder callbacks can move its highlight.
     */
    public void onEffect(View view) {
        if (!permissionGranted.get()) {
            return;
        }

        EffectGridMenu menu = new EffectGridMenu(this);
        String title = getString(R.string.record_effects);
        menu.setSelectedIndex(effectIndex);
        menu.show(title, EffectUtils.getEffectTitles(this), EffectUtils.ICONS, new EffectGridMenu.OnItemListener() {
            @Override
            public void onItemClick(int index) {
                Logger.e("effect index = %d", index);
                if (effectNames != null && effectNames.length != 0) {
                    if (new File(effectNames[index]).exists()) {
                        recorder.playEffect(effectNames[index], 1.0);
                        Analytics.logEvent("audio_effect_click", new Param("name", EffectUtils.NAMES[index]));
                    } else {
                        Logger.d("effect %s does not exist!", effectNames[index]);
                    }
                }
            }

            @Override
            public void onClose() {
                Logger.e("on bottom grid menu is closed!");
                effectMenu = null;
            }
        });
        effectMenu = menu;
    }

    private void onEditClick(View view) {
        enterEditMode();
    }

    /**
     * Leaves edit mode: the wave and the title return to the recording state, the cursor goes back
     * to zero and the total time is recomputed from sampleCount. An active preview is stopped as
     * well.
     */
    public void discardEdit() {
        binding.waveView.setState(0);
        editState.set(0);
        cursorIndex = 0;
        editMode.set(false);
        updateElapsed(sampleCount);   // reset elapsed time;
        if (status == 3) { // reset paused playing
            status = 2;
            pausePlayback();
        }
        refreshUi();
    }

    /**
     * Pauses any preview, then puts the wave in its edit state (2) so the cursor can pick a cut
     * point.
     */
    public void enterEditMode() {
        pausePlayback();
        editMode.set(true);
        binding.waveView.setState(2);
        editState.set(2);
    }

    /**
     * Works in two taps. From the preview state (1), the first call only switches to the edit
     * state. In the edit state it shows a loading indicator and starts cutAudioFile, whose outcome
     * reaches onCutSuccess or onCutError. Outside edit mode it does nothing.
     */
    public void cutAudio() {
        if (cutting) {
            Logger.e("A cutting task is running now!");
            return;
        }

        if (status == 3) {
            pausePlayback();
        }

        if (editMode.get() && binding.waveView.getState() == 1) {
            binding.waveView.setState(2);
            editState.set(2);
            refreshUi();
        } else if (editMode.get() && binding.waveView.getState() == 2) {
            showLoading(R.string.processing);

            cutting = true;
            // The chain is given BackgroundThreads.io() and the main-thread scheduler, and its
            // subscription joins disposables so onDestroy releases it.
            Subscription disposable = rx.d_2
                    .s("")
                    .v(this::cutAudioFile)
                    .H(BackgroundThreads.io())
                    .z(AndroidSchedulers.mainThread())
                    .D(this::onCutSuccess, this::onCutError);

            disposables.add(disposable);
        }
    }

    /**
     * Produces the trimmed take under the same path. The cursor must be more than 8 samples from
     * both ends, so with 100 samples only indexes 9 to 91 are accepted. The cut is written to the
     * _cutted file, the old file is deleted, the new one is renamed onto its path, and the
     * recorder is pointed at it. Every false return happens before the old file is touched.
     */
    private Boolean cutAudioFile(String unused) {
        String destPath = getCuttingPath();
        if (destPath == null) {
            return false;
        }

        Logger.e("cursor index = %d", cursorIndex);

        if (cursorIndex <= 8 || cursorIndex >= sampleCount - 8) {
            Logger.d("invalid cutting position!!");
            return false;
        }

        // samplesToMillis gives milliseconds, which are divided by 1000.0 because Mp3Cutter.cut
        // takes seconds; 12,340 ms becomes 12.34.
        double cutPos = AudioRecorder.samplesToMillis(cursorIndex) / 1000.0;   // seconds to cut
        Logger.e("cutting pos = " + cutPos);

        Mp3Cutter.cut(recordingPath, destPath, cutPos, progressListener);
        if (!new File(destPath).exists()) {
            return false;
        }

        File recordingFile = new File(recordingPath);
        if (recordingFile.exists()) {  // delete old recording file
            //noinspection ResultOfMethodCallIgnored
            recordingFile.delete();
        }

        File finalFile = new File(destPath);
        if (finalFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            finalFile.renameTo(recordingFile);
        }

        recorder.setOutputFile(recordingFile);
        return true;
    }

    /**
     * On success, the wave drops its samples after the cursor and sampleCount becomes the cursor
     * index, so the total time matches the trimmed file. The cursor and edit state are then reset.
     * A false result only clears the loading indicator and the cutting flag.
     */
    private void onCutSuccess(Boolean cuttingSucceed) {
        dismissLoading();
        cutting = false;

        if (!cuttingSucceed) {
            return;
        }

        binding.waveView.truncate(cursorIndex);  // erase trailing wave samples
        sampleCount = cursorIndex;
        updateElapsed(sampleCount);   // update elapsed time;

        // reset editing state
        cursorIndex = 0;
        editMode.set(false);
        binding.waveView.setState(0);
        editState.set(0);

        resetElapsed();   // reset elapsed text
    }

    /**
     * An error also clears the flag; otherwise every later cut would be refused.
     */
    private void onCutError(Throwable error) {
        dismissLoading();
        cutting = false;
        Logger.d("cut audio file failed:%s", error);
    }

    /**
     * From ready, stopped or playing, this starts or resumes recording through tryStartRecording,
     * which does nothing without permission. While recording, it stops.
     */
    public void toggleRecording() {
        Logger.e("on record btn curStatus = %d", status);

        if (status == 3) {  // if playing now, stop
            stopPlayback();
        }
        refreshUi();

        if (status == 0 || status == 2 || status == 3) {
            tryStartRecording();
        } else if (status == 1) {
            stopRecording();
        }
    }

    /**
     * Asks for confirmation; onRemake2Confirm then starts over in a new file.
     */
    public void onRemake() {
        Logger.e("===onRemake===");
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.discard_confirm));
        alertDialogBuilder.setTitle(R.string.remake);
        alertDialogBuilder.setPositiveButton(R.string.yes, (dialog, which) -> onRemake2Confirm(dialog, which));
        alertDialogBuilder.setNegativeButton(R.string.no, (dialog, which) -> dismissDialogNegative(dialog, which));

        alertDialogBuilder.create().show();
    }

    /**
     * Refuses a missing or empty file with a toast. Takes over MAX_DURATION_MS go to the limit
     * dialog, which offers editing. Shorter takes go to the title dialog, whose save button writes
     * the draft.
     */
    public void onSave() {   // save the current recording session
        pausePlayback();
        refreshUi();

        File file = new File(recordingPath);
        if (!file.exists() || file.length() <= 0) {
            AppUtils2.showToast("File " + recordingPath + " is invalid file.", this);
            return;
        }

        if (AudioRecorder.samplesToMillis(sampleCount) > MAX_DURATION_MS) { // 90 mins limit
            showLimitDialog();
        } else {
            showTitleDialog();
        }
    }

    /**
     * Opens the system audio picker once storage read permission is held. Without permission, it
     * shows the snackbar when a rationale is due, or else requests with code 2, and
     * onRequestPermissionsResult calls back in here. ACTION_PICK on MediaStore audio is tried
     * first. When no app handles it, ACTION_GET_CONTENT for audio/mpeg is started, and an
     * exception there shows a toast.
     */
    private void checkReadPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showSnackbar(getString(R.string.req_storages_permissions));
                return;
            }
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

        if (intent.resolveActivity(getPackageManager()) != null) {
            Logger.e("chooseAudioFile: EXTERNAL_CONTENT_URI");
            startActivityForResult(intent, REQUEST_PICK_AUDIO);
        } else {
            Logger.e("chooseAudioFile: ACTION_GET_CONTENT");
            try {
                Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                intent2.setType("audio/mpeg");
                startActivityForResult(intent2, REQUEST_PICK_AUDIO);
            } catch (Exception e) {
                Logger.d("No apps can perform this action.");
                AppUtils2.showToast(R.string.failed, this);
            }
        }
    }

    /**
     * Creates the empty target file Recordings/Recording_<millis>.mp3 under the app's private
     * files directory, making the directory when needed and deleting any file of that name first.
     * It sets recordingTimestamp and recordingPath and returns what createNewFile reported; an
     * IOException gives false.
     */
    private boolean prepareRecordingFile() {
        String filesDir = getFilesDir().getAbsolutePath() + '/' + "Recordings" + '/';
        File dir = new File(filesDir);
        if (!dir.isDirectory()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }

        recordingTimestamp = "" + System.currentTimeMillis();
        recordingPath = filesDir + "Recording_" + recordingTimestamp + ".mp3";

        Logger.e("init recording file = %s", recordingPath);
        File inFile = new File(recordingPath);
        if (inFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            inFile.delete();
        }

        boolean succeed = false;
        try {
            succeed = inFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger.e("recording path = %s, length = %d", recordingPath, inFile.length());
        return succeed;
    }

    public void dismissTitleDialog() {
        if (titleDialog != null && titleDialog.isShowing()) {
            titleDialog.dismiss();
        }
    }

    /**
     * After a successful import the drafts list opens while this activity stays open. A failed
     * import only hides the loading indicator.
     */
    private void onAudioImported(Boolean importSucceed) {
        dismissLoading();
        if (importSucceed) {
            Intent intent = new Intent(this, MyDraftsActivity.class);
            startActivity(intent);
            AudioMakerActivity.this.overrideOpenTransition();
        }
    }

    private void onImportError(Throwable error) {
        dismissLoading();
        Logger.d("error: %s", error);
    }

    /**
     * Applies the background choice for a radio slot: index 0 or less means none, and index n uses
     * bgMusics.get(n - 1). Unchecked events (check false) are ignored, so only the newly checked
     * radio acts. An index beyond the list size, such as 3 with two tracks, only re-syncs the
     * radios. A track with an empty path counts as none, and a running preview is paused before
     * switching to a track.
     */
    private void selectBg(int index, boolean check) {
        if (index > bgMusics.size()) {
            updateBgRadios();
            return;
        }

        if (check) {
            float volume = volumeFraction(bgVolume.get());
            boolean enabled = (index > 0);
            if (index > 0) {
                bgPath = bgMusics.get(index - 1).getPath();
                if (TextUtils.isEmpty(bgPath)) {
                    enabled = false;
                    Logger.d("invalid background file path!");
                    bgPath = "";
                }

                if (playing.get()) {  // stop playing audio
                    pausePlayback();
                }
            } else {
                bgPath = "";
            }

            Logger.e("enabled = %d, volume = %f, path = %s", enabled ? 1 : 0, volume, bgPath);
            if (!TextUtils.isEmpty(bgPath)) {
                enableBg(bgPath);
            } else {
                disableBg();
            }
        }
    }

    /**
     * Divides by 100, so 75 becomes 0.75.
     */
    private float volumeFraction(int value) {
        float volume = (float) (value / 100.0);
        return volume;
    }

    /**
     * Starts background playback in the recorder at the current slider value divided by 100.
     * Without a recorder nothing changes, bgEnabled included.
     */
    private void enableBg(String path) {
        if (recorder != null) {
            bgEnabled.set(true);
            recorder.startBgMusic(path, bgVolume.get() / 100.0);
        }
    }

    private void disableBg() {
        if (recorder != null) {
            bgEnabled.set(false);
            recorder.stopBgMusic();
        }
    }

    /**
     * Builds the temporary cut target by inserting _cutted before the first .mp3 in the path, so
     * .../Recording_123.mp3 becomes .../Recording_123_cutted.mp3.
     */
    private String getCuttingPath() {
        int end = recordingPath.indexOf(".mp3");
        String path = recordingPath.substring(0, end) + "_cutted.mp3";
        Logger.e("getCuttingPath = %s", path);
        return path;
    }

    /**
     * Only stores the chosen track's name and path; background playback is not started here.
     */
    private void handleBgResult(Intent data) {
        String path = data.getStringExtra("mp3_path");
        String name = data.getStringExtra("mp3_name");

        Logger.d("handleChooseBgResult:path = %s", path);

        bgName.set(name);
        bgPath = path;
    }

    /**
     * Shows loading and passes the picked URI to decodeChosenAudio in a chain given
     * BackgroundThreads.io() and the main-thread scheduler. The subscription goes to
     * addSubscription.
     */
    private void handleAudioResult(Intent data) {
        showLoading(R.string.loading);

        Uri uri = data.getData();
        Subscription disposable = rx.d_2
                .s(uri)
                .v(this::decodeChosenAudio)
                .H(BackgroundThreads.io())
                .z(AndroidSchedulers.mainThread())
                .D(this::onAudioImported, this::onImportError);

        addSubscription(disposable);
    }

    /**
     * Returns true only when AudioImporter yields a draft, which is then saved for this podcast. A
     * null URI, a null draft or any exception gives false.
     */
    private Boolean decodeChosenAudio(Uri uri) {
        Boolean imported = false;
        Logger.e("choose audio file = %s", uri);
        if (uri != null) {
            try {
                AudioImporter task = new AudioImporter();
                EpisodeDraft draft = task.importAudio(AudioMakerActivity.this, uri, podcastId, podcastIdTag);
                if (draft != null) {
                    draftRepository.save(draft);
                    imported = true;
                }
            } catch (FileNotFoundException e) {
                Logger.d("error: %s", e);
            } catch (IOException e) {
                Logger.d("error: %s", e);
            } catch (Exception e) {
                Logger.d("error: %s", e);
            }
        }
        return imported;
    }

    /**
     * A non-empty stored selection replaces bgMusics, and an empty one keeps the current list.
     * Either way, the radios are refreshed.
     */
    private void loadBgMusic() {
        BgMusicRepository task = new BgMusicRepository();
        List<BgMusic> musics = task.loadSelected();
        if (musics.size() > 0) {
            bgMusics.clear();
            bgMusics.addAll(musics);
        }

        updateBgRadios();
    }

    /**
     * Prepares the effect files through EffectUtils; the string argument is not used.
     */
    private List loadEffectNames(String arg) {
        return EffectUtils.initEffectFiles(this);
    }

    private static void logEffectsLoaded(List o) {
        Logger.e("initEffectFiles finished strings:%s", o);
    }

    private static void logEffectsError(Throwable error) {
        Logger.d("init effect files failed! : %s", error);
    }

    /**
     * Receives cut progress from Mp3Cutter, logs it and always returns true.
     */
    private static boolean reportProgress(double fraction) {
        Logger.e("reportProgress:frac = " + fraction);
        return true;
    }

    /**
     * Reads the hint strings once and sets the default background volume before binding it. It
     * then binds the observables and installs three change callbacks: one for the headphone hint
     * background, one for the permission grant that prepares recording, and one for the edit state
     * that sets the title.
     */
    private void initObservers() {
        pauseHint = getString(R.string.tap_to_pause);
        pausedHint = getString(R.string.recording_paused);
        recordHint = getString(R.string.tap_to_record);
        headphoneHint = getString(R.string.use_headphone_for_better_quality);
        maxDurationHint = getString(R.string.max_90_min);
        microphoneHint = getString(R.string.recording_through_microphone_now);
        defaultBgVolume = getResources().getInteger(R.integer.default_recording_bg_volume);
        recordToneLabel = getString(R.string.record_tone);

        binding.setRecording(recording);
        binding.setBgEnabled(bgEnabled);
        binding.setPlaying(playing);
        binding.setEditMode(editMode);
        binding.setRecorded(recordingFinished);
        binding.setElapsedTime(elapsedText);
        binding.setTotalTime(totalText);
        bgVolume.set(defaultBgVolume);
        binding.setBgVolume(bgVolume);
        binding.setPrimaryText(primaryText);
        binding.setSecondaryText(secondaryText);
        binding.setBgName(bgName);
        binding.setHasBgMusic(bgSelected);
        binding.setBgIcon(bgIcon);
        binding.setShowHeadphoneHint(headphoneHintVisible);
        binding.setEditState(editState);
        binding.setPermissionGranted(permissionGranted);
        binding.setToneIcon(toneIcon);

        toneText.set(recordToneLabel);
        binding.setToneText(toneText);

        Logger.d("bg mp3 name = %s", bgName.get());

        headphoneHintVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!headphoneHintVisible.get()) {
                    binding.headsetHintView.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    binding.headsetHintView.setBackgroundResource(R.drawable.use_headset_for_better);
                }
            }
        });

        // Runs on every change of permissionGranted, but only a change to true prepares the
        // recorder.
        permissionGranted.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (permissionGranted.get()) {
                    startRecording();

                    if (snackbar != null && snackbar.I()) {
                        snackbar.v();
                    }
                }
            }
        });

        editState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The title follows editState: 2 shows edit, 1 shows play, and anything else shows
                // recording.
                if (editState.get() == 2) {
                    getTitleBar().setTitle(R.string.edit);
                } else if (editState.get() == 1) {
                    getTitleBar().setTitle(R.string.play);
                } else {
                    getTitleBar().setTitle(R.string.recording);
                }
            }
        });
    }

    /**
     * Wires the seek bar, the buttons and the four background radios. The slider always updates
     * bgVolume, but it updates the recorder's background volume only while background music is on.
     */
    private void bindListeners() {
        binding.bgVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (recorder != null && bgEnabled.get()) {
                    // Progress is divided by 100 for the recorder, so a progress of 40 becomes
                    // 0.4.
                    recorder.setBgVolume(progress / 100.0);
                }
                bgVolume.set(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Posted to the views' message queues, so the panel is hidden and the inner loading view
        // shown after onCreate returns.
        binding.loadingPanel.post(() -> hideLoading());
        binding.loadingView.post(() -> showLoadingView());
        binding.saveButton.setOnClickListener(v -> onSaveBtnClick(v));
        binding.discardButton.setOnClickListener(v -> onDiscardClick(v));
        binding.playButton.setOnClickListener(v -> onPlayBtnClick(v));
        binding.playRecordingButton.setOnClickListener(v -> onPlayRecordingClick(v));
        binding.recordButton.setOnClickListener(v -> onRecordBtnClick(v));
        binding.remakeButton.setOnClickListener(v -> onRemakeButtonClick(v));
        binding.editButton.setOnClickListener(v -> onEditClick(v));
        binding.cutButton.setOnClickListener(v -> onCutBtnClick(v));

        // Each radio maps to a fixed slot: None is 0 and the others are 1 to 3.
        binding.bgRadioNone.setOnCheckedChangeListener((v, visible) -> onBgRadio0(v, visible));
        binding.bgRadio1.setOnCheckedChangeListener((v, visible) -> onBgRadio1(v, visible));
        binding.bgRadio2.setOnCheckedChangeListener((v, visible) -> onBgRadio2(v, visible));
        binding.bgRadio3.setOnCheckedChangeListener((v, visible) -> onBgRadio3(v, visible));
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Gives the wave the milliseconds per sample, so its positions match the player milliseconds
     * later passed to setPlayPosition. It also attaches the cursor listener and sets the minimum
     * volume level.
     */
    private void configureWaveView() {
        binding.waveView.setTimePerCylinder(AudioRecorder.getMillisPerSample());
        binding.waveView.setListener(waveListener);
        binding.waveView.setMinVolume((byte) -50);
    }

    /**
     * Created only once. Both completion and error return status to stopped.
     */
    private void setupPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(player -> onPlaybackComplete(player));
            mediaPlayer.setOnErrorListener((player, what, extra) -> onPlaybackError(player, what, extra));
        }
    }

    /**
     * Resets the player to idle and stops the ticker. The wave and edit state go back to 0 only if
     * it was actually playing, and status is left unchanged.
     */
    private void stopPlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                binding.waveView.setState(0);
                editState.set(0);
            }
            mediaPlayer.reset();
        }
        stopTicker();
    }

    private void resetElapsed() {
        final String label = "00:00";
        elapsedText.set(label);
    }

    /**
     * Sets the total time, not the elapsed time, from a sample count. Zero or less shows 00:00,
     * and without a recorder the label stays as it is. If samplesToMillis returns 61,400 ms,
     * (61,400 + 500) / 1000 gives 61 seconds.
     */
    private void updateElapsed(int count) {
        if (count <= 0) {
            totalText.set("00:00");
            return;
        }

        if (recorder == null) {
            return;
        }

        long duration = AudioRecorder.samplesToMillis(count);
        totalText.set(AppUtils2.formatTime((duration + 500) / 1000));
    }

    /**
     * Builds the title dialog each time. The title defaults to the current date and time in MMM d,
     * yyyy HH:mm format using the default locale, the cursor sits after it, and the keyboard's
     * Done action presses Save. After showing, the window width is set to the screen width less 30
     * dp, for example 1080 px minus 90 px at 3x density.
     */
    private void showTitleDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.input_draft_title_dialog, null);
        ImageView clearImageView = (ImageView) contentView.findViewById(R.id.pop_iv_clear);
        Button cancelButton = (Button) contentView.findViewById(R.id.pop_btn_cancel);
        Button saveButton = (Button) contentView.findViewById(R.id.pop_btn_save);
        titleEdit = (EditText) contentView.findViewById(R.id.pop_et_epi_title);
        titleEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        titleEdit.setOnEditorActionListener((v, actionId, event) -> onTitleEditorAction(saveButton, v, actionId, event));

        final String dateFormat = "MMM d, yyyy HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        titleEdit.setText(sdf.format(new Date()));
        titleEdit.setSelection(titleEdit.getText().toString().length());
        clearImageView.setOnClickListener(titleActionListener);
        cancelButton.setOnClickListener(titleActionListener);
        saveButton.setOnClickListener(titleActionListener);

        titleDialog = new AlertDialog.Builder(this, R.style.CornerTransparentDialog).setView(contentView).create();
        titleDialog.show();
        int width = getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = titleDialog.getWindow().getAttributes();
        params.width = width - AppUtils2.dpToPx(this, 30);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        titleDialog.getWindow().setAttributes(params);
    }

    /**
     * Builds and saves an EpisodeDraft keyed by recordingTimestamp, with the local path as both
     * media URL and save path and the file size when the file exists. Duration and publish time
     * are whole seconds from integer division, so 61,999 ms is stored as 61. Returns what
     * DraftRepository.save reports.
     */
    private boolean saveDraft() {
        String title = titleEdit.getText().toString();
        episodeDraft = new EpisodeDraft(recordingTimestamp, "");
        episodeDraft.setPodcast_id(podcastId);
        episodeDraft.setPodcast_id_tag(podcastIdTag);
        episodeDraft.setTitle(title);
        File inFile = new File(recordingPath);
        if (inFile.isFile() && inFile.exists()) {
            episodeDraft.setMediaSize(inFile.length());
            episodeDraft.setFileLength(inFile.length());
        }
        episodeDraft.setMedia_url(recordingPath);
        episodeDraft.setFileSavePath(recordingPath);
        episodeDraft.setDuration(Long.toString(AudioRecorder.samplesToMillis(sampleCount) / 1000));
        episodeDraft.setContent("");
        episodeDraft.setPublish_time(Long.toString(System.currentTimeMillis() / 1000));

        Logger.e("audiomaker episode = %s", episodeDraft);
        return draftRepository.save(episodeDraft);
    }

    /**
     * Replaces the list with the selection, even when it is empty, and re-syncs the radios. An
     * empty list resets the music icon and checks None.
     */
    public void onBgMusicSelected(List<BgMusic> list) {
        bgMusics.clear();
        if (list.size() > 0) {
            bgMusics.addAll(list);
        }
        Logger.e("on bg file selected: size = %d", bgMusics.size());
        updateBgRadios();
    }

    /**
     * The left button goes through onBackPressed, so the discard rules apply; the right button
     * opens the options sheet.
     */
    private void setupTitleBar() {
        getTitleBar().setDisplay(5);
        getTitleBar().init(R.drawable.back_btn_bg, R.mipmap.player_more_menu, R.string.recording);
        getTitleBar().setListener(new TitleBar.TitleClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                AudioMakerActivity.this.onBackPressed();
            }

            @Override
            public void onRightBtnClick(View v) {
                showMenu();
            }
        });
    }

    /**
     * Shows the options sheet with import, FAQ and cancel items, but only once permission is
     * granted. The sheet is fully expanded on show and kept in bottomSheet so it can be dismissed
     * later.
     */
    private void showMenu() {
        if (!permissionGranted.get()) {
            return;
        }

        View sheetView = LayoutInflater.from(this).inflate(R.layout.audio_maker_popmenu, null);
        ListItemMenu importingMenu = sheetView.findViewById(R.id.importing_menu);
        ListItemMenu faqMenu = sheetView.findViewById(R.id.faq_menu);
        TextView cancelMenu = sheetView.findViewById(R.id.cancel_menu);

        importingMenu.setOnClickListener(menuClickListener);
        cancelMenu.setOnClickListener(menuClickListener);
        faqMenu.setOnClickListener(menuClickListener);

        bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setContentView(sheetView);
        bottomSheet.setCanceledOnTouchOutside(true);
        bottomSheet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        bottomSheet.setOnShowListener(dialog -> expandBottomSheet(sheetView, dialog));
        bottomSheet.show();
    }

    private final View.OnClickListener menuClickListener = v -> onMenuItemClick(v);

    /**
     * effectNames is filled at once from EffectUtils.getEffectPaths, while
     * EffectUtils.initEffectFiles goes through the Rx chain. Effect taps check each file on disk,
     * so a tap before its file exists is only logged.
     */
    private void initEffects() {
        Logger.e("init effect files");
        effectNames = EffectUtils.getEffectPaths(this);

        Subscription effectDisposable = rx.d_2
                .s("")
                .v(this::loadEffectNames)
                .c(RxSchedulers.applySchedulers())
                .D(AudioMakerActivity::logEffectsLoaded, AudioMakerActivity::logEffectsError);

        disposables.add(effectDisposable);
    }

    /**
     * Tears down in this order: the headset receiver, the ticker, the recording and recorder, the
     * player, the effect menu, the limit dialog and finally every collected subscription. One
     * unregisterReceiver call removes both filters. The receiver was only registered after
     * permission, and an IllegalArgumentException from an unregistered receiver is logged.
     */
    @Override
    protected void onDestroy() {
        if (permissionGranted.get()) {
            try {
                unregisterReceiver(headsetReceiver);
            } catch (IllegalArgumentException e) {
                Logger.d("headset receiver not registered: %s", e);
            }
        }

        if (handler != null) {
            handler.removeCallbacks(progressTicker);
        }

        stopRecording();
        releaseRecorder();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (effectMenu != null) {
            effectMenu.release();
            effectMenu = null;
        }

        dismissLimitDialog();

        RxSchedulers.unsubscribe(disposables);

        super.onDestroy();
    }

    /**
     * Previews the take when stopped (status 2) and the file exists, and pauses it when playing
     * (status 3). The play-recording button shows the preview state and starts at zero. Any other
     * view starts at the cursor when the cursor is past 0. An IOException leaves status unchanged.
     */
    public void playRecording(View view) {
        Logger.e("recordingPath = %s", recordingPath);
        if (status == 2) {
            boolean fileExist = false;
            File file = new File(recordingPath);
            if (file.isFile() && file.exists()) {
                fileExist = true;
            }

            if (fileExist) {
                editMode.set(true);
                if (view.getId() == R.id.tv_play_recording) {
                    binding.waveView.setState(1);
                    editState.set(1);
                }

                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(recordingPath);
                    mediaPlayer.prepare();
                    mediaPlayer.start();

                    if (cursorIndex > 0 && view.getId() != R.id.tv_play_recording) {
                        // The cursor sample converts to milliseconds for seekTo and is cast to
                        // int.
                        long startms = AudioRecorder.samplesToMillis(cursorIndex);
                        mediaPlayer.seekTo((int) startms);
                    }

                    status = 3;
                    refreshUi();
                    startProgressTicker();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (status == 3) {
            pausePlayback();
            refreshUi();
        }
    }

    /**
     * Always sets status 2, even when nothing was playing, so callers that need another status set
     * it afterwards, as onRemake2Confirm does. Resetting the player drops the prepared file, so
     * the next preview prepares it again.
     */
    private void pausePlayback() {
        status = 2;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            playing.set(false);
        }
        stopTicker();
        setPlaying(false);
    }

    private void setPlaying(boolean show) {
        playing.set(show);
    }

    /**
     * Prepares rather than starts recording. It makes the file, builds the recorder around it,
     * sets up the wave and player, and resets to ready, which clears the counters through
     * refreshUi. It then registers the headset receiver and loads background tracks and effects.
     * The file must exist before createRecorder takes it, and failing to create it closes the
     * activity.
     */
    private void startRecording() {
        boolean fileCreated = prepareRecordingFile();
        if (!fileCreated) {
            AppUtils2.showToast(R.string.init_recording_path_failed, this);
            this.finish();
            return;
        }
        Logger.e("prepare for recording");

        createRecorder();

        configureWaveView();
        setupPlayer();

        status = 0;
        refreshUi();

        // register headset plugin/plugout receiver
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        IntentFilter bluetoothIntentFilter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headsetReceiver, intentFilter);
        registerReceiver(headsetReceiver, bluetoothIntentFilter);

        loadBgMusic();
        initEffects();
    }

    /**
     * Monitoring starts on only when a headset is already connected; later plug changes go through
     * headsetReceiver.
     */
    private void createRecorder() {
        recorder = new AudioRecorder(new File(recordingPath), recorderCallback);

        boolean bMonitor = AppUtils2.isHeadsetConnected(this);
        recorder.setMonitorEnabled(bMonitor);

        recorder.prepare();
    }

    private void onBgRadio0(CompoundButton button, boolean checked) {
        selectBg(0, checked);
    }

    private void onBgRadio1(CompoundButton button, boolean checked) {
        selectBg(1, checked);
    }

    private void onBgRadio2(CompoundButton button, boolean checked) {
        selectBg(2, checked);
    }

    private void onBgRadio3(CompoundButton button, boolean checked) {
        selectBg(3, checked);
    }

    /**
     * Fills slots 1 to 3 with up to three track names, hides unused slots, then checks the radio
     * whose track path equals bgPath, or None when nothing matches. With no tracks, the music icon
     * returns to normal and None is checked. Checking a radio can fire its listener and so call
     * selectBg.
     */
    private void updateBgRadios() {
        RadioButton checkedRadio;
        if (bgMusics.size() > 0) {
            bgSelected.set(true);
            bgIcon.set(R.mipmap.bgmusic_pressed);
            if (bgMusics.size() == 1) {
                binding.bgRadioNone.setVisibility(View.VISIBLE);
                binding.bgRadio1.setVisibility(View.VISIBLE);
                binding.bgRadio1.setText(bgMusics.get(0).getName());
                binding.bgRadio2.setVisibility(View.INVISIBLE);
                binding.bgRadio3.setVisibility(View.INVISIBLE);
                if (bgPath.equals(bgMusics.get(0).getPath())) {
                    checkedRadio = binding.bgRadio1;
                } else {
                    checkedRadio = binding.bgRadioNone;
                }
            } else if (bgMusics.size() == 2) {
                binding.bgRadioNone.setVisibility(View.VISIBLE);
                binding.bgRadio1.setVisibility(View.VISIBLE);
                binding.bgRadio1.setText(bgMusics.get(0).getName());
                binding.bgRadio2.setVisibility(View.VISIBLE);
                binding.bgRadio2.setText(bgMusics.get(1).getName());
                binding.bgRadio3.setVisibility(View.INVISIBLE);
                if (bgPath.equals(bgMusics.get(0).getPath())) {
                    checkedRadio = binding.bgRadio1;
                } else if (bgPath.equals(bgMusics.get(1).getPath())) {
                    checkedRadio = binding.bgRadio2;
                } else {
                    checkedRadio = binding.bgRadioNone;
                }
            } else if (bgMusics.size() >= 3) {
                binding.bgRadioNone.setVisibility(View.VISIBLE);
                binding.bgRadio1.setVisibility(View.VISIBLE);
                binding.bgRadio1.setText(bgMusics.get(0).getName());
                binding.bgRadio2.setVisibility(View.VISIBLE);
                binding.bgRadio2.setText(bgMusics.get(1).getName());
                binding.bgRadio3.setVisibility(View.VISIBLE);
                binding.bgRadio3.setText(bgMusics.get(2).getName());
                if (bgPath.equals(bgMusics.get(0).getPath())) {
                    checkedRadio = binding.bgRadio1;
                } else if (bgPath.equals(bgMusics.get(1).getPath())) {
                    checkedRadio = binding.bgRadio2;
                } else if (bgPath.equals(bgMusics.get(2).getPath())) {
                    checkedRadio = binding.bgRadio3;
                } else {
                    checkedRadio = binding.bgRadioNone;
                }
            } else {
                return;
            }
        } else {
            bgSelected.set(false);
            bgIcon.set(R.mipmap.bgmusic_ic);
            checkedRadio = binding.bgRadioNone;
        }

        checkedRadio.setChecked(true);
    }

    private void onRecordBtnClick(View unused) {
        toggleRecording();
    }

    /**
     * Acts only while the recording flag is set: it stops the recorder, marks the take finished
     * and moves to status 2. Otherwise, for example when onDestroy runs with nothing recording, it
     * does nothing.
     */
    private void stopRecording() {
        Logger.e("stopRecording:curStatus=%d", status);
        if (recording.get()) {
            recorder.stop();
            recording.set(false);

            if (!recordingFinished.get()) {
                recordingFinished.set(true);
            }
            status = 2;
            refreshUi();
        }
    }

    private void startProgressTicker() {
        handler.postDelayed(progressTicker, 100);
    }

    private void stopTicker() {
        handler.removeCallbacks(progressTicker);
    }

    /**
     * Maps status to the bound UI: 1 and 2 clear playing, 3 sets it, and 0 also clears recording
     * and resets counters and time labels through resetPlayback. sampleCount is therefore lost
     * whenever refreshUi runs with status 0.
     */
    private void refreshUi() {
        Logger.e("====invalidateViews====" + " curStatus = " + status);

        if (status == 1 || status == 2) {
            setPlaying(false);
            updateLabels();
        } else if (status == 0) {
            recording.set(false);
            setPlaying(false);
            updateLabels();
            resetPlayback();
        } else if (status == 3) {
            setPlaying(true);
            updateLabels();
        }
    }

    /**
     * Status 1 shows the microphone hint with tap-to-pause, and 2 and 3 show the paused hint.
     * Status 0 shows the headphone and 90-minute hints before a take is finished, and
     * tap-to-record afterwards.
     */
    private void updateLabels() {
        String primaryLabel = "";
        String secondaryLabel = "";
        if (status == 1) {
            primaryLabel = microphoneHint;
            secondaryLabel = pauseHint;
        } else if (status != 0) {
            primaryLabel = pausedHint;
            secondaryLabel = "";
        } else {
            if (!recordingFinished.get()) {
                primaryLabel = headphoneHint;
                secondaryLabel = maxDurationHint;
            } else {
                primaryLabel = recordHint;
                secondaryLabel = "";
            }
        }

        primaryText.set(primaryLabel);
        secondaryText.set(secondaryLabel);
    }

    private void onRemakeButtonClick(View unused) {
        onRemake();
    }

    private void onPlayBtnClick(View view) {
        playRecording(view);
    }

    private void onCutBtnClick(View unused) {
        cutAudio();
    }

    private void onSaveBtnClick(View unused) {
        onSave();
    }

    private void onDiscardClick(View unused) {
        discardEdit();
    }

    private void onPlayRecordingClick(View view) {
        playRecording(view);
    }

    private void hideLoading() {
        binding.loadingPanel.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    private void onDiscardConfirm(DialogInterface dialog, int which) {
        setResult(RESULT_CANCELED);
        finish();
        overrideCloseTransition();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Builds one indefinite snackbar on first use, whose OK action opens the app's settings
     * screen; later calls reuse it with new text.
     */
    private void showSnackbar(String message) {
        if (snackbar == null) {
            snackbar = Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(android.R.string.ok, v -> onSnackbarAction(v));
            snackbar.f0(getResources().getColor(R.color.elrinix_color));
            snackbar.h0(getResources().getColor(R.color.white_color_always));
        }

        snackbar.setText(message);
        snackbar.R();
    }

    private void onSnackbarAction(View view) {
        AppSettings.open(this);
        snackbar.v();
    }

    /**
     * Refreshes the labels and asks, through the snackbar, for the recording permission.
     */
    private void showPermissionDenied() {
        refreshUi();
        showSnackbar(getString(R.string.req_record_permissions));
    }

    private void tryStartRecording() {
        if (permissionGranted.get()) {
            beginRecording();
        }
    }

    /**
     * Starts the recorder and sets status 1 before the recorder's onStart callback sets it again.
     * The headphone hint is hidden until a remake brings it back.
     */
    private void beginRecording() {
        Logger.e("start recording:curStatus=%d", status);

        recorder.start();

        recording.set(true);
        status = 1;

        if (headphoneHintVisible.get()) {
            headphoneHintVisible.set(false);
        }
        refreshUi();
    }

    /**
     * Starts over. Checking None turns background music off through its listener, and playback is
     * paused. Status returns to 0, so refreshUi clears the counters and labels. The wave is
     * cleared, and a new timestamped file is created and handed to the existing recorder.
     */
    private void onRemake2Confirm(DialogInterface dialog, int which) {
        binding.bgRadioNone.setChecked(true);

        pausePlayback();
        status = 0;
        recordingFinished.set(false);
        headphoneHintVisible.set(true);

        refreshUi();
        binding.waveView.clear();
        dialog.dismiss();

        prepareRecordingFile();
        recorder.setOutputFile(new File(recordingPath));
    }

    private static void dismissDialogNegative(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Shown when a take exceeds 90 minutes. Edit enters edit mode so the take can be cut down;
     * Cancel just closes the dialog.
     */
    private void showLimitDialog() {
        limitDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.information)
                .setMessage(R.string.max_90_min_limit)
                .setPositiveButton(R.string.edit,
                        (dialog, which) -> onLimitConfirm(dialog, which))
                .setNegativeButton(R.string.cancel,
                        (dialog, which) -> onLimitCancel(dialog, which))
                .create();
        limitDialog.show();
    }

    private void dismissLimitDialog() {
        try {
            if (limitDialog != null && limitDialog.isShowing()) {
                limitDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLimitConfirm(DialogInterface dialog, int which) {
        enterEditMode();
        dismissLimitDialog();
    }

    private void onLimitCancel(DialogInterface dialog, int which) {
        dismissLimitDialog();
    }

    /**
     * The content view's parent is the sheet container, whose behavior is forced to expanded so
     * every item shows at once.
     */
    private static void expandBottomSheet(View sheetView, DialogInterface dialog) {
        View bottomSheet = (View) sheetView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void dismissBottomSheet() {
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    /**
     * Import and FAQ both clear background music, pause the preview and stop recording before
     * moving on. Every item, cancel included, closes the sheet.
     */
    private void onMenuItemClick(View v) {
        int id = v.getId();
        if (id == R.id.importing_menu) {
            resetBgSelection();
            pausePlayback();
            stopRecording();

            checkReadPermission();
        } else if (id == R.id.faq_menu) {
            resetBgSelection();
            pausePlayback();
            stopRecording();

            CommonWebViewActivity.start(this, Urls.FAQ, R.string.faq);
        }
        dismissBottomSheet();
    }

    private void resetBgSelection() {
        selectBg(0, true);
    }

    private void onPlaybackComplete(MediaPlayer player) {
        Logger.e("=====recording played complete==================");
        status = 2;
        refreshUi();
        stopTicker();
    }

    /**
     * Returning false makes MediaPlayer also call the completion listener, which sets the same
     * stopped state again.
     */
    private boolean onPlaybackError(MediaPlayer player, int what, int extra) {
        status = 2;
        refreshUi();
        stopTicker();
        resetElapsed();

        return false;
    }

    /**
     * Clears the total and elapsed labels and the sample counter; refreshUi calls it for status 0.
     */
    private void resetPlayback() {
        updateElapsed(0);
        resetElapsed();
        sampleCount = 0;
    }

    /**
     * Maps the keyboard's Done action to a click on Save, so the title goes through the same
     * length check.
     */
    private static boolean onTitleEditorAction(Button button, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            button.performClick();
            return true;
        }
        return false;
    }

    /**
     * Pitch 0 restores the default tone label and icon. Other values show a signed offset, so 3
     * shows as +3 and -2 as -2.
     */
    private void applyPitch(int pitch) {
        Logger.e("pitch = %d", pitch);
        recorder.setPitch(pitch);
        if (pitch == 0) {
            tonePitched.set(false);
            toneText.set(recordToneLabel);
            toneIcon.set(R.mipmap.record_tone);
        } else {
            tonePitched.set(true);
            toneText.set((pitch > 0 ? "+" : "") + pitch);
            toneIcon.set(R.mipmap.record_tone_checked);
        }
    }
}
