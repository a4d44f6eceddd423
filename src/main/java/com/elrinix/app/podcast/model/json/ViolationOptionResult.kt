/*
 * Violation options response with its own error and msg, not CommonBean.
 */
package com.elrinix.app.podcast.model.json

import com.elrinix.app.podcast.model.ViolationOption

data class ViolationOptionResult(
    var error: String? = null,
    var msg: String? = null,
    var options: List<ViolationOption>? = null
)
