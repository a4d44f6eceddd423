/*
 * Drives podcast playback for a service through one active Player, either the lazily built local
 * ExoPlayer or a cast player, and keeps two lists in step with it: playlistData.items, the media
 * items given to the player, and playlist, the PlayingItem entries looked up by the player's media
 * item index. launchPlay loads a queue and resumes from saved history. switchPlayer carries the
 * current index and position over to another player. onMediaItemTransition restores each item's
 * saved position and applies speed, volume boost and skip-silence from the service's settings.
 * Every change is reported back to the service as a playback state, metadata or session event.
 */
package unnamed;

import androidx.media3.common.C;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import android.content.Context;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.ArrayMap;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.tasks.Task;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayHistory;
import com.elrinix.app.podcast.player.AudioPlayerService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AudioPlayerController {

    /**
     * Released before each player switch, launch and index seek; while its loading flag is set,
     * updatePlaybackState does nothing.
     */
    public final ProgrammaticAdManager adStateHolder;

    public final CoroutineScope scope;

    public final AudioPlayerService playerService;

    public final PlayerServiceSupplier playbackRepository;

    /**
     * Items and index from the last launchPlay. It starts empty with index -1, and switchPlayer
     * re-feeds these items to the new player.
     */
    public final PlayingQueue playlistData;

    /**
     * Shared history cache. Positions read from it are in seconds and are multiplied by 1000
     * before seeking. launchPlay keys it by media ID; the other methods key it by episode ID.
     */
    public final ArrayMap<String, PlayHistory> playHistoryMap;

    public final androidx.collection.ArrayMap mediaCache;

    /**
     * One PlayingItem per queue entry, read by the player's media item index. moveItem reorders it
     * together with playlistData.items so the indexes stay aligned.
     */
    public final ArrayList<PlayingItem> playlist;

    public final AudioAttributes audioAttributes;

    /**
     * Attached to the active player only; switchPlayer detaches it from the old player and
     * attaches it to the new one.
     */
    public final PlayerEventListener playerListener;

    public final LazyValue lazyCastPlayer;

    /**
     * getExoPlayer casts this value to ExoPlayer.
     */
    public final LazyValue lazyExoPlayer;

    public Player player;

    /**
     * Set at the start of every switchPlayer call and not cleared by any method here.
     */
    public boolean switching;

    /**
     * Bound to the audio session of the current ExoPlayer. It is null before setup and after
     * releaseLoudnessEnhancer.
     */
    public LoudnessEnhancer loudnessEnhancer;

    /**
     * Kept so the next prepareDataForPlaying call can cancel a load that is still running.
     */
    public Job prepareJob;

    public CastPlayer castPlayer;

    public StreamWrapper streamWrapper;

    public AudioPlayerController(ProgrammaticAdManager programmaticAdManager, CoroutineScope coroutineScope, AudioPlayerService audioPlayerService, PlayerServiceSupplier playerServiceSupplier) {
        coroutineScope.getClass();
        this.adStateHolder = programmaticAdManager;
        this.scope = coroutineScope;
        this.playerService = audioPlayerService;
        this.playbackRepository = playerServiceSupplier;
        // Index -1 means nothing has been launched yet.
        this.playlistData = new PlayingQueue(new ArrayList(), -1);
        this.playHistoryMap = PlayHistoryManager.historyCache;
        this.mediaCache = new androidx.collection.ArrayMap<>();
        this.playlist = new ArrayList<>();
        AudioAttributes attributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).setUsage(C.USAGE_MEDIA).build();
        attributes.getClass();
        this.audioAttributes = attributes;
        this.playerListener = new PlayerEventListener(this);
        this.lazyCastPlayer = new LazyValue(new PlayerFactory(this, 0));
        this.lazyExoPlayer = new LazyValue(new PlayerFactory(this, 1));
        // Reading the lazy value builds the ExoPlayer here, so playback always starts on the local
        // player.
        this.player = getExoPlayer();
        // Cast support is set up only when Play Services is available. The single-thread executor
        // is shut down once the task completes, whether it succeeded or failed.
        if (AppUtils.isPlayServicesAvailable(audioPlayerService)) {
            ExecutorService castExecutor = Executors.newSingleThreadExecutor();
            Task task = CastContext.getSharedInstance(audioPlayerService, castExecutor);
            task.addOnSuccessListener(new ClientCallback(this, 0));
            task.addOnCompleteListener(t -> castExecutor.shutdown());
        }
    }

    public final void switchPlayer(Player player, boolean playWhenReady) {
        String str;
        if (player instanceof ExoPlayer) {
            str = "EXO PLAYER";
        } else {
            str = "CAST PLAYER";
        }
        this.switching = true;
        this.adStateHolder.release();
        // Switching to the player already in use re-attaches the listener and keeps the current
        // playback. The ad state has still been released and switching is still set.
        if (Intrinsics.areEqual(this.player, player)) {
            Logger2 logger = AppLog.logger;
            logger.tag("AP");
            logger.log("switch to player: " + str + ", NO NEED", new Object[0]);
            this.player.addListener(this.playerListener);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("ended", false);
        // The ended=false flag tells session clients that the queue is continuing, unlike the
        // ended=true sent by release.
        this.playerService.sendSessionEvent(bundle, "playlist_completed");
        long currentPosition = C.TIME_UNSET;
        int currentMediaItemIndex = C.INDEX_UNSET;
        // an ended or idle player has no position worth carrying over
        if (this.player.getPlaybackState() == Player.STATE_ENDED || this.player.getPlaybackState() == Player.STATE_IDLE) {
            currentMediaItemIndex = C.INDEX_UNSET;
            currentPosition = C.TIME_UNSET;
        } else {
            currentMediaItemIndex = this.player.getCurrentMediaItemIndex();
            currentPosition = this.player.getCurrentPosition();
        }
        // Resolved at the old player's index. When the state was ended or idle, the index is
        // INDEX_UNSET and the lookup returns null, so no loader is launched.
        PlayingItem playingItem = getPlayingItem(currentMediaItemIndex);
        if (playingItem != null) {
            TaskUtils.launch(this.playerService.getPlayerScope(), null, null, new PodcastDataLoader(this.playerService, playingItem.getEpisode(), playingItem.getPodcast(), null, 2), 3);
        }
        // The listener is removed first so that stopping and clearing the outgoing player are not
        // reported as events of the active player.
        this.player.removeListener(this.playerListener);
        this.player.stop();
        this.player.clearMediaItems();
        this.player = player;
        player.addListener(this.playerListener);
        Logger2 logger = AppLog.logger;
        logger.tag("AP");
        logger.log("switch to player: " + str + ", index = " + currentMediaItemIndex + ", pos = " + currentPosition, new Object[0]);
        // Hands the same queue to the new player, starting from the old index and position, or
        // from the unset markers when the old player had ended or was idle.
        this.player.setMediaItems(this.playlistData.items, currentMediaItemIndex, currentPosition);
        this.player.prepare();
        this.player.setPlayWhenReady(playWhenReady);
    }

    public final void updatePlaybackState() {
        Logger2 logger = AppLog.logger;
        logger.tag("AP");
        Object[] objArr = {PlaybackStateUtils.getPlayerStateLabel(this.player.getPlaybackState()), Boolean.valueOf(this.player instanceof CastPlayer), Boolean.valueOf(this.adStateHolder.loading)};
        logger.log("update playback state  = %s, player is casting: %b, is playing ad = %b", objArr);
        if (this.adStateHolder.loading) {
            logger.tag("AP");
            logger.log("ad is playing, skip update playback state", new Object[0]);
            return;
        }
        Player player = this.player;
        int playbackState = player.getPlaybackState();
        boolean isPlaying = player.isPlaying();
        boolean playWhenReady = player.getPlayWhenReady();
        long currentPosition = player.getCurrentPosition();
        float speed = player.getPlaybackParameters().speed;
        long bufferedPosition = player.getBufferedPosition();
        PlayingItem currentPlayingItem = getCurrentPlayingItem();
        // Builds the session state from a single snapshot of the player, including the current
        // item's metadata when one exists.
        PlaybackStateCompat.Builder builder = PlaybackStateUtils.buildPlaybackState(playbackState, isPlaying, playWhenReady, currentPosition, speed, bufferedPosition, currentPlayingItem != null ? currentPlayingItem.getCurrentMetadata() : null, player.getCurrentMediaItemIndex(), player.getMediaItemCount(), player.getPlayerError());
        this.playerService.updatePlaybackState(builder, this.player.getCurrentMediaItemIndex(), null, null);
    }

    public final void updatePlayingMediaItem() {
        MediaMetadataCompat currentMetadata;
        PlayingItem currentPlayingItem = getCurrentPlayingItem();
        if (currentPlayingItem != null) {
            currentMetadata = currentPlayingItem.getCurrentMetadata();
        } else {
            currentMetadata = null;
        }
        // Duration is reconciled in this order: metadata value, then the player's value, then the
        // episode's own duration. For example, metadata 0 with a player duration of 1800000 gives
        // 1800000. When both are unknown, an episode duration of "1800" gives 1800000.
        long duration = currentMetadata == null ? 0L : currentMetadata.getLong("android.media.metadata.DURATION");
        boolean durationChanged = true;
        if (currentMetadata != null) {
            Logger2 logger = AppLog.logger;
            logger.tag("AP");
            logger.log("updatePlayingMediaItem: title = " + currentMetadata.getString("android.media.metadata.TITLE") + ", meta duration = " + duration + ", player duration = " + this.player.getDuration(), new Object[0]);
            // The player's value is skipped when it is unknown (TIME_UNSET is negative),
            // non-positive, Long.MAX_VALUE, or already equal to the metadata value.
            if (this.player.getDuration() == Long.MAX_VALUE || this.player.getDuration() <= 0 || duration == this.player.getDuration()) {
                durationChanged = false;
            } else {
                duration = this.player.getDuration();
                durationChanged = true;
            }
            // This fallback also marks a change when getEpisodeDuration returns 0, so the metadata
            // is rebuilt with 0.
            if (duration <= 0) {
                duration = getEpisodeDuration();
                durationChanged = true;
            }
            if (durationChanged) {
                currentMetadata = new MediaMetadataCompat.Builder(currentMetadata).putLong("android.media.metadata.DURATION", duration).build();
            }
            if (currentPlayingItem != null) {
                currentMetadata.getClass();
                currentPlayingItem.setMetadata(currentMetadata);
            }
        } else {
            Logger2 logger = AppLog.logger;
            logger.tag("AP");
            logger.error(null, "updatePlayingMediaItem: metadata is null", new Object[0]);
        }
        // The service is updated even when the metadata is null.
        this.playerService.updateMetadata(currentMetadata);
    }

    public final void clearCache() {
        SimpleCache cache = null;
        StandaloneDatabaseProvider standaloneDatabaseProvider = null;
        try {
            Context applicationContext = this.playerService.getApplicationContext();
            // Opens its own SimpleCache over the player cache directory only long enough to delete
            // every cached resource.
            File file = new File(applicationContext.getExternalCacheDir(), "exo_cache_2.18.5");
            // The eviction limit is 104857600 bytes (100 × 1024 × 1024). It plays no part here,
            // because entries are only removed.
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(104857600L);
            standaloneDatabaseProvider = new StandaloneDatabaseProvider(applicationContext);
            cache = new SimpleCache(file, evictor, standaloneDatabaseProvider);
            Set<String> keys = cache.getKeys();
            keys.getClass();
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                cache.removeResource(str);
                AppLog.debug("clear cache: key = " + str, new Object[0]);
            }
        } catch (Exception e) {
            // Any failure, including opening the cache, is logged and not rethrown.
            AppLog.error(StringFormatter2.concat(e, "error: "), new Object[0]);
        } finally {
            // The cache is released before its database provider is closed, because the cache's
            // index uses that provider.
            if (cache != null) {
                cache.release();
            }
            if (standaloneDatabaseProvider != null) {
                standaloneDatabaseProvider.close();
            }
        }
    }

    public final void release() {
        Logger2 logger = AppLog.logger;
        logger.tag("AP");
        logger.log("audio player closed", new Object[0]);
        // Stops and clears the player without releasing it, so the controller can be launched
        // again later.
        this.player.stop();
        this.player.clearMediaItems();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ended", true);
        this.playerService.sendSessionEvent(bundle, "playlist_completed");
        releaseLoudnessEnhancer();
        this.playerService.cancelPlaybackJob();
        this.playerService.cancelSleepTimer();
    }

    public final void setupLoudnessEnhancer() {
        // The enhancer needs an audio session ID, which only ExoPlayer exposes. For a cast player
        // this method does nothing.
        if (this.player instanceof ExoPlayer) {
            try {
                LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
                if (loudnessEnhancer != null) {
                    // Any previous enhancer is released first, so only one is bound to the session
                    // at a time.
                    loudnessEnhancer.release();
                }
                Player player = this.player;
                player.getClass();
                LoudnessEnhancer loudnessEnhancer2 = new LoudnessEnhancer(((ExoPlayer) player).getAudioSessionId());
                this.loudnessEnhancer = loudnessEnhancer2;
                // The target gain is in millibels, so 800 is an 8 dB boost.
                loudnessEnhancer2.setTargetGain(800);
                Logger2 logger = AppLog.logger;
                logger.tag("AP");
                Object[] objArr = new Object[1];
                LoudnessEnhancer loudnessEnhancer3 = this.loudnessEnhancer;
                objArr[0] = loudnessEnhancer3 != null ? Boolean.valueOf(loudnessEnhancer3.getEnabled()) : null;
                logger.log("loudnessEnhancer default enabled = %b", objArr);
            } catch (Exception e) {
                AppLog.error("error: %s", e);
            }
        }
    }

    public final void setSmartSpeedEnabled(boolean enabled) {
        Logger2 logger = AppLog.logger;
        logger.tag("AP");
        logger.log("enable smart speed = %b", Boolean.valueOf(enabled));
        Player player = this.player;
        if (player instanceof ExoPlayer) {
            ((ExoPlayer) player).setSkipSilenceEnabled(enabled);
            Bundle bundle = new Bundle();
            bundle.putBoolean("enable", enabled);
            this.playerService.sendSessionEvent(bundle, "player_smart_speed_changed");
        }
    }

    public final void setVolumeBoostEnabled(boolean enabled) {
        // Sets up the enhancer on first use. It can stay null for a cast player or when creation
        // fails, and the session event is still sent.
        if (this.loudnessEnhancer == null) {
            setupLoudnessEnhancer();
        }
        try {
            LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
            if (loudnessEnhancer != null) {
                loudnessEnhancer.setEnabled(enabled);
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("enable", enabled);
            this.playerService.sendSessionEvent(bundle, "player_volume_boost_changed");
        } catch (Exception e) {
            AppLog.error("error: %s", e);
        }
    }

    public final boolean isPlayerActive() {
        return this.player.getPlaybackState() != Player.STATE_ENDED && this.player.getPlaybackState() != Player.STATE_IDLE;
    }

    public final long getSafeDuration() {
        // Clamps an unknown, negative duration such as TIME_UNSET to 0.
        if (this.player.getDuration() >= 0) {
            return this.player.getDuration();
        }
        return 0L;
    }

    public final ExoPlayer getExoPlayer() {
        return (ExoPlayer) this.lazyExoPlayer.getValue();
    }

    public final long getEpisodeDuration() {
        Episode currentEpisode = getCurrentEpisode();
        long duration = 0;
        if (currentEpisode != null) {
            try {
                // The episode duration is read as whole seconds in a string, so "95" gives 95000
                // ms. A null or non-numeric value is logged, and 0 is returned.
                duration = Integer.parseInt(currentEpisode.getDuration()) * 1000L;
            } catch (Exception e) {
                AppLog.error(StringFormatter2.concat(e, "error: "), new Object[0]);
            }
        }
        return duration;
    }

    public final Episode getCurrentEpisode() {
        PlayingItem currentPlayingItem = getCurrentPlayingItem();
        if (currentPlayingItem != null) {
            return currentPlayingItem.getEpisode();
        }
        return null;
    }

    public final PlayingItem getCurrentPlayingItem() {
        // With an empty player, the current media item index is not used at all.
        if (this.player.getMediaItemCount() == 0) {
            return null;
        }
        return getPlayingItem(this.player.getCurrentMediaItemIndex());
    }

    public final PlayingItem getPlayingItem(int index) {
        ArrayList arrayList = this.playlist;
        // Returns null for a negative index such as INDEX_UNSET, or for an index past the end of
        // playlist.
        if (index >= 0 && arrayList.size() > 0 && arrayList.size() > index) {
            return (PlayingItem) arrayList.get(index);
        }
        return null;
    }

    public final int indexOfEpisode(String episodeId) {
        ArrayList arrayList = this.playlist;
        // Scans the whole list and keeps the last match, so IDs [a, b, a] searched for a give 2.
        // Returns -1 when there is no match.
        kotlin.collections.IntIterator it = kotlin.collections.CollectionsKt.getIndices(arrayList).iterator();
        int i = -1;
        while (it.hasNext()) {
            int index = it.nextInt();
            if (Intrinsics.areEqual(((PlayingItem) arrayList.get(index)).getEpisode().getId(), episodeId)) {
                i = index;
            }
        }
        return i;
    }

    public final long getSafePosition() {
        if (this.player.getCurrentPosition() >= 0) {
            return this.player.getCurrentPosition();
        }
        return 0L;
    }

    public final void launchPlay(PlayingQueue playingQueue) {
        ArrayList<MediaItem> arrayList = playingQueue.items;
        // An empty queue is rejected before the player or any state is touched.
        if (arrayList.isEmpty()) {
            Logger2 logger = AppLog.logger;
            logger.tag("AP");
            logger.error(null, "launchPlay: data.items is empty", new Object[0]);
            return;
        }
        int i = playingQueue.playingIndex;
        if (i < 0 || i >= arrayList.size()) {
            Logger2 logger = AppLog.logger;
            logger.tag("AP");
            logger.error(null, StringFormatter2.joinInts(playingQueue.playingIndex, arrayList.size(), "launchPlay: invalid playingIndex = ", ", size = "), new Object[0]);
            // An out-of-range index is corrected to 0 on the caller's queue object itself.
            playingQueue.playingIndex = 0;
        }
        this.adStateHolder.release();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ended", false);
        this.playerService.sendSessionEvent(bundle, "playlist_completed");
        this.playlistData.playingIndex = playingQueue.playingIndex;
        this.playlistData.items = arrayList;
        // Resume position comes from history keyed by the media ID. It is 0 when the history
        // entry's episode is in the played-episodes map, and otherwise the saved seconds, so 125
        // starts at 125000 ms.
        String str = arrayList.get(playingQueue.playingIndex).mediaId;
        PlayHistory playHistory = this.playHistoryMap.get(str);
        String epiId = playHistory != null ? playHistory.getEpiId() : null;
        int position = 0;
        if (epiId == null || !PlayedHistory.playedEpisodesMap.containsKey(epiId)) {
            PlayHistory playHistory2 = this.playHistoryMap.get(arrayList.get(playingQueue.playingIndex).mediaId);
            position = playHistory2 != null ? playHistory2.getPosition() : 0;
        }
        Logger2 logger = AppLog.logger;
        logger.tag("AP");
        logger.log("play position = " + position, new Object[0]);
        this.player.stop();
        this.player.clearMediaItems();
        // playWhenReady is set before prepare, so playback starts automatically once the item is
        // buffered.
        this.player.setPlayWhenReady(playingQueue.playWhenReady);
        this.player.setMediaItems(arrayList, this.playlistData.playingIndex, ((long) position) * 1000);
        this.player.prepare();
        String playerName = this.player instanceof ExoPlayer ? "EXO" : "CAST";
        logger.tag("AP");
        Object[] objArr = new Object[3];
        objArr[0] = Boolean.valueOf(playingQueue.playWhenReady);
        objArr[1] = Integer.valueOf(arrayList.size());
        objArr[2] = Integer.valueOf(playingQueue.playingIndex);
        logger.log("launch player " + playerName + ": play when ready = %b, data.size = %d, playing index = %d", objArr);
        // Publishes playlist as it already stands, because launchPlay does not rebuild it.
        this.playerService.updateQueue(this.playlist);
    }

    public final void moveItem(int fromIndex, int toIndex) {
        ArrayList arrayList = this.playlist;
        Logger2 logger = AppLog.logger;
        logger.tag("AP");
        Object[] objArr = {Integer.valueOf(fromIndex), Integer.valueOf(toIndex), Integer.valueOf(this.player.getMediaItemCount())};
        logger.log(StringFormatter2.appendInts(((Integer) objArr[0]).intValue(), ((Integer) objArr[1]).intValue(), "move one playing item: from = ", ", to = ", ", count = ") + objArr[2], new Object[0]);
        // Negative indexes and no-op moves return early; an index past the end throws and is
        // logged below.
        if (fromIndex < 0 || toIndex < 0 || toIndex == fromIndex) {
            return;
        }
        try {
            ArrayList<MediaItem> arrayList2 = this.playlistData.items;
            // Remove-then-insert matches Player.moveMediaItem, so moving from 0 to 2 turns [A, B,
            // C] into [B, C, A] in both lists and in the player.
            arrayList2.add(toIndex, arrayList2.remove(fromIndex));
            arrayList.add(toIndex, arrayList.remove(fromIndex));
            try {
                // A failure inside the player is logged on its own, so the reordered queue is
                // still sent to the service.
                this.player.moveMediaItem(fromIndex, toIndex);
            } catch (Exception e) {
                AppLog.error("error: " + e, new Object[0]);
            }
            this.playerService.updateQueue(arrayList);
        } catch (Exception e2) {
            AppLog.error(StringFormatter2.concat(e2, "error: "), new Object[0]);
        }
    }

    public final void pauseForAd() {
        Logger2 logger = AppLog.logger;
        logger.tag("AP");
        logger.log("pauses by ad or sleep timer", new Object[0]);
        // Used for ads, the sleep timer and the premium check. autoPlayNext may resume playback
        // afterwards.
        this.player.pause();
    }

    public final void prepareDataForPlaying(String episodeId, String[] episodeIds, ResultCallback5 callback) {
        Logger2 logger = AppLog.logger;
        logger.tag("AP");
        Object[] objArr = new Object[2];
        objArr[0] = episodeId;
        List idList = Arrays.asList(episodeIds);
        idList.getClass();
        objArr[1] = idList.toString();
        logger.log("prepareDataForPlaying: %s, ids = %s", objArr);
        Job builderContext = this.prepareJob;
        if (builderContext != null) {
            // Cancels a load that is still running, so the latest request is the only one that
            // goes on.
            builderContext.cancel(null);
        }
        this.prepareJob = TaskUtils.launch(this.scope, null, null, new PlayingDataLoader(this, callback, episodeIds, episodeId, null), 3);
    }

    public final boolean autoPlayNext() {
        AudioPlayerService playerService = this.playerService;
        PlayerConfiguration playerConfiguration = playerService.applyPlayerSettings();
        boolean autoPlay = true;
        // A sleep clock end time of -1 turns auto-play off and resets the value to 0. Otherwise,
        // mode 0 plays, mode 1 does not, mode 2 follows the service's autoPlayNextEnabled flag,
        // and any other mode plays.
        if (playerService.sleepClockEndTime != -1) {
            int i = playerConfiguration.autoPlayNext;
            if (i == 0) {
                autoPlay = true;
            } else if (i == 1) {
                autoPlay = false;
            } else {
                autoPlay = i == 2 ? playerService.autoPlayNextEnabled : true;
            }
        } else {
            playerService.sleepClockEndTime = 0L;
            autoPlay = false;
        }
        Logger2 logger = AppLog.logger;
        logger.tag("AP");
        logger.log("need auto play next: " + autoPlay + ", " + playerConfiguration.autoPlayNext, new Object[0]);
        if (autoPlay) {
            logger.tag("AP");
            logger.log("processAutoPlayNext: auto play next", new Object[0]);
            logger.tag("AP");
            logger.log("play by ad or sleep timer", new Object[0]);
            this.player.play();
            return true;
        }
        return false;
    }

    public final void onItemCompleted() {
        // The completed item is found by the index stored at launch, while the stats reset below
        // uses the player's current item.
        PlayingItem playingItem = getPlayingItem(this.playlistData.playingIndex);
        Logger2 logger = AppLog.logger;
        logger.tag("AP");
        logger.log("process item completion: index = %d, title = %s", Integer.valueOf(this.playlistData.playingIndex), playingItem != null ? playingItem.getEpisode().getTitle() : null);
        if (playingItem != null) {
            TaskUtils.launch(this.playerService.getPlayerScope(), null, null, new ComputeBlock(playingItem, this.playerService, null, 9), 3);
            this.playerService.savePlayingStats(playingItem.getEpisode());
        }
        PlayingItem currentPlayingItem = getCurrentPlayingItem();
        this.playerService.resetPlayingStats(currentPlayingItem != null ? currentPlayingItem.getEpisode() : null);
        logger.tag("AP");
        logger.log(StringFormatter2.prefixed(this.playerService.sleepClockEndTime, "AudioPlayerService.sleepSelectedValue = "), new Object[0]);
    }

    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        AppLog.debug("processMediaItemTransitionEvent: media item = " + mediaItem.mediaMetadata.title + ", reason = " + reason, new Object[0]);
        // Reason 1 is an automatic advance and reason 2 a seek to another item
        // (MEDIA_ITEM_TRANSITION_REASON_AUTO and _SEEK). Only these two restore a saved position.
        if (reason == 1 || reason == 2) {
            PlayingItem currentPlayingItem = getCurrentPlayingItem();
            if (currentPlayingItem != null) {
                String id = currentPlayingItem.getEpisode().getId();
                // Past 2000 ms, playback is treated as already resumed and is not moved.
                if (this.player.getCurrentPosition() > 2000) {
                    Logger2 logger = AppLog.logger;
                    logger.tag("AP");
                    logger.log(StringFormatter2.surround(this.player.getCurrentPosition(), "seekToLastPlayPosition: already playing at ", ", skip resume"), new Object[0]);
                } else {
                    PlayHistory playHistory = this.playHistoryMap.get(id);
                    // History is in seconds. A saved position of 3595 s in a 3600 s episode gives
                    // 3595000 > 3590000, so the comment's restart rule resets it to 0.
                    long position = (playHistory != null ? playHistory.getPosition() : 0) * 1000L;
                    long durationFromPlayer = (playHistory != null ? playHistory.getDurationFromPlayer() : 0) * 1000L;
                    // restart from the beginning when the saved position is within the last 10 seconds
                    if (durationFromPlayer > 0 && position > durationFromPlayer - 10000) {
                        position = 0;
                    }
                    Logger2 logger = AppLog.logger;
                    logger.tag("AP");
                    logger.log("seek to last play position: id=" + id + ", targetPos=" + position + ", currentPos=" + this.player.getCurrentPosition(), new Object[0]);
                    // A seek happens only when the target is more than 1000 ms from the current
                    // position, which avoids a tiny jump.
                    if (position > 0 && Math.abs(this.player.getCurrentPosition() - position) > 1000) {
                        this.player.seekTo(position);
                    }
                }
            }
            // After an automatic advance on a cast player, playback is paused, and autoPlayNext
            // decides whether to resume.
            if (reason == 1 && (this.player instanceof CastPlayer)) {
                pauseForAd();
                autoPlayNext();
            }
        }
        PlayingItem currentPlayingItem2 = getCurrentPlayingItem();
        if (currentPlayingItem2 != null) {
            // Speed, volume boost and skip-silence are applied again for each new item, because
            // the settings come from the service each time.
            PlayerConfiguration playerConfiguration = this.playerService.applyPlayerSettings();
            float speed = playerConfiguration.speed;
            this.player.setPlaybackSpeed(speed);
            setVolumeBoostEnabled(playerConfiguration.volumeBoost);
            setSmartSpeedEnabled(playerConfiguration.smartSpeed);
            updatePlaybackState();
            // An item that is not playable is paused, and an event carrying its episode ID is
            // sent. The return skips the follow-up task.
            if (!InputMethodHelper.isPlayable(currentPlayingItem2.getEpisode(), currentPlayingItem2.getPodcast())) {
                Logger2 logger = AppLog.logger;
                logger.tag("AP");
                logger.log("playing item changed: check premium = %b", Boolean.FALSE);
                pauseForAd();
                Bundle bundle = new Bundle();
                bundle.putString("episode_id", currentPlayingItem2.getEpisode().getId());
                this.playerService.sendSessionEvent(bundle, "premium_episode_event");
                return;
            }
            TaskUtils.launch(this.scope, null, null, new PodcastTaskContinuation(this, mediaItem, null, 6), 3);
        }
    }

    public final void releaseLoudnessEnhancer() {
        try {
            LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
            // The enhancer is disabled before release. The finally block still releases it and
            // clears the field if disabling throws.
            if (loudnessEnhancer != null && loudnessEnhancer.getEnabled()) {
                LoudnessEnhancer loudnessEnhancer2 = this.loudnessEnhancer;
                if (loudnessEnhancer2 != null) {
                    loudnessEnhancer2.setEnabled(false);
                }
            }
        } catch (Exception e) {
            AppLog.error("error: " + e, new Object[0]);
        } finally {
            LoudnessEnhancer loudnessEnhancer3 = this.loudnessEnhancer;
            if (loudnessEnhancer3 != null) {
                loudnessEnhancer3.release();
            }
            this.loudnessEnhancer = null;
        }
    }

    public final void seekBackward(int offsetMs) {
        if (this.player.isCurrentMediaItemSeekable()) {
            long duration = this.player.getDuration();
            long currentPosition = 0;
            // An unknown or zero duration makes the seek do nothing, without logging. The target
            // is clamped at 0, so position 8000 with offset 15000 seeks to 0.
            if (duration > 0) {
                long currentPosition2 = this.player.getCurrentPosition() - offsetMs;
                if (currentPosition2 >= 0) {
                    currentPosition = currentPosition2;
                }
                this.player.seekTo(currentPosition);
                return;
            }
            return;
        }
        AppLog.error("not able to seek in current playback", new Object[0]);
    }

    public final void seekForward(int offsetMs) {
        if (this.player.isCurrentMediaItemSeekable()) {
            Player player = this.player;
            if (player.getDuration() > 0) {
                long currentPosition = player.getCurrentPosition() + offsetMs;
                // The target is clamped to the duration, so position 50000 plus 30000 in a 60000
                // ms item seeks to 60000.
                if (currentPosition > player.getDuration()) {
                    currentPosition = player.getDuration();
                }
                player.seekTo(currentPosition);
                return;
            }
            return;
        }
        AppLog.error("not able to seek in current playback", new Object[0]);
    }

    public final void seekToIndex(int index) {
        ArrayList arrayList = this.playlist;
        if (index >= 0) {
            try {
                // The index must be valid for both the player and playlist, or the call returns
                // without seeking.
                if (index >= this.player.getMediaItemCount() || index >= arrayList.size()) {
                    return;
                }
                this.adStateHolder.release();
                PlayHistory playHistory = this.playHistoryMap.get(((PlayingItem) arrayList.get(index)).getEpisode().getId());
                int position = playHistory != null ? playHistory.getPosition() : 0;
                // A saved position at or past the player-reported duration restarts at 0. This
                // also covers a missing history entry, where both values are 0.
                if (position >= (playHistory != null ? playHistory.getDurationFromPlayer() : 0)) {
                    position = 0;
                }
                Logger2 logger = AppLog.logger;
                logger.tag("AP");
                logger.log("seek to index = " + index + ", pos = " + position + ", duration from player = " + (playHistory != null ? Integer.valueOf(playHistory.getDurationFromPlayer()) : null) + ", player state = " + this.player.getPlaybackState(), new Object[0]);
                this.player.seekTo(index, ((long) position) * 1000);
                // Picking an item always starts playback, even if the player was paused.
                if (!this.player.getPlayWhenReady()) {
                    this.player.setPlayWhenReady(true);
                }
            } catch (Exception e) {
                AppLog.error(StringFormatter2.concat(e, "error = "), new Object[0]);
            }
        }
    }

    public final void seekTo(long positionMs) {
        Logger2 logger = AppLog.logger;
        logger.tag("AP");
        logger.log("seek to = %d", Long.valueOf(positionMs));
        // The position is passed through unclamped; only seekability is checked.
        if (!this.player.isCurrentMediaItemSeekable()) {
            AppLog.error("not able to seek in current playback", new Object[0]);
            return;
        }
        this.player.seekTo(positionMs);
    }
}
