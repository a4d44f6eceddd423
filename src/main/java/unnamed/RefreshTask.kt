package unnamed

/** The posts-I-follow screen's posted refresh (TaggedRunnable kind 0). */
typealias RefreshTask = TaggedRunnable
