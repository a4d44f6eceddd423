package unnamed

import kotlin.jvm.internal.Ref
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Uploads a picked live logo (run off the main thread): the server's upload form for the file,
 * the file itself, then the uploaded object's address (liveRoomManage/uploadify). Answers that
 * reply ("fileurl", or "error"); [uploaded] keeps the storage reply. A failed step answers an
 * error entry.
 */
class LogoUploadTask(
    private val viewModel: LiveRoomViewModel,
    private val fileName: String,
    private val fileSize: Long,
    private val uploaded: Ref.ObjectRef<Any?>,
    private val filePath: String
) : Function1<Any?, HashMap<String, String>?> {

    override fun invoke(ignored: Any?): HashMap<String, String>? {
        return try {
            val form = ApiClient.getService().requestFormDataSync(fileName, fileSize).execute().body()?.form_data
                ?: return hashMapOf("error" to "no upload form")
            val reply = FileUploader.upload(form, filePath) ?: return hashMapOf("error" to "upload failed")
            uploaded.element = reply
            val bucket = Pattern.compile("<Bucket>(.*)</Bucket>").matcher(reply).let { if (it.find()) it.group(1) else null }
            val key = Pattern.compile("<Key>(.*)</Key>").matcher(reply).let { if (it.find()) it.group(1) else null }
            ApiClient.getService().reqLiveLogoUploadify(bucket, key).execute().body()
        } catch (e: Exception) {
            Logger4.e("upload live logo: %s", e)
            hashMapOf("error" to (e.localizedMessage ?: e.toString()))
        }
    }
}
