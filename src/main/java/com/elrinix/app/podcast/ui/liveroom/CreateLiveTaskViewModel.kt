package com.elrinix.app.podcast.ui.liveroom

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.json.CreateLiveTaskFormResult
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult
import com.elrinix.app.podcast.model.json.StartLiveShowResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiClient
import unnamed.FileUploader
import unnamed.LiveShowRepository
import unnamed.Logger4
import java.util.regex.Pattern

/**
 * View model of the create-live-task screen: the task form from the server (its defaults and
 * category names), the schedule switch, the logo upload, creating the task and starting it as
 * host. Each request runs on the IO dispatcher and sets [loading] while it runs.
 */
class CreateLiveTaskViewModel(app: Application) : AndroidViewModel(app) {
    val loading = MutableLiveData<Boolean>()
    val formResult = MutableLiveData<CreateLiveTaskFormResult?>()
    val createTaskResult = MutableLiveData<CreateLiveTaskResult?>()
    val startLiveShowResult = MutableLiveData<StartLiveShowResult?>()
    val schedule = MutableLiveData<Boolean>()

    /** The category names of the form, in the server's order. */
    val categories = ArrayList<String>()

    /** Handed to the category menu with the names: true for the chosen category. */
    var categoryStates = BooleanArray(0)
        private set
    var selectedCategory = 0
        private set

    init {
        loadForm()
    }

    /** A running live service may hold a live of this user: the form is asked again (its is_live). */
    fun onLiveServiceConnected() {
        loadForm()
    }

    private fun loadForm() {
        loading.value = true
        viewModelScope.launch {
            val form = withContext(Dispatchers.IO) {
                try {
                    ApiClient.getService().reqCreateLiveTaskForm().execute().body()
                } catch (e: Exception) {
                    Logger4.e("create live task form: %s", e)
                    CreateLiveTaskFormResult().apply { setError(e.localizedMessage) }
                }
            }
            categories.clear()
            form?.categoryList?.forEach { (key, value) -> categories.add(value["name"] ?: key) }
            selectedCategory = categories.indexOf(form?.defaults?.category).coerceAtLeast(0)
            categoryStates = BooleanArray(categories.size) { it == selectedCategory }
            loading.value = false
            formResult.value = form
        }
    }

    fun selectCategory(position: Int) {
        selectedCategory = position
        categoryStates = BooleanArray(categories.size) { it == position }
    }

    /**
     * Sends the form's defaults as the new task; [privateInfo] is "yes" for an unlisted live, and
     * [startTime] the chosen start in seconds since the epoch.
     */
    fun createLiveTask(privateInfo: String, startTime: Int) {
        val form = formResult.value?.defaults ?: return
        loading.value = true
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    ApiClient.getService().reqCreateLiveTask(form.title, form.logo, form.notice, form.category,
                        form.explicit, form.duration, privateInfo, startTime, form.schedule).execute().body()
                } catch (e: Exception) {
                    Logger4.e("create live task: %s", e)
                    CreateLiveTaskResult().apply { setError(e.localizedMessage) }
                }
            }
            // A scheduled task ends here; a live started now keeps loading until startLiveShow answers.
            if (result?.error != null || result?.channelId == null) loading.value = false
            createTaskResult.value = result
        }
    }

    /** Starts the created task as its host. */
    fun startLiveShow() {
        val task = createTaskResult.value ?: return
        loading.value = true
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                LiveShowRepository.startLiveShow(task.channelId, task.liveTaskId)
            }
            loading.value = false
            startLiveShowResult.value = result
        }
    }

    /**
     * Uploads the picked logo with the server's upload form and stores its address as the form's
     * logo; a failed step leaves the logo as it was.
     */
    fun uploadLogo(fileName: String, fileSize: Long, filePath: String) {
        loading.value = true
        viewModelScope.launch {
            val url = withContext(Dispatchers.IO) {
                try {
                    val form = ApiClient.getService().requestFormDataSync(fileName, fileSize).execute().body()?.form_data
                        ?: return@withContext null
                    val reply = FileUploader.upload(form, filePath) ?: return@withContext null
                    val bucket = Pattern.compile("<Bucket>(.*)</Bucket>").matcher(reply).let { if (it.find()) it.group(1) else null }
                    val key = Pattern.compile("<Key>(.*)</Key>").matcher(reply).let { if (it.find()) it.group(1) else null }
                    ApiClient.getService().reqLiveLogoUploadify(bucket, key).execute().body()?.get("fileurl")
                } catch (e: Exception) {
                    Logger4.e("upload live logo: %s", e)
                    null
                }
            }
            Logger4.d("live logo uploaded: %s", url)
            if (url != null) formResult.value?.defaults?.logo = url
            loading.value = false
        }
    }
}
