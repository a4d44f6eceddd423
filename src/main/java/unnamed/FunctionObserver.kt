package unnamed

/** The posts-I-follow screen's name for LiveDataObserver2. */
typealias FunctionObserver = LiveDataObserver2
