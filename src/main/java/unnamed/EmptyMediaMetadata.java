/*
 * Holds one shared MediaMetadataCompat whose only entry is an empty string under the media id key.
 */
package unnamed;

import android.support.v4.media.MediaMetadataCompat;

public abstract class EmptyMediaMetadata {
    public static final MediaMetadataCompat emptyMetadata = new MediaMetadataCompat.Builder()
            .putString("android.media.metadata.MEDIA_ID", "").build();
}
