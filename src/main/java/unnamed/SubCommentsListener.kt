package unnamed

/** The sub-comments sheet's list listener (FanClubListListener). */
typealias SubCommentsListener = FanClubListListener
