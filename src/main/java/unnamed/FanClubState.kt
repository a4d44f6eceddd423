package unnamed

/** The posts-I-follow view model under FanClubPostsLoader's name for its third kind. */
typealias FanClubState = SharedViewModel
