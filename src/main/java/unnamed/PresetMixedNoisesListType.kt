package unnamed

import com.elrinix.app.podcast.model.PresetMixedNoisesList

/**
 * A concrete subclass keeps PresetMixedNoisesList in its generic superclass signature.
 */
class PresetMixedNoisesListType : i25<PresetMixedNoisesList>()
