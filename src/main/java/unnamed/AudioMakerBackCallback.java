/*
 * Decides what the system back press does on the recording screen. In the initial status it
 * cancels and finishes the activity. After a playback it resets the recording. Otherwise it asks
 * the user before discarding.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.activity.OnBackPressedCallback;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

public final class AudioMakerBackCallback extends OnBackPressedCallback {
    public final AudioMakerActivity activity;

    public AudioMakerBackCallback(AudioMakerActivity audioMakerActivity) {
        // Passing true makes the callback enabled from the start, so it takes back presses as soon
        // as it is registered.
        super(true);
        this.activity = audioMakerActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.activity.curStatus == AudioMakerActivity.INITIAL_STATUS) {
            this.activity.setResult(Activity.RESULT_CANCELED);
            this.activity.finish();
            this.activity.setStatusBarDark();
        } else if (this.activity.hasPlayedBack.get()) {
            this.activity.resetRecording();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage(this.activity.getString(R.string.discard_confirm));
            builder.setTitle(R.string.warning);
            builder.setPositiveButton(R.string.yes, new DialogClickHandler(this, 0));
            builder.setNegativeButton(R.string.no, new DialogClickListener6(1));
            builder.create().show();
        }
    }
}
