/*
 * Bridges Java and a native audio library, which is loaded once when the class is initialized. For
 * each of three tracks (main, background and effect), a caller sets the matching callback, calls
 * the init method with a file path, calls the decode method repeatedly, and finally calls the
 * release method. The public on...OneFrame methods hand a frame to the matching callback, or drop
 * it when that callback is null. getInstance gives one shared object. The static lame methods, and
 * bgMixerStart on the instance, expose native encoding into an mp3 buffer and native mixing
 * directly.
 */
package com.elrinix.app.podcast.pbrecorder;

import unnamed.EffectFrameCallback;
import unnamed.Logger4;
import unnamed.PublishHelper;

// 音频解码，混音，转码
public class AudioProcessor {
    static {
        System.loadLibrary("audio-processor-lib");
    }

    public static AudioProcessor instance = null;
    /**
     * Double-checked creation: the outer null test skips locking once the instance exists. The
     * inner test, run under the class lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static AudioProcessor getInstance() {
        if (instance == null) {
            synchronized (AudioProcessor.class) {
                if (instance == null) {
                    instance = new AudioProcessor();
                }
            }
        }
        return instance;
    }

    /**
     * These callbacks receive background, effect and main-track frames; while a field is null, its
     * frames are dropped.
     */
    public EffectFrameCallback bgProcessor;
    public EffectFrameCallback effectProcessor;
    public PublishHelper audioCallback;

    public final int decodeAudioFrame() {
        return audioDecodeNextFrame();
    }

    /**
     * The callback is released and cleared before the native decoder is freed, so any frame
     * arriving afterwards is ignored.
     */
    public final void releaseAudioDecoder() {
        if (this.audioCallback != null) {
            this.audioCallback.release();
            this.audioCallback = null;
        }
        audioDecodeRelease();
    }

    /**
     * The callback is given the sample rate, channel count and duration right after native init,
     * whatever ret is. To receive them, audioCallback must be set before this call.
     */
    public final int initAudioDecoder(String audioPath) {
        int ret = audioDecodeInit(audioPath);
        if (this.audioCallback != null) {
            this.audioCallback.onAudioOpened(getAudioSampleRate(), getAudioChannels(), getAudioDuration());
        }
        return ret;
    }

    public final int decodeBgFrame() {
        return bgDecodeNextFrame();
    }

    /**
     * Unlike releaseAudioDecoder, this only drops the callback reference and never calls release
     * on it.
     */
    public final void releaseBgDecoder() {
        bgProcessor = null;
        bgDecodeRelease();
    }

    public final int decodeEffectFrame() {
        return effectDecodeNextFrame();
    }
    public final void releaseEffectDecoder() {
        effectProcessor = null;
        effectDecodeRelease();
    }

    /**
     * The native return code is discarded here, unlike in initAudioDecoder, so a caller cannot see
     * whether opening the file failed.
     */
    public final void initBgDecoder(String bgAudioPath) {
        bgDecodeInit(bgAudioPath);
    }

    public final void initEffectDecoder(String effectAudioPath) {
        effectDecodeInit(effectAudioPath);
    }

    /**
     * The callback takes the size first, then the bytes. An InterruptedException is caught and
     * logged rather than passed on, so this method always returns normally.
     */
    public void onEffectOneFrame(byte[] frameData, int framSize) {
        if (this.effectProcessor != null) {
            try {
                this.effectProcessor.onFrame(framSize, frameData);
            } catch (InterruptedException e) {
                Logger4.log("error: %s", e);
            }
        }
    }

    public void onBgOneFrame(byte[] frameData, int frameSize) {
        if (this.bgProcessor != null) {
            try {
                this.bgProcessor.onFrame(frameSize, frameData);
            } catch (InterruptedException e) {
                Logger4.log("error: %s", e);
            }
        }
    }

    public void onAudioOneFrame(byte[] frameData, int frameSize) {
        if (this.audioCallback != null) {
            try {
                this.audioCallback.onFrame(frameSize, frameData);
            } catch (InterruptedException e) {
                Logger4.log("error: %s", e);
            }
        }
    }


    // decode native methods
    private native int audioDecodeInit(String audioPath);
    private native int audioDecodeNextFrame();
    private native int audioDecodeRelease();
    private native int getAudioSampleRate();
    private native int getAudioChannels();
    private native long getAudioDuration();


    private native int bgDecodeInit(String bgPath);
    private native int bgDecodeNextFrame();
    private native int bgDecodeRelease();

    private native int effectDecodeInit(String effectPath);
    private native int effectDecodeNextFrame();
    private native int effectDecodeRelease();


    /**
     * Unlike the decoders, this takes every input and output path in one call, along with the loop
     * count, delay and background volume, and returns a long from native code.
     */
    public native long bgMixerStart (String bgAudioPath, String effectPath, String outPath, int loopNum, int delayTime, float bgVolume);

    /**
     * The lame methods are static, so they work without getInstance; lameInit sets up the encoder
     * that the encode, flush and close calls then use.
     */
    public static native int lameInit(
            int inSampleRate,
            int numChannels,
            int outSampleRate,
            int bitRate,
            int quality
    );
    public static native int lameFlush(byte[] mp3buffer);
    public static native int lameEncode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3buf);
    public static native int lameEncodeInterleaved(short[] pcm, int samples, byte[] mp3buf);
    public static native void lameClose();
}
