package unnamed;

import android.widget.SeekBar;

import io.agora.rtc2.RtcEngine;

/**
 * The live room music sheet's volume bar: a change the user makes sets the background music's
 * mixing volume on the room's engine and in the room's state.
 */
public final class MusicVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final AddMusicDialogHolder host;

    public MusicVolumeListener(AddMusicDialogHolder host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LiveAudioViewModel viewModel = host.activity.mVM;
        LiveRoomManager roomManager = fromUser && viewModel != null ? viewModel.getRoomManager() : null;
        if (roomManager == null) {
            return;
        }
        RtcEngine engine = roomManager.rtcEngine;
        if (engine != null) {
            engine.adjustAudioMixingVolume(progress);
        }
        roomManager.audioMixingVolume.postValue(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
