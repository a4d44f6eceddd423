/*
 * Gson-mapped wrapper around an optional list of episodes.
 */
package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.model.json.CommonBean

data class EpisodeListResult(var episodes: MutableList<Episode>? = null): CommonBean()
