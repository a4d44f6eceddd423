package unnamed

/** The fan club members list's view model (ChannelMembersViewModel). */
typealias FanClubMembersViewModel = ChannelMembersViewModel
