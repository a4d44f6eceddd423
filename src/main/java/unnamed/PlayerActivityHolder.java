package unnamed;

import com.elrinix.app.podcast.ui.player.PlayingActivity;

/** Holds the now-playing screen for its speed panel; one instance is kept per screen. */
public final class PlayerActivityHolder implements PlayerHolder {
    public final PlayingActivity activity;

    public PlayerActivityHolder(PlayingActivity activity) {
        this.activity = activity;
    }
}
