/*
 * Wraps a native pitch processor addressed by a handle. createInstance opens it for 44100 Hz mono,
 * feedSamples puts samples in, fetchSamples takes processed samples out, adjustPitch sets the
 * shift and releaseHandle frees it. A handle of 0 means no instance. releaseHandle and adjustPitch
 * skip the native call in that case, but feedSamples and fetchSamples pass the handle on
 * unchecked.
 */
package com.elrinix.app.podcast.pbrecorder;

import android.util.Log;

public class PitchEffect {
    static {
        System.loadLibrary("audio-processor-lib");
    }

    public long handle;

    private native long init(int bufferSizeMs, int samplesPerSecond, int numChannels);
    private native int putSamples(long handle, short[] samples, int size);
    private native short[] receiveSamples(long handle, int size);
    private native int release(long handle);
    private native int setPitch(long handle, int pitch);

    /**
     * Resetting handle to 0 turns a second call into a no-op instead of a second native release.
     */
    public final void releaseHandle() {
        if (handle != 0) {
            release(handle);
            handle = 0;
        }
    }
    /**
     * Any handle already held is overwritten without being released, so call releaseHandle first
     * when re-creating.
     */
    public final void createInstance(int bufferSizeMs) {
        this.handle = init(bufferSizeMs, 44100, 1);
        if (this.handle != 0) {
            Log.i("PITCH-EFFECT", "OK: new instance success!");
        } else {
            Log.i("PITCH-EFFECT", "Error: new instance failed!");
        }
        Log.i("PITCH-EFFECT", "buffer size = " + bufferSizeMs);
    }

    public final void feedSamples(short[] samples, int size) {
        this.putSamples(this.handle, samples, size);
    }

    public final short[] fetchSamples(int size) {
        return this.receiveSamples(this.handle, size);
    }

    // 调节pitch效果
    // pitchValue: -12 ~ 12
    public final void adjustPitch(int pitchValue) {
        // Both bounds are inclusive: 12 is applied, while 13 or -13 is logged and ignored, leaving
        // the current pitch unchanged.
        if (pitchValue < -12 || pitchValue > 12) {
            Log.e("PITCH-EFFECT", "Error: Invalid pitch value");
            return;
        }

        Log.d("PITCH-EFFECT", "pitch effect handle = " + this.handle);
        if (this.handle != 0) {
            this.setPitch(this.handle, pitchValue);
        }
    }
}
