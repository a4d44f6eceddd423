/*
 * Kotlin one-argument callback tied to an audio-maker activity, whose behaviour is fixed by a mode
 * given at construction. Mode 0 applies a chosen sound effect to the activity's recorder, but only
 * if the effect's file exists on disk. Mode 1 answers a long press on an effect by opening a
 * bottom-sheet picker. Any other mode reads a new-episode check result and shows one of two
 * confirmation dialogs. Every branch returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.io.File;

public final class AudioMakerCallback2 implements Function1 {
    public final AudioMakerActivity activity;
    public final int mode;

    public AudioMakerCallback2(AudioMakerActivity audioMakerActivity, int mode) {
        this.mode = mode;
        this.activity = audioMakerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The mode decides what obj is cast to, so the caller must pass an AudioEffect for modes 0
        // and 1 and a NewEpisodeCheckResult otherwise; a mismatch throws ClassCastException.
        switch (mode) {
            case 0: {
                AudioEffect it = (AudioEffect) obj;
                Logger3.d("effect = %s", it.getName());
                // A missing effect file only logs an error and leaves the recorder untouched.
                if ((new File(it.getPath())).exists()) {
                    VoiceRecorder recorder = activity.audioRecorder;
                    String path = it.getPath();
                    // An empty or null path is skipped, so sourceTag and the recording flag are
                    // always set together or not at all.
                    if (!TextUtils.isEmpty(path)) {
                        recorder.sourceTag = path;
                        recorder.recording = true;
                    }
                } else {
                    Logger3.e("effect %s does not exist!", it.getPath());
                }
                return null;
            }
            case 1: {
                AudioEffect it = (AudioEffect) obj;
                Logger3.d("on item long clicked.");
                int end = 6;
                DispatchHolder callback = new DispatchHolder(end, activity, false, it);
                // The picker is kept on the activity before it is shown, so the activity can reach
                // it later.
                activity.effectPicker = new DispatchHolder(callback);
                activity.effectPicker.showBottomSheet();
                return null;
            }
            default: {
                NewEpisodeCheckResult result = (NewEpisodeCheckResult) obj;
                // A null result shows no dialog at all.
                if (result != null) {
                    // Calling equals on the literal stays correct when getError() is null; any
                    // error other than "needUpgrade", null included, leads to the upload dialog in
                    // the else branch.
                    if ("needUpgrade".equals(result.getError())) {
                        SwitchedCallback checkupdateCall = new SwitchedCallback(3, activity, result);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.message_title);
                        builder.setMessage(R.string.upgrade_music_dialog_content);
                        builder.setPositiveButton(R.string.upgrade_disk_quota, new DialogClickHandler(checkupdateCall, 19));
                        builder.setNegativeButton(R.string.cancel, new DialogClickListener6(24));
                        builder.create().show();
                    } else {
                        AudioMakerCallback checkupdateCall = new AudioMakerCallback(activity, 4);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.message_title);
                        builder.setMessage(R.string.upload_music_dialog_content);
                        builder.setPositiveButton(R.string.bg_image_upload, new DialogClickHandler(checkupdateCall, 20));
                        builder.setNegativeButton(R.string.cancel, new DialogClickListener6(25));
                        builder.create().show();
                    }
                }

                return null;
            }
        }
    }
}
