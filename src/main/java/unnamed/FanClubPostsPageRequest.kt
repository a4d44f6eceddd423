/*
 * A Gson TypeToken that captures the nullable FanClubPostsPageRes type for deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.FanClubPostsPageRes

class FanClubPostsPageRequest : TypeToken<FanClubPostsPageRes?>()
