package unnamed;

import com.elrinix.app.podcast.model.json.HomepageObj;

/**
 * Fixes i25's type parameter to HomepageObj; adds no members.
 */
class HomepageRequest extends i25<HomepageObj> {}
