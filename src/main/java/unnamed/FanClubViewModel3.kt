package unnamed

/** One host's fan club view model under the comments sheet's name. */
typealias FanClubViewModel3 = FanClubViewModel
