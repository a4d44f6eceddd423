/*
 * Wraps the nullable badges list of achievements, on top of CommonBean.
 */
package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.model.json.CommonBean

data class LiveAchievementLiveResult (
	var badges: List<LiveAchievement>?,
	) :CommonBean()
