package unnamed

/** The posts-I-follow screen's observers (FanClubPostsObserver). */
typealias FanClubPostsHandler = FanClubPostsObserver
