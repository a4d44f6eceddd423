package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A coroutine body whose kind selects the work. 6: an edited recording comes back to the recorder;
 * its levels are decoded on the IO dispatcher, then the levels and the file go to the
 * RecordingViewModel (first) while its busy flag is up; second is the file's path.
 */
class TaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(first, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> {
                val viewModel = first as RecordingViewModel
                val path = second as String
                viewModel.isPlaying.value = true
                val levels = withContext(Dispatchers.IO) {
                    val accumulator = WaveformAccumulator()
                    AudioDecoder(path).start(AudioDecodeCallback(accumulator, 0))
                    accumulator.samples
                }
                viewModel.taskProgress.value = levels
                viewModel.downloadProgress.value = path
                viewModel.isPlaying.value = false
            }
        }
    }
}
