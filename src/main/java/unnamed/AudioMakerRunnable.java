package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

/** Posted once the recorder screen is laid out: kind 0 hides the top panel, 1 shows the label below it. */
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
            activity.binding.topPanel.setVisibility(View.GONE);
        } else {
            activity.binding.bitrateText.setVisibility(View.VISIBLE);
        }
    }
}
