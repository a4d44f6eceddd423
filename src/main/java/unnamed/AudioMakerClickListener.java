/*
 * One click listener serves the buttons and dialogs of the audio recording screen and picks its
 * behaviour from the kind fixed at construction. Each branch works on public fields and methods of
 * the activity, so listener and activity share the recording path, status, player, recorder and
 * dialogs. Kind 2 checks the recording and opens a title dialog whose buttons go to the activity's
 * click listener. Kind 0 then handles cancel, clear and save, where save builds an EpisodeDraft,
 * stops the recorder, saves through the draft DAO and moves to the drafts list.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import android.widget.Toast;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AudioMakerClickListener implements View.OnClickListener {
    public final AudioMakerActivity activity;
    /**
     * Selects the branch in onClick: 0 title dialog buttons, 1 mark, 2 save, 3 reset, 4 play, 5
     * record toggle, 6 remake, 7 and 9 editor, 8 menu, and any other value opens app settings.
     */
    public final int kind;

    public AudioMakerClickListener(AudioMakerActivity audioMakerActivity, int kind2) {
        this.kind = kind2;
        this.activity = audioMakerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AudioMakerActivity audioMakerActivity = this.activity;
                int i = AudioMakerActivity.INITIAL_STATUS;
                // View ids tell apart the three controls of the title dialog; a click from any
                // other view does nothing in this branch.
                if (view.getId() == R.id.pop_btn_cancel) {
                    Dialog dialog = audioMakerActivity.pitchDialog;
                    if (dialog != null && dialog.isShowing()) {
                        audioMakerActivity.pitchDialog.dismiss();
                    }
                } else if (view.getId() == R.id.pop_btn_save) {
                    String trimmedTitle = audioMakerActivity.nameEditText.getText().toString().trim();
                    AppLogger.debug("episode title = %s", trimmedTitle);
                    // Titles shorter than five characters after trimming are refused with a toast
                    // and the dialog stays open, e.g. "  ab  " trims to "ab"; the draft itself
                    // gets the untrimmed text read again below.
                    if (trimmedTitle.length() < 5) {
                        AppUtils2.showToastIfNotNull(audioMakerActivity, audioMakerActivity.getString(R.string.post_title_check));
                    } else {
                        String obj = audioMakerActivity.nameEditText.getText().toString();
                        // The draft takes the recording file name, and the podcast id and tag the
                        // activity holds.
                        EpisodeDraft episodeDraft = new EpisodeDraft(audioMakerActivity.recordingFileName, "");
                        episodeDraft.setPodcastId(audioMakerActivity.podcastId);
                        episodeDraft.setPodcastIdTag(audioMakerActivity.idTag);
                        episodeDraft.setTitle(obj);
                        // The recording ends first: its thread hands the encoder what is queued,
                        // which writes it and its last frames before the size is read.
                        VoiceRecorder recorder = audioMakerActivity.audioRecorder;
                        if (recorder != null && recorder.callback != null) {
                            // Clearing enabled and joining the callback thread for up to 5000 ms
                            // makes the save wait for the recording to end before the file is
                            // measured; after the timeout the save goes on regardless.
                            recorder.enabled = false;
                            try {
                                recorder.callback.join(5000);
                            } catch (InterruptedException e) {
                                // Interruption ends the wait early; the interrupt flag is set
                                // again so callers can still see it, and the save continues.
                                Thread.currentThread().interrupt();
                            }
                        }
                        File file = new File(audioMakerActivity.recordingPath);
                        // Sizes are set only when the path names an existing regular file;
                        // otherwise the draft keeps whatever values it already had.
                        if (file.isFile() && file.exists()) {
                            episodeDraft.setMediaSize(file.length());
                            episodeDraft.setFileLength(file.length());
                        }
                        episodeDraft.setMediaUrl(audioMakerActivity.recordingPath);
                        episodeDraft.setFileSavePath(audioMakerActivity.recordingPath);
                        // The scaled progress is treated as milliseconds (case 2 compares the same
                        // product with 5,400,000, the 90-minute limit), and integer division gives
                        // whole seconds: seekProgress 1000 gives 130612, stored as "130".
                        episodeDraft.setDuration(Long.toString((long) (audioMakerActivity.seekProgress * 130.6122448979592d) / 1000));
                        episodeDraft.setContent("");
                        // Publish time is stored in seconds, while play position gets the current
                        // time in milliseconds.
                        episodeDraft.setPublishTime(Long.toString(System.currentTimeMillis() / 1000));
                        episodeDraft.setPlayPosition(System.currentTimeMillis());
                        episodeDraft.setFlagTimestampList(audioMakerActivity.cutFlagList);
                        AppLogger.debug("audio maker episode = %s", episodeDraft);
                        // Only a successful save leaves the screen: it opens the drafts list, logs
                        // click_record if analytics is set, and finishes this activity; a failed
                        // save shows a toast and keeps the dialog open.
                        if (audioMakerActivity.episodeDraftDao.saveDraft(episodeDraft)) {
                            audioMakerActivity.startActivity(new Intent(audioMakerActivity, MyDraftsActivity.class));
                            FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                            if (firebaseAnalytics != null) {
                                firebaseAnalytics.logEvent("click_record", null);
                            }
                            audioMakerActivity.finish();
                        } else {
                            AppUtils2.showToast(audioMakerActivity, Toast.LENGTH_SHORT, "Save draft failed.");
                        }
                    }
                } else if (view.getId() == R.id.pop_iv_clear) {
                    // Only empties the title field; the dialog stays open.
                    audioMakerActivity.nameEditText.setText("");
                }
                return;
            case 1:
                AudioMakerActivity audioMakerActivity2 = this.activity;
                int i2 = AudioMakerActivity.INITIAL_STATUS;
                // Marks are throttled: one is accepted only while the activity is not busy and
                // more than 2000 ms have passed since the last accepted one, e.g. clicks at 1000
                // and 2500 ms accept only the first; setting isBusy blocks further marks while it
                // stays set.
                if (!audioMakerActivity2.isBusy) {
                    if (SystemClock.elapsedRealtime() - audioMakerActivity2.lastTickTime > 2000) {
                        audioMakerActivity2.lastTickTime = SystemClock.elapsedRealtime();
                        audioMakerActivity2.isBusy = true;
                    }
                }
                // The mark event is logged whether or not the mark was accepted.
                FirebaseAnalytics firebaseAnalytics2 = GeneralUtils.analytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent("audio_maker_mark", null);
                    return;
                }
                return;
            case 2:
                AudioMakerActivity audioMakerActivity3 = this.activity;
                int i3 = AudioMakerActivity.INITIAL_STATUS;
                // Playback is paused before the checks, so it stays paused even when the save is
                // refused.
                audioMakerActivity3.pausePlayback();
                audioMakerActivity3.refreshViews();
                File file2 = new File(String.valueOf(audioMakerActivity3.recordingPath));
                // A missing or empty recording file stops the save with a toast naming the path.
                if (!file2.exists() || file2.length() <= 0) {
                    AppUtils2.showToast(audioMakerActivity3, Toast.LENGTH_SHORT, "File " + audioMakerActivity3.recordingPath + " is invalid file.");
                    return;
                } else if (((long) (audioMakerActivity3.seekProgress * 130.6122448979592d)) > 5400000L) {
                    // Recordings are limited to 90 minutes.
                    audioMakerActivity3.limitDialog = new AlertDialog.Builder(audioMakerActivity3).setTitle(R.string.information).setMessage(R.string.max_90_min_limit).setPositiveButton(R.string.edit, new RecordingDialogClickListener(audioMakerActivity3, 1)).setNegativeButton(R.string.cancel, new RecordingDialogClickListener(audioMakerActivity3, 2)).create();
                    audioMakerActivity3.limitDialog.show();
                    return;
                } else {
                    // The title field becomes the activity's nameEditText, which the save button
                    // in case 0 reads, so this dialog must be built before any save click.
                    View inflate = audioMakerActivity3.getLayoutInflater().inflate(R.layout.input_draft_title_dialog, null);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.pop_iv_clear);
                    Button button = (Button) inflate.findViewById(R.id.pop_btn_cancel);
                    Button button2 = (Button) inflate.findViewById(R.id.pop_btn_save);
                    audioMakerActivity3.nameEditText = (EditText) inflate.findViewById(R.id.pop_et_epi_title);
                    // The editor action listener is given the save
                    // button.
                    audioMakerActivity3.nameEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    audioMakerActivity3.nameEditText.setOnEditorActionListener(new EditorActionListener(button2, 0));
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d, yyyy HH:mm", Locale.US);
                    // The default title is the current time in a fixed US-locale format, well over
                    // five characters, so it passes the length check unchanged.
                    audioMakerActivity3.nameEditText.setText(simpleDateFormat.format(new Date()));
                    EditText editText = audioMakerActivity3.nameEditText;
                    // Puts the cursor at the end so typing adds to the default title.
                    editText.setSelection(editText.getText().toString().length());
                    // All three controls share the activity's clickListener; case 0 of this class
                    // handles exactly these ids.
                    imageView.setOnClickListener(audioMakerActivity3.clickListener);
                    button.setOnClickListener(audioMakerActivity3.clickListener);
                    button2.setOnClickListener(audioMakerActivity3.clickListener);
                    audioMakerActivity3.pitchDialog = new AlertDialog.Builder(audioMakerActivity3, R.style.CornerTransparentDialog).setView(inflate).create();
                    audioMakerActivity3.pitchDialog.show();
                    // After show, the dialog window is set to the screen width less
                    // AppUtils2.dpToPx(30), with height -2 (WRAP_CONTENT) so it fits its content.
                    int i4 = audioMakerActivity3.getResources().getDisplayMetrics().widthPixels;
                    WindowManager.LayoutParams attributes = audioMakerActivity3.pitchDialog.getWindow().getAttributes();
                    attributes.width = i4 - AppUtils2.dpToPx(audioMakerActivity3, 30);
                    attributes.height = -2;
                    audioMakerActivity3.pitchDialog.getWindow().setAttributes(attributes);
                    return;
                }
            case 3:
                AudioMakerActivity audioMakerActivity4 = this.activity;
                int i5 = AudioMakerActivity.INITIAL_STATUS;
                // Reset is left wholly to the activity.
                audioMakerActivity4.resetRecording();
                return;
            case 4:
                this.activity.playRecording(view);
                return;
            case 5:
                AudioMakerActivity audioMakerActivity5 = this.activity;
                int i12 = AudioMakerActivity.INITIAL_STATUS;
                AppLogger.debug("on record btn curStatus = %d", Integer.valueOf(audioMakerActivity5.curStatus));
                // When status is 3, media is stopped first: the wave view and playState drop to 0
                // only if the player was playing, the player is reset either way, and the progress
                // ticker callbacks are removed.
                if (audioMakerActivity5.curStatus == 3) {
                    MediaPlayer mediaPlayer = audioMakerActivity5.mediaPlayer;
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            audioMakerActivity5.binding.waveView.setState(0);
                            audioMakerActivity5.playState.set(0);
                        }
                        audioMakerActivity5.mediaPlayer.reset();
                    }
                    audioMakerActivity5.mainHandler.removeCallbacks(audioMakerActivity5.progressTicker);
                }
                audioMakerActivity5.refreshViews();
                AudioMakerActivity audioMakerActivity6 = this.activity;
                // Statuses 0, 2 and 3 start recording, 1 stops it, and any other status does
                // nothing; starting also needs hasAudioPermission, or the click is ignored.
                int i6 = audioMakerActivity6.curStatus;
                if (i6 != 0 && i6 != 2 && i6 != 3) {
                    if (i6 == 1) {
                        audioMakerActivity6.stopRecording();
                    }
                } else if (audioMakerActivity6.hasAudioPermission.get()) {
                    AppLogger.debug("start recording:curStatus=%d", Integer.valueOf(audioMakerActivity6.curStatus));
                    VoiceRecorder voiceRecorder = audioMakerActivity6.audioRecorder;
                    // Starting turns on sendLevel, starts the encoder if one exists, sets
                    // isRecording, sets status 1 so the next click takes the stop path, and clears
                    // isEnabled.
                    voiceRecorder.sendLevel = true;
                    AudioDecoder audioDecoder = voiceRecorder.encoder;
                    if (audioDecoder != null) {
                        audioDecoder.start();
                    }
                    audioMakerActivity6.isRecording.set(true);
                    audioMakerActivity6.curStatus = 1;
                    if (audioMakerActivity6.isEnabled.get()) {
                        audioMakerActivity6.isEnabled.set(false);
                    }
                    audioMakerActivity6.refreshViews();
                }
                return;
            case 6:
                AudioMakerActivity audioMakerActivity7 = this.activity;
                int i7 = AudioMakerActivity.INITIAL_STATUS;
                AppLogger.debug("===onRemake===");
                // Remake only asks for confirmation here; any discarding is left to the yes-button
                // listener.
                AlertDialog.Builder builder = new AlertDialog.Builder(audioMakerActivity7);
                builder.setMessage(audioMakerActivity7.getString(R.string.discard_confirm));
                builder.setTitle(R.string.remake);
                builder.setPositiveButton(R.string.yes, new RecordingDialogClickListener(audioMakerActivity7, 0));
                builder.setNegativeButton(R.string.no, new DialogClickListener6(0));
                builder.create().show();
                return;
            case 7:
                AudioMakerActivity audioMakerActivity8 = this.activity;
                int i8 = AudioMakerActivity.INITIAL_STATUS;
                // Kinds 7 and 9 both open the audio editor.
                audioMakerActivity8.openAudioEditor();
                return;
            case 8:
                AudioMakerActivity audioMakerActivity9 = this.activity;
                int i9 = AudioMakerActivity.INITIAL_STATUS;
                int id = view.getId();
                if (id == R.id.importing_menu) {
                    // Both menu targets first call applyBgMusic(0, true), pause playback and stop
                    // recording before leaving for the file chooser or the FAQ web page.
                    audioMakerActivity9.applyBgMusic(0, true);
                    audioMakerActivity9.pausePlayback();
                    audioMakerActivity9.stopRecording();
                    audioMakerActivity9.chooseAudioFile();
                } else if (id == R.id.faq_menu) {
                    audioMakerActivity9.applyBgMusic(0, true);
                    audioMakerActivity9.pausePlayback();
                    audioMakerActivity9.stopRecording();
                    String string = audioMakerActivity9.getString(R.string.faq_url);
                    Intent intent = new Intent(audioMakerActivity9, CommonWebViewActivity.class);
                    intent.putExtra("url", string);
                    // The title extra is the string resource id, an int, not the text itself.
                    intent.putExtra("title", R.string.faq);
                    audioMakerActivity9.startActivity(intent, AppUtils2.getSlideAnimationBundle(audioMakerActivity9));
                }
                // The bottom sheet is dismissed after any menu click, including ids that match
                // neither item.
                Dialog dialog2 = audioMakerActivity9.bottomSheetDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    audioMakerActivity9.bottomSheetDialog.dismiss();
                    return;
                }
                return;
            case 9:
                AudioMakerActivity audioMakerActivity10 = this.activity;
                int i10 = AudioMakerActivity.INITIAL_STATUS;
                audioMakerActivity10.openAudioEditor();
                return;
            default:
                AudioMakerActivity audioMakerActivity11 = this.activity;
                int i11 = AudioMakerActivity.INITIAL_STATUS;
                // Any kind not listed opens this app's details page in system settings through a
                // package URI; a failure to start it is only logged.
                try {
                    Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent2.setData(Uri.fromParts("package", audioMakerActivity11.getPackageName(), null));
                    audioMakerActivity11.startActivity(intent2);
                } catch (Exception e) {
                    AppLogger.error("go intent settings error = " + e);
                }
                // The snackbar is dismissed whether or not settings opened, so it must be non-null
                // here.
                audioMakerActivity11.snackbar.dismiss();
                return;
        }
    }
}
