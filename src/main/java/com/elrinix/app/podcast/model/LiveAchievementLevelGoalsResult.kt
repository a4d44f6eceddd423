/*
 * Holds live hours and listener count, each beside its next goal.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

/**
 * Unannotated listeners maps to the JSON key "listeners" by its field name.
 */
data class LiveAchievementLevelGoalsResult(
	@SerializedName("live_hours")
	var liveHours: Int?= null,
	@SerializedName("live_hours_next_goal")
	var liveHoursNextGoal: Int?= null,
	var listeners: Int? = null,
	@SerializedName("listeners_next_goal")
    var listenersNextGoal: Int? = null,
	) : CommonBean()
