package unnamed

import com.elrinix.app.podcast.model.PresetTagsResult

/**
 * The subclass keeps PresetTagsResult in its generic superclass signature, readable at runtime.
 */
class PresetTagsTypeRef : i25<PresetTagsResult>()
