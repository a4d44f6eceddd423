/*
 * Runs one of four actions for the player service, chosen by a type code fixed at construction.
 * Code 0 handles the player closing and returns Unit. Codes 1 and 2 build a notification receiver
 * and a media item factory for the service, and any other code builds a component validator.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.player.AudioPlayerService;

public final class PlayerServiceSupplier implements Function0 {
    public final int type;
    public final AudioPlayerService service;

    public PlayerServiceSupplier(AudioPlayerService audioPlayerService, int type) {
        this.type = type;
        this.service = audioPlayerService;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        AudioPlayerService audioPlayerService = this.service;
        switch (type) {
            case 0:
                int closeState = AudioPlayerService.DEFAULT_ZERO;
                Logger4.d("audio player closed: is zen mode = " + audioPlayerService.isZenPlaying(), new Object[0]);
                // Foreground mode is left only when zen playback is not active, so a running zen
                // session keeps the service in the foreground after the player closes.
                if (!audioPlayerService.isZenPlaying()) {
                    audioPlayerService.stopForegroundMode();
                }
                return Unit.INSTANCE;
            case 1:
                int receiverState = AudioPlayerService.DEFAULT_ZERO;
                return new MediaNotificationReceiver(audioPlayerService);
            case 2:
                int factoryState = AudioPlayerService.DEFAULT_ZERO;
                return new MediaItemFactory(audioPlayerService);
            default:
                int componentState = AudioPlayerService.DEFAULT_ZERO;
                return new ComponentValidator(audioPlayerService);
        }
    }
}
