package unnamed;

import com.elrinix.app.podcast.model.json.RelatedPodcast;

/**
 * Subclassing keeps RelatedPodcast in the generic superclass signature, which erasure would
 * otherwise drop.
 */
class RelatedPodcastTypeToken extends GenericTypeToken<RelatedPodcast> {
        public RelatedPodcastTypeToken() {
        }
    }
