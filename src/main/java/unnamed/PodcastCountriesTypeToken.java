/*
 * Gson TypeToken subclass that captures PodcastCountriesResult as a runtime type for
 * deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.json.PodcastCountriesResult;

class PodcastCountriesTypeToken extends TypeToken<PodcastCountriesResult> {
    public PodcastCountriesTypeToken() {
    }
}
