/*
 * Runs one of four suspending jobs for profile and live-room screens, chosen by caseIndex: a
 * group-recording request, a photo upload in three steps, a profile-photo upload and a repeating
 * profile refresh. Blocking steps go through io or withContext on the IO dispatcher, while results
 * are written back to LiveData, the activity or the view model in the calling context. receiver
 * and extra carry different objects in each case, so each branch casts them to the types it needs.
 */
package unnamed

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.elrinix.app.podcast.model.EditPdcFormData
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.File
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * caseIndex picks the body: 0 requests a group recording, 1 runs a three-step photo upload, 2
 * uploads a profile photo, and 3 refreshes the profile on a timer.
 */
class ProfileActionCoroutine(val receiver: Any?, val extra: Any?, val interval: Long, completion: Any?, val caseIndex: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * Used only for case 3: the launching scope decides how long the refresh loop runs.
     */
    constructor(hp: LiveAudioViewModel?, completion: Any?) : this(null, hp, 0L, completion, 3)

    // A Java coroutine body (Function2 of scope and continuation) run as a suspending block.
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> io(block: Any): T = withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> T)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // createResult receives the API result on success, or a CreateLiveTaskResult
                // carrying the message of any Exception.
                val d = receiver as LiveRoomViewModel
                val k: MutableLiveData<CommonBean?> = d.createResult
                try {
                    val api = d.apiHolder.value as LiveRecordingApi
                    val group = d.isGroup()
                    // extra must be a String; interval is forwarded as the second argument
                    // together with the group flag.
                    k.value = api.requestCreateGroupRecording(extra as String, interval, group)
                } catch (e: Exception) {
                    val bean: CommonBean = CreateLiveTaskResult()
                    bean.setError(e.localizedMessage)
                    k.value = bean
                }
                // saving is cleared after either outcome, once createResult has been set.
                d.saving.value = false
            }
            1 -> {
                val e = extra as File?
                val d = receiver as FanClubViewModel2
                // loading stays true across all three steps and is reset on each early return and
                // at the end.
                d.loading.value = true
                // Step one builds the form data off the main thread; a null result ends the job.
                val data = io<EditPdcFormData?>(PdcPhotoUploadContinuation(d, e, interval, null))
                if (data == null) {
                    d.loading.value = false
                    return
                }
                // Step two uploads the file at e's path; a null or empty response ends the job.
                val res = withContext(Dispatchers.IO) { AppHelpers.uploadPhoto(data, e?.path) }
                if (TextUtils.isEmpty(res)) {
                    d.loading.value = false
                    return
                }
                // The response is scanned as text; the greedy group takes everything from the
                // first opening tag to the last closing tag on a line, so <Bucket>b1</Bucket>
                // yields b1, and a missing tag leaves bucket null.
                var matcher: Matcher = Pattern.compile("<Bucket>(.*)</Bucket>").matcher(res)
                val bucket: String?
                if (matcher.find()) {
                    bucket = matcher.group(1)
                } else {
                    bucket = null
                }
                matcher = Pattern.compile("<Key>(.*)</Key>").matcher(res)
                // The key is extracted the same way and also stays null when its tag is absent.
                var key: String? = null
                if (matcher.find()) {
                    key = matcher.group(1)
                }
                // Step three reports bucket and key to the server even when either is null; the
                // map's fileurl and error entries are then logged.
                val map = io<HashMap<String?, String?>?>(ApiRequestCoroutine(bucket, key, null, 0))
                Logger4.debug(
                        StringFormatter2.format(
                                "notify server image has uploaded: url = ",
                                map?.get("fileurl"),
                                ", error = ",
                                map?.get("error")
                        )
                )
                // imageUrl becomes null when the report returned no map.
                d.imageUrl.setValue(if (map == null) null else map.get("fileurl"))
                d.loading.value = false
            }
            2 -> {
                val d = receiver as EditUserProfileActivity
                try {
                    try {
                        // extra is passed as a nullable String and interval is forwarded; the
                        // result is a status string.
                        val res = io<String?>(PdcPhotoUploadContinuation(extra as String?, interval, d, null))
                        Logger4.debug("upload me photo result = %s", res)
                        // Only the exact string success subscribes to events; any other result,
                        // null included, is shown as a toast.
                        if ("success" == res) {
                            d.subscribeEvents()
                        } else {
                            AppUtils2.showToast(d, Toast.LENGTH_SHORT, res)
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown untouched so the job ends instead of showing a
                        // toast.
                        if (e is CancellationException) throw e
                        Logger4.error("on error:%s", e)
                        AppUtils2.showToast(d, Toast.LENGTH_SHORT, e.message)
                    }
                } catch (t: Throwable) {
                    // the loading dialog is closed on failure too
                    d.dismissLoadingDialog()
                    throw t
                }
                // Reached only when nothing was thrown, so the dialog is dismissed once on each
                // path.
                d.dismissLoadingDialog()
            }
            else -> {
                // The secondary constructor stores the view model in extra, so this cast holds on
                // that path.
                val hp = extra as LiveAudioViewModel
                // isServiceBound stays true while the loop runs and is cleared when the loop
                // sees the scope inactive or is cancelled. The period is 300000 ms, which is five minutes.
                hp.isServiceBound = true
                val c = 300000L
                // refresh the profile every interval while the scope stays active
                while (true) {
                    // Read on each pass so the log shows the current joined state.
                    val data = hp.getRoomManager()?.roomJoined
                    // Checked before each wait, so an inactive scope ends the loop without a
                    // further delay.
                    if (!scope.isActive) {
                        val joined = data?.value
                        Logger4.debug("refresh my profile every time: " + c + ", " + joined + ", " + scope.isActive + ", loop end")
                        hp.isServiceBound = false
                        return
                    }
                    Logger4.debug("refresh my profile every time: " + c + ", " + data?.value)
                    try {
                        // Each pass waits the full period first, so the first reload can happen
                        // only five minutes after the loop starts.
                        delay(c)
                    } catch (e: CancellationException) {
                        hp.isServiceBound = false
                        throw e
                    }
                    // The profile reloads only while the scope is active and joinSuccessData is
                    // true.
                    if (scope.isActive && hp.getRoomManager()?.roomJoined?.value == true) {
                        LiveAudioViewModel.loadUserProfile(hp)
                    }
                }
            }
        }
    }
}
