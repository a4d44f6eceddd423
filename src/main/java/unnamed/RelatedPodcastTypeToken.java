/*
 * Captures RelatedPodcast as a Gson TypeToken type for JSON parsing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.json.RelatedPodcast;

class RelatedPodcastTypeToken extends TypeToken<RelatedPodcast> {
        public RelatedPodcastTypeToken() {
        }
    }
