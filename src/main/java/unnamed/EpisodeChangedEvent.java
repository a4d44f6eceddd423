/*
 * Wraps one mutable Episode as an event value whose equality, hash and text form all come from
 * that episode.
 */
package unnamed;

import com.elrinix.app.podcast.model.Episode;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeChangedEvent {
    public Episode episode;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EpisodeChangedEvent)) {
            return false;
        }
        EpisodeChangedEvent other = (EpisodeChangedEvent) o;
        // Intrinsics.areEqual treats two null episodes as equal.
        if (!Intrinsics.areEqual(episode, other.episode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Call only once episode is set, because a null episode makes this throw
        // NullPointerException.
        return episode.hashCode();
    }

    @Override
    public final String toString() {
        return "EpisodeChangedEvent(episode=" + episode + ")";
    }
}
