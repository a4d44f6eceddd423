package unnamed

import com.elrinix.app.podcast.model.UserProfile

/**
 * A concrete subclass keeps List<UserProfile?> in its generic superclass signature, where
 * reflection can read it.
 */
class UserProfileListType : i25<List<UserProfile?>>()
