package unnamed;

import com.elrinix.app.podcast.model.EpisodeIdListResult;

class EpisodeIdListTypeToken extends GenericTypeToken<EpisodeIdListResult> {
    public EpisodeIdListTypeToken() {
    }
}
