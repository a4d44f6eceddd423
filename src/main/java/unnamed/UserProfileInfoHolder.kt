package unnamed

import com.elrinix.app.podcast.model.json.UserProfileInfo

/**
 * Fixes UserProfileInfo as the type argument; the class has no body.
 */
class UserProfileInfoHolder : i25<UserProfileInfo>()
