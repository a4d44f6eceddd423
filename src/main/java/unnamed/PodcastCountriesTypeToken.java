package unnamed;

import com.elrinix.app.podcast.model.json.PodcastCountriesResult;

/**
 * Subclass whose type argument, PodcastCountriesResult, stays readable at runtime.
 */
class PodcastCountriesTypeToken extends GenericTypeToken<PodcastCountriesResult> {
    public PodcastCountriesTypeToken() {
    }
}
