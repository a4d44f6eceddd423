package unnamed

import kotlin.jvm.internal.Ref
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.PreSignedUrlResult
import com.elrinix.app.podcast.model.json.CommonBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Arrays

class SingleTrackUploadViewModel(
    val dirPath: String,
    val userId: String, val taskId: String, application: Application
) : AndroidViewModelBase(application), LifecycleObserver {


    @JvmField val progress: MutableLiveData<Int> = MutableLiveData(0)
    private val uploadRepository: LazyValue<LiveRecordingApi> = LazyValue {
        LiveRecordingApi()
    }
    @JvmField var totalFileSize: Long = 0
    @JvmField var sentSize: Long = 0
    /** Puts each track to its pre-signed url (PodcastRequestLambda label 6). */
    @JvmField val fileUploader: LazyValue<FileUploader> = LazyValue { FileUploader(application) }
    /** Set when every track is uploaded and saved. */
    val uploadCompleted: MutableLiveData<Boolean> = MutableLiveData()

    var trackFiles: Array<File>? = null
    val presignedResult: MutableLiveData<PreSignedUrlResult> = MutableLiveData()
    val uploading: MutableLiveData<Boolean> = MutableLiveData(false)
    val uploadResult: MutableLiveData<CommonBean> = MutableLiveData()

    private val presignRepository: LazyValue<LiveRecordingApi> = LazyValue{ LiveRecordingApi() }


    /** Shows or hides the upload's loading state (the upload steps call it). */
    fun setLoading(loading: Boolean) = showLoading(loading)

    /** Uploads the track files again after a failure. */
    fun retry() = startUpload()

    /**
     * Lists the audio files in dirPath, sorts them, and sizes the total before uploading them in a
     * coroutine.
     */
    fun startUpload(){
        val rootDir = File(dirPath)
        val filesFilter = rootDir.listFiles(AudioFileFilter(1))
        // Only sorted when there is more than one file.
        if (filesFilter != null && filesFilter.size > 1) {
            filesFilter.sortWith(FileComparator(1))
        }
        this.sentSize = 0
        totalFileSize = 0
        filesFilter?.forEach {
            // For example, files of 1000 and 2000 bytes give 3000, and adding a tenth makes
            // totalBytes 3300.
            totalFileSize += it.length()
        }
        // add a tenth on top of the files' size
        totalFileSize += (totalFileSize / 10f).toLong()
        this.trackFiles = filesFilter
        Logger.d("single track files: %s, total size = %d", Arrays.toString(filesFilter), totalFileSize)
        // Returns early when the directory can't be listed (null) or has no matching files.
        if ((trackFiles?.size ?: 0) <= 0) {
            return
        }
        this.sentSize = 0
        viewModelScope.launch { uploadFiles(this@SingleTrackUploadViewModel) }
    }


    /**
     * Returns a code and a message. 0 means saved, -1 an error link (also posted to
     * presignedResult), -2 a not-ok response, -3 an empty url, -4 a non-200 PUT, -5 a save
     * error and -6 an exception.
     */
    suspend fun uploadOneFile(file: File): FloatRange {

        var retCode = -1

        try {
            val fileName = file.name
            // the part after the last "_" of the name is the start position
            val nameStrings = file.nameWithoutExtension.split("_")
            val nameString = nameStrings.last()
            // A suffix that isn't a number throws here and ends in the catch below, returning -6.
            val startPos = nameString.toLong()
            Logger.d("parsed one single track start pos = $startPos")

            val presignedResult = Ref.ObjectRef<PreSignedUrlResult>()
            presignedResult.element = presignRepository.value.requestPreSignedUrl(userId, taskId, fileName, file.length(), startPos)

            presignedResult.element?.errorLink?.takeIf {!TextUtils.isEmpty(it) }?.let {
                Logger.e("pre-signed url error: %s, error link = %s", presignedResult.element?.error, it)
                this@SingleTrackUploadViewModel.presignedResult.value = presignedResult.element
                return FloatRange(-1, presignedResult.element?.error)
            }


            // Checked after the error link, so a link-bearing error reports -1 rather than -2.
            if (!CommonBean.isOk(presignedResult.element)) {
                return FloatRange(-2, presignedResult.element?.error)
            }

            if (presignedResult.element?.preSignedUrl?.isEmpty() == true) {
                return FloatRange(-3, "No pre-signed url")
            }

            val preSignedUrl = presignedResult.element?.preSignedUrl!!
            Logger.d("uploadOneFile: get pre-signed url")

            val upResponse = (withContext(Dispatchers.IO,
                PodcastRequestLambda(this, preSignedUrl, file, presignedResult, null) as suspend CoroutineScope.() -> Any?) as Number).toInt()

            retCode = upResponse
            // Only HTTP 200 counts as uploaded, and every other status is reported as -4.
            if (upResponse != 200) {
                retCode = -4
                Logger.e("put file failed: resCode = %d", upResponse)
                return FloatRange(retCode, "Upload failed: $retCode")
            }


            Logger.d("uploadOneFile: upload file success = %s", file.name)
            val mediaKey = presignedResult.element!!.mediaKey!!
            val bean = presignRepository.value.requestSaveSingleTrackUrl(userId, taskId, mediaKey)
            if (bean != null && bean.error == null) {
                return FloatRange(0, null)
            }
            if (bean?.error != null) {
                retCode = -5
                Logger.e("Upload failed: %d", retCode)
                return FloatRange(retCode, null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e("error: %s", e)
            return FloatRange(-6, e.message)
        }
        // Reached after a null save result; retCode is then the PUT status.
        return FloatRange(retCode, null)
    }
}
