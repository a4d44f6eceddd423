/*
 * Gson type token that carries the PresetMixedNoisesList type into fromJson calls.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.PresetMixedNoisesList

class PresetMixedNoisesListType : TypeToken<PresetMixedNoisesList>()
