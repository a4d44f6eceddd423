package unnamed

import com.elrinix.app.podcast.model.PresetMixedNoises

/**
 * Typed list loader for PresetMixedNoises lists that adds nothing to BaseListLoader.
 */
class PresetMixedNoisesListToken : BaseListLoader<List<PresetMixedNoises>>() {

}
