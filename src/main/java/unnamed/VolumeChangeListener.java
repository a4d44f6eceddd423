/*
 * Each seek bar gets its own listener holding a noise index. A user drag stores the new volume on
 * that noise in the selected preset, then forwards the index and volume to MediaPlaybackManager as
 * a custom action.
 */
package unnamed;

import android.os.Bundle;
import android.widget.SeekBar;

import androidx.lifecycle.LiveData;

import com.elrinix.app.podcast.model.PresetMixedNoises;
import com.elrinix.app.podcast.model.WhiteNoise;

import java.util.List;

/**
 * Applies a user's volume change to one zen-mode noise player.
 */
public final class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final MixedNoisesFragment dialog;
    public final int index;

    public VolumeChangeListener(MixedNoisesFragment zenMusicListDialog, int i) {
        super();
        this.dialog = zenMusicListDialog;
        this.index = i;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only user-driven changes count, so setProgress calls from code do not resend volumes.
        if (z) {
            WhiteNoiseViewModel viewModel = this.dialog.getViewModel();
            int i2 = this.index;
            Logger4.d("setMusicVolume: player index = " + i2 + ", volume = " + i);
            PresetMixedNoises presetMixedNoises = viewModel.selectedChannel.getValue();
            if (presetMixedNoises != null) {
                List<WhiteNoise> whiteNoises = presetMixedNoises.getWhiteNoises();
                if (whiteNoises != null) {
                    // An index past the end of the noise list throws IndexOutOfBoundsException; a
                    // null preset, list or entry skips only the stored update.
                    WhiteNoise whiteNoise = whiteNoises.get(i2);
                    if (whiteNoise != null) {
                        whiteNoise.setVolume(i);
                    }
                }
            }
            LiveData liveData = MediaPlaybackManager.speedLiveData;
            Logger4.d(StringFormatter2.format(liveData.getValue(), "player manager zen cur channel: "));
            // The command is sent only while MediaPlaybackManager.speedLiveData holds a value;
            // e.g. index 2 dragged to 40 sends player_index 2 and player_volume 40.
            if (liveData.getValue() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("player_index", i2);
                bundle.putInt("player_volume", i);
                MediaPlaybackManager.sendCustomAction("com.elrinix.app.podcast.custom_cmd_zen_set_volume", bundle);
            }
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
