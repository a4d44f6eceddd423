/*
 * Carries a nullable list of live themes on top of what CommonBean provides.
 */
package com.elrinix.app.podcast.model.json

data class LiveThemesResult(
    var list: List<LiveTheme>?
): CommonBean()
