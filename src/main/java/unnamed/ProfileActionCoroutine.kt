package unnamed

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.elrinix.app.podcast.model.EditPdcFormData
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * caseIndex picks the body: 0 requests a group recording, 1 runs a three-step photo upload, 2
 * uploads a profile photo, and 3 refreshes the profile on a timer. In case 3, receiver and
 * interval also carry state across suspensions.
 */
class ProfileActionCoroutine(var receiver: Any?, val extra: Any?, var interval: Long, completion: Continuation<Any?>?, val caseIndex: Int) : SuspendLambda2(2, completion), (Any?, Any?) -> Any? {
    // Resume point of the coroutine: 0 = not started, higher values = after the matching suspending call
    var label = 0

    /**
     * Used only for case 3. receiver stays null here and is set in create to the launching scope.
     */
    constructor(hp: LiveAudioViewModel?, completion: Continuation<Any?>?) : this(null, hp, 0L, completion, 3) {}

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val a = caseIndex
        when (a) {
            0 -> return ProfileActionCoroutine(receiver as LiveRoomViewModel?, extra as String?, interval, completion as Continuation<Any?>?, 0)
            1 -> return ProfileActionCoroutine(receiver as FanClubViewModel2?, extra as File?, interval, completion as Continuation<Any?>?, 1)
            2 -> return ProfileActionCoroutine(receiver as EditUserProfileActivity?, extra as String?, interval, completion as Continuation<Any?>?, 2)
            else -> {
                val c = ProfileActionCoroutine(extra as LiveAudioViewModel?, completion as Continuation<Any?>?)
                // The scope passed to create becomes receiver, so the refresh loop checks whether
                // that scope is still active.
                c.receiver = value
                return c
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as ProfileActionCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val d = receiver as LiveRoomViewModel
                val k: MutableLiveData<CommonBean?> = d.createResult
                if (label != 0 && label != 1) {
                    ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    var value = result
                    if (label == 0) {
                        val api = d.apiHolder.value as LiveRecordingApi
                        val group = d.isGroup()
                        label = 1
                        value = api.requestCreateGroupRecording(extra as String?, interval, group, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        ResultChecks.throwOnFailure(value)
                    }
                    // The catch swaps any thrown Exception for a CreateLiveTaskResult holding its
                    // message, so observers of createResult always get a value.
                    k.value = value as CreateLiveTaskResult?
                } catch (e: Exception) {
                    val bean: CommonBean = CreateLiveTaskResult()
                    bean.setError(e.localizedMessage)
                    k.value = bean
                }
                // saving is cleared after both a stored result and a caught failure.
                d.saving.value = false
                return Unit
            }
            1 -> {
                val e = extra as File?
                val d = receiver as FanClubViewModel2
                var value = result
                // Labels 1 to 3 only check the result here. The following label blocks then
                // continue from the step after the one that suspended.
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(value)
                        d.uploading.value = true
                        label = 1
                        value = TaskUtils.runSuspending(Dispatchers.IO, PdcPhotoUploadContinuation(d, e, interval, null), this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1, 2, 3 -> ResultChecks.throwOnFailure(value)
                    else -> {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (label == 1) {
                    val data = value as EditPdcFormData?
                    if (data == null) {
                        d.uploading.value = false
                        return Unit
                    }
                    label = 2
                    value = TaskUtils.runSuspending(Dispatchers.IO, PlaylistCoroutine(data, e, null, 19), this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (label == 2) {
                    val res = value as String?
                    if (TextUtils.isEmpty(res)) {
                        d.uploading.value = false
                        return Unit
                    }
                    // If a tag is missing, bucket or key stays null and is still passed to the
                    // next step.
                    var matcher: Matcher = Pattern.compile("<Bucket>(.*)</Bucket>").matcher(res)
                    val bucket: String?
                    if (matcher.find()) {
                        bucket = matcher.group(1)
                    } else {
                        bucket = null
                    }
                    matcher = Pattern.compile("<Key>(.*)</Key>").matcher(res)
                    var key: String? = null
                    if (matcher.find()) {
                        key = matcher.group(1)
                    }
                    label = 3
                    value = TaskUtils.runSuspending(Dispatchers.IO, ApiRequestCoroutine(bucket, key, null, 0), this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null map leaves uploadedUrl null. Either way, uploading is cleared.
                val map = value as HashMap<String?, String?>?
                Logger4.debug(
                        StringFormatter2.format(
                                "notify server image has uploaded: url = ",
                                map?.get("fileurl"),
                                ", error = ",
                                map?.get("error")
                        )
                )
                d.uploadedUrl.setValue(if (map == null) null else map.get("fileurl"))
                d.uploading.value = false
                return Unit
            }
            2 -> {
                val d = receiver as EditUserProfileActivity
                if (label != 0 && label != 1) {
                    ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    try {
                        var value = result
                        if (label == 0) {
                            label = 1
                            value = TaskUtils.runSuspending(Dispatchers.IO, PdcPhotoUploadContinuation(extra as String?, interval, d, null), this)
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            ResultChecks.throwOnFailure(value)
                        }
                        val res = value as String?
                        Logger4.debug("upload me photo result = %s", res)
                        // Only the exact string "success" subscribes to events. Anything else,
                        // including null, is shown as a toast.
                        if ("success" == res) {
                            d.subscribeEvents()
                        } else {
                            AppUtils2.showToast(d, 0, res)
                        }
                    } catch (e: Exception) {
                        Logger4.error("on error:%s", e)
                        AppUtils2.showToast(d, 0, e.message)
                    }
                } catch (t: Throwable) {
                    // the loading dialog is closed on failure too, but not while suspended
                    d.dismissLoadingDialog()
                    throw t
                }
                // The dialog is dismissed once on normal completion. The outer catch covers
                // throws, and an early suspended return dismisses nothing.
                d.dismissLoadingDialog()
                return Unit
            }
            else -> {
                val d = receiver as CoroutineScope?
                val hp = extra as LiveAudioViewModel
                val c: Long
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    c = interval
                    ResultChecks.throwOnFailure(result)
                    // This runs after a delay that suspended and was resumed. The profile reloads
                    // only while the scope is active and joinSuccessData is true.
                    if (SuspendHelper.isActive(d) && hp.joinSuccessData?.value == true) {
                        hp.loadUserProfile()
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // isServiceBound stays true while the loop runs and is cleared only when the
                    // loop sees the scope inactive.
                    hp.isServiceBound = true
                    // The first pass uses 300000 ms, which is five minutes. Resumed passes read
                    // the value back from interval.
                    c = 300000L
                }
                // refresh the profile every interval while the scope stays active
                while (true) {
                    val active = SuspendHelper.isActive(d)
                    val data = hp.joinSuccessData
                    if (!active) {
                        val joined = data?.value as Boolean?
                        Logger4.debug("refresh my profile every time: " + c + ", " + joined + ", " + SuspendHelper.isActive(d) + ", loop end")
                        hp.isServiceBound = false
                        return Unit
                    }
                    Logger4.debug("refresh my profile every time: " + c + ", " + (data?.value as Boolean?))
                    // The scope and period are stored in fields because locals are lost once this
                    // method returns COROUTINE_SUSPENDED.
                    receiver = d
                    interval = c
                    label = 1
                    if (DelayUtils.delay(c, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // This runs when delay returns without suspending, with the same check as on
                    // resume.
                    if (SuspendHelper.isActive(d) && hp.joinSuccessData?.value == true) {
                        hp.loadUserProfile()
                    }
                }
            }
        }
    }
}
