/*
 * Runs one of two background jobs on its own thread, picked by the kind given at construction.
 * Kind 0 drives a capture loop on a VoiceRecorder. It reads microphone PCM, may pass it through
 * the pitch effect, mixes in samples from up to two decoders, queues a copy for the encoding
 * handler and sums sample levels; between reads it acts on flags that other threads set to rebuild
 * or release the decoders. When the enabled flag drops, it releases the recorder resources, tells
 * the encoding handler to finish, waits for that thread and then closes the encoder. Kind 1 sends
 * a string map as query parameters in one HTTP ping, and logs non-2xx replies and failures instead
 * of throwing them.
 */
package unnamed;

import android.media.audiofx.NoiseSuppressor;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads_identifier.zzi;
import com.elrinix.app.podcast.pbrecorder.AudioProcessor;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The target's runtime type must match kind: a VoiceRecorder for 0, a HashMap of String keys and
 * values for 1. Any other kind matches no case, so run returns at once and does nothing.
 */
public final class BackgroundTaskThread extends Thread {
    public final Object target;
    public final int kind;

    public BackgroundTaskThread(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Capture starts before the priority change, and the frame count and level sum are
            // zeroed so the first level report covers only this session's samples.
            case 0:
                ((VoiceRecorder) this.target).audioRecord.startRecording();
                // -19 is the value of Process.THREAD_PRIORITY_URGENT_AUDIO, near the top of
                // Android's nice scale where lower means more urgent, so audio reads are less
                // likely to fall behind.
                android.os.Process.setThreadPriority(-19);
                ((VoiceRecorder) this.target).frameCount = 0;
                ((VoiceRecorder) this.target).totalSquare = 0.0d;
                // The loop runs until another thread clears enabled. The stopped and recording
                // flags are checked on every pass, even when sendLevel is false and no audio is
                // read.
                while (((VoiceRecorder) this.target).enabled) {
                    if (((VoiceRecorder) this.target).sendLevel) {
                        // read returns the number of shorts stored, or a negative error code. Only
                        // positive counts go on, so errors and empty reads are skipped without
                        // logging.
                        int read = ((VoiceRecorder) this.target).audioRecord.read(((VoiceRecorder) this.target).pcmBuffer, 0, ((VoiceRecorder) this.target).bufferSize);
                        if (read > 0) {
                            short[] samples;
                            // Outside the idle state the buffer goes through the pitch effect, and
                            // read becomes the length of what fetchSamples returned. Mixing and
                            // chunk size then follow the processed length, not the raw read.
                            if (((VoiceRecorder) this.target).state != VoiceRecorder.STATE_IDLE) {
                                samples = ((VoiceRecorder) this.target).pcmBuffer;
                                if (samples == null || read <= 0) {
                                    samples = null;
                                } else {
                                    ((VoiceRecorder) this.target).pitchEffect.feedSamples(((VoiceRecorder) this.target).pcmBuffer, read);
                                    // If fetchSamples returns null, samples stays null and this
                                    // read's mixing, queuing and level sum are all skipped.
                                    samples = ((VoiceRecorder) this.target).pitchEffect.fetchSamples(read);
                                    Log.i("lj3", "receive soundtouch processed data: size = " + read);
                                }
                                if (samples != null) {
                                    read = samples.length;
                                }
                            } else {
                                samples = ((VoiceRecorder) this.target).pcmBuffer;
                            }
                            if (samples != null) {
                                // Mixing happens only in headset mode. Each source is mixed only
                                // when its decoder exists and its path string (pitchMode for the
                                // first, sourceTag for the second) is non-empty.
                                if (((VoiceRecorder) this.target).headsetMode) {
                                    if (((VoiceRecorder) this.target).encoder != null && !TextUtils.isEmpty(((VoiceRecorder) this.target).pitchMode)) {
                                        // Pulls read samples from the first decoder's queue one at
                                        // a time. When the queue is empty the slot stays 0, so a
                                        // stalled decoder gives silence and does not block the
                                        // capture loop.
                                        short[] backgroundSamples = new short[read];
                                        for (int i = 0; i < read; i++) {
                                            // Takes the next background sample, pulling a new buffer from the decoder when the current one is used up
                                            short sample = 0;
                                            short[] buffer = ((VoiceRecorder) this.target).backgroundBuffer;
                                            if (buffer == null) {
                                                ((VoiceRecorder) this.target).backgroundOffset = 0;
                                                buffer = ((VoiceRecorder) this.target).encoder.sampleQueue.poll();
                                                ((VoiceRecorder) this.target).backgroundBuffer = buffer;
                                                if (buffer == null) {
                                                    Log.d("lj3", "getOneBgSample background data is ZERO!!!!!");
                                                }
                                            }
                                            if (buffer != null) {
                                                int offset = ((VoiceRecorder) this.target).backgroundOffset;
                                                if (offset < buffer.length) {
                                                    ((VoiceRecorder) this.target).backgroundOffset = offset + 1;
                                                    sample = buffer[offset];
                                                    // backgroundOffset points at the next unread sample,
                                                    // and the buffer is dropped after its last sample so
                                                    // the next call polls a fresh one. Example: a
                                                    // 4-sample buffer hands out offsets 0 to 3, and
                                                    // taking offset 3 clears buffer and offset.
                                                    if (offset + 1 >= buffer.length) {
                                                        ((VoiceRecorder) this.target).backgroundBuffer = null;
                                                        ((VoiceRecorder) this.target).backgroundOffset = 0;
                                                    }
                                                }
                                            }
                                            backgroundSamples[i] = sample;
                                        }
                                        for (int i = 0; i < read; i++) {
                                            // Each mic sample is combined with its background
                                            // sample through addSamples and written back in place.
                                            // In the idle state samples is pcmBuffer itself, so
                                            // the mix lands in the read buffer.
                                            samples[i] = PreferenceHelper.addSamples(samples[i], backgroundSamples[i]);
                                        }
                                    }
                                    if (((VoiceRecorder) this.target).encoderB != null && !TextUtils.isEmpty(((VoiceRecorder) this.target).sourceTag)) {
                                        short[] effectSamples = new short[read];
                                        // Same pull-and-mix as for the first decoder, tracked
                                        // through processBuffer and writeOffset and fed from the
                                        // second decoder's queue.
                                        for (int i = 0; i < read; i++) {
                                            // Takes the next effect sample, pulling a new buffer from the decoder when the current one is used up
                                            short sample = 0;
                                            short[] buffer = ((VoiceRecorder) this.target).processBuffer;
                                            if (buffer == null) {
                                                ((VoiceRecorder) this.target).writeOffset = 0;
                                                buffer = ((VoiceRecorder) this.target).encoderB.sampleQueue.poll();
                                                ((VoiceRecorder) this.target).processBuffer = buffer;
                                                if (buffer == null) {
                                                    Log.d("lj3", "getOneBgSample background data is ZERO!!!!!");
                                                }
                                            }
                                            if (buffer != null) {
                                                int offset = ((VoiceRecorder) this.target).writeOffset;
                                                if (offset < buffer.length) {
                                                    ((VoiceRecorder) this.target).writeOffset = offset + 1;
                                                    sample = buffer[offset];
                                                    if (offset + 1 >= buffer.length) {
                                                        ((VoiceRecorder) this.target).processBuffer = null;
                                                        ((VoiceRecorder) this.target).writeOffset = 0;
                                                    }
                                                }
                                            }
                                            effectSamples[i] = sample;
                                        }
                                        for (int i = 0; i < read; i++) {
                                            samples[i] = PreferenceHelper.addSamples(samples[i], effectSamples[i]);
                                        }
                                    }
                                }
                                // The chunk gets a clone because samples may be pcmBuffer, which
                                // the next read overwrites. size holds the valid count, which can
                                // be less than the array length when samples is the raw buffer.
                                List chunks = ((VoiceRecorder) this.target).callback.pendingChunks;
                                AudioChunk2 audioChunk2 = new AudioChunk2();
                                audioChunk2.samples = samples.clone();
                                audioChunk2.size = read;
                                chunks.add(audioChunk2);
                                for (int i = 0; i < read; i++) {
                                    // Sums absolute values (not squares, despite the field name)
                                    // until 5760 samples are counted. After that, each further
                                    // sample calls reportLevel and is not itself added, so a new
                                    // window begins only if reportLevel clears frameCount.
                                    if (((VoiceRecorder) this.target).frameCount < 5760) {
                                        ((VoiceRecorder) this.target).totalSquare += (double) Math.abs(samples[i]);
                                        ((VoiceRecorder) this.target).frameCount++;
                                    } else {
                                        ((VoiceRecorder) this.target).reportLevel();
                                    }
                                }
                            }
                        }
                    }
                    // stopped asks for the first decoder to be reconfigured. An empty pitchMode
                    // releases it; otherwise it is created or reset, set up for that path and
                    // started. The flag is then cleared so each request is handled once.
                    if (((VoiceRecorder) this.target).stopped) {
                        Logger4.d("background path = %s", ((VoiceRecorder) this.target).pitchMode);
                        if (TextUtils.isEmpty(((VoiceRecorder) this.target).pitchMode)) {
                            Logger4.d("destroy background player");
                            if (((VoiceRecorder) this.target).encoder != null) {
                                ((VoiceRecorder) this.target).encoder.release();
                                ((VoiceRecorder) this.target).encoder = null;
                            }
                        } else {
                            // A new first decoder is built from threshold and true; an existing
                            // one is reset, not rebuilt.
                            if (((VoiceRecorder) this.target).encoder == null) {
                                ((VoiceRecorder) this.target).encoder = new AudioDecoder(((VoiceRecorder) this.target).threshold, true);
                            } else {
                                ((VoiceRecorder) this.target).encoder.reset();
                            }
                            boolean background = ((VoiceRecorder) this.target).encoder.isBackground;
                            String pitchMode = ((VoiceRecorder) this.target).pitchMode;
                            Logger4.d("init decoder: bg = %b, path = %s", Boolean.valueOf(background), pitchMode);
                            // The choice between the background and effect init follows the
                            // decoder's own isBackground flag. The call goes to the shared
                            // AudioDecoder.decoder instance, not to the encoder field.
                            if (background) {
                                AudioDecoder.decoder.initBgDecoder(pitchMode);
                            } else {
                                AudioDecoder.decoder.initEffectDecoder(pitchMode);
                            }
                            ((VoiceRecorder) this.target).encoder.start();
                        }
                        ((VoiceRecorder) this.target).stopped = false;
                    }
                    // recording is the matching request for the second decoder, keyed by
                    // sourceTag. A new one is built with 1.0 and false and takes volumeLevel as
                    // its volume before it starts.
                    if (((VoiceRecorder) this.target).recording) {
                        Logger4.d("effect path = %s", ((VoiceRecorder) this.target).sourceTag);
                        if (TextUtils.isEmpty(((VoiceRecorder) this.target).sourceTag)) {
                            Logger4.d("destroy effect player");
                            if (((VoiceRecorder) this.target).encoderB != null) {
                                ((VoiceRecorder) this.target).encoderB.release();
                                ((VoiceRecorder) this.target).encoderB = null;
                            }
                        } else {
                            if (((VoiceRecorder) this.target).encoderB == null) {
                                ((VoiceRecorder) this.target).encoderB = new AudioDecoder(1.0d, false);
                                ((VoiceRecorder) this.target).encoderB.volume = ((VoiceRecorder) this.target).volumeLevel;
                            } else {
                                ((VoiceRecorder) this.target).encoderB.reset();
                            }
                            boolean background = ((VoiceRecorder) this.target).encoderB.isBackground;
                            String sourceTag = ((VoiceRecorder) this.target).sourceTag;
                            Logger4.d("init decoder: bg = %b, path = %s", Boolean.valueOf(background), sourceTag);
                            if (background) {
                                AudioDecoder.decoder.initBgDecoder(sourceTag);
                            } else {
                                AudioDecoder.decoder.initEffectDecoder(sourceTag);
                            }
                            ((VoiceRecorder) this.target).encoderB.start();
                        }
                        ((VoiceRecorder) this.target).recording = false;
                    }
                }
                ((VoiceRecorder) this.target).reportLevel();
                // After the loop a final level report is made. Then the noise suppressor, only
                // where the platform offers one, and the AudioRecord are released and nulled.
                if (NoiseSuppressor.isAvailable()) {
                    if (((VoiceRecorder) this.target).noiseSuppressor != null) {
                        ((VoiceRecorder) this.target).noiseSuppressor.setEnabled(false);
                        ((VoiceRecorder) this.target).noiseSuppressor.release();
                        ((VoiceRecorder) this.target).noiseSuppressor = null;
                    }
                }
                if (((VoiceRecorder) this.target).audioRecord != null) {
                    ((VoiceRecorder) this.target).audioRecord.release();
                    ((VoiceRecorder) this.target).audioRecord = null;
                }
                ((VoiceRecorder) this.target).sendLevel = false;
                // Teardown order: wait for the encoding handler's latch, post message 1 to its
                // handler, join its thread, and only then call lameClose. That way the encoder is
                // closed after the encoding thread has finished.
                EncodingHandler encodingHandler = ((VoiceRecorder) this.target).callback;
                try {
                    // An interrupted wait is only logged, and the finish message is still posted.
                    encodingHandler.readyLatch.await();
                } catch (InterruptedException e) {
                    Logger4.error("error: %s", e);
                }
                Message.obtain(encodingHandler.handler, 1).sendToTarget();
                try {
                    Logger4.d("waiting for encoding thread");
                    ((VoiceRecorder) this.target).callback.join();
                    AudioProcessor.lameClose();
                    Logger4.d("done encoding thread");
                    return;
                } catch (InterruptedException e) {
                    // An interrupted join is logged and run returns without calling lameClose.
                    Logger4.error("error: %s", e);
                    return;
                }
            case 1:
                // Each map entry becomes a query parameter on the base ping URL, in the map's
                // iteration order. The values are cast to String, so a non-String value throws
                // here, before the try, and leaves run.
                HashMap hashMap = (HashMap) this.target;
                Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                for (String str : (Set<String>) hashMap.keySet()) {
                    buildUpon.appendQueryParameter(str, (String) hashMap.get(str));
                }
                String uri = buildUpon.build().toString();
                try {
                    // The zzi.zza call in the finally block below runs on every exit from this
                    // try.
                    zzi.zzb(263);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
                    try {
                        // getResponseCode sends the request. Any code outside 200 to 299 is logged
                        // as a warning and not retried. The body is never read, and the connection
                        // is disconnected on every path.
                        int responseCode = httpURLConnection.getResponseCode();
                        if (responseCode < 200 || responseCode >= 300) {
                            String tag = "HttpUrlPinger";
                            String prefix = "Received non-success response code ";
                            // Capacity is the URL length plus 65, room for the fixed text and the
                            // code.
                            StringBuilder stringBuilder = new StringBuilder(String.valueOf(uri).length() + 65);
                            stringBuilder.append(prefix);
                            stringBuilder.append(responseCode);
                            stringBuilder.append(" from pinging URL: ");
                            stringBuilder.append(uri);
                            Log.w(tag, stringBuilder.toString());
                        }
                    } finally {
                        httpURLConnection.disconnect();
                    }
                    return;
                } catch (IndexOutOfBoundsException e) {
                    // A parse failure is logged with the URL and its message and then swallowed,
                    // so the thread ends normally.
                    String message = e.getMessage();
                    StringBuilder stringBuilder = new StringBuilder((String.valueOf(message).length() + 32) + String.valueOf(uri).length());
                    stringBuilder.append("Error while parsing ping URL: ");
                    stringBuilder.append(uri);
                    stringBuilder.append(". ");
                    stringBuilder.append(message);
                    Log.w("HttpUrlPinger", stringBuilder.toString(), e);
                    return;
                } catch (IOException | RuntimeException e) {
                    // I/O and other runtime failures are handled the same way: logged with the URL
                    // and message, not rethrown.
                    String message = e.getMessage();
                    StringBuilder stringBuilder = new StringBuilder((String.valueOf(message).length() + 27) + String.valueOf(uri).length());
                    stringBuilder.append("Error while pinging URL: ");
                    stringBuilder.append(uri);
                    stringBuilder.append(". ");
                    stringBuilder.append(message);
                    Log.w("HttpUrlPinger", stringBuilder.toString(), e);
                    return;
                } finally {
                    // Runs after every return or caught exception in the try above.
                    zzi.zza();
                }
        }
    }
}
