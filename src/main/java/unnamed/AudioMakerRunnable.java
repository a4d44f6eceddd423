package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

/**
 * Posted once the recorder screen is laid out: kind 0 shows the top panel (wave and controls) and 1 the
 * permission label, each by whether the microphone may be used (as the binding shows them).
 */
public final class AudioMakerRunnable implements Runnable {
    public final AudioMakerActivity activity;
    public final int kind;

    public AudioMakerRunnable(AudioMakerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.binding.topPanel.setVisibility(activity.hasAudioPermission.get() ? View.VISIBLE : View.GONE);
        } else {
            activity.binding.bitrateText.setVisibility(activity.hasAudioPermission.get() ? View.GONE : View.VISIBLE);
        }
    }
}
