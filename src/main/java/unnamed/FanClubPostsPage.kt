package unnamed

import com.elrinix.app.podcast.model.FanClubPostsPageRes

/**
 * Captures the generic type FanClubPostsPageRes.
 */

class FanClubPostsPage: i25<FanClubPostsPageRes>()
