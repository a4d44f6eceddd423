/*
 * Ranks a podcast by looking up its id in a shared position map.
 */
package unnamed;

import com.elrinix.app.podcast.model.Podcast;

import java.util.HashMap;
import java.util.function.ToIntFunction;

public final class PodcastIndexFunction implements ToIntFunction {

    public final HashMap indexById;

    public PodcastIndexFunction(HashMap hashMap) {
        this.indexById = hashMap;
    }

    public final int applyAsInt(Object obj) {
        // Unmapped ids get Integer.MAX_VALUE, which places them after every mapped podcast when
        // this is used as a sort key.
        return ((Integer) this.indexById.getOrDefault(((Podcast) obj).getId(), Integer.valueOf(Integer.MAX_VALUE))).intValue();
    }
}
