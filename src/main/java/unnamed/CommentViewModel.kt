package unnamed

/** The episode and podcast comments' view model (UserProfileViewModel's comment role) under PostActionSuspendLambda's name. */
typealias CommentViewModel = UserProfileViewModel
