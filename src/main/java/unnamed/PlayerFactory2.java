/*
 * Lazy builders for the players of a NoisePlayerController. Index 0 builds one looping, muted
 * video player. Any other index builds three looping music players, each with its own listener.
 * Both branches set a creation flag on the owner first. Every player is built from the owner's
 * service with a media source factory over the owner's cache.
 */
package unnamed;

import androidx.media3.common.C;
import kotlin.jvm.functions.Function0;
import android.support.v4.media.MediaMetadataCompat;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.elrinix.app.podcast.player.AudioPlayerService;

public final class PlayerFactory2 implements Function0 {
    public final int index;
    public final NoisePlayerController owner;

    public PlayerFactory2(NoisePlayerController owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        NoisePlayerController owner = this.owner;
        switch (index) {
            case 0: {
                owner.mainPlayerCreated = true;
                Logger4.d("video player: created");
                MediaMetadataCompat metadata = EmptyMediaMetadata.emptyMetadata;
                AudioPlayerService service = owner.service;
                DefaultMediaSourceFactory factory = PatronUrlBuilder.createMediaSourceFactory(service, owner.getCache());
                // The false passed with the attributes means the player does not manage audio
                // focus itself.
                AudioAttributes attributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build();

                // WAKE_MODE_NETWORK keeps the device and network awake during playback, and
                // noisy-audio handling pauses playback when output leaves the headphones.
                Player player = new ExoPlayer.Builder(service).setMediaSourceFactory(factory).setWakeMode(C.WAKE_MODE_NETWORK)
                        .setAudioAttributes(attributes, false).setHandleAudioBecomingNoisy(true).build();
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
                player.addListener(owner.playerListener);
                // It does not start on its own, since playWhenReady stays false until other code
                // starts it.
                player.setPlayWhenReady(false);
                // The video player stays muted.
                player.setVolume(0.0F);
                return player;
            }
            default: {
                owner.playersCreated = true;
                MediaMetadataCompat metadata = EmptyMediaMetadata.emptyMetadata;
                AudioPlayerService service = owner.service;
                DefaultMediaSourceFactory factory = PatronUrlBuilder.createMediaSourceFactory(service, owner.getCache());
                // The attributes and the factory are built once and shared by all three players.
                AudioAttributes attributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build();

                ExoPlayer[] players = new ExoPlayer[3];
                for (int i = 0; i < 3; i++) {
                    Logger4.d(StringFormatter2.concat(i, "zen player is initialized: "));
                    ExoPlayer player = new ExoPlayer.Builder(service).setMediaSourceFactory(factory).setWakeMode(C.WAKE_MODE_NETWORK)
                            .setAudioAttributes(attributes, false).setHandleAudioBecomingNoisy(true).build();
                    player.setRepeatMode(Player.REPEAT_MODE_ONE);
                    // Each player gets its own ZenPlayerListener that knows its slot i, stored at
                    // owner.playerListeners[i], so that array needs at least three slots.
                    ZenPlayerListener listener = new ZenPlayerListener(player, i, new MultiCaseLambda2(0, owner, player),
                            new WhiteNoisePlaybackListener(owner, 0), new WhiteNoisePlaybackListener(owner, 1));
                    owner.playerListeners[i] = listener;
                    player.addListener(listener);
                    Logger4.d(StringConcat.concat("initialize player volume = ", player.getVolume()));
                    players[i] = player;
                }

                // Slot i of the returned array and slot i of owner.playerListeners belong to the
                // same player.
                return players;
            }
        }
    }
}
