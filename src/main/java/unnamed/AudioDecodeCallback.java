/*
 * Serves as the decode callback for three consumers, chosen by kind, with target cast to the
 * matching state object. Kind 0 folds PCM samples into a list of waveform heights. Kind 1 slices
 * PCM into fixed frames and records a gain per frame plus sample and bit-rate totals in
 * AudioEditState. Other kinds buffer PCM into 2304-byte blocks that AudioProcessor.lameEncode
 * turns into MP3 bytes on OutputState's stream. For kind 1, onAudioOpened must run before onFrame
 * because it allocates the buffer and frame array; onComplete then drains whatever partial block
 * is still buffered.
 */
package unnamed;

import android.util.Log;

import com.elrinix.app.podcast.pbrecorder.AudioProcessor;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class AudioDecodeCallback extends PublishHelper {
    /**
     * Picks the branch in every callback; target must be a WaveformAccumulator for 0, an
     * AudioEditState for 1 and an OutputState for the remaining kinds, or the casts throw
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AudioDecodeCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onAudioOpened(int i, int i2, long j) {
        switch (this.kind) {
            case 1:
                AudioEditState audioEditState = (AudioEditState) this.target;
                audioEditState.channels = i2;
                audioEditState.sampleRate = i;
                audioEditState.duration = j;
                StringBuilder sb = new StringBuilder("on audio opened: sampleRate = ");
                sb.append(i);
                sb.append(", channel = ");
                sb.append(i2);
                sb.append(", duration = ");
                sb.append(j);
                Log.i("FFmpegSoundFile", sb.toString());
                // room for six frames of 88200 bytes per channel
                audioEditState.buffer = ByteBuffer.allocate(audioEditState.channels * 529200);
                // Holds exactly one frame: 88200 bytes per channel is 44100 16-bit samples, so a
                // stereo file uses 176400 bytes here and 1058400 in the buffer above.
                audioEditState.pcmBytes = new byte[88200 * audioEditState.channels];
                Log.i("FFmpegSoundFile", "byte buffer order: " + audioEditState.buffer.order());
                return;
            case 2:
                Log.i("Mp3Merger", "on audio opened: sampleRate = " + i + ", channel = " + i2 + ", duration = " + j);
                return;
            default:
                return;
        }
    }

    @Override
    public void onComplete() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                Log.i("FFmpegSoundFile", "onComplete");
                AudioEditState audioEditState = (AudioEditState) obj;
                // A leftover shorter than a full frame still becomes a last frame; for example
                // 30000 bytes of stereo gives 30000 / (2 * 2) = 7500 samples and one gain over
                // them.
                if (audioEditState.buffer.position() > 0) {
                    ((Buffer) audioEditState.buffer).flip();
                    int remaining = audioEditState.buffer.remaining();
                    audioEditState.buffer.get(audioEditState.pcmBytes, 0, remaining);
                    int i2 = remaining / (audioEditState.channels * 2);
                    audioEditState.numSamples += i2;
                    audioEditState.numFrames++;
                    int computeGain = AudioEditState.computeGain(i2, audioEditState.channels, audioEditState.pcmBytes);
                    int[] iArr = audioEditState.gains;
                    // The gains array doubles when full, so its length can exceed numFrames and
                    // the logged array can carry trailing zeros.
                    if (iArr.length < audioEditState.numFrames) {
                        iArr = Arrays.copyOf(iArr, audioEditState.gains.length * 2);
                        audioEditState.gains = iArr;
                    }
                    iArr[audioEditState.numFrames - 1] = computeGain;
                }
                // The file's bits over its seconds (numSamples / sampleRate), in kbit/s.
                float fileBits = audioEditState.fileSize * 8.0F;
                // Example: a 1000000-byte file with 2205000 samples at 44100 Hz lasts 50 s, so
                // 8000000 * 0.02 / 1000 gives 160. With numSamples 0 the float division gives
                // Infinity and the int cast yields Integer.MAX_VALUE.
                audioEditState.avgBitRate = (int) (fileBits * ((float) audioEditState.sampleRate / audioEditState.numSamples) / 1000.0F);
                StringBuilder sb = new StringBuilder("mAvgBitRate: ");
                sb.append(audioEditState.avgBitRate);
                sb.append(", mSampleRate: ");
                sb.append(audioEditState.sampleRate);
                sb.append(", mNumSamples: ");
                sb.append(audioEditState.numSamples);
                sb.append(", mNumFrames = ");
                sb.append(audioEditState.numFrames);
                sb.append(", channels = ");
                sb.append(audioEditState.channels);
                sb.append(", gains num = ");
                sb.append(audioEditState.gains.length);
                sb.append(", duration = ");
                sb.append(audioEditState.duration);
                Log.i("FFmpegSoundFile", sb.toString());
                Log.i("FFmpegSoundFile", "gains: " + Arrays.toString(audioEditState.gains));
                return;
            case 2:
                OutputState outputState = (OutputState) obj;
                byte[] bArr = outputState.bufferBytes;
                byte[] scratch = outputState.scratchBytes;
                Log.i("Mp3Merger", "onComplete: mDecodedBuf.position() " + outputState.buffer.position());
                if (outputState.buffer.position() > 0) {
                    ((Buffer) outputState.buffer).flip();
                    // A single get takes everything left, so the loop body runs once; after
                    // onFrame's compaction fewer than 2304 bytes remain, and scratchBytes already
                    // takes 2304 in onFrame.
                    while (outputState.buffer.remaining() > 0) {
                        int remaining2 = outputState.buffer.remaining();
                        outputState.buffer.get(scratch, 0, remaining2);
                        short[] bytesToShorts = PreferenceHelper.bytesToShorts(remaining2, scratch);
                        outputState.position++;
                        // The byte count over 2 gives the number of 16-bit samples, and the same
                        // short array fills both channel arguments.
                        int lameEncode = AudioProcessor.lameEncode(bytesToShorts, bytesToShorts, remaining2 / 2, bArr);
                        // Unlike the full blocks in onFrame, only a positive encoder result is
                        // written here.
                        if (lameEncode > 0) {
                            try {
                                Log.i("Mp3Merger", "in completion write mp3 len = " + lameEncode);
                                outputState.stream.write(bArr, 0, lameEncode);
                            } catch (IOException e) {
                                // Write failures surface as an unchecked RuntimeException wrapping
                                // the IOException.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                    // Compacting the emptied buffer returns it to position 0 in write mode.
                    outputState.buffer.compact();
                }
                Log.i("Mp3Merger", "total frames = " + outputState.position);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFrame(int i, byte[] bArr) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                WaveformAccumulator waveformAccumulator = (WaveformAccumulator) obj;
                for (short s : PreferenceHelper.bytesToShorts(i, bArr)) {
                    // Every 5760 absolute sample values are averaged into one height; the sample
                    // that crosses the boundary opens the next window, and a final partial window
                    // is not emitted here.
                    if (waveformAccumulator.sampleCount < 5760) {
                        waveformAccumulator.sumAbs = Math.abs((int) s) + waveformAccumulator.sumAbs;
                        waveformAccumulator.sampleCount++;
                    } else {
                        // The average over full scale is multiplied by 500 and capped at 100: an
                        // average |s| of 3277, about a tenth of 32767, gives 50, and anything from
                        // a fifth of full scale upward saturates at 100.
                        int i3 = (int) (((waveformAccumulator.sumAbs / 5760.0d) / 32767.0d) * 500.0d);
                        if (i3 > 100) {
                            i3 = 100;
                        }
                        waveformAccumulator.samples.add(Byte.valueOf((byte) i3));
                        waveformAccumulator.sumAbs = Math.abs((int) s);
                        waveformAccumulator.sampleCount = 1;
                    }
                }
                return;
            case 1:
                AudioEditState audioEditState = (AudioEditState) obj;
                audioEditState.buffer.put(bArr, 0, i);
                // Counts samples per channel: 4096 bytes of stereo 16-bit audio adds 4096 / (2 *
                // 2) = 1024.
                audioEditState.numSamples = (i / (audioEditState.channels * 2)) + audioEditState.numSamples;
                // Whole frames of 88200 bytes per channel are cut as soon as one is buffered, each
                // giving a gain over 44100 samples; compact then keeps the partial tail for the
                // next call.
                if (audioEditState.buffer.position() >= audioEditState.channels * 88200) {
                    ((Buffer) audioEditState.buffer).flip();
                    while (audioEditState.buffer.remaining() >= audioEditState.channels * 88200) {
                        audioEditState.buffer.get(audioEditState.pcmBytes, 0, audioEditState.channels * 88200);
                        audioEditState.numFrames++;
                        int computeGain = AudioEditState.computeGain(44100, audioEditState.channels, audioEditState.pcmBytes);
                        int[] iArr = audioEditState.gains;
                        if (iArr.length < audioEditState.numFrames) {
                            iArr = Arrays.copyOf(iArr, audioEditState.gains.length * 2);
                            audioEditState.gains = iArr;
                        }
                        iArr[audioEditState.numFrames - 1] = computeGain;
                    }
                    audioEditState.buffer.compact();
                    return;
                }
                return;
            default:
                Log.i("Mp3Merger", "on one frame: size = " + i);
                OutputState outputState = (OutputState) obj;
                byte[] bArr2 = outputState.bufferBytes;
                byte[] scratch = outputState.scratchBytes;
                outputState.buffer.put(bArr, 0, i);
                // 2304 bytes are 1152 16-bit samples, the count handed to lameEncode per block;
                // each encoded block is written whole and counted in position.
                if (outputState.buffer.position() >= 2304) {
                    ((Buffer) outputState.buffer).flip();
                    while (outputState.buffer.remaining() >= 2304) {
                        outputState.buffer.get(scratch, 0, 2304);
                        short[] bytesToShorts = PreferenceHelper.bytesToShorts(2304, scratch);
                        outputState.position++;
                        int lameEncode = AudioProcessor.lameEncode(bytesToShorts, bytesToShorts, 1152, bArr2);
                        try {
                            outputState.stream.write(bArr2, 0, lameEncode);
                            Log.i("Mp3Merger", "write len = " + lameEncode);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    outputState.buffer.compact();
                    return;
                }
                return;
        }
    }
}
