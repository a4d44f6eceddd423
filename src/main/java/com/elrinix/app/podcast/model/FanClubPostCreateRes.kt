/*
 * Response carrying the id of a newly created fan club post.
 */
package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.model.json.CommonBean

data class FanClubPostCreateRes(var id: String? = null) : CommonBean()
