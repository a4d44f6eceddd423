package unnamed

/** The sub-comments sheet's observers (FanClubCommentCallback). */
typealias SubCommentsCallback = FanClubCommentCallback
