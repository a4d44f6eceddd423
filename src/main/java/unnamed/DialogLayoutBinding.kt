package unnamed

/** The sub-comments sheet's binding (LayoutBinding2). */
typealias DialogLayoutBinding = LayoutBinding2
