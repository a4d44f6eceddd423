/*
 * Loads white-noise tags and tracks from the view model's repository and groups the tracks by tag
 * for the UI. Each loader writes its repository result into a Ref.ObjectRef holder, so
 * loadWhiteNoises can read both results after the IO block returns. When both results pass
 * CommonBean.isOk, it maps each tag to the noises carrying it. It then puts an "All" tag at the
 * front holding every noise and publishes the tag list and the map through the view model. The
 * loading flag is set first and cleared at the end, whether or not the results passed the check.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.collection.ArrayMap
import com.elrinix.app.podcast.model.WhiteNoise
import com.elrinix.app.podcast.model.WhiteNoisesResult
import com.elrinix.app.podcast.model.WhiteNoisesTagsResult
import com.elrinix.app.podcast.model.json.CommonBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAllTagsInto(
    holder: Ref.ObjectRef<Any?>,
    viewModel: WhiteNoiseViewModel
) {
    val searchRepository: NoiseRepository = viewModel.historyRepository
    holder.element = searchRepository.loadAllMusicTags()
}

suspend fun loadAllNoisesInto(
    holder: Ref.ObjectRef<Any?>,
    viewModel: WhiteNoiseViewModel
) {
    val searchRepository: NoiseRepository = viewModel.historyRepository
    holder.element = searchRepository.loadAllMusics()
}

/**
 * Uses the same holder pattern as the two loaders above, filled with the repository's custom
 * videos.
 */
suspend fun loadCustomVideosInto(
    holder: Ref.ObjectRef<Any?>,
    viewModel: WhiteNoiseViewModel,
) {
    val repository: NoiseRepository = viewModel.historyRepository
    holder.element = repository.loadCustomVideos()
}

suspend fun loadWhiteNoises(
    viewModel: WhiteNoiseViewModel
) {
    viewModel.setLoading(true)
    val noisesHolder: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
    val tagsHolder: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
    // Tags load first, then noises, one after the other; both holders are read only after this
    // block finishes.
    withContext(Dispatchers.IO) {
        loadAllTagsInto(
            tagsHolder,
            viewModel
        )
        loadAllNoisesInto(
            noisesHolder,
            viewModel
        )
    }

    Logger4.d(
        StringFormatter2.withPrefix(
            noisesHolder.element,
            "all noises result: "
        )
    )
    Logger4.d(
        StringFormatter2.withPrefix(
            tagsHolder.element,
            "all tags result: "
        )
    )
    // Grouping happens only when both results pass the check; otherwise nothing is published, but
    // loading still ends.
    if (CommonBean.isOk(tagsHolder.element as CommonBean?) && CommonBean.isOk(
            noisesHolder.element as CommonBean?
        )
    ) {
        val noisesByTag: ArrayMap<String, Any?> = ArrayMap()
        val result: WhiteNoisesTagsResult? = tagsHolder.element as WhiteNoisesTagsResult?
        if (result != null) {
            val tagList: List<String>? = result.tags
            if (tagList != null) {
                // Each tag gets a fresh list filled by scanning every noise, so a noise tagged
                // [rain, sea] lands under both. With tags [rain, sea] and a noise tagged [rain],
                // that noise appears only under rain.
                for (tag in tagList) {
                    noisesByTag.put(tag, ArrayList<WhiteNoise>())
                    val noisesResult: WhiteNoisesResult? = noisesHolder.element as WhiteNoisesResult?
                    if (noisesResult != null) {
                        val whiteNoises = noisesResult.whiteNoises
                        if (whiteNoises != null) {
                            for (noise in whiteNoises) {
                                val noiseTags: List<String>? = noise.tags
                                if (noiseTags != null && noiseTags.contains(tag)) {
                                    val tagNoises: MutableList<WhiteNoise>? =
                                        noisesByTag.get(tag) as MutableList<WhiteNoise>?
                                    if (tagNoises != null) {
                                        tagNoises.add(noise)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The "All" entry is inserted into the result's own tags list in place, so the list
        // published to mixerStatus starts with it.
        if (result != null) {
            val tagList: List<String>? = result.tags
            if (tagList != null) {
                (tagList as MutableList<String>).add(0, "All")
            }
        }
        // "All" maps to the full noise list from the result and replaces any entry already keyed
        // "All".
        val allNoisesResult: WhiteNoisesResult? = noisesHolder.element as WhiteNoisesResult?
        noisesByTag.put("All", allNoisesResult?.whiteNoises)
        viewModel.mixerStatus.value = (tagsHolder.element as WhiteNoisesTagsResult?)?.tags
        viewModel.shareRequests.setValue(noisesByTag)
    }

    viewModel.setLoading(false)
}
