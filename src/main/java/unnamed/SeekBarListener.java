package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

/**
 * Seek bar listener whose kind selects the owner: 0 is the recorder's background-music volume
 * (0..100), 2 the pitch sheet (a PermissionResultHandler; progress 0..24 is pitch -12..12, handed
 * to its callback when the thumb is let go).
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int kind;

    public SeekBarListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0: {
                AudioMakerActivity activity = (AudioMakerActivity) target;
                activity.bgVolume.set(progress);
                // The level reaches the recorder only while a background track is applied.
                VoiceRecorder recorder = activity.audioRecorder;
                if (recorder != null && activity.isBgMusicApplied.get()) {
                    recorder.threshold = progress / 100.0d;
                    AudioDecoder decoder = recorder.encoder;
                    if (decoder != null) {
                        decoder.threshold = progress / 100.0d;
                    }
                }
                return;
            }
            default: {
                PermissionResultHandler holder = (PermissionResultHandler) target;
                ((TextView) holder.listener).setText("" + (progress - 12));
                return;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (kind == 2) {
            PermissionResultHandler holder = (PermissionResultHandler) target;
            holder.requestCode = seekBar.getProgress() - 12;
            ((AudioMakerCallback) holder.podcast).call(Integer.valueOf(holder.requestCode));
        }
    }
}
