package unnamed

/** The following tab's folder state lives in the home screen's view model. */
typealias FollowingFolderViewModel = FollowingViewModel
