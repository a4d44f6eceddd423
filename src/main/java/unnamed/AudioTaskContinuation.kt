/*
 * Dispatches on kind to one of four suspending jobs, each getting its input by casting payload:
 * kind 0 cuts the range label..value (milliseconds) out of the view model's current MP3, kind 1
 * clears caches for a ClearCacheActivity, kind 2 emits value to a FollowingViewModel event flow,
 * and any other kind loads page value of scheduled group recordings into a LiveTaskViewModel. The
 * cut reads the audio track sample by sample with MediaExtractor. It copies samples before the
 * range, seeks once past it and copies the rest into a new file beside the source. On success the
 * new file becomes the current template, and the stored flag timestamps are shifted to fit the
 * shorter audio.
 */
package unnamed

import android.media.MediaExtractor
import android.media.MediaFormat
import com.elrinix.app.podcast.model.EpisodeDraft
import com.elrinix.app.podcast.model.ScheduledGroupRecordingPageResult
import com.elrinix.app.podcast.ui.settings.ClearCacheActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Runs one of several suspending tasks chosen by [kind]. For kind 0, [label] and [value]
 * are the start and end (in milliseconds) of the part cut out of the current audio.
 */
class AudioTaskContinuation(
    private val kind: Int,
    private val label: Int,
    private val value: Int,
    private val payload: Any?,
) {

    /**
     * Payload must have the type each branch casts it to, or the cast throws ClassCastException;
     * the result is null only when kind 0 finds no current template, and Unit otherwise.
     */
    suspend fun run(): Unit? {
        when (kind) {
            0 -> {
                val viewModel = payload as AudioMakerViewModel
                val currentTemplate = viewModel.currentTemplate
                if (currentTemplate != null) {
                    val source = File(currentTemplate)
                    // The timestamp in the name keeps successive cuts from overwriting each other;
                    // the file is created before the range check, so it exists even when nothing
                    // is written into it.
                    val outputFile = File(
                        source.parent,
                        "edit_${System.currentTimeMillis()}.mp3"
                    )

                    if (!outputFile.exists()) {
                        outputFile.createNewFile()
                    }

                    // trackIndex first holds the chosen audio track, then is reused as the result
                    // code: 0 success, -1 invalid range, -2 no audio track, -3 I/O error.
                    var trackIndex = -1
                    // An empty or reversed range, such as 5000..5000, is rejected and leaves the
                    // output file empty.
                    if (label >= value) {
                        android.util.Log.e("MP3-CUTTER", "invalid param: from > to")
                    } else {
                        val extractor = MediaExtractor()
                        var outputStream: FileOutputStream? = null
                        var trackFormat: MediaFormat
                        try {
                            extractor.setDataSource(source.absolutePath)
                            val trackCount = extractor.trackCount
                            var maxBufferSize = -1
                            // If several tracks are audio, the last one found wins, together with
                            // its buffer size.
                            for (i in 0 until trackCount) {
                                trackFormat = extractor.getTrackFormat(i)
                                android.util.Log.i("MP3-CUTTER", "format = $trackFormat")
                                val mime = trackFormat.getString("mime")
                                if (mime != null && mime.startsWith("audio", false)) {
                                    // 51200 bytes is used when the format gives no max-input-size.
                                    var bufferSize = 51200
                                    if (trackFormat.containsKey("max-input-size")) {
                                        bufferSize = trackFormat.getInteger("max-input-size")
                                        android.util.Log.i(
                                            "MP3-CUTTER",
                                            "track index = $i, max buf size = $bufferSize"
                                        )
                                    }
                                    trackIndex = i
                                    maxBufferSize = bufferSize
                                }
                            }

                            if (trackIndex >= 0) {
                                extractor.selectTrack(trackIndex)
                                val fos = FileOutputStream(outputFile)
                                outputStream = fos
                                val buffer = ByteBuffer.allocate(maxBufferSize)
                                // sampleTime is in microseconds, so the millisecond bounds are
                                // scaled; label 2000 becomes 2,000,000.
                                val from = label.toLong() * 1000
                                val to = value.toLong() * 1000
                                val chunk = ByteArray(maxBufferSize)
                                var seeked = false
                                while (true) {
                                    buffer.clear()
                                    val bytesRead = extractor.readSampleData(buffer, 0)
                                    if (bytesRead <= 0) {
                                        android.util.Log.i("MP3-CUTTER", "extracting mp3 done.")
                                        break
                                    }
                                    val sampleTime = extractor.sampleTime
                                    // The first sample lying strictly after from and before to
                                    // triggers a single seek to to; that sample is not written,
                                    // and the loop reads again from the new position. Without the
                                    // seeked flag, a seek landing inside the range would seek
                                    // again on every pass.
                                    if (!seeked && from + 1 <= sampleTime && sampleTime < to) {
                                        android.util.Log.i("MP3-CUTTER", "Seeking to $to to skip middle part")
                                        // Mode 2 is SEEK_TO_CLOSEST_SYNC, so output resumes at the
                                        // sync sample nearest to, which may lie slightly before or
                                        // after it.
                                        extractor.seekTo(to, 2)
                                        seeked = true
                                    } else {
                                        // Samples are copied raw, so the output holds the source's
                                        // compressed frames minus the cut range, with no
                                        // re-encoding.
                                        buffer.get(chunk, 0, bytesRead)
                                        fos.write(chunk, 0, bytesRead)
                                        extractor.advance()
                                    }
                                }
                                fos.flush()
                                trackIndex = 0
                            } else {
                                android.util.Log.e("MP3-CUTTER", "not found audio track")
                                trackIndex = -2
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            android.util.Log.e("MP3-CUTTER", "error: $e")
                            trackIndex = -3
                        } finally {
                            // This runs whether the copy finished or threw; outputStream is still
                            // null if the stream was never opened.
                            outputStream?.close()
                            extractor.release()
                        }
                    }

                    // The path is recorded whatever the result code.
                    viewModel.templateFiles.add(outputFile.absolutePath)
                    Logger3.d("cut mp3: result = $trackIndex, outMp3 = %s", outputFile.absolutePath)

                    if (trackIndex == 0) {
                        viewModel.currentTemplate = outputFile.absolutePath
                        // oldList is the view model's own list, refilled in place below rather
                        // than replaced.
                        val oldList = viewModel.flagTimestamps
                        val episode = viewModel.draftData.value as EpisodeDraft?
                        if (episode != null) {
                            val flags = viewModel.getFlagTimestamps(episode)
                            // With no flags, the existing list is left as it is.
                            if (flags.size > 0) {
                                val updated = ArrayList<Long>()
                                for (i in 0 until flags.size) {
                                    // Flags before the cut are kept, flags after it move earlier
                                    // by its length, and flags from label to value inclusive are
                                    // dropped; with label 2000, value 5000 and flags 1000, 3000,
                                    // 7000 the result is 1000, 4000.
                                    if (flags[i] < label) {
                                        updated.add(flags[i])
                                    } else if (flags[i] > value) {
                                        updated.add(flags[i] - (value - label))
                                    }
                                }

                                Logger3.d("new flag list: ${updated.size}, old list: ${oldList.size}")
                                oldList.clear()
                                oldList.addAll(updated)
                            }
                        }
                    }
                } else {
                    // No current template means nothing to cut, and the caller gets null instead
                    // of Unit.
                    return null
                }
            }
            1 -> {
                // Value 0 clears the downloads, any other value the other caches (as the screen does).
                val activity = payload as ClearCacheActivity
                withContext(Dispatchers.IO) {
                    if (value == 0) {
                        (SuspendBlock(activity, null, 5) as suspend CoroutineScope.() -> Any?).invoke(this)
                    } else {
                        val result = BooleanHolder()
                        result.value = true
                        (ComputeBlock(activity, result, null, 15) as suspend CoroutineScope.() -> Any?).invoke(this)
                    }
                }
            }
            2 -> {
                (payload as FollowingViewModel).homeEvents.emit(value)
            }
            else -> {
                val viewModel = payload as LiveTaskViewModel
                // value is the page index; only the first page (0) toggles the loading indicator,
                // so later pages load without it.
                if (value == 0) {
                    viewModel.loading().setValue(true)
                }
                // The load runs on the IO dispatcher, and the result is set after withContext
                // resumes in the caller's context.
                val result = withContext(
                    Dispatchers.IO,
                    { ScheduledGroupRecordingLoader.loadScheduledGroupRecordings(value, LiveTaskViewModel.PAGE_SIZE) }
                )
                viewModel.scheduledRecordings.setValue(result)
                if (value == 0) {
                    viewModel.loading().setValue(false)
                }
            }
        }
        return Unit
    }
}
