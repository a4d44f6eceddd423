/*
 * Kotlin two-argument callback for events from a NoisePlayerController's noise players; each call
 * gets a player index and that player's MediaItem. Kind 0 handles an item change: with an item it
 * publishes session metadata built from the current preset, and without one it blanks that
 * player's noise slot and drops the preset once no slot has an id. Any other kind handles
 * completion: it reports the noise's play seconds when online, and for player 0 it adds the
 * duration to the preset's running play time, logging one analytics event per full minute.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import androidx.media3.common.MediaItem;

import com.elrinix.app.podcast.model.MixedVideo;
import com.elrinix.app.podcast.model.PresetMixedNoises;
import com.elrinix.app.podcast.model.WhiteNoise;
import com.elrinix.app.podcast.player.AudioPlayerService;

import java.util.Iterator;
import java.util.List;

public final class WhiteNoisePlaybackListener implements Function2 {
    public final int kind;
    public final NoisePlayerController controller;

    public WhiteNoisePlaybackListener(NoisePlayerController noisePlayerController, int kind) {
        this.kind = kind;
        this.controller = noisePlayerController;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        NoisePlayerController controller = this.controller;
        switch (kind) {
            case 0:
                {
                    // Item changed: refresh the session metadata, or drop the preset once no noise is left
                    AudioPlayerService service = controller.service;
                    // The first argument is the player index and the second is its MediaItem,
                    // which may be null; the null case runs the slot-clearing branch.
                    int i = (Integer) first;
                    MediaItem mediaItem = (MediaItem) second;
                    int count = 0;
                    String str = "";
                    Logger.debug(StringConcat.concat("player ", i, ": item changed: = ",
                            mediaItem != null ? mediaItem.mediaId : null));
                    PresetMixedNoises presetNoises = controller.presetNoises;
                    if (mediaItem != null) {
                        Logger.debug("get presetMixed title: " + presetNoises);
                        String title;
                        // No preset gives an empty title, and a regular preset uses its own title.
                        // The temp_channel_id preset joins its non-empty noise titles with commas,
                        // so noises titled Rain, empty and Wind give "Rain, Wind".
                        if (presetNoises == null) {
                            title = "";
                        } else if (!Intrinsics.areEqual(presetNoises.getId(), "temp_channel_id")) {
                            title = presetNoises.getTitle();
                        } else {
                            StringBuilder sb = new StringBuilder();
                            for (WhiteNoise whiteNoise3 : presetNoises.getWhiteNoises()) {
                                if (!TextUtils.isEmpty(whiteNoise3 != null ? whiteNoise3.getTitle() : null)) {
                                    // A separator is added only after the first kept title, so the
                                    // result never starts with a comma.
                                    if (sb.length() > 0) {
                                        sb.append(", ");
                                    }
                                    sb.append(whiteNoise3 != null ? whiteNoise3.getTitle() : null);
                                }
                            }
                            title = sb.toString();
                        }
                        // The same title fills both the title and display subtitle keys. Media id,
                        // composer and author are fixed strings.
                        MediaMetadataCompat.Builder putString = new MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "MEDIA-ID-ZEN-MODE").putString(MediaMetadataCompat.METADATA_KEY_COMPOSER, "MEDIA-ID-TAG-ZEN-MODE").putString(MediaMetadataCompat.METADATA_KEY_TITLE, title).putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, title).putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, "Ambient Relaxation");
                        // The icon URI stays an empty string when the preset, its mixed video or
                        // its image URL is null.
                        PresetMixedNoises presetNoises2 = controller.presetNoises;
                        if (presetNoises2 != null) {
                            MixedVideo mixedVideo = presetNoises2.getMixedVideo();
                            if (mixedVideo != null) {
                                String imageUrl = mixedVideo.getImageUrl();
                                if (imageUrl != null) {
                                    str = imageUrl;
                                }
                            }
                        }
                        service.updateMetadata(putString.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, str).build());
                    } else {
                        // count is the size of the preset's noise list, or 0 without a preset or
                        // list. The slot is replaced by WhiteNoise EMPTY only when the index is
                        // inside the list, so an out-of-range index leaves the list unchanged.
                        if (presetNoises != null) {
                            List<WhiteNoise> whiteNoises = presetNoises.getWhiteNoises();
                            if (whiteNoises != null) {
                                count = whiteNoises.size();
                            }
                        }
                        if (i < count) {
                            PresetMixedNoises presetNoises4 = controller.presetNoises;
                            if (presetNoises4 != null) {
                                List<WhiteNoise> whiteNoises2 = presetNoises4.getWhiteNoises();
                                if (whiteNoises2 != null) {
                                    whiteNoises2.set(i, WhiteNoise.Companion.getEMPTY());
                                }
                            }
                        }
                        // The first noise with a non-empty id means the preset is still in use.
                        // Listeners are notified and the method returns early, keeping both the
                        // preset and the current metadata.
                        PresetMixedNoises presetNoises5 = controller.presetNoises;
                        if (presetNoises5 != null) {
                            List<WhiteNoise> whiteNoises4 = presetNoises5.getWhiteNoises();
                            if (whiteNoises4 != null && !whiteNoises4.isEmpty()) {
                                Iterator<WhiteNoise> it = whiteNoises4.iterator();
                                while (it.hasNext()) {
                                    WhiteNoise next = it.next();
                                    if (!TextUtils.isEmpty(next != null ? next.getId() : null)) {
                                        controller.notifyPlayingPresetChanged();
                                        return unit;
                                    }
                                }
                            }
                        }
                        // Reached when there is no preset, the list is null or empty, or no slot
                        // has an id. The preset is forgotten and the session metadata is replaced
                        // with EmptyMediaMetadata.emptyMetadata.
                        controller.presetNoises = null;
                        service.updateMetadata(EmptyMediaMetadata.emptyMetadata);
                    }
                    // Listeners are notified on both the metadata path and the cleared-preset
                    // path.
                    controller.notifyPlayingPresetChanged();
                    return unit;
                }
            default:
                {
                    // Playback finished: report white noise stats and accumulate the preset's play time
                    int i = (Integer) first;
                    MediaItem mediaItem = (MediaItem) second;
                    Logger.debug(StringConcat.concat("player ", i, ": item changed: = ",
                            mediaItem != null ? mediaItem.mediaId : null));
                    PresetMixedNoises presetNoises = controller.presetNoises;
                    List<WhiteNoise> whiteNoises;
                    WhiteNoise whiteNoise;
                    // The index is used both for the preset's noise list and for the controller's
                    // player list.
                    if (presetNoises != null && (whiteNoises = presetNoises.getWhiteNoises()) != null) {
                        whiteNoise = whiteNoises.get(i);
                    } else {
                        whiteNoise = null;
                    }
                    // Integer division by 1000 truncates, so 90500 becomes 90. A value under 1000
                    // gives 0, which skips all stats below.
                    int seconds = (int) (controller.getNoisePlayerList()[i].getContentDuration() / 1000L);
                    if (whiteNoise != null && seconds > 0) {
                        AudioPlayerService service = controller.service;
                        Logger.debug("playing stats(white noise): enter, noise = " + whiteNoise);
                        // Per-noise stats are sent only with a network connection. A
                        // MultiActionSuspendLambda carrying the seconds, the noise and the service
                        // is handed to TaskUtils.launch in the service's player scope.
                        if (AppUtils2.hasNetworkConnection(service)) {
                            Logger.debug("playing stats(white noise): has network");
                            TaskUtils.launch(service.getPlayerScope(), null, null,
                                    new MultiActionSuspendLambda(1, seconds, whiteNoise, service), 3);
                        }
                        // Preset play time is counted once per completion, only from player 0, and
                        // only for presets whose id is shorter than 15 characters.
                        if (i == 0) {
                            PresetMixedNoises presetNoises2 = controller.presetNoises;
                            if (presetNoises2 != null && presetNoises2.getId().length() < 15) {
                                long contentDuration = controller.getNoisePlayerList()[i].getContentDuration();
                                PresetMixedNoises presetNoises3 = controller.presetNoises;
                                String presetId = presetNoises3 != null ? presetNoises3.getId() : null;
                                PresetMixedNoises presetNoises4 = controller.presetNoises;
                                Logger.debug(StringConcat.begin("on completion: preset id = ", presetId, ", title = ",
                                        presetNoises4 != null ? presetNoises4.getTitle() : null, ", duration: ").append(contentDuration)
                                        .toString());
                                // presetPlayTime pairs a preset id with accumulated milliseconds.
                                // A different preset restarts the total at this duration, while
                                // the same preset adds to it, so 45000 stored plus a 30000
                                // completion gives 75000.
                                Object trackedId = controller.presetPlayTime.first;
                                PresetMixedNoises presetNoises5 = controller.presetNoises;
                                boolean samePreset = Intrinsics.areEqual(trackedId, presetNoises5 != null ? presetNoises5.getId() : null);
                                PresetMixedNoises presetNoises6 = controller.presetNoises;
                                if (!samePreset) {
                                    String id;
                                    if (presetNoises6 == null || (id = presetNoises6.getId()) == null) {
                                        // A missing id is stored as an empty string so the pair
                                        // always holds a String.
                                        id = "";
                                    }
                                    Long total = contentDuration;
                                    controller.presetPlayTime = new ValuePair(id, total);
                                } else {
                                    String id;
                                    if (presetNoises6 == null || (id = presetNoises6.getId()) == null) {
                                        id = "";
                                    }
                                    Long total = ((Number) controller.presetPlayTime.second).longValue() + contentDuration;
                                    controller.presetPlayTime = new ValuePair(id, total);
                                }
                                // One analytics event per full minute played
                                while (((Number) controller.presetPlayTime.second).longValue() >= 60000L) {
                                    PresetMixedNoises presetNoises7 = controller.presetNoises;
                                    String id;
                                    if (presetNoises7 == null || (id = presetNoises7.getId()) == null) {
                                        id = "";
                                    }
                                    // Each pass removes 60000 and logs one event. 75000 logs one
                                    // event and keeps 15000, and 130000 logs two and keeps 10000.
                                    // The remainder carries over to the next completion of the
                                    // same preset.
                                    Long rest = ((Number) controller.presetPlayTime.second).longValue() - 60000L;
                                    controller.presetPlayTime = new ValuePair(id, rest);
                                    Param idParam = new Param("relaxation_preset_id", id);
                                    PresetMixedNoises presetNoises8 = controller.presetNoises;
                                    String title;
                                    if (presetNoises8 == null || (title = presetNoises8.getTitle()) == null) {
                                        title = "";
                                    }
                                    Analytics.logEvent("relaxation_preset_stats", idParam, new Param("relaxation_preset_title", title));
                                    Object sentId = controller.presetPlayTime.first;
                                    PresetMixedNoises presetNoises9 = controller.presetNoises;
                                    String sentTitle = presetNoises9 != null ? presetNoises9.getTitle() : null;
                                    Object sentDuration = controller.presetPlayTime.second;
                                    Logger.debug("send on firebase event: preset id = " + sentId + ", title = " + sentTitle
                                            + ", duration: " + sentDuration);
                                }
                            }
                        }
                    } else {
                        // Reached when there is no noise for this index or the truncated duration
                        // is 0 or less, so nothing is sent or counted.
                        Logger.error("error: send playing stats failed.");
                    }
                    return unit;
                }
        }
    }
}
