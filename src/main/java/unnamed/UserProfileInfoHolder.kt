/*
 * Captures UserProfileInfo as a Gson TypeToken so its full type can be passed to fromJson.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.json.UserProfileInfo

class UserProfileInfoHolder : TypeToken<UserProfileInfo>()
