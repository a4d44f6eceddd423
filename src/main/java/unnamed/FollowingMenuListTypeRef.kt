/*
 * A TypeToken subclass that keeps the FollowingMenuListResult type for Gson deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.FollowingMenuListResult

class FollowingMenuListTypeRef : TypeToken<FollowingMenuListResult>()
