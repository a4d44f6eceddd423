/*
 * Loads white noise data (tags, sounds, custom videos, preset mixes and preset tags) through one
 * cache-then-request path, and requests share links for selected noises. loadWithCache reads JSON
 * from the Analytics store by key, runs the given request only on a miss, and stores a successful
 * answer back. Each public loader only supplies its key, type token and request. Custom mixed
 * noises come from a separate MMKV store and are prepended to the preset mixes.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.elrinix.app.podcast.model.CustomNoiseVideosResult
import com.elrinix.app.podcast.model.PresetMixedNoises
import com.elrinix.app.podcast.model.PresetMixedNoisesList
import com.elrinix.app.podcast.model.PresetTagsResult
import com.elrinix.app.podcast.model.ReqShareLinkResult
import com.elrinix.app.podcast.model.WhiteNoisesResult
import com.elrinix.app.podcast.model.WhiteNoisesTagsResult
import com.elrinix.app.podcast.model.json.CommonBean
import java.lang.reflect.Type

class NoiseRepository {

    companion object {
        const val WHITE_NOISES_TAG_CACHE_KEY = "all_music_tags_cache_key"
        const val WHITE_NOISES_CACHE_KEY = "all_music_list_cache_key"
        const val CUSTOM_VIDEOS_CACHE_KEY = "preset_custom_videos_cache_key"
        const val CUSTOM_MIXED_NOISES_CACHE_KEY= "custom_mixed_noises_cache_key"
        const val PRESET_MIXED_NOISES_CACHE_KEY = "preset_mixed_noises_cache_key"
        const val PRESET_TAGS_CACHE_KEY = "preset_mixed_tags_cache_key"
        /**
         * These evaluate to 86,400 and 259,200, the second being three times the first.
         */
        const val RELAXATION_CACHE_EXPIRE_TIME = 24 * 60 * 60
        const val CUSTOM_VIDEOS_CACHE_EXPIRE_TIME = 24 * 60 * 60 * 3

        @JvmStatic
        fun loadCachedMixedNoises(type: Type, context: Context): Any? {
            val mmkv = AppUtils5.getMmkv(context)
            // When no string is stored, null is returned without calling the JSON parser; the
            // caller picks the type to parse into.
            val localCache = mmkv.decodeString(CUSTOM_MIXED_NOISES_CACHE_KEY)
            return if (localCache != null) AppUtils5.getJsonParser().fromJson<Any?>(localCache, type) else null
        }
    }

    suspend fun loadWithCache(cacheKey: String, expireTime: Int, type: Type,
                              requestCallback: (suspend () -> Any?)?) : CommonBean? {
        var result : CommonBean? = null
        try {
            // An empty key skips both the cache read here and the write below, so every call goes
            // to the request.
            val cachedJson = if (!TextUtils.isEmpty(cacheKey)) Analytics.getInstance().get(cacheKey) else null
            val cachedResult = if (cachedJson != null) AppUtils5.fromJson<Any?>(cachedJson, type) else null
            // A cache hit returns at once and never runs the request.
            if (cachedResult != null) {
                result = cachedResult as CommonBean?
            } else if (requestCallback != null) {
                // Reached only on a cache miss; with a null callback the result stays null.
                result = requestCallback.invoke() as CommonBean?
                if (CommonBean.isOk(result)) {
                    if (!TextUtils.isEmpty(cacheKey)) {
                        val cache = AppUtils5.toJson(result!!) // result is ok means is not null
                        Analytics.getInstance().put(cacheKey, cache)
                    }
                }
            }
        } catch (e : Exception) {
            // Any failure while reading, casting or requesting yields an empty object parsed from
            // {} that carries the error text; if even that object cannot be built, the result is
            // null.
            result = runCatching { AppUtils5.fromJson<Any?>("{}", type) as CommonBean? }.getOrNull()
            result?.error = e.localizedMessage
        }

        Logger4.d("load data with cache: cacheKey = $cacheKey, result = $result")
        return result
    }

    suspend fun loadAllMusicTags(): WhiteNoisesTagsResult?{
        val result = loadWithCache(WHITE_NOISES_TAG_CACHE_KEY, RELAXATION_CACHE_EXPIRE_TIME, object : TypeToken<WhiteNoisesTagsResult>() {}.type) {
            WhiteNoiseRequest().allWhiteNoisesTags()
        } as WhiteNoisesTagsResult?

        Logger4.d("load all music tags: $result")
        return result
    }

    suspend fun loadAllMusics(): WhiteNoisesResult? {
        val result = loadWithCache(WHITE_NOISES_CACHE_KEY, RELAXATION_CACHE_EXPIRE_TIME, object : TypeToken<WhiteNoisesResult>() {}.type){
            WhiteNoiseRequest().allWhiteNoises()
        } as WhiteNoisesResult?

        Logger4.d("load all musics: $result")
        return result
    }

    suspend fun loadCustomVideos(): CustomNoiseVideosResult? {
        val result = loadWithCache(CUSTOM_VIDEOS_CACHE_KEY, CUSTOM_VIDEOS_CACHE_EXPIRE_TIME, object : TypeToken<CustomNoiseVideosResult>() {}.type) {
            WhiteNoiseRequest().presetCustomVideos()
        } as CustomNoiseVideosResult?
        Logger4.d("load custom videos: $result")
        return result
    }

    suspend fun loadPresetMixedNoises(application: Application): PresetMixedNoisesList? {
        val result = loadWithCache(PRESET_MIXED_NOISES_CACHE_KEY, RELAXATION_CACHE_EXPIRE_TIME, object : TypeToken<PresetMixedNoisesList>() {}.type) {
            WhiteNoiseRequest().presetWhiteNoisesGroup()
        } as PresetMixedNoisesList?

        var customList: List<PresetMixedNoises?>? = null
        // The merge runs after loadWithCache has written its cache, so the stored preset JSON
        // never holds the custom entries and a later cached load does not add them twice. A stored
        // custom value that is not a list counts as absent. Example: custom [A, null, B] and
        // presets [P1, P2] become [A, B, P1, P2].
        if (CommonBean.isOk(result)) {
            val type = object : TypeToken<List<PresetMixedNoises?>>() {}.type
            val temp  = loadCachedMixedNoises(type, application)
            customList = temp as? MutableList<PresetMixedNoises?>
            // add custom mixed noises to head
            if (customList != null && result!= null && result.mixedNoisesList != null) {
                (result.mixedNoisesList as MutableList<PresetMixedNoises>).addAll(0, customList.filterNotNull())
            }
        }

        Logger4.d("load preset mixed noises: $result")
        return result
    }

    suspend fun loadPresetTags(): PresetTagsResult? {
        val result = loadWithCache(PRESET_TAGS_CACHE_KEY, RELAXATION_CACHE_EXPIRE_TIME, object : TypeToken<PresetTagsResult>() {}.type) {
            WhiteNoiseRequest().presetTags()
        } as PresetTagsResult?

        Logger4.d("load preset tags: $result")
        return result
    }

    suspend fun requestRelaxationShareLink(selectList: List<Any?>): CommonBean? {
        var result : CommonBean?
        if (selectList.isEmpty()) {
            // An empty selection returns an error result without any network call.
            result = ReqShareLinkResult()
            result.error = "noises is empty"
            return result
        } else {
            try {
                // The selection is sent as one JSON string; a thrown error becomes a
                // ReqShareLinkResult with its message, while a null answer from the API is
                // returned as null.
                val selectInfo = AppUtils5.toJson(selectList)
                result = ApiClient.restApiExt().requestRelaxationShareLink(selectInfo) as ReqShareLinkResult?
            } catch (e: Exception) {
                Logger4.error("error: %s", e)
                result = ReqShareLinkResult()
                result.error = e.localizedMessage
            }
        }
        Logger4.d("request relaxation share link url = $result")
        return result
    }
}
