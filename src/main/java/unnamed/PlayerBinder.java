/*
 * Binder that carries an AudioPlayerService and its AudioPlayerController; getSessionHolder
 * returns the controller, and the service is exposed as a public field.
 */
package unnamed;

import android.os.Binder;

import com.elrinix.app.podcast.player.AudioPlayerService;

public final class PlayerBinder extends Binder {
    public final AudioPlayerController holder;
    public final AudioPlayerService service;

    public PlayerBinder(AudioPlayerService audioPlayerService, AudioPlayerController audioPlayerController) {
        this.service = audioPlayerService;
        this.holder = audioPlayerController;
    }

    public final AudioPlayerController getSessionHolder() {
        return this.holder;
    }
}
