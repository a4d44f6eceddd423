/*
 * Gson TypeToken subclass that captures FanClubPostsPageRes as a full reflective type for
 * deserialization.
 */
package unnamed

import com.elrinix.app.podcast.model.FanClubPostsPageRes
import com.google.gson.reflect.TypeToken

class FanClubPostsPageLoader : TypeToken<FanClubPostsPageRes>()
