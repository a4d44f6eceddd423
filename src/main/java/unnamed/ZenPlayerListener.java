package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function2;

/**
 * The listener of one of the relaxation player's three noise players (PlayerFactory2): each callback
 * gets the player's index first. A looping noise that starts over has completed one play (its stats);
 * any other item change (a new noise, or none) changes the mix.
 */
public final class ZenPlayerListener implements Player.Listener {
    public final ExoPlayer player;
    public final int index;
    public final Function2 playingChanged;
    public final Function2 itemChanged;
    public final Function2 completed;

    public ZenPlayerListener(ExoPlayer player, int index, Function2 playingChanged, Function2 itemChanged, Function2 completed) {
        this.player = player;
        this.index = index;
        this.playingChanged = playingChanged;
        this.itemChanged = itemChanged;
        this.completed = completed;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        playingChanged.invoke(index, isPlaying);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            completed.invoke(index, mediaItem);
        } else {
            itemChanged.invoke(index, mediaItem);
        }
    }
}
