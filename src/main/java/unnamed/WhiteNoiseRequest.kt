package unnamed

import com.elrinix.app.podcast.model.PresetMixedNoisesList
import com.elrinix.app.podcast.model.PresetTagsResult
import com.elrinix.app.podcast.model.WhiteNoisesResult

/**
 * Each call fetches a fresh client from ApiClient2.restApiExt(). Every method is suspend and must
 * run inside a coroutine.
 */
class WhiteNoiseRequest {
    suspend fun allWhiteNoisesTags() = ApiClient2.restApiExt().reqAllWhiteNoisesTags()
    suspend fun allWhiteNoises(): WhiteNoisesResult = ApiClient2.restApiExt().reqAllWhiteNoises()
    suspend fun presetCustomVideos() = ApiClient2.restApiExt().reqPresetCustomVideos()
    suspend fun presetWhiteNoisesGroup(): PresetMixedNoisesList =
        ApiClient2.restApiExt().reqPresetWhiteNoisesGroup()
    suspend fun presetTags(): PresetTagsResult =
        ApiClient2.restApiExt().reqPresetTags()
}
