/*
 * Response model that adds a nullable list of WhiteNoise tracks to CommonBean.
 */
package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.model.json.CommonBean

data class WhiteNoisesResult(var whiteNoises: List<WhiteNoise>? = null) : CommonBean()
