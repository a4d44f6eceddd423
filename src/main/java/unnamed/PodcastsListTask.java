/*
 * Gson TypeToken subclass that captures PodcastsList as a runtime Type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.json.PodcastsList;

class PodcastsListTask extends TypeToken<PodcastsList> {
    public PodcastsListTask() {
    }
}
