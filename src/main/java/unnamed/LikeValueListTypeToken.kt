package unnamed

import com.elrinix.app.podcast.model.json.LikeValueList

/**
 * Concrete subclass that fixes BaseListLoader's type argument to LikeValueList.
 */
class LikeValueListTypeToken:BaseListLoader<LikeValueList>()
