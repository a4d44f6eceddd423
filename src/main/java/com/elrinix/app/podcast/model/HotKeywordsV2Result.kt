/*
 * CommonBean response whose hot_keywords JSON list maps to hotKeywords, which defaults to null.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class HotKeywordsV2Result(@SerializedName(value = "hot_keywords") var hotKeywords: List<HotKeywordsV2>? = null) : CommonBean()
