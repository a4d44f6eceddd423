/*
 * Carries a nullable list of mix tag strings taken from a response.
 */
package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.model.json.CommonBean

data class PresetTagsResult(var mixTags: List<String>? = null) : CommonBean()
