/*
 * Reacts to a change on the activity's audio-permission observable by setting up the whole
 * recording pipeline once permission is held. It creates the output file, builds a VoiceRecorder
 * and an EncodingHandler that writes to that file, then opens an AudioRecord and wires it to the
 * handler. After that it prepares the waveform view, media player, headset receivers and
 * background-music list before refreshing the UI. If the output file cannot be created or opened,
 * a toast is shown and the activity finishes.
 */
package unnamed;

import android.content.IntentFilter;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.audiofx.NoiseSuppressor;

import android.widget.Toast;
import androidx.databinding.Observable;

import com.google.android.material.snackbar.Snackbar;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.pbrecorder.AudioProcessor;
import com.elrinix.app.podcast.pbrecorder.PitchEffect;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class RecordingStartCallback extends Observable.OnPropertyChangedCallback {
    public final AudioMakerActivity activity;

    public RecordingStartCallback(AudioMakerActivity audioMakerActivity) {
        this.activity = audioMakerActivity;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        // A callback that finds permission false does nothing, and every callback that finds it
        // true runs the whole setup again.
        if (this.activity.hasAudioPermission.get()) {
            AudioMakerActivity audioMakerActivity = this.activity;
            EventReceiver taskHandler2 = audioMakerActivity.headsetReceiver;
            // finish() does not return, so the return keeps setup below from running.
            if (!audioMakerActivity.createRecordingFile()) {
                AppUtils2.showToast(audioMakerActivity, Toast.LENGTH_SHORT, audioMakerActivity.getString(R.string.init_recording_path_failed));
                audioMakerActivity.finish();
                return;
            }
            Logger4.d("prepare for recording");
            VoiceRecorder voiceRecorder = new VoiceRecorder(new File(audioMakerActivity.recordingPath), audioMakerActivity.recordTicker);
            audioMakerActivity.audioRecorder = voiceRecorder;
            voiceRecorder.setHeadsetMode(AppUtils2.isHeadsetConnected(audioMakerActivity));
            VoiceRecorder voiceRecorder2 = audioMakerActivity.audioRecorder;
            // Read once, so the encoder buffer and the pitch effect are both sized from the same
            // bufferSize.
            int i2 = voiceRecorder2.bufferSize;
            AudioProcessor.lameInit(44100, 1, 44100, 32, 5);
            try {
                EncodingHandler encodingHandler = new EncodingHandler();
                encodingHandler.readyLatch = new CountDownLatch(1);
                encodingHandler.pendingChunks = Collections.synchronizedList(new ArrayList());
                // Room for the encoded MP3 output of one PCM buffer.
                encodingHandler.mp3Buffer = new byte[(int) (i2 * 2 * 1.25d + 7200.0d)];
                // With a bufferSize of 3584, the buffer above gets 3584*2*1.25+7200 = 16160 bytes.
                voiceRecorder2.callback = encodingHandler;
                // callback is assigned before openOutput; if opening throws, the activity
                // finishes and setup stops.
                encodingHandler.openOutput(voiceRecorder2.outputFile);
            } catch (IOException e) {
                Logger4.error("error: %s", e);
                Logger4.error("init recording file failed!");
                AppUtils2.showToast(audioMakerActivity, Toast.LENGTH_SHORT, audioMakerActivity.getString(R.string.init_recording_path_failed));
                audioMakerActivity.finish();
                return;
            }
            // The handler is started before the AudioRecord exists, and the await below blocks
            // until its readyLatch reaches zero; an interrupt during that wait is only logged and
            // setup goes on.
            voiceRecorder2.callback.start();
            voiceRecorder2.audioRecord = new AudioRecord(1, 44100, 16, 2, voiceRecorder2.bufferSize);
            // When the state is not 1, the error is logged and the recorder gets no listener,
            // noise suppressor, capture thread or pitch effect, but the UI setup below still runs.
            if (voiceRecorder2.audioRecord.getState() != 1) {
                Logger4.error(">>>>Recorder is not initialized!!!!");
            } else {
                AudioRecord audioRecord = voiceRecorder2.audioRecord;
                EncodingHandler encodingHandler2 = voiceRecorder2.callback;
                try {
                    encodingHandler2.readyLatch.await();
                } catch (InterruptedException e2) {
                    Logger4.error("error: %s", e2);
                }
                audioRecord.setRecordPositionUpdateListener(encodingHandler2, encodingHandler2.handler);
                // Position callbacks arrive every 160 frames of capture.
                voiceRecorder2.audioRecord.setPositionNotificationPeriod(160);
                AudioRecord audioRecord2 = voiceRecorder2.audioRecord;
                // Noise suppression is optional: it is skipped when the platform lacks it, and
                // create may return null.
                if (NoiseSuppressor.isAvailable()) {
                    NoiseSuppressor create = NoiseSuppressor.create(audioRecord2.getAudioSessionId());
                    voiceRecorder2.noiseSuppressor = create;
                    if (create != null) {
                        create.setEnabled(true);
                    }
                }
                new BackgroundTaskThread(voiceRecorder2, 0).start();
                PitchEffect pitchEffect = new PitchEffect();
                pitchEffect.handle = 0L;
                voiceRecorder2.pitchEffect = pitchEffect;
                pitchEffect.createInstance(i2);
            }
            audioMakerActivity.binding.waveView.setTimePerCylinder(130.6122448979592);
            audioMakerActivity.binding.waveView.setListener(audioMakerActivity.permissionTicker);
            audioMakerActivity.binding.waveView.setMinVolume((byte) -50);
            // The MediaPlayer and its listeners are created only on the first run; later runs
            // reuse them.
            if (audioMakerActivity.mediaPlayer == null) {
                MediaPlayer mediaPlayer = new MediaPlayer();
                audioMakerActivity.mediaPlayer = mediaPlayer;
                mediaPlayer.setOnCompletionListener(new MediaCompletionListener(audioMakerActivity, 0));
                audioMakerActivity.mediaPlayer.setOnErrorListener(new MediaErrorListener(audioMakerActivity, 0));
            }
            audioMakerActivity.curStatus = AudioMakerActivity.INITIAL_STATUS;
            audioMakerActivity.refreshViews();
            IntentFilter intentFilter = new IntentFilter("android.intent.action.HEADSET_PLUG");
            IntentFilter intentFilter2 = new IntentFilter("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
            // One receiver handles both wired headset plug events and Bluetooth headset connection
            // changes.
            audioMakerActivity.registerReceiver(taskHandler2, intentFilter);
            audioMakerActivity.registerReceiver(taskHandler2, intentFilter2);
            List list = audioMakerActivity.bgMusicList;
            List downloaded = new BgMusicService(0).loadDownloadedBgMusic();
            // The list is replaced only when at least one downloaded track exists; otherwise it
            // keeps its previous content.
            if (downloaded.size() > 0) {
                list.clear();
                list.addAll(downloaded);
            }
            audioMakerActivity.updateBgMusicOptions();
            // A permission snackbar still showing is dismissed now that recording is set up.
            Snackbar snackbar = this.activity.snackbar;
            if (snackbar != null && snackbar.isShownOrQueued()) {
                snackbar.dismiss();
            }
        }
    }
}
