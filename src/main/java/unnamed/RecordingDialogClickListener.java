package unnamed;

import android.content.DialogInterface;

import com.elrinix.app.podcast.ui.customized.CuttingWaveView;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.io.File;
import java.io.IOException;

/**
 * Handles a dialog button for AudioMakerActivity, with mode choosing the action. Mode 0 discards
 * the current take: it resets the activity's status and flags, refills the waveform view with
 * empty samples, closes the dialog, creates a new recording file and points the recorder at it.
 * Mode 1 opens the audio editor, then closes the loading dialog; any other mode only closes the
 * loading dialog.
 */
public final class RecordingDialogClickListener implements DialogInterface.OnClickListener {
    public final AudioMakerActivity activity;
    public final int mode;

    public RecordingDialogClickListener(AudioMakerActivity audioMakerActivity, int type) {
        this.mode = type;
        this.activity = audioMakerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        AudioMakerActivity audioMakerActivity = this.activity;
        switch (mode) {
            case 0:
                int i2 = AudioMakerActivity.INITIAL_STATUS;
                audioMakerActivity.binding.leftRadio.setChecked(true);
                // Playback is paused before the status goes back to INITIAL_STATUS, so nothing
                // keeps playing against the reset state.
                audioMakerActivity.pausePlayback();
                audioMakerActivity.curStatus = AudioMakerActivity.INITIAL_STATUS;
                audioMakerActivity.hasRecording.set(false);
                audioMakerActivity.isEnabled.set(true);
                audioMakerActivity.refreshViews();
                Object[] objArr = new Object[2];
                CuttingWaveView cuttingWaveView = audioMakerActivity.binding.waveView;
                objArr[0] = Integer.valueOf(cuttingWaveView.waveData.size());
                // The logged target size is barCount plus half of barCount, rounded down: with 40
                // bars that is 60, and with 41 bars it is 61.
                objArr[1] = Integer.valueOf(cuttingWaveView.barCount + (cuttingWaveView.barCount / 2));
                Logger4.debug("reset data size = %d, empty data size = %d", objArr);
                // An index of -1 clears the waveform selection, and count goes back to 0 before
                // the data is rebuilt.
                cuttingWaveView.selectedIndex = -1;
                cuttingWaveView.count = 0;
                cuttingWaveView.waveData.clear();
                // refill the wave with one and a half screens of empty samples
                for (int i3 = 0; i3 < cuttingWaveView.barCount + (cuttingWaveView.barCount / 2); i3++) {
                    cuttingWaveView.waveData.add(new FlaggedByte((byte) -51));
                }
                // Only the first barCount slots of bars are reset to the view's empty level, so
                // bars must hold at least barCount entries.
                for (int i4 = 0; i4 < cuttingWaveView.barCount; i4++) {
                    cuttingWaveView.bars[i4] = new FlaggedByte(cuttingWaveView.emptyLevel);
                }
                cuttingWaveView.refresh();
                dialogInterface.dismiss();
                // The new recording file is created before recordingPath is read on the next
                // lines.
                audioMakerActivity.createRecordingFile();
                VoiceRecorder voiceRecorder = audioMakerActivity.audioRecorder;
                File file = new File(audioMakerActivity.recordingPath);
                voiceRecorder.getClass();
                try {
                    // outputFile is set before openOutput runs, so it stays set even if opening
                    // fails. An IOException is only logged, after the view has been reset and the
                    // dialog dismissed.
                    voiceRecorder.outputFile = file;
                    voiceRecorder.callback.openOutput(file);
                    return;
                } catch (IOException e) {
                    Logger4.error("setup recording file failed!!");
                    return;
                }
            case 1:
                int i4 = AudioMakerActivity.INITIAL_STATUS;
                audioMakerActivity.openAudioEditor();
                audioMakerActivity.dismissLoadingDialog2();
                return;
            default:
                int i5 = AudioMakerActivity.INITIAL_STATUS;
                audioMakerActivity.dismissLoadingDialog2();
                return;
        }
    }
}
