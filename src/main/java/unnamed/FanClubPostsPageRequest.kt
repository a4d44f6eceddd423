package unnamed

import unnamed.TypeToken
import com.elrinix.app.podcast.model.FanClubPostsPageRes

/**
 * Carries the nullable FanClubPostsPageRes as its type argument.
 */
class FanClubPostsPageRequest : TypeToken<FanClubPostsPageRes?>()
