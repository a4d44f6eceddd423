package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.FanClubPostsPageRes

/**
 * Captures the generic type FanClubPostsPageRes.
 */

class FanClubPostsPage: TypeToken<FanClubPostsPageRes>()
