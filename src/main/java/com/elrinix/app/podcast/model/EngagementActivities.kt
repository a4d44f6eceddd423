/*
 * Titled, subtitled group whose items are nested lists of strings.
 */
package com.elrinix.app.podcast.model

data class EngagementActivities(
    var title: String?,
    var subtitle: String?,
    var items: List<List<String>>?
)
