package unnamed;

import android.os.Bundle;

/**
 * The video player's speed slider callback (kind 21): a progress from a user drag goes to the
 * player service as the speed progress / 10 + 0.5.
 */
public final class SpeedCallback {
    public final int kind;

    public SpeedCallback(int kind) {
        this.kind = kind;
    }

    public void onSpeedChanged(int progress) {
        Bundle bundle = new Bundle();
        bundle.putFloat("speed", progress / 10.0f + 0.5f);
        MediaPlaybackManager.sendCustomAction("com.elrinix.app.podcast.audioplayer.speed.value", bundle);
    }
}
