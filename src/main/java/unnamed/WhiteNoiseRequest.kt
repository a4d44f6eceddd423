package unnamed

import com.elrinix.app.podcast.model.PresetMixedNoisesList
import com.elrinix.app.podcast.model.PresetTagsResult
import com.elrinix.app.podcast.model.WhiteNoisesResult

/**
 * Each call fetches a fresh client from ApiClient.restApiExt(). Every method is suspend and must
 * run inside a coroutine.
 */
class WhiteNoiseRequest {
    suspend fun allWhiteNoisesTags() = ApiClient.restApiExt().reqAllWhiteNoisesTags()
    suspend fun allWhiteNoises(): WhiteNoisesResult = ApiClient.restApiExt().reqAllWhiteNoises()
    suspend fun presetCustomVideos() = ApiClient.restApiExt().reqPresetCustomVideos()
    suspend fun presetWhiteNoisesGroup(): PresetMixedNoisesList =
        ApiClient.restApiExt().reqPresetWhiteNoisesGroup()
    suspend fun presetTags(): PresetTagsResult =
        ApiClient.restApiExt().reqPresetTags()
}
