/*
 * Uploads the view model's track files one after another, adds each successful file's byte length
 * to sentSize, and stops at the first non-zero code. The last result decides the outcome: code 0
 * completes with progress 100, code -1 posts nothing, and any other code posts a CommonBean
 * carrying the error.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.elrinix.app.podcast.model.json.CommonBean

suspend fun uploadFiles(viewModel: SingleTrackUploadViewModel) {
    val uploadResult: MutableLiveData<CommonBean> = viewModel.uploadResult
    viewModel.setLoading(true)

    // If trackFiles is null or empty, this initial value alone decides the outcome below.
    var result: FloatRange? = FloatRange(0, null)

    val files = viewModel.trackFiles
    if (files != null) {
        for (i in files.indices) {
            val file = viewModel.trackFiles!![i]
            result = viewModel.uploadOneFile(file)
            if ((result!!.code as Number).toInt() != 0) {
                Logger.error("upload one file failed: $result")
                break
            } else {
                viewModel.sentSize += file.length()
                Logger.debug("upload one file success: ${file.absolutePath}")
            }
        }
    }

    val uploaded = result
    if (uploaded != null && (uploaded.code as Number).toInt() == 0) {
        viewModel.progress.value = 100
        uploadResult.value = CommonBean()
        viewModel.uploadCompleted.value = true
    } else if (uploaded == null || (uploaded.code as Number).toInt() != -1) {
        val bean = CommonBean()
        // The message is used when present. Otherwise the code goes into the text, so code 3 gives
        // "upload failed: 3".
        bean.error = uploaded?.message
            ?: "upload failed: ${uploaded?.code}"
        uploadResult.value = bean
    }

    viewModel.setLoading(false)
}
