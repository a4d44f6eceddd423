/*
 * Uploads every .m4a file in a directory, in name order, to the server for one task and channel,
 * and reports the outcome through LiveData. upload() calls scanFiles() to gather the files and
 * size the job, then runs uploadOneFile() for each file inside a coroutine. Each file goes through
 * three steps: request a pre-signed URL, PUT the file on the IO dispatcher, then complete the
 * upload with the returned media key. The loop stops at the first file that does not return 0. The
 * shared fields sentSize and totalSize turn the per-file PUT callbacks into one overall
 * percentage.
 */
package com.elrinix.app.podcast.ui.liveroom.grouprecording

import android.text.TextUtils
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.CommonViewModel
import com.elrinix.app.podcast.model.PreSignedUrlResult
import com.elrinix.app.podcast.model.json.CommonBean
import executor.AppExecutors
import java.io.File
import java.io.FilenameFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Logger
import network.UploadUtils
import upload.Uploader

class GroupRecordingEndVM(
    private val mDir: String,
    private val mTaskId: String,
    private val mChannelId: String,
    private val mStartPos: Long,
) : CommonViewModel(), LifecycleObserver {


    /**
     * Filled by scanFiles(); it is null when the directory cannot be listed.
     */
    private var files: Array<File>? = null
    /**
     * Sum of the file lengths plus a tenth. For files of 1000 and 2000 bytes this is 3300, so
     * finished files alone never reach 100 and upload() sets 100 at the end.
     */
    private var totalSize: Long = 0
    /**
     * Bytes of the files already completed, added after each success in upload().
     */
    private var sentSize: Long = 0

    //results
    val progress = MutableLiveData(0)
    /**
     * Set only when the server returns an error link; upload() then leaves uploadResult untouched.
     */
    val preSignedUrlResult = MutableLiveData<PreSignedUrlResult>()
    val uploadSuccess = MutableLiveData(false)
    val uploadResult = MutableLiveData<CommonBean>()

    private val uploader by lazy { Uploader() }

    private fun scanFiles() {
        val filter = FilenameFilter { _, name ->
            isAudioFile(name)
        }
        val files = File(mDir).listFiles(filter)
        // Names are compared as plain strings, so "t_100" sorts before "t_20".
        if (files != null && files.size > 1) {
            files.sortWith(TrackNameComparator())

        }
        sentSize = 0
        totalSize = 0
        files?.forEach {
            totalSize += it.length()
        }
        // 3000 / 10f gives 300.0, which is truncated to 300.
        totalSize += (totalSize / 10f).toLong()
        this.files = files
        Logger.e("single track files: %s, total size = %d", files.contentToString(), totalSize)
    }

    private fun isAudioFile(name: String?): Boolean {
        return name?.endsWith(".m4a") ?: false
    }

    /**
     * The first value is 0 on success, or -1 on an error link, -2 if the result is not ok, -3 if
     * the URL is empty, -4 if the PUT fails, -5 if completion fails and -6 if an exception is thrown.
     */
    private suspend fun uploadOneFile(file: File): Pair<Int, String?> {
        var resCode = -1
        try {
            val name = file.name
            //the start position follows the last underscore of the file name
            val startPos = file.nameWithoutExtension.substringAfterLast("_").toLong()
            // A name like rec_12500.m4a yields 12500. A suffix that is not a number throws, and
            // the catch turns that into -6.
            Logger.e("parsed one single track start pos = $startPos")
            //get pre-signed url
            var result: PreSignedUrlResult? =
                uploader.getPreSignedUrl(mTaskId, mChannelId, name, file.length(), startPos)

            // The error link is checked before isOk, so a result that has both is reported as -1.
            // upload() does not set uploadResult for -1.
            if (!TextUtils.isEmpty(result?.errorLink)) {
                Logger.d(
                    "pre-signed url error: %s, error link = %s",
                    result?.error,
                    result?.errorLink
                )
                preSignedUrlResult.value = result
                return Pair(-1, result?.error)
            }

            if (!CommonBean.isOk(result)) {
                resCode = -2
                return Pair(resCode, result?.error)
            }

            // A null URL gets past this check, and the !! below throws, which ends as -6.
            if (result?.preSignedUrl?.isEmpty() == true) {
                resCode = -3
                return Pair(resCode, "No pre-signed url")
            }
            val url = result?.preSignedUrl!!
            Logger.e("uploadOneFile: got pre-signed url")

            //put one file
            resCode = withContext(Dispatchers.IO) {
                // This is the HTTP status from putFile, or -1 if the put threw. Any status other
                // than 200 becomes -4.
                putFile(url, file, result!!.contentType)
            }

            if (resCode != 200) {
                resCode = -4
                Logger.d("put file failed: resCode = $resCode")
                return Pair(resCode, "Upload failed: $resCode")
            } else {
                Logger.e("uploadOneFile: upload file success = ${file.name}")
            }

            //complete upload
            val mediaKey = result!!.mediaKey!!
            val completeResult = uploader.completeUpload(mTaskId, mChannelId, mediaKey)
            // If completeResult is null, resCode stays at 200. upload() then reports it as the
            // error "upload failed: 200".
            if (completeResult != null && completeResult.error == null) {
                resCode = 0
            } else if (completeResult?.error != null) {
                resCode = -5
                Logger.d("Upload failed: $resCode")
                return Pair(resCode, null)
            }
        } catch (e: Exception) {
            Logger.d("error: $e")
            return Pair(-6, e.message)
        }
        return Pair(resCode, null)
    }

    /**
     * Passes the callback's second value to updateProgress, which treats it as the bytes sent of
     * the current file. The update is posted to the UI thread because LiveData.value must be set
     * there.
     */
    private suspend fun putFile(url: String, file: File, contentType: String?): Int {
        return try {
            UploadUtils.putFile(
                url, file, contentType, true
            ) { _, progress1, _, _, _, _ ->
                AppExecutors.runOnUiThread {
                    updateProgress(progress1)
                }
            }
        } catch (e: Exception) {
            Logger.d("put file failed: $e")
            -1
        }
    }


    private fun updateProgress(sent: Long) {
        Logger.e(
            "upload one file progress: ${
                String.format(
                    "%s", progress.value
                )
            }, mSentSize = $sentSize, sent = $sent, mTotalFileSize = $totalSize"
        )
        // With sentSize 1000, sent 1000 and totalSize 3300, the result is 2000 * 100 / 3300, which
        // is 60.
        progress.value = ((sentSize + sent) * 100f / totalSize).toInt()
    }

    fun upload() {
        scanFiles()
        // Elvis binds tighter than <=, so this returns when the directory is missing or has no
        // .m4a files. loading is never touched in that case.
        if (files?.size ?: 0 <= 0) {
            return
        }
        sentSize = 0
        // viewModelScope runs on the main thread, so the LiveData values below are set directly.
        viewModelScope.launch {
            loading.value = true
            var result: Pair<Int, String?> = Pair(0, null)
            files?.let { files ->
                for (file in files) {
                    result = uploadOneFile(file)
                    // Files after a failed one are not attempted.
                    if (result.first != 0) {
                        Logger.d("upload one file failed: $result")
                        break
                    } else {
                        sentSize += file.length()
                        Logger.e("upload one file success: ${file.absolutePath}")
                    }
                }
            }
            if (result.first == 0) {
                progress.value = 100
                uploadResult.value = CommonBean()
                uploadSuccess.value = true
            } else if (result.first != -1) {
                uploadResult.value = CommonBean().apply {
                    error = result.second ?: "upload failed: ${result.first}"
                }
            }
            loading.value = false
        }
    }

    /**
     * Orders tracks by the file name without its extension.
     */
    private class TrackNameComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            return compareValues(o1.nameWithoutExtension, o2.nameWithoutExtension)
        }

    }

    /**
     * Lets a ViewModelProvider build the view model with its constructor arguments. The cast
     * assumes the requested class is GroupRecordingEndVM.
     */
    class Factory(
        private var mPath: String,
        private val mTaskId: String,
        private val mChannelId: String,
        private val mStartPos: Long,
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return GroupRecordingEndVM(mPath, mTaskId, mChannelId, mStartPos) as T
        }
    }
}
