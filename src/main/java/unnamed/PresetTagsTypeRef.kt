/*
 * A TypeToken subclass that keeps the PresetTagsResult type for Gson deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.PresetTagsResult

class PresetTagsTypeRef : TypeToken<PresetTagsResult>()
