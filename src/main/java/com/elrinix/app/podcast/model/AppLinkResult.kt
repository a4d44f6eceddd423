/*
 * A single nullable url on top of CommonBean's shared response fields.
 */
package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.model.json.CommonBean

data class AppLinkResult(
    var url: String?
) : CommonBean()
