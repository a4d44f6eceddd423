/*
 * Packs many unrelated deferred jobs into one Runnable, chosen by constructor. The (kind, target,
 * flag, payload) form runs kind 0 as a mute-state update on LiveRoomManager and every other kind,
 * including the 2 set by the Context constructor, as a notification-delegate setup that ends by
 * completing a TaskCompletionSource. The (target, type) form sets byType, and run then goes to
 * runByType. There, type picks a job such as a visibility check, gesture exclusion, opening a
 * podcast, a time picker, a navigation listener, a list refresh, a queue-driven background-music
 * download loop or an AAC encoding loop that writes ADTS-framed output. Exceptions from runByType,
 * checked ones included, leave run unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;


import com.google.android.gms.tasks.TaskCompletionSource;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import android.app.TimePickerDialog;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import androidx.navigation.ActivityKt;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.ui.personalcenter.FeedbackActivity;
import com.elrinix.app.podcast.ui.personalcenter.FansListActivity;
import com.elrinix.app.podcast.ui.personalcenter.FollowedUsersListActivity;
import com.elrinix.app.podcast.ui.personalcenter.DownloadSettingsActivity;
import com.elrinix.app.podcast.ui.podcast.page.BatchOperateEpisodesActivity;
import com.elrinix.app.podcast.ui.publish.AudioEditActivity;
import com.elrinix.app.podcast.ui.publish.AudioSplitActivity;
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment;
import com.vanniktech.emoji.EmojiEditText;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.ResponseBody;
import retrofit2.Call;

public final class TaskRunnable implements Runnable {
    /**
     * Used only when byType is false: 0 selects the mute update and any other value the
     * notification setup.
     */
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object payload;
    /**
     * Used only when byType is true; runByType decides from it which type target is cast to.
     */
    public final int type;
    // True for the (target, type) form: run() then takes the branch chosen by type.
    private final boolean byType;

    /**
     * The casts of target and payload happen in run, so wrong types fail only when the task runs.
     */
    public TaskRunnable(int i, Object obj, boolean z, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
        this.flag = z;
        this.type = 0;
        this.byType = false;
    }

    /**
     * kind, flag and payload are unused on this path.
     */
    public TaskRunnable(Object target, int type) {
        this.kind = 0;
        this.flag = false;
        this.payload = null;
        this.type = type;
        this.target = target;
        this.byType = true;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (byType) {
            runByType();
            return;
        }
        int i = this.kind;
        Object obj = this.payload;
        boolean z = this.flag;
        Object obj2 = this.target;
        switch (i) {
            // target must be a LiveRoomManager and payload an RtmMessageWrapper; flag is passed
            // through as given.
            case 0:
                ((LiveRoomManager) obj2).onMuteStateReceived((RtmMessageWrapper) obj, z);
                return;
            default:
                Context context = (Context) obj2;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                try {
                    boolean z2 = true;
                    // Proceeds only when the binder caller's uid equals this app's uid; outside a
                    // binder call getCallingUid returns this process's own uid, so a direct run
                    // passes. On a mismatch it logs and returns, and the finally block still
                    // completes the task.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        z2 = false;
                    }
                    if (!z2) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                        return;
                    }
                    Context applicationContext = context.getApplicationContext();
                    // Uses the application context when there is one, else the given context, and
                    // records in private preferences that proxy setup has run.
                    SharedPreferences.Editor edit = (applicationContext != null ? applicationContext : context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("proxy_notification_initialized", true);
                    edit.apply();
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    // true makes the Google Play services package the delegate; false removes the
                    // delegate only when it is that package, leaving any other delegate in place.
                    if (z) {
                        notificationManager.setNotificationDelegate("com.google.android.gms");
                    } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                        notificationManager.setNotificationDelegate(null);
                    }
                    return;
                } finally {
                    // Runs on every path, including the uid mismatch return and any exception, so
                    // whoever waits on the task is always released with a null result.
                    taskCompletionSource.trySetResult(null);
                }
        }
    }

    /**
     * Kind 2 reaches the default branch of run.
     */
    public TaskRunnable(Context context, boolean z, TaskCompletionSource taskCompletionSource) {
        this.kind = 2;
        this.target = context;
        this.flag = z;
        this.payload = taskCompletionSource;
        this.type = 0;
        this.byType = false;
    }

    private void runByType() {
        try {
            int type = this.type;
            Object target = this.target;
            // Type 0 is handled here and every other type goes to the inner switch. Its default
            // treats all unlisted types (1 to 5, 8, 11, 13, 14, 18 to 21, 23, and anything above
            // 28 or below 0) as a FollowedUsersListActivity refresh.
            switch (type) {
                case 0:
                    AccountFragment accountFragment = (AccountFragment) target;
                    Logger4.d("zen player: show guide");
                    // Acts only while the fragment is both visible and resumed; otherwise it logs
                    // the two flags and does nothing.
                    if (!accountFragment.isVisible() || !accountFragment.isResumed()) {
                        Logger4.d("not visible, isVisible: " + accountFragment.isVisible() + ", isResumed: " + accountFragment.isResumed());
                        return;
                    }
                    AppUtils.logInstallTime(accountFragment.requireContext());
                    return;
                default:
                    switch (type) {
                        case 6:
                            // A binding still null here throws
                            // UninitializedPropertyAccessException; the header view is cast to
                            // FrameLayout.
                            ActivityMyDraftsBinding activityAudioEditBinding = ((AudioEditActivity) target).binding;
                            if (activityAudioEditBinding != null) {
                                AppUtils2.setGestureExclusionRects((FrameLayout) activityAudioEditBinding.headerView);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        case 7:
                            AudioSplitActivity audioSplitActivity = (AudioSplitActivity) target;
                            AppUtils2.setGestureExclusionRects(audioSplitActivity.binding.container);
                            return;
                        case 9:
                            BatchOperateEpisodesActivity batchOperateEpisodesActivity = (BatchOperateEpisodesActivity) target;
                            EpisodeListViewModel viewModel = batchOperateEpisodesActivity.getViewModel();
                            // Both ids must already be set; the first one missing throws before
                            // openPodcast runs.
                            String podcastId = batchOperateEpisodesActivity.mPdcId;
                            if (podcastId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPdcId");
                                throw null;
                            }
                            String podcastIdTag = batchOperateEpisodesActivity.mPdcIdTag;
                            if (podcastIdTag != null) {
                                viewModel.openPodcast(podcastId, podcastIdTag);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mPdcIdTag");
                                throw null;
                            }
                        case 10:
                            BgMusicDownloader bgMusicDownloader = (BgMusicDownloader) target;
                            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                            // running is raised before the first poll; poll waits at most 10 ms,
                            // so an empty queue ends the worker almost at once with currentTrack
                            // null.
                            bgMusicDownloader.running = true;
                            try {
                                bgMusicDownloader.currentTrack = (BgMusic) bgMusicDownloader.queue.poll(10, timeUnit);
                            } catch (InterruptedException e) {
                                Logger4.error("error: %s", e);
                                bgMusicDownloader.running = false;
                                return;
                            }
                            // Each pass downloads one queued track; the loop ends when running is
                            // cleared, the next poll times out empty, or the thread is
                            // interrupted.
                            while (bgMusicDownloader.running) {
                                BgMusic bgMusic = bgMusicDownloader.currentTrack;
                                if (bgMusic == null) {
                                    break;
                                }
                                // State 1 is published before the request starts; the pass ends
                                // with 2 for a finished download and 0 for every other outcome.
                                bgMusic.setDownloadState(1);
                                BgMusicDownloader.publishUpdate(bgMusicDownloader.currentTrack);
                                // The call is kept on the downloader, and its isCanceled is
                                // checked before and throughout copying, so a cancelled call stops
                                // the transfer.
                                Call call = bgMusicDownloader.currentCall = ApiClient.getApi().downloadBgMusic(bgMusicDownloader.currentTrack.getFile());
                                ResponseBody fileResponseBody = null;
                                try {
                                    // execute blocks this thread; an IOException is logged and
                                    // leaves the body null, which sends the track to state 0.
                                    fileResponseBody = (ResponseBody) call.execute().body();
                                } catch (IOException e) {
                                    Logger4.error("error: %s", e);
                                }
                                Call activeCall = bgMusicDownloader.currentCall;
                                Logger4.d("handleFileResponse:00");
                                boolean handled = false;
                                BufferedOutputStream outputStream = null;
                                BufferedInputStream inputStream = null;
                                try {
                                    // Writes only with a body, a running downloader and an
                                    // uncancelled call.
                                    if (fileResponseBody != null && bgMusicDownloader.running && !activeCall.isCanceled()) {
                                        Logger4.d("handleFileResponse:11");
                                        String downloadPath = bgMusicDownloader.getDownloadPath(bgMusicDownloader.currentTrack);
                                        // When getDownloadPath returns null, nothing is written
                                        // and the track is reset to 0.
                                        if (downloadPath != null) {
                                            File file = new File(downloadPath);
                                            // A path with no parent makes getParent return null
                                            // and the File constructor throw NullPointerException,
                                            // which the catch below turns into state 0.
                                            File parentDir = new File(file.getParent());
                                            if (!parentDir.exists()) {
                                                parentDir.mkdirs();
                                            }
                                            if (!file.exists()) {
                                                // Missing folders and the file are created first;
                                                // FileOutputStream then truncates any existing
                                                // content.
                                                file.createNewFile();
                                            }
                                            outputStream = new BufferedOutputStream(new FileOutputStream(file));
                                            inputStream = new BufferedInputStream(fileResponseBody.byteStream());
                                            byte[] readBuffer = new byte[2048];
                                            // OkHttp reports -1 when the length is unknown; the
                                            // value is stored on the track before copying starts.
                                            long contentLength = fileResponseBody.contentLength();
                                            Logger4.info("download content length = %d", Long.valueOf(contentLength));
                                            bgMusicDownloader.currentTrack.setFileLength(contentLength);
                                            bgMusicDownloader.currentTrack.setProgress(0);
                                            bgMusicDownloader.currentTrack.setDownloadState(1);
                                            BgMusicDownloader.publishUpdate(bgMusicDownloader.currentTrack);
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            long downloaded = 0;
                                            // Copies in 2048-byte reads until end of stream (read
                                            // returns -1), a cancel, or running turning false.
                                            while (bgMusicDownloader.running && !activeCall.isCanceled()) {
                                                int read = inputStream.read(readBuffer, 0, 2048);
                                                if (read <= 0) {
                                                    break;
                                                }
                                                outputStream.write(readBuffer, 0, read);
                                                downloaded += (long) read;
                                                if (!activeCall.isCanceled()) {
                                                    bgMusicDownloader.currentTrack.setFileLength(contentLength);
                                                    // Progress is updated after every read even when the
                                                    // throttled publish below is skipped.
                                                    bgMusicDownloader.currentTrack.setProgress(downloaded);
                                                    // Publish progress at most every 200 ms
                                                    if (SystemClock.elapsedRealtime() - elapsedRealtime >= 200) {
                                                        BgMusicDownloader.publishUpdate(bgMusicDownloader.currentTrack);
                                                        elapsedRealtime = SystemClock.elapsedRealtime();
                                                    }
                                                }
                                            }
                                            // Complete means every announced byte arrived, or at
                                            // least one byte for an unknown length, with no
                                            // cancel: with contentLength 500000, 500000 bytes
                                            // gives state 2 while 300000 gives 0.
                                            if ((downloaded == contentLength || (downloaded > 0 && contentLength == -1)) && !activeCall.isCanceled()) {
                                                bgMusicDownloader.currentTrack.setDownloadState(2);
                                                handled = true;
                                            } else {
                                                bgMusicDownloader.currentTrack.setDownloadState(0);
                                            }
                                        } else {
                                            bgMusicDownloader.currentTrack.setDownloadState(0);
                                        }
                                        fileResponseBody.close();
                                    } else {
                                        bgMusicDownloader.currentTrack.setDownloadState(0);
                                    }
                                    // One publish covers every outcome of the try; the catch
                                    // publishes its own state-0 update.
                                    BgMusicDownloader.publishUpdate(bgMusicDownloader.currentTrack);
                                } catch (Exception e) {
                                    Logger4.error("error: %s", e);
                                    bgMusicDownloader.currentTrack.setDownloadState(0);
                                    BgMusicDownloader.publishUpdate(bgMusicDownloader.currentTrack);
                                } finally {
                                    // Close failures are only logged, so the loop still moves on
                                    // to the next track.
                                    if (inputStream != null) {
                                        try {
                                            inputStream.close();
                                        } catch (IOException e) {
                                            Logger4.error("error: %s", e);
                                        }
                                    }
                                    if (outputStream != null) {
                                        try {
                                            outputStream.close();
                                        } catch (IOException e) {
                                            Logger4.error("error: %s", e);
                                        }
                                    }
                                    if (fileResponseBody != null) {
                                        fileResponseBody.close();
                                    }
                                }
                                Logger4.d("handle file response: %b", Boolean.valueOf(handled));
                                try {
                                    // The next track is polled the same way; an interrupt breaks
                                    // out and the cleanup below still runs.
                                    bgMusicDownloader.currentTrack = (BgMusic) bgMusicDownloader.queue.poll(10, timeUnit);
                                } catch (InterruptedException e) {
                                    Logger4.error("error: %s", e);
                                    break;
                                }
                            }
                            // Clearing both fields after the loop marks the worker idle.
                            bgMusicDownloader.running = false;
                            bgMusicDownloader.currentTrack = null;
                            return;
                        // Type 12 only asks the carousel layout manager for a new layout pass.
                        case 12:
                            ((CarouselLayoutManager) target).requestLayout();
                            return;
                        case 15:
                            CreateGroupRecordingFragment createGroupRecordingFragment = (CreateGroupRecordingFragment) target;
                            Logger4.d("on publish time");
                            Date date = new Date(System.currentTimeMillis());
                            // The picker opens at the current local hour and minute in 24-hour
                            // mode; TimeSetListener gets code 0 here and 1 for the live fragment
                            // below.
                            new TimePickerDialog(createGroupRecordingFragment.requireContext(), new TimeSetListener(createGroupRecordingFragment, 0), date.getHours(), date.getMinutes(), true).show();
                            return;
                        case 16:
                            CreateLiveFragment createLiveFragment = (CreateLiveFragment) target;
                            Logger4.d("on publish time");
                            Date liveDate = new Date(System.currentTimeMillis());
                            new TimePickerDialog(createLiveFragment.getContext(), new TimeSetListener(createLiveFragment, 1), liveDate.getHours(), liveDate.getMinutes(), true).show();
                            return;
                        case 17:
                            CustomBottomSheetDialogFragment.setupBottomSheet((CustomBottomSheetDialogFragment) target);
                            return;
                        case 22:
                            DownloadSettingsActivity downloadSettingsActivity = (DownloadSettingsActivity) target;
                            // The listener is added to the NavController of the fragContainer
                            // host, so it fires on each later destination change.
                            ActivityKt.findNavController(downloadSettingsActivity, R.id.fragContainer)
                                    .addOnDestinationChangedListener(new NavDestinationTitleListener(downloadSettingsActivity, 0));
                            return;
                        case 24:
                            AacToFileEncoder encoderAacToOneFile = (AacToFileEncoder) target;
                            // -16 is Process.THREAD_PRIORITY_URGENT_AUDIO, applied to whichever
                            // thread runs this task.
                            android.os.Process.setThreadPriority(-16);
                            MediaCodec mediaCodec = encoderAacToOneFile.codec;
                            Lazy sampleBuffer = encoderAacToOneFile.adtsHeader;
                            if (mediaCodec == null) {
                                // An AAC encoder is created only when none exists yet; an
                                // IOException from creation leaves through sneakyThrow.
                                mediaCodec = MediaCodec.createEncoderByType("audio/mp4a-latm");
                                encoderAacToOneFile.codec = mediaCodec;
                            }
                            try {
                                if (mediaCodec != null) {
                                    // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE and the format
                                    // comes from the lazily built adtsHeaderBuilder value; if
                                    // configure or start throws, the task logs and returns before
                                    // the loop.
                                    mediaCodec.configure((MediaFormat) encoderAacToOneFile.adtsHeaderBuilder.getValue(), null, null, 1);
                                }
                                MediaCodec startingCodec = encoderAacToOneFile.codec;
                                if (startingCodec != null) {
                                    startingCodec.start();
                                }
                            } catch (Exception e) {
                                Log.e("EncoderAacToOneFile", "error: " + e);
                                return;
                            }
                            MediaCodec inputBuffersCodec = encoderAacToOneFile.codec;
                            // These buffer arrays are indexed by the numbers that
                            // dequeueInputBuffer and dequeueOutputBuffer return.
                            encoderAacToOneFile.inputBuffers = inputBuffersCodec != null ? inputBuffersCodec.getInputBuffers() : null;
                            MediaCodec outputBuffersCodec = encoderAacToOneFile.codec;
                            encoderAacToOneFile.outputBuffers = outputBuffersCodec != null ? outputBuffersCodec.getOutputBuffers() : null;
                            encodingLoop:
                            while (true) {
                                LinkedBlockingQueue chunkQueue = encoderAacToOneFile.queue;
                                // The peek does not block. When no chunk is waiting, the loop is
                                // paced by the 5 ms output dequeue timeout.
                                AudioChunk audioChunk = chunkQueue != null ? (AudioChunk) chunkQueue.peek() : null;
                                if (audioChunk != null) {
                                    MediaCodec inputCodec = encoderAacToOneFile.codec;
                                    // Waits up to 5000 µs for an input buffer; the chunk is
                                    // removed from the queue only after an index is obtained, so a
                                    // timeout leaves it for the next pass instead of dropping it.
                                    Integer inputIndex = inputCodec != null ? Integer.valueOf(inputCodec.dequeueInputBuffer(5000)) : null;
                                    if ((inputIndex != null ? inputIndex.intValue() : -1) >= 0) {
                                        chunkQueue.poll();
                                        boolean endOfStream = audioChunk.endOfStream;
                                        byte[] chunkData = audioChunk.data;
                                        if (endOfStream) {
                                            Log.i("EncoderAacToOneFile", "encoding loop: enqueue one end buffer to encoder");
                                            MediaCodec endCodec = encoderAacToOneFile.codec;
                                            if (endCodec != null) {
                                                // Flag 4 is BUFFER_FLAG_END_OF_STREAM; an empty
                                                // buffer carrying it asks the encoder to flush and
                                                // later emit an end-of-stream output.
                                                endCodec.queueInputBuffer(inputIndex.intValue(), 0, 0, 0, 4);
                                            }
                                        } else if (!endOfStream) {
                                            ByteBuffer[] inputBuffers = encoderAacToOneFile.inputBuffers;
                                            ByteBuffer inputBuffer = inputBuffers[inputIndex.intValue()];
                                            inputBuffer.clear();
                                            // Each chunk must fit the codec's input buffer, or put
                                            // throws BufferOverflowException.
                                            inputBuffer.put(chunkData);
                                            MediaCodec dataCodec = encoderAacToOneFile.codec;
                                            if (dataCodec != null) {
                                                dataCodec.queueInputBuffer(inputIndex.intValue(), 0, chunkData.length, encoderAacToOneFile.presentationTimeUs, 0);
                                            }
                                            // The timestamp advances by the chunk's 16-bit sample
                                            // count over counter, in microseconds: a 4096-byte
                                            // chunk with counter 44100 gives 2048 * 1000000 /
                                            // 44100, about 46439 µs.
                                            encoderAacToOneFile.presentationTimeUs += (long) ((((((double) chunkData.length) / 2.0d) * 1000.0d) * 1000.0d) / ((double) encoderAacToOneFile.counter));
                                        }
                                    }
                                }
                                byte[] adtsHeader = encoderAacToOneFile.headerBytes;
                                try {
                                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                                    MediaCodec outputCodec = encoderAacToOneFile.codec;
                                    // Waits up to 5 ms for encoded output after each feeding
                                    // attempt.
                                    int outputIndex = outputCodec != null ? outputCodec.dequeueOutputBuffer(bufferInfo, 5000) : -1;
                                    while (true) {
                                        // Any negative dequeue result sends control back to the
                                        // outer loop to feed more input. That covers the try-again
                                        // timeout and the INFO_ codes. The outer loop ends only on
                                        // an end-of-stream output buffer, an
                                        // IllegalStateException or an IOException, and all fall
                                        // through to stop and reset.
                                        if (outputIndex < 0) {
                                            continue encodingLoop;
                                        }
                                        int flags = bufferInfo.flags;
                                        // Flag 4 is BUFFER_FLAG_END_OF_STREAM: the buffer is
                                        // released and both loops end, leading to the stop and
                                        // reset below.
                                        if ((flags & 4) != 0) {
                                            Log.i("EncoderAacToOneFile", "encoding loop: encoder ended normally");
                                            MediaCodec endedCodec = encoderAacToOneFile.codec;
                                            if (endedCodec != null) {
                                                endedCodec.releaseOutputBuffer(outputIndex, false);
                                            }
                                            break;
                                        }
                                        // Flag 2 is BUFFER_FLAG_CODEC_CONFIG; zeroing size keeps
                                        // the codec setup bytes out of the file while the buffer
                                        // is still released.
                                        if ((flags & 2) != 0) {
                                            Log.i("EncoderAacToOneFile", "encoding loop: BUFFER_FLAG_CODEC_CONFIG: bufInfo.size = " + bufferInfo.size);
                                            bufferInfo.size = 0;
                                        }
                                        ByteBuffer[] outputBuffers = encoderAacToOneFile.outputBuffers;
                                        ByteBuffer outputBuffer = outputBuffers[outputIndex];
                                        if (bufferInfo.size > 0) {
                                            // Narrows reading to the valid bytes the encoder
                                            // reported.
                                            outputBuffer.position(bufferInfo.offset);
                                            outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                                            // 7-byte ADTS header for the encoded AAC frame
                                            int frameLength = bufferInfo.size + 7;
                                            // frameLength counts the 7 header bytes and is packed
                                            // into bytes 3 to 5: a 364-byte frame gives 371, so
                                            // byte 3 is 64, byte 4 is (371 & 2047) >> 3 = 46 and
                                            // byte 5 is (3 << 5) + 31 = 127.
                                            adtsHeader[0] = -1;
                                            adtsHeader[1] = -7;
                                            adtsHeader[2] = 80;
                                            adtsHeader[3] = (byte) ((frameLength >> 11) + 64);
                                            adtsHeader[4] = (byte) ((frameLength & 2047) >> 3);
                                            adtsHeader[5] = (byte) (((frameLength & 7) << 5) + 31);
                                            adtsHeader[6] = -4;
                                            encoderAacToOneFile.getOutputStream().write(adtsHeader, 0, 7);
                                            // The lazily created sampleBuffer array must hold at
                                            // least bufferInfo.size bytes; header and payload go
                                            // to the same stream in that order.
                                            outputBuffer.get((byte[]) sampleBuffer.getValue(), 0, bufferInfo.size);
                                            encoderAacToOneFile.getOutputStream().write((byte[]) sampleBuffer.getValue(), 0, bufferInfo.size);
                                        }
                                        MediaCodec releaseCodec = encoderAacToOneFile.codec;
                                        if (releaseCodec != null) {
                                            releaseCodec.releaseOutputBuffer(outputIndex, false);
                                        }
                                        // Keeps draining output until a dequeue returns a negative
                                        // value.
                                        MediaCodec nextCodec = encoderAacToOneFile.codec;
                                        if (nextCodec != null) {
                                            outputIndex = nextCodec.dequeueOutputBuffer(bufferInfo, 5000);
                                        } else {
                                            outputIndex = -1;
                                        }
                                    }
                                } catch (IllegalStateException | IOException e) {
                                    // Either exception abandons the loop and falls through to stop
                                    // and reset.
                                    Log.e("EncoderAacToOneFile", "error: " + e);
                                }
                                Log.i("EncoderAacToOneFile", "single track recorder: result=-1.");
                                Log.i("EncoderAacToOneFile", "single track recorder: loop stopped.");
                                try {
                                    MediaCodec stoppingCodec = encoderAacToOneFile.codec;
                                    if (stoppingCodec != null) {
                                        stoppingCodec.stop();
                                    }
                                } catch (Exception e) {
                                    Log.e("EncoderAacToOneFile", "error: " + e);
                                } finally {
                                    // Runs even if stop failed: the stream is flushed, not closed,
                                    // and the codec is reset, not released; an IOException from
                                    // flush leaves through sneakyThrow.
                                    encoderAacToOneFile.getOutputStream().flush();
                                    MediaCodec resetCodec = encoderAacToOneFile.codec;
                                    if (resetCodec != null) {
                                        resetCodec.reset();
                                    }
                                }
                                Log.i("EncoderAacToOneFile", "single track recorder: end");
                                return;
                            }
                        case 25:
                            ((EpisodeBookmarkDialogFragment) target).getViewModel().requestAction("bookmark_menu", "");
                            return;
                        case 26:
                            FanClubSubCommentsDialog fanClubSubCommentsDialog = (FanClubSubCommentsDialog) target;
                            LayoutBinding2 focusBinding = fanClubSubCommentsDialog.mBinding;
                            // Focus is requested, the field made focusable and the keyboard shown
                            // for it; mBinding is re-read before each step, and any null read
                            // throws.
                            if (focusBinding != null) {
                                ((EmojiEditText) focusBinding.tertiaryView).requestFocus();
                                LayoutBinding2 focusableBinding = fanClubSubCommentsDialog.mBinding;
                                if (focusableBinding != null) {
                                    ((EmojiEditText) focusableBinding.tertiaryView).setFocusable(true);
                                    LayoutBinding2 keyboardBinding = fanClubSubCommentsDialog.mBinding;
                                    if (keyboardBinding != null) {
                                        KeyboardUtils.showKeyboard((InputMethodManager) fanClubSubCommentsDialog.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE), (EmojiEditText) keyboardBinding.tertiaryView);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        case 27:
                            FansListActivity fansListActivity = (FansListActivity) target;
                            FansBinding fansBinding = fansListActivity.mBinding;
                            if (fansBinding != null) {
                                fansBinding.swipeRefreshLayout.setRefreshing(true);
                                // The refresh spinner is shown first, then loadPage runs with 0
                                // and the activity's currentPage.
                                fansListActivity.loadPage(0, fansListActivity.currentPage);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        case 28:
                            FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                            ActivityKt.findNavController(feedbackActivity, R.id.fragContainer)
                                    .addOnDestinationChangedListener(new NavDestinationTitleListener(feedbackActivity, 2));
                            return;
                        default:
                            // Shows the spinner and asks the view model to refresh from page 0.
                            FollowedUsersListActivity followedUsersListActivity = (FollowedUsersListActivity) target;
                            FansBinding followedBinding = followedUsersListActivity.mBinding;
                            if (followedBinding != null) {
                                followedBinding.swipeRefreshLayout.setRefreshing(true);
                                followedUsersListActivity.getViewModel().refreshPage(0);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                    }
            }
        } catch (Throwable thrown) {
            // Catches every throwable, unchecked ones included, and rethrows the same object
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the tasks without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and callers need not declare
        // the checked type that is actually thrown.
        throw (T) thrown;
    }
}
