/*
 * Runs one of four suspend tasks, chosen by the kind code the constructors store. Each task does
 * its blocking work on Dispatchers.IO, either through a helper block that fills a Ref.ObjectRef
 * holder or through a direct token check. It then reads the result and updates the UI or view
 * model after withContext returns. Each constructor fills its own set of the owner, first and
 * second slots, and each task casts the slots it needs, so the kind must match the argument types.
 */
package unnamed

import kotlin.jvm.internal.Ref
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.MixedVideo
import com.elrinix.app.podcast.model.PresetMixedNoises
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.TrendingPodcastIdsResult
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity
import com.elrinix.app.podcast.ui.settings.SwitchLanguageActivity
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// kind selects the task run() performs: 0 language switch, 1 trending load, 2 loading dialog, 3 mix save
class BackgroundTaskCoroutine private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val index: Int
) {
    /**
     * Kind 3 puts the view model in owner, the mix in first and the title in second; index picks
     * the entry of mixedVideos that is attached to the saved mix.
     */
    constructor(viewModel: WhiteNoiseViewModel, noises: PresetMixedNoises, title: String, index: Int) :
        this(3, viewModel, noises, title, index)

    /**
     * Kind 1 puts the view model in second, the slot loadTrendingPodcasts reads.
     */
    constructor(viewModel: TrendingPodcastsViewModel) : this(1, null, null, viewModel, 0)

    /**
     * Used for kinds 0 and 2; for example, kind 0 needs a SwitchLanguageActivity as first and a
     * Locale as second.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, null, first, second, 0)

    /**
     * Only 0, 1 and 2 are matched explicitly, so every other value, not just 3, runs the mix save.
     */
    suspend fun run() = when (kind) {
        0 -> switchLanguage()
        1 -> loadTrendingPodcasts()
        2 -> showLoadingWhileRunning()
        else -> saveMixedNoises()
    }

    private suspend fun switchLanguage() {
        val config = second as Locale
        val activity = first as SwitchLanguageActivity
        // The IO block writes its result here, and it is read only after withContext returns.
        val commonBeanResultHolder = Ref.ObjectRef<CommonBean>()
        withContext(Dispatchers.IO, CoroutineTask2(commonBeanResultHolder, activity, config, 10) as suspend CoroutineScope.() -> Any?)
        val result = commonBeanResultHolder.element
        // The loading view is hidden whatever the result, but only an OK result switches the
        // language.
        activity.hideLoading()
        if (CommonBean.isOk(result)) {
            val locales = AppCompatDelegate.getApplicationLocales()
            // An unchanged first locale skips setApplicationLocales entirely.
            if (locales.isEmpty || locales[0] != config) {
                Locale.setDefault(config)
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(config))
            }
            val intent = Intent(activity, NewHomeActivity::class.java).apply {
                // Clearing the task restarts navigation at the home screen, so the activity stack
                // is rebuilt under the new locale.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
        }
    }

    private suspend fun loadTrendingPodcasts() {
        val viewModel = second as TrendingPodcastsViewModel
        // Loading stays true for the whole IO call and is reset only after the results are copied.
        viewModel.loading.setValue(true)

        val trendingIdsHolder = Ref.ObjectRef<TrendingPodcastIdsResult>()
        val errorHolder = Ref.ObjectRef<Any>()

        withContext(
            Dispatchers.IO,
            PodcastDataLoader(
                trendingIdsHolder,
                viewModel,
                errorHolder,
                null,
                11
            ) as suspend CoroutineScope.() -> Any?
        )

        val trendingIds = trendingIdsHolder.element
        viewModel.trendingIds = trendingIds
        // The non-null assertion requires the IO block to store a value in errorHolder on every
        // run.
        viewModel.error.setValue(errorHolder.element!!)
        viewModel.loading.setValue(false)
    }

    private suspend fun showLoadingWhileRunning() {
        val context = second as Context
        val controller = ApiSessionHandler().apply {
            showProgressDialog(
                context,
                context.getString(R.string.loading),
                R.color.common_loading_color,
                null
            )
        }
        // The token check runs off the main thread while the dialog shows; the callback then runs
        // on the caller's context before the dialog is dismissed.
        withContext(Dispatchers.IO) {
            CallInController(26).checkToken()
        }
        (first as () -> Unit).invoke()
        controller.dismissProgressDialog()
    }

    private suspend fun saveMixedNoises() {
        val viewModel = owner as WhiteNoiseViewModel
        // A selected mix must be present before a custom one is saved
        viewModel.selectedChannel.value as PresetMixedNoises
        val presetMixedNoises = first as PresetMixedNoises
        val noiseTitle = second as String

        // apply changes the passed mix itself, and the random id makes each save a distinct entry.
        val mixedNoise = presetMixedNoises.apply {
            this.id = UUID.randomUUID().toString()
            this.title = noiseTitle
            // A null mixedVideos gives a null video, while an index outside the list throws.
            this.mixedVideo = viewModel.mixedVideos.value?.get(index)
            this.isCustom = true
        }
        saveMixedNoises(viewModel.historyRepository, viewModel.getApplication(), mixedNoise)
    }

    private fun saveMixedNoises(repository: NoiseRepository, application: Application, mixedNoise: PresetMixedNoises) {
        Logger4.d("save mixed noises: $mixedNoise")
        val type = PresetMixedNoisesListToken().type
        val noises: MutableList<PresetMixedNoises> =
            (NoiseRepository.loadCachedMixedNoises(type, application) as? MutableList<PresetMixedNoises>) ?: ArrayList()
        // The newest mix goes first, and the whole list is serialized again, overwriting the
        // cached value.
        noises.add(0, mixedNoise)
        Logger4.d("save mixed noises: $noises")
        val json = AppUtils5.toJson(noises)
        AppUtils5.getMmkv(application).putString("custom_mixed_noises_cache_key", json)
    }
}
