/*
 * Gson type token that captures UserProfileInfo for generic deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.json.UserProfileInfo

class UserProfileInfoType : TypeToken<UserProfileInfo>()
