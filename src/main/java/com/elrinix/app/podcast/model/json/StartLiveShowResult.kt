/*
 * Gson result of starting a live show, carrying only the returned link.
 */
package com.elrinix.app.podcast.model.json

data class StartLiveShowResult(
    var link: String? = null
) : CommonBean()
