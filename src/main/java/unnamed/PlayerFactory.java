/*
 * Builds the parts of the audio player for an AudioPlayerController. Kind 0 makes a media source
 * factory whose HTTP source follows cross-protocol redirects, sends the app's user agent and times
 * out after ten seconds. Its requests pass through ShortcutCallback before they open. Any other
 * kind builds the ExoPlayer itself, using the controller's lazily held media source factory and
 * attaching its listener.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.C;
import kotlin.jvm.functions.Function0;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.ResolvingDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.elrinix.app.podcast.player.AudioPlayerService;

public final class PlayerFactory implements Function0 {
  public final int kind;

  public final AudioPlayerController playbackController;

  public PlayerFactory(AudioPlayerController playbackController, int i) {
    this.kind = i;
    this.playbackController = playbackController;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    AudioPlayerController playbackController = this.playbackController;
    switch (i) {
      case 0:
        AudioPlayerService audioPlayerService = playbackController.playerService;
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        Context applicationContext = audioPlayerService;
        factory.setAllowCrossProtocolRedirects(true).setUserAgent(CacheStrategy.getUserAgent(applicationContext)).setConnectTimeoutMs(10000).setReadTimeoutMs(10000);
        // DefaultDataSource handles local and other non-HTTP URIs and delegates HTTP(S) to the
        // factory above.
        DefaultDataSource.Factory factory2 = new DefaultDataSource.Factory(audioPlayerService, factory);
        return new DefaultMediaSourceFactory(new ResolvingDataSource.Factory(factory2, new ShortcutCallback(audioPlayerService)));
      default:
        Context context = playbackController.playerService;
        Context applicationContext2 = context.getApplicationContext();
        DefaultRenderersFactory audioRenderersFactory = new DefaultRenderersFactory(applicationContext2);
        // When the stored flag is true, the player is built without managing audio focus; the flag
        // defaults to false.
        boolean z = TokenStorage.getBoolean2(context, "ignore_audiofocus_request", false);
        Logger2 logger2 = Logger4.instance;
        logger2.setTag("AP");
        logger2.info("ignore audio focus request: " + z);
        // The network wake mode holds wake and Wi-Fi locks while playing, the becoming-noisy
        // setting pauses on headphone unplug, and playback pauses at the end of each item.
        ExoPlayer build = new ExoPlayer.Builder(applicationContext2).setRenderersFactory(audioRenderersFactory).setMediaSourceFactory((DefaultMediaSourceFactory) playbackController.lazyCastPlayer.getValue()).setWakeMode(C.WAKE_MODE_NETWORK).setHandleAudioBecomingNoisy(true).setAudioAttributes(playbackController.audioAttributes, !z).setPauseAtEndOfMediaItems(true).build();
        build.addListener(playbackController.playerListener);
        return build;
    }
  }
}
