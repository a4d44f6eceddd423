/*
 * Runs one of several suspend UI jobs, chosen by the integer kind, with the job's arguments
 * carried in four untyped slots. invoke makes a fresh copy through create and runs its
 * invokeSuspend, which casts the slots back to that job's types. Most jobs switch to
 * Dispatchers.IO for network, database or artwork work, then update dialogs, LiveData or callbacks
 * back on the caller's context. IO lambdas often return their result through a Ref.ObjectRef
 * holder that the job reads afterwards. The last branch starts kind 11 on IO to fill two holders
 * with preset mixes and tags, then groups the mixes by tag.
 */
package unnamed

import android.widget.Toast
import kotlin.jvm.internal.Ref
import android.content.Context
import android.support.v4.media.MediaMetadataCompat

import androidx.collection.ArrayMap

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.AdminResult
import com.elrinix.app.podcast.model.AudioEffect
import com.elrinix.app.podcast.model.CreateAiEpisodeCheckResult
import com.elrinix.app.podcast.model.FanClubPostCreateRes
import com.elrinix.app.podcast.model.PresetMixedNoises
import com.elrinix.app.podcast.model.PresetMixedNoisesList
import com.elrinix.app.podcast.model.PresetTagsResult
import com.elrinix.app.podcast.model.RtmMessageWrapper
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.PodcastInfo
import com.elrinix.app.podcast.player.AudioPlayerService
import com.elrinix.app.podcast.ui.ai.AiUploadActivity
import com.elrinix.app.podcast.ui.categories.AddUrlActivity
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity
import com.elrinix.app.podcast.ui.settings.SwitchLanguageActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.ArrayList
import java.util.Locale

/**
 * Which slot holds what depends on kind, so every branch of invokeSuspend must cast the same slots
 * that its constructor filled.
 */
class CoroutineTask2 private constructor(
    private val kind: Int,
    private var second: Any?,
    private var first: Any?,
    private var third: Any?,
    private var fourth: Any?
) : suspend (Any?) -> Any? {

    /**
     * Kind 4: post text in second, fourth and third, and the view model in first.
     */
    constructor(viewModel: FanClubViewModel2, second: String?, fourth: String?, third: String?) :
        this(4, second, viewModel, third, fourth)

    /**
     * Kind 12 keeps only the view model, in fourth; it falls to the else branch of invokeSuspend.
     */
    constructor(viewModel: WhiteNoiseViewModel) : this(12, null, null, null, viewModel)

    /**
     * Kind 2: the effect goes in first, the new name in second, the view model in third and the
     * context in fourth.
     */
    constructor(effect: AudioEffect, name: String?, viewModel: RecordingViewModel, context: Context) :
        this(2, name, effect, viewModel, context)

    /**
     * Kind 1: the activity goes in second and the check result in fourth.
     */
    constructor(activity: AiUploadActivity, result: CreateAiEpisodeCheckResult) :
        this(1, activity, null, null, result)

    /**
     * Generic form that leaves first null; the last branch uses it to build kind 11.
     */
    constructor(third: Any?, second: Any?, fourth: Any?, kind: Int) : this(kind, second, null, third, fourth)

    /**
     * Generic form that fills all four slots with the given kind.
     */
    constructor(first: Any?, third: Any?, second: Any?, fourth: Any?, kind: Int) :
        this(kind, second, first, third, fourth)

    /**
     * Returns a new instance so each run works on its own slots. For kinds 0 to 11 other than 5
     * the argument is ignored and all slots are copied. Kinds above 11 put the argument in second,
     * clear first and third, and keep fourth.
     */
    fun create(value: Any?): CoroutineTask2 = when (kind) {
        // The sharing command is handed in as the argument
        5 -> CoroutineTask2(kind, second, value, third, fourth)
        in 0..11 -> CoroutineTask2(kind, second, first, third, fourth)
        else -> CoroutineTask2(kind, value, null, null, fourth)
    }

    /**
     * The Unit passed as result is not read by any branch.
     */
    override suspend fun invoke(value: Any?): Any? = create(value).invokeSuspend(Unit)

    /**
     * Kinds 5, 6 and any kind above 11 fall to the else branch. Every branch returns Unit.
     */
    suspend fun invokeSuspend(result: Any?): Any? = when (kind) {
        0 -> {
            val activity = third as AddUrlActivity
            val podcastId = second as String?
            val podcastIdTag = fourth as String?
            val holder = Ref.ObjectRef<Any?>()
            // The IO lambda writes the podcast lookup into holder, which is read after withContext
            // returns.
            withContext(Dispatchers.IO, PodcastRequestLambda(holder, activity, podcastId, podcastIdTag, null, 0) as suspend CoroutineScope.() -> Any?)
            val podcastInfo = holder.element as PodcastInfo?
            if (podcastInfo == null) {
                AppUtils2.toastResId(R.string.failed, activity)
            } else if (podcastInfo.error != null) {
                activity.showInfoDialog(podcastInfo.error)
            } else if (podcastInfo.podcast != null) {
                // When a podcast is non-null the podcast screen opens. If both the error and the
                // podcast are null, nothing is shown.
                PreferenceHelper.startPodcastActivityWithShare(activity, podcastId, podcastIdTag, null, null, null)
            }
            Unit
        }
        1 -> {
            val activity = second as AiUploadActivity
            val checkResult = fourth as CreateAiEpisodeCheckResult
            // The dialog is dismissed right after the IO call, whatever the token check returned.
            activity.showLoadingDialog(R.string.loading)
            val helper = CallInController(26)
            val holder = Ref.ObjectRef<Any?>()
            holder.element = withContext(Dispatchers.IO) { helper.checkToken() }
            activity.dismissLoadingDialog()
            // The web view opens only on an OK result. Any other result just closes the dialog.
            if (CommonBean.isOk(holder.element as CommonBean?)) {
                val upgradeSource = checkResult.appUpgradeSource
                val url = CallInController.buildAiEpisodesUrl(activity, upgradeSource)
                CommonWebViewActivity.openWebView(activity, 0, url)
            }
            Unit
        }
        2 -> {
            val effect = first as AudioEffect
            // The name is set before the update so that the "name" column is written with the new
            // value.
            effect.name = second as String
            val context = fourth as Context
            withContext(Dispatchers.IO) { DatabaseManager.getDbUtils().update(effect, "name") }
            (third as RecordingViewModel).localPath.setValue(true)
            Unit
        }
        3 -> {
            val item = second as PlayingInfo
            val mediaId = item.epiId
            val service = third as AudioPlayerService
            val holder = Ref.ObjectRef<Any?>()
            // The loader builds new metadata from the item and the passed metadata, and leaves it
            // in holder.
            withContext(Dispatchers.IO, MediaArtworkLoader(service, item, holder, fourth as MediaMetadataCompat?, null) as suspend CoroutineScope.() -> Any?)
            val currentId = service.currentMetadata?.getString("android.media.metadata.MEDIA_ID")
            Logger3.info("current playing media id = %s", currentId)
            // Loading may take a while, so the result is applied only if the item is still the one
            // playing. If playback has moved to another id, the loaded metadata is dropped.
            if (currentId == mediaId) {
                service.mediaSession!!.setMetadata(holder.element as MediaMetadataCompat?)
                // The mirror holds the session's metadata (its observers read MediaMetadataCompat), not the id.
                MediaPlaybackManager.mediaIdLiveData.setValue(holder.element as MediaMetadataCompat?)
            }
            Unit
        }
        4 -> {
            val viewModel = first as FanClubViewModel2
            viewModel.loading.setValue(true)
            // Here the IO lambda returns the response directly, with no holder.
            val response = withContext(
                Dispatchers.IO,
                PodcastRequestLambda(viewModel, second as String?, fourth as String?, third as String?, null, 3) as suspend CoroutineScope.() -> Any?
            )
            val fanClubPostCreateRes = response as FanClubPostCreateRes?
            viewModel.loading.setValue(false)
            // Set even when the response is null, so observers get null on failure.
            viewModel.createResult.setValue(fanClubPostCreateRes)
            Unit
        }
        7 -> {
            val context = third as Context
            val viewModel = first as FollowerListViewModel
            viewModel.getLoadingState().setValue(true)
            val holder = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO, PodcastRequestLambda(holder, viewModel, second as UserProfile?, context, null, 5) as suspend CoroutineScope.() -> Any?)
            val response = holder.element as CommonBean?
            if (response == null || response.error != null) {
                val error = response?.error ?: context.getString(R.string.failed)
                viewModel.errorMessage.setValue(error)
            }
            // Cleared on success and on failure alike.
            viewModel.getLoadingState().setValue(false)
            Unit
        }
        8 -> {
            val adminCallback = fourth as (Boolean) -> Unit
            val profile = second as UserProfile?
            val vm = third as LiveAudioViewModel
            // The holder belongs to the caller, which can read the AdminResult after this job
            // ends.
            val holder = first as Ref.ObjectRef<Any?>
            withContext(Dispatchers.IO, ModerationCoroutine(holder, vm, profile, null, 0) as suspend CoroutineScope.() -> Any?)
            val adminResult = holder.element as AdminResult?
            if (adminResult == null) {
                adminCallback.invoke(false)
                Logger3.error("req add admin error =%s", holder.element)
            } else if (adminResult.error == null) {
                val session = vm.getRoomManager()
                // If there is no room manager, both the message and the list update are skipped,
                // but the callback still gets true.
                if (session != null) {
                    val str = profile?.id?.toString()
                    val message = session.rtmClient?.createMessage()
                    val rtmMessageWrapper = RtmMessageWrapper()
                    rtmMessageWrapper.adminUserId = str
                    rtmMessageWrapper.type = "set_as_admin"
                    message?.setText(AppUtils5.toJson(rtmMessageWrapper))
                    LiveRoomManager.sendRtmMessage(session, message, null, 6)
                }
                val currentSession = vm.getRoomManager()
                if (currentSession != null) {
                    // The host's admin list (the admin dialog's list) gets the new admin once.
                    BackgroundTasks.launch {
                        @Suppress("UNCHECKED_CAST")
                        val admins = currentSession.adminList.value as MutableList<UserProfile?>? ?: ArrayList()
                        // Matching by id keeps a repeated grant from adding the same profile
                        // twice.
                        if (admins.none { it?.id == profile?.id }) admins.add(profile)
                        currentSession.adminList.value = admins
                    }
                }
                adminCallback.invoke(true)
            } else {
                adminCallback.invoke(false)
                AppUtils2.showToast(vm.getApplication(), Toast.LENGTH_SHORT, adminResult.error)
            }
            Unit
        }
        9 -> {
            val adminCallbackUnset = fourth as (Boolean) -> Unit
            val profile = second as UserProfile?
            val vm2 = third as LiveAudioViewModel
            val holder = first as Ref.ObjectRef<Any?>
            withContext(Dispatchers.IO, ModerationCoroutine(holder, vm2, profile, null, 2) as suspend CoroutineScope.() -> Any?)
            val adminResult2 = holder.element as AdminResult?
            if (adminResult2 != null && adminResult2.error == null) {
                val session = vm2.getRoomManager()
                if (session != null) {
                    val str2 = profile?.id?.toString()
                    val message = session.rtmClient?.createMessage()
                    val rtmMessageWrapper2 = RtmMessageWrapper()
                    rtmMessageWrapper2.adminUserId = str2
                    rtmMessageWrapper2.type = "unset_as_admin"
                    message?.setText(AppUtils5.toJson(rtmMessageWrapper2))
                    LiveRoomManager.sendRtmMessage(session, message, null, 6)
                }
                val currentSession = vm2.getRoomManager()
                if (currentSession != null) {
                    // The removed admin leaves the host's admin list.
                    BackgroundTasks.launch {
                        @Suppress("UNCHECKED_CAST")
                        val admins = currentSession.adminList.value as MutableList<UserProfile?>? ?: ArrayList()
                        // Every entry with the profile's id is removed, and the list is reassigned
                        // to publish the change.
                        admins.removeAll { it?.id == profile?.id }
                        currentSession.adminList.value = admins
                    }
                }
                adminCallbackUnset.invoke(true)
            } else {
                adminCallbackUnset.invoke(false)
                val error = adminResult2?.error
                if (error != null) {
                    AppUtils2.showToast(vm2.getApplication(), Toast.LENGTH_SHORT, error)
                }
            }
            Unit
        }
        10 -> {
            val holder = third as Ref.ObjectRef<Any?>
            val activity = second as SwitchLanguageActivity
            // This branch does not switch dispatchers; it runs in the caller's context.
            val repository = activity.languageRepository.value
            val language = (fourth as Locale).language
            holder.element = repository.requestSwitchLanguage(language)
            // On success the "homepage_data_update_time" key is removed from Analytics.
            if (CommonBean.isOk(holder.element as CommonBean?)) {
                Analytics.getInstance().remove("homepage_data_update_time")
            }
            Unit
        }
        11 -> {
            val viewModel = second as WhiteNoiseViewModel
            val noisesHolder = third as Ref.ObjectRef<Any?>
            val tagsHolder = fourth as Ref.ObjectRef<Any?>
            // Kind 11 only fills the two holders. The last branch runs it under Dispatchers.IO.
            noisesHolder.element = viewModel.historyRepository.loadPresetMixedNoises(viewModel.getApplication())
            tagsHolder.element = viewModel.historyRepository.loadPresetTags()
            Unit
        }
        else -> {
            val viewModel = fourth as WhiteNoiseViewModel
            val liveData = viewModel.selectedChannel
            viewModel.setLoading(true)
            val noisesHolder = Ref.ObjectRef<Any?>()
            val tagsHolder = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO, CoroutineTask2(noisesHolder, viewModel, tagsHolder, 11))
            // Loading is cleared as soon as data returns, before grouping, and also when the load
            // failed.
            viewModel.setLoading(false)
            val noisesList = noisesHolder.element as PresetMixedNoisesList?
            if (noisesList?.mixedNoisesList != null) {
                val arrayList = ArrayList<PresetMixedNoises>()
                val arrayMap = ArrayMap<String, List<PresetMixedNoises>?>()
                val tags = (tagsHolder.element as PresetTagsResult?)?.mixTags
                if (tags != null) {
                    // Custom mixes are collected only while grouping by the first tag
                    var firstTag = true
                    // Each tag scans the whole mix list, and a mix goes into every group whose
                    // tags contain that tag. Custom mixes are taken on the first pass only, so
                    // each is listed once. For example, with tags Rain and Sea, mix A (Rain,
                    // custom) and mix B (Sea), the result is Rain to [A], Sea to [B] and My Mixes
                    // to [A].
                    for (tag in tags) {
                        val arrayList2 = ArrayList<PresetMixedNoises>()
                        val mixedNoises = (noisesHolder.element as PresetMixedNoisesList).mixedNoisesList
                        mixedNoises?.forEach { noises ->
                            Logger3.debug("preset tags: " + noises.tags)
                            val noiseTags = noises.tags
                            if (noiseTags != null && noiseTags.contains(tag)) {
                                arrayList2.add(noises)
                            }
                            if (firstTag && noises.isCustom) {
                                arrayList.add(noises)
                            }
                        }
                        arrayMap[tag] = arrayList2
                        Logger3.debug("one tag group: " + tag + ": size = " + arrayList2.size)
                        firstTag = false
                    }
                }
                // Modifies the loaded tag list in place. For example, Rain and Sea become All,
                // Rain, Sea, My Mixes. With no tags, only All is shown, and My Mixes is still
                // empty.
                val mixTags = (tagsHolder.element as PresetTagsResult?)?.mixTags as MutableList<String>?
                val tagNames = if (mixTags != null) {
                    mixTags.add(0, "All")
                    mixTags.add("My Mixes")
                    mixTags
                } else {
                    mutableListOf("All")
                }
                viewModel.mixTagNames.setValue(tagNames)
                val presetMixedNoises = (noisesHolder.element as PresetMixedNoisesList).mixedNoisesList
                // These two keys are written last, so a tag named All or My Mixes would have its
                // group replaced.
                arrayMap["All"] = presetMixedNoises
                arrayMap["My Mixes"] = arrayList
                viewModel.sessionMap.setValue(arrayMap)
                // A mix that is already playing wins. Otherwise the last saved id is restored, and
                // failing that, the first mix.
                val playing = MediaPlaybackManager.speedLiveData.value as PresetMixedNoises?
                if (playing == null) {
                    val lastId = AppUtils5.getMmkv(viewModel.getApplication()).decodeString("mixed_noises_history_key")
                    Logger3.debug("load last mixed noises id: $lastId")
                    if (lastId != null) {
                        val presetMixedNoises2 = (noisesHolder.element as PresetMixedNoisesList).mixedNoisesList
                        // The non-null assertion holds because the outer check confirmed the list
                        // is present.
                        val lastNoises = presetMixedNoises2!!.firstOrNull { noises ->
                            noises.id == lastId
                        }
                        if (lastNoises != null) {
                            // The selection gets a deepCopy of the entry, while a playing mix is
                            // set as it is.
                            liveData.setValue(lastNoises.deepCopy())
                        }
                    }
                    // Also covers a saved id that matches no loaded mix. An empty list leaves
                    // nothing selected.
                    if (liveData.value == null) {
                        val presetMixedNoises3 = (noisesHolder.element as PresetMixedNoisesList).mixedNoisesList
                        val count = presetMixedNoises3?.size ?: 0
                        if (count > 0) {
                            liveData.setValue(presetMixedNoises3!![0].deepCopy())
                        }
                    }
                } else {
                    liveData.setValue(playing)
                }
            } else {
                // Reached when the list or its mixes are null. With a null list, the logged error
                // is null.
                Logger3.error("load preset mixed noises failed: " + noisesList?.error)
            }
            Unit
        }
    }
}
