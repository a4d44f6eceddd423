package unnamed

import com.elrinix.app.podcast.model.json.UserProfileInfo

/**
 * Concrete subclass that fixes i25's type argument to UserProfileInfo.
 */
class UserProfileInfoType : i25<UserProfileInfo>()
