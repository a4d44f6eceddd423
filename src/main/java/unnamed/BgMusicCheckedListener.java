package unnamed;

import android.widget.CompoundButton;

import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

/**
 * The background-music radio buttons of the recorder: kind 2 is "none", 3 the first track, 0 the
 * second and 1 the third (the 1-based position applyBgMusic takes; 0 is none).
 */
public final class BgMusicCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private static final int[] POSITIONS = {2, 3, 0, 1};
    public final AudioMakerActivity activity;
    public final int kind;

    public BgMusicCheckedListener(AudioMakerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.applyBgMusic(POSITIONS[kind], checked);
    }
}
