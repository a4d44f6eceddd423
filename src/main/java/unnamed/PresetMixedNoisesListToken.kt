/*
 * Subclassing TypeToken keeps the generic List<PresetMixedNoises> type at runtime, so Gson can
 * read a JSON array into that list.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.PresetMixedNoises

class PresetMixedNoisesListToken : TypeToken<List<PresetMixedNoises>>() {

}
