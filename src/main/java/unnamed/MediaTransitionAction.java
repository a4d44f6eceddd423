/*
 * Deferred handler for a media item transition. When invoked, it refreshes the controller's
 * playing item, resumes its player, and passes the captured item and reason on to
 * onMediaItemTransition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.media3.common.MediaItem;

public final class MediaTransitionAction implements Function0 {
    public final AudioPlayerController player;
    public final long pos;
    public final MediaItem mediaItem;
    public final int reason;

    public MediaTransitionAction(AudioPlayerController player, long pos, MediaItem mediaItem, int reason) {
        this.player = player;
        this.pos = pos;
        this.mediaItem = mediaItem;
        this.reason = reason;
    }

    @Override
    public final Object invoke() {
        final AudioPlayerController target = this.player;
        // The playing item is refreshed before play is called and before the transition is
        // forwarded, and pos is only logged.
        target.updatePlayingMediaItem();
        Logger2 logger = Logger4.tree;
        logger.tag("AP");
        logger.d("onMediaItemTransition: playlist changed, seek or auto, pos = " + pos + " and go on playing.");
        logger.tag("AP");
        logger.d("play by ad or sleep timer");
        target.player.play();
        target.onMediaItemTransition(mediaItem, reason);

        return Unit.INSTANCE;
    }
}
