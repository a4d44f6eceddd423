/*
 * TypeToken subclass that keeps the List<Podcast> generic type for Gson.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.Podcast;

import java.util.List;

class PodcastListTypeToken extends TypeToken<List<Podcast>> {
}
