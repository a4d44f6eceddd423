/*
 * CommonBean response holding nullable music and tag lists, both null by default.
 */
package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.model.json.CommonBean

data class IntroOutroResult(var musics: List<IntroOutroMusic>? = null, var tags: List<IntroOutroMusicTag>? = null) : CommonBean()
