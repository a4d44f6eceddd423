/*
 * postData and imageUrl start from the edited post, or from null for a new one. uploadImage copies
 * the picked content into a cache file and requests an upload form for its name and size. It then
 * uploads through AppHelpers.uploadPhoto and takes the URL from the reply's Location element.
 * submit sends the title, the content and whatever imageUrl holds at that moment.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.FanClubPost
import com.elrinix.app.podcast.model.FanClubPostCreateRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * View model of CreatePostActivity: holds the post being edited (null for a new one), uploads the
 * picked image (upload form, then the storage it names) and sends the post (livePost/create).
 */
class FanClubViewModel2(val post: FanClubPost?) : ViewModelBase() {
    @JvmField val createResult = MutableLiveData<FanClubPostCreateRes?>()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val postData = MutableLiveData<FanClubPost?>(post)
    @JvmField val imageUrl = MutableLiveData<String?>(post?.image)

    fun uploadImage(context: Context, uri: Uri) {
        viewModelScope.launch {
            loading.value = true
            val url = withContext(Dispatchers.IO) {
                try {
                    // The time stamp gives each pick its own cache file; the copy comes before the
                    // form request because the form needs the file's final length.
                    val file = File(context.cacheDir, "post_image_" + System.currentTimeMillis() + ".png")
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                    val form = ApiClient.api.requestMePhotoFormData(file.name, file.length()).execute().body()
                    val uploaded = if (form != null && form.error == null) AppHelpers.uploadPhoto(form.form_data, file.path) else null
                    // The non-greedy match takes the first Location element. A reply without one,
                    // a form with an error, or any exception all give null.
                    uploaded?.let { Regex("<Location>(.*?)</Location>").find(it)?.groupValues?.get(1) }
                } catch (e: Exception) {
                    Logger4.error("upload post image error = $e")
                    null
                }
            }
            loading.value = false
            // A failed upload leaves imageUrl as it was, so the earlier or the edited post's image
            // stays.
            if (url != null) imageUrl.value = url
        }
    }

    /** Sends the post (CoroutineTask2 kind 4: loading, livePost/create, createResult). */
    fun submit(title: String, content: String) {
        // With no image URL, an empty string is sent.
        viewModelScope.launch { CoroutineTask2(this@FanClubViewModel2, title, content, imageUrl.value ?: "").invoke(null) }
    }
}
