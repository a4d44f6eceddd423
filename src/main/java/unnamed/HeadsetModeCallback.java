/*
 * Updates the audio maker's start-time text background whenever an observed data-binding property
 * changes.
 */
package unnamed;

import androidx.databinding.Observable;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

public final class HeadsetModeCallback extends Observable.OnPropertyChangedCallback {
    public final AudioMakerActivity activity;

    public HeadsetModeCallback(AudioMakerActivity audioMakerActivity) {
        this.activity = audioMakerActivity;
    }

    @Override // androidx.databinding.Observable.OnPropertyChangedCallback
    public final void onPropertyChanged(Observable observable, int i) {
        CuttingPanelBinding cuttingPanelBinding = this.activity.binding;
        // Reads isEnabled at callback time instead of using the changed property id, so any change
        // re-syncs the view: disabled gives a transparent background (color 0), enabled shows the
        // headset hint drawable.
        if (!this.activity.isEnabled.get()) {
            cuttingPanelBinding.startTimeText.setBackgroundColor(0);
        } else {
            cuttingPanelBinding.startTimeText.setBackgroundResource(R.drawable.use_headset_for_better);
        }
    }
}
