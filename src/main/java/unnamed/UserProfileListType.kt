/*
 * Gson type token keeping List<UserProfile?> as the element type at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.UserProfile

class UserProfileListType : TypeToken<List<UserProfile?>>()
