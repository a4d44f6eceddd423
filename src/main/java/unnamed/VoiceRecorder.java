/*
 * Prepares 44.1 kHz mono 16-bit PCM capture by sizing a buffer to whole 160-sample frames. It
 * turns accumulated squared samples into a volume level from 0 to 100. When sendLevel is set, that
 * level is posted through a handler on the main looper.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.audiofx.NoiseSuppressor;
import android.os.Looper;
import android.os.Message;

import com.elrinix.app.podcast.pbrecorder.PitchEffect;

import java.io.File;

public final class VoiceRecorder {
    public AudioDecoder encoder;
    public AudioDecoder encoderB;
    public File outputFile;
    public PitchEffect pitchEffect;
    public final MultiRoleHandler sessionStore;
    public EncodingHandler callback;

    public int bufferSize;
    public final MultiTypeHolder timerTask = new MultiTypeHolder(this, 10);

    public final short[] pcmBuffer;
    public short[] processBuffer;

    public AudioRecord audioRecord = null;

    public short[] backgroundBuffer;
    public NoiseSuppressor noiseSuppressor;
    public volatile int state = STATE_IDLE; // 存放录音的状态
    public volatile boolean recording;
    public volatile boolean stopped;
    public int backgroundOffset = 0;
    public int writeOffset = 0;

    public int frameCount = 0;
    public double totalSquare = 0;
    public byte volumeLevel; // 音量大小

    public volatile boolean headsetMode = false; // 耳机模式
    public volatile boolean enabled = true;
    public volatile boolean sendLevel = false;
    public volatile String pitchMode = "";
    public volatile double threshold = 0.3;
    public volatile String sourceTag = "";

    public static final int STATE_IDLE = 0;
    public final RecordingHandler levelHandler = new RecordingHandler(this, Looper.getMainLooper(), 2);

    public VoiceRecorder(File outputFile, MultiRoleHandler sessionStore) {
        this.outputFile = outputFile;
        this.sessionStore = sessionStore;

        int frameSize;
        final int bytesPerFrame;
        bufferSize = AudioRecord.getMinBufferSize(44100,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // For example, a minimum of 3528 bytes gives 1764 samples; the remainder of 4 rounds it up
        // to 1920 samples, which is 12 × 160, so bufferSize becomes 3840 bytes.
        frameSize = bufferSize / 2;  // 字节数/短整型的字节数
        if (frameSize % 160 != 0) {
            frameSize += (160 - frameSize % 160);  // 补齐为 160 个采样的整数倍
            bufferSize = frameSize * 2;
        }
        bytesPerFrame = 2;
        Logger4.debug("frameSize = %d", frameSize);
        Logger4.debug("bytesPerFrame = %d", bytesPerFrame);
        Logger4.debug("mBufferSize = %d", bufferSize);

        pcmBuffer = new short[bufferSize];
    }

    public final void reportLevel() {
        // The level is totalSquare / 5760 / 32767 × 500, truncated and capped at 100. For example,
        // a totalSquare of 18873792 gives 50, while any totalSquare of 37747584 or more gives 100.
        final int avg = (int) (totalSquare / 5760.0 / 32767.0 * 500);
        volumeLevel = (byte) (avg > 100 ? 100 : avg);   // 录音的电平信息
        if (sendLevel) {
            final Message message = levelHandler.obtainMessage(4);
            // The byte is boxed into the message here, so resetting volumeLevel below does not
            // change what the receiver gets.
            message.obj = volumeLevel;
            message.sendToTarget();
        }
        // All accumulators are cleared after each report, so the next level covers only the
        // samples added since then.
        totalSquare = 0;
        volumeLevel = 0;
        frameCount = 0;
    }

    public final void setHeadsetMode(boolean isHeadsetPlugged) {
        Logger4.info("Headset mode is:%b", isHeadsetPlugged);
        headsetMode = isHeadsetPlugged;
    }
}
