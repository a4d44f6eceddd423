package unnamed

import com.elrinix.app.podcast.model.FanClubPostsPageRes

/**
 * Only fixes the type argument to FanClubPostsPageRes and adds no members.
 */
class FanClubPostsPageLoader : GenericTypeCapture<FanClubPostsPageRes>()
