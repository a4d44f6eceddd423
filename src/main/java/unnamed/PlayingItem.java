/*
 * Bundles an episode, an optional podcast and replaceable media metadata, with value-style equals,
 * hashCode and toString. getMetadata and getCurrentMetadata return the same field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.v4.media.MediaMetadataCompat;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;

/**
 * Represents now playing episode and podcast.
 */
public final class PlayingItem {
    /**
     * This is the only mutable field. Changing it through setMetadata changes equals and hashCode,
     * so an item used as a hash key should not be updated this way.
     */
    public MediaMetadataCompat metadata;
    public final Episode episode;
    public final Podcast podcast;

    public PlayingItem(Episode episode, Podcast podcast, MediaMetadataCompat metadata) {
        super();
        this.episode = episode;
        this.podcast = podcast;
        this.metadata = metadata;
    }

    public final MediaMetadataCompat getMetadata() {
        return metadata;
    }

    public final Episode getEpisode() {
        return episode;
    }

    public final MediaMetadataCompat getCurrentMetadata() {
        return metadata;
    }

    public final Podcast getPodcast() {
        return podcast;
    }

    public final void setMetadata(MediaMetadataCompat metadata) {
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlayingItem)) {
            return false;
        } else {
            PlayingItem that = (PlayingItem)other;
            // episode is dereferenced here and in hashCode, so it must not be null. podcast may be
            // null and is compared null-safely.
            if (!this.episode.equals(that.episode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.podcast, that.podcast)) {
                return false;
            } else {
                // Metadata is compared by reference. Two items holding equal but separate metadata
                // objects are therefore not equal.
                return this.metadata == that.metadata;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.episode.hashCode();
        result = result * 31 + (this.podcast == null ? 0 : this.podcast.hashCode());
        // metadata must be non-null here, whereas equals treats two null values as matching.
        result = result * 31 + this.metadata.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "PlayingItem(episode=" + this.episode + ", podcast=" + this.podcast + ", metadata=" + this.metadata + ')';
    }
}
