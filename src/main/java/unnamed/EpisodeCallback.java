/*
 * Callback contract that receives a single Episode to handle.
 */
package unnamed;

import com.elrinix.app.podcast.model.Episode;

public interface EpisodeCallback {
    void handleEpisode(Episode episode);
}
