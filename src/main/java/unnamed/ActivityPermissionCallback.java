/*
 * Logs the activity's current status each time the observed property changes while the activity's
 * audio permission flag reads true. It only reads the activity and changes no state.
 */
package unnamed;

import android.util.Log;

import androidx.databinding.Observable;

import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

public final class ActivityPermissionCallback extends Observable.OnPropertyChangedCallback {
    public final AudioMakerActivity activity;

    public ActivityPermissionCallback(AudioMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        // Any property change triggers this check, and nothing is logged while the flag is false.
        if (this.activity.hasAudioPermission.get()) {
            Log.i("AudioMakerActivity", "has permission: true, state = " + this.activity.curStatus);
        }
    }
}
