/*
 * Holds a nullable list of tag strings and extends CommonBean.
 */
package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.model.json.CommonBean

data class WhiteNoisesTagsResult(
var tags :List<String>?=null):CommonBean()
