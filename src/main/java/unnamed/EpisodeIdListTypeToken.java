/*
 * Gson TypeToken subclass that captures EpisodeIdListResult as a runtime type for deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.EpisodeIdListResult;

class EpisodeIdListTypeToken extends TypeToken<EpisodeIdListResult> {
    public EpisodeIdListTypeToken() {
    }
}
