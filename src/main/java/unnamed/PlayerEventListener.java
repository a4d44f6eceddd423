/*
 * Listens to the media player and turns its callbacks into work on the shared
 * AudioPlayerController and its AudioPlayerService: saving play history and stats, driving the
 * sleep-timer view, loading pre-roll and post-roll ads, and building chapters. Most handlers read
 * the controller's player for its current state, log it under the "AP" tag, then call back into
 * the controller. onEvents batches several changes into one playback-state update. An item
 * transition passes an ad check before the controller's own transition handling, and the end of an
 * item passes a post-roll check before autoPlayNext.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.id3.ChapterFrame;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.ChapterItem;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeChapter;
import com.elrinix.app.podcast.model.PlayHistory;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.player.AudioPlayerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class PlayerEventListener implements Player.Listener {
    /**
     * Every callback reads its player, service and ad manager through this one controller.
     */
    public final AudioPlayerController playerController;

    public PlayerEventListener(AudioPlayerController controller) {
        this.playerController = controller;
    }

    /**
     * A new audio session id rebuilds the loudness enhancer, then volume boost is set again from
     * the settings the service applies.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onAudioSessionIdChanged(int audioSessionId) {
        Logger2 logger = Logger4.logger;
        logger.setTag("AP");
        logger.info("onAudioSessionIdChanged: audioSessionId = %d", audioSessionId);
        AudioPlayerController controller = this.playerController;
        controller.setupLoudnessEnhancer();
        PlayerConfiguration status = controller.playerService.applyPlayerSettings();
        controller.setVolumeBoostEnabled(status.volumeBoost);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
        java.util.List cues = cueGroup.cues;
        // The cues are copied into a new list before posting on the default EventBus, so
        // subscribers get a list of their own rather than the CueGroup's.
        ArrayList arrayList = new ArrayList(cues);
        org.greenrobot.eventbus.EventBus.getDefault().post(new SubtitleCueEvent(arrayList));
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
        // These are Player event ids: media item transition (1), playback state (4),
        // play-when-ready (5), is-playing (7) and playback parameters (12). When any of them is in
        // the batch, the playback state is recomputed once for the whole batch.
        if (events.containsAny(5, 4, 12, 1, 7)) {
            this.playerController.updatePlaybackState();
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsPlayingChanged(boolean isPlaying) {
        Logger2 logger = Logger4.logger;
        logger.setTag("AP");
        Object[] objArr = new Object[5];
        objArr[0] = isPlaying;
        AudioPlayerController controller = this.playerController;
        objArr[1] = controller.player.getPlayWhenReady();
        objArr[2] = PlaybackStateUtils.getPlayerStateLabel(controller.player.getPlaybackState());
        objArr[3] = PlaybackStateUtils.getPauseReasonName(controller.player.getPlaybackSuppressionReason());
        objArr[4] = controller.player.getMediaItemCount();
        logger.info("onIsPlayingChanged: playing is %b, play when ready = %b, state = %s, reason = %s, playing item count = %d", objArr);
        logger.setTag("AP");
        logger.info("become to playing: is playing = %b", isPlaying);
        AudioPlayerService playService = controller.playerService;
        // Starting to play resets the service's playing stats for the current episode. Stopping
        // cancels the playback job and saves the stats, or only warns when no episode is current.
        if (isPlaying) {
            PlayerLayoutBinding sleepController = playService.sleepTimerController;
            // A non-null fourthView means an interval is already subscribed, so repeated playing
            // events do not start a second ticker; the new subscription is kept in that field.
            if (sleepController != null && sleepController.fourthView == null) {
                // ticks once per second on the main thread while playing
                rx.Scheduler mainThread = AndroidSchedulers.mainThread();
                Observable intervalObservable = Observable.interval(1L, 1L, java.util.concurrent.TimeUnit.SECONDS, mainThread);
                sleepController.fourthView = intervalObservable.map(new RxFunction(new CallbackDispatcher(sleepController, 29), 12)::callForResult).observeOn(AndroidSchedulers.mainThread()).subscribeOn(SchedulerProvider.getInstance().io).subscribe(new MultiPurposeHandler(new NavFunction(28), 20), new RxFunction(sleepController, 13));
            }
            playService.resetPlayingStats(controller.getCurrentEpisode());
            return;
        }
        playService.cancelPlaybackJob();
        if (controller.getCurrentEpisode() != null) {
            playService.savePlayingStats(controller.getCurrentEpisode());
            return;
        }
        Logger4.warn("save playing stats: playing episode is null, playing stats");
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        AudioPlayerController controller = this.playerController;
        ProgrammaticAdManager adHelper = controller.adStateHolder;
        AudioPlayerService playService = controller.playerService;
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
        // A null item ends handling right after the super call, and the controller is not touched.
        if (mediaItem == null) {
            Logger4.warn("onMediaItemTransition: media item is null");
            return;
        }
        Logger2 logger = Logger4.logger;
        logger.setTag("AP");
        logger.info("onMediaItemTransition: id = %s, reason = %s, playlist size = %d, prev index = %d, cur index = %d, state = %s, play when ready = %b, is casting = %b", new Object[]{mediaItem.mediaId, PlaybackStateUtils.getMediaItemTransitionReasonName(reason), controller.player.getMediaItemCount(), controller.player.getPreviousMediaItemIndex(), controller.player.getCurrentMediaItemIndex(), PlaybackStateUtils.getPlayerStateLabel(controller.player.getPlaybackState()), controller.player.getPlayWhenReady(), controller.player instanceof CastPlayer});
        // Reason 1 is an automatic move to the next item. For a CastPlayer the previous item is
        // marked completed here, whereas an ExoPlayer's completion is marked in
        // onPlayWhenReadyChanged.
        if (reason == 1 && controller.player instanceof CastPlayer) {
            controller.onItemCompleted();
        }
        // The playlist's playing index is synced to the player's current index, and the playing
        // media item is refreshed, before the current item is looked up.
        controller.playlistData.playingIndex = controller.player.getCurrentMediaItemIndex();
        controller.updatePlayingMediaItem();
        PlayingItem playingItem = controller.getCurrentPlayingItem();
        if (playingItem != null) {
            // Podcast data for the new item is loaded in a coroutine in the player scope, and this
            // handler does not wait for it.
            TaskUtils.launchCoroutineDefault(playService.getPlayerScope(), null, null, new PodcastDataLoader(playService, playingItem.getEpisode(), playingItem.getPodcast(), null, 2), 3);
        }
        // Reason 3 means the playlist itself changed. A sleep end time of -1 is cleared to 0 along
        // with its start time, and the chapters are replaced with an empty EpisodeChapter.
        if (reason == 3) {
            logger.setTag("AP");
            logger.info("AudioPlayerService.sleepSelectedValue = %d", playService.sleepClockEndTime);
            if (playService.sleepClockEndTime == -1L) {
                playService.sleepClockStartTime = 0L;
                playService.sleepClockEndTime = 0L;
            }
            playService.updateChapters(new EpisodeChapter());
        }
        // With play-when-ready off, the ad check is skipped and the controller handles the
        // transition at once.
        if (!controller.player.getPlayWhenReady()) {
            Logger4.debug("onMediaItemTransition: playWhenReady = false, so do not play pler");
            controller.onMediaItemTransition(mediaItem, reason);
            return;
        }
        PlayingItem curPlayingItemInner = controller.getCurrentPlayingItem();
        long pos;
        // The resume position comes from saved history, which is kept in seconds and is turned
        // into milliseconds here. For example, a history position of 90 gives pos 90000; a missing
        // episode id or missing history gives 0.
        if ((curPlayingItemInner != null ? curPlayingItemInner.getEpisode().getId() : null) == null) {
            pos = 0L;
        } else {
            ArrayMap playHistoryMap = controller.playHistoryMap;
            PlayingItem curPlayingItem = controller.getCurrentPlayingItem();
            PlayHistory history = (PlayHistory) playHistoryMap.get(curPlayingItem != null ? curPlayingItem.getEpisode().getId() : null);
            pos = (history != null ? history.getPosition() : 0) * 1000L;
        }
        logger.setTag("AP");
        logger.info("onMediaItemTransition: pos = " + pos);
        // A pre-roll is considered only for auto, seek and playlist-change transitions (not
        // repeat, reason 0) that start from position 0, so resuming at a saved position skips the
        // ad check.
        if ((reason == 1 || reason == 2 || reason == 3) && pos == 0L) {
            Podcast podcast = playingItem != null ? playingItem.getPodcast() : null;
            Episode episode = playingItem != null ? playingItem.getEpisode() : null;
            Player player = controller.player;
            if (adHelper.needLoadAd(podcast, episode, player instanceof CastPlayer, "pre", player.getDuration())) {
                logger.setTag("AP");
                logger.info("onMediaItemTransition: playlist changed, seek or auto, pos = " + pos);
                // Playback pauses while the pre-roll loads. MediaTransitionAction receives the
                // controller, position, item and reason for the step after the ad, and the return
                // skips the direct controller call below.
                controller.pauseForAd();
                adHelper.loadAd(playingItem, "pre", new MediaTransitionAction(controller, pos, mediaItem, reason));
                return;
            }
        }
        controller.onMediaItemTransition(mediaItem, reason);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
        Logger2 logger = Logger4.logger;
        logger.setTag("AP");
        logger.info("onMediaMetadataChanged: title = %s", mediaMetadata.title);
        // Any metadata change, such as a new title, refreshes the controller's playing media item.
        this.playerController.updatePlayingMediaItem();
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Object[] objArr = new Object[3];
        AudioPlayerController controller = this.playerController;
        ProgrammaticAdManager adHelper = controller.adStateHolder;
        // The index is read before completion handling, so the post-roll check uses the item that
        // just finished, not whatever autoPlayNext moves to.
        int currentMediaItemIndex = controller.player.getCurrentMediaItemIndex();
        Logger2 logger = Logger4.logger;
        logger.setTag("AP");
        objArr[0] = playWhenReady;
        objArr[1] = PlaybackStateUtils.getPlayWhenReadyReasonName(reason);
        objArr[2] = PlaybackStateUtils.getPlayerStateLabel(controller.player.getPlaybackState());
        logger.info("onPlayWhenReadyChanged: playWhenReady = %b, reason = %s, state = %s", objArr);
        // the item played to its end: a post-roll ad may be due before moving on
        if (reason == 5) {
            // For ExoPlayer the finished item is marked completed here; a CastPlayer does this on
            // the automatic transition in onMediaItemTransition.
            if (controller.player instanceof ExoPlayer) {
                controller.onItemCompleted();
            }
            long duration = controller.player.getDuration();
            PlayingItem playingItem = controller.getPlayingItem(currentMediaItemIndex);
            // When a post-roll is due, autoPlayNext runs only from the ad callback; otherwise it
            // runs at once.
            if (adHelper.needLoadAd(playingItem != null ? playingItem.getPodcast() : null, playingItem != null ? playingItem.getEpisode() : null, controller.player instanceof CastPlayer, "post",
                    duration)) {
                adHelper.loadAd(playingItem, "post", () -> {
                    controller.autoPlayNext();
                    return kotlin.Unit.INSTANCE;
                });
                return;
            }
            controller.autoPlayNext();
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int state) {
        Logger2 logger = Logger4.logger;
        logger.setTag("AP");
        AudioPlayerController controller = this.playerController;
        AudioPlayerService playService = controller.playerService;
        logger.info("onPlaybackStateChanged: state = %s, error = %s", new Object[]{PlaybackStateUtils.getPlayerStateName(state), PlaybackStateUtils.getErrorMessage(controller.player.getPlayerError())});
        // While paused, no progress ticks arrive, so one progress event is
        // pushed here. That lets the sleep timer view show the current position and duration.
        if (state == Player.STATE_READY) {
            controller.updatePlayingMediaItem();
            PlayingItem playingItem = controller.getCurrentPlayingItem();
            if (playingItem != null && !controller.player.getPlayWhenReady()) {
                PlayerProgressEvent event = new PlayerProgressEvent();
                event.episodeId = playingItem.getEpisode().getId();
                // duration and position are the player's milliseconds, while parsedDuration is the
                // controller's own episode duration.
                event.duration = controller.player.getDuration();
                event.parsedDuration = controller.getEpisodeDuration();
                event.position = controller.player.getCurrentPosition();
                PlayerLayoutBinding sleepController = playService.sleepTimerController;
                if (sleepController != null) {
                    sleepController.onPlayerProgress(event);
                }
            }
        } else if (state == Player.STATE_ENDED) {
            // An ENDED that arrives while switching is ignored once, and the flag is cleared so
            // the next ENDED is handled normally.
            if (controller.switching) {
                logger.setTag("AP");
                logger.info("playback state changed: STATE_ENDED, but is switching");
                controller.switching = false;
                return;
            }
            // Stats are saved and the background task launched only when ENDED came without a
            // player error; release and the repository call below run in both cases.
            if (controller.player.getPlayerError() == null) {
                if (controller.getCurrentEpisode() != null) {
                    playService.savePlayingStats(controller.getCurrentEpisode());
                }
                PlayingItem playingItem = controller.getCurrentPlayingItem();
                if (playingItem != null) {
                    TaskUtils.launchCoroutineDefault(playService.getPlayerScope(), null, null, new ComputeBlock(playingItem, playService, null, 9), 3);
                }
            }
            controller.release();
            controller.playbackRepository.invoke();
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException error) {
        AudioPlayerController controller = this.playerController;
        Logger2 logger = Logger4.logger;
        logger.setTag("AP");
        logger.logError(null, "onPlayerError0: %s, code = %s, cause = %s", error, PlaybackStateUtils.getErrorMessage(error), error.getCause());
        try {
            PlayingItem playingItem = controller.getCurrentPlayingItem();
            MediaMetadataCompat metadata;
            if (playingItem != null) {
                metadata = playingItem.getCurrentMetadata();
            } else {
                metadata = null;
            }
            if (metadata != null) {
                int errorCode = error.errorCode;
                // Code 2004 is a bad HTTP status and is only logged. Codes 3001 to 3004 are the
                // container and manifest parsing errors, which also start a background task in the
                // player scope for the item's media id.
                if (errorCode == 2004) {
                    Logger4.warn("container unsupported: ERROR_CODE_IO_BAD_HTTP_STATUS");
                } else if (errorCode == 3003 || errorCode == 3001 || errorCode == 3002 || errorCode == 3004) {
                    Logger4.warn("container unsupported: ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED");
                    AudioPlayerService playService = controller.playerService;
                    String mediaId = metadata.getString("android.media.metadata.MEDIA_ID");
                    TaskUtils.launchCoroutineDefault(playService.getPlayerScope(), null, null, new ComputeBlock(mediaId, playService, null, 10), 3);
                }
                // The report joins code, message, episode id and URI, as in "c:2004, m:<message>,
                // eid:<id>, url=<uri>". Locale.US keeps the number formatting the same on every
                // device locale.
                String message = String.format(Locale.US, "c:%d, m:%s, eid:%s, url=%s",
                        Arrays.copyOf(new Object[]{Integer.valueOf(error.errorCode), PlaybackStateUtils.getErrorMessage(error),
                        metadata.getString("android.media.metadata.MEDIA_ID"),
                        metadata.getString("android.media.metadata.MEDIA_URI")}, 4));
                Bundle bundle = new Bundle();
                bundle.putString("error", message);
                FirebaseAnalytics analytics = GeneralUtils.analytics;
                // With analytics unset the event is skipped, but the error is still logged below.
                if (analytics != null) {
                    analytics.logEvent("error_player_v2", bundle);
                }
                logger.setTag("AP");
                logger.logError(null, "onPlayerError1:%s", message);
            }
        } catch (Exception e) {
            Logger2 errorLogger = Logger4.logger;
            errorLogger.setTag("AP");
            errorLogger.logError(null, "onPlayerError2:" + e);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
        Logger2 logger = Logger4.logger;
        logger.setTag("AP");
        AudioPlayerController controller = this.playerController;
        logger.info("onPositionDiscontinuity: reason = %s, pos = %d", new Object[]{PlaybackStateUtils.getSeekSourceName(reason), controller.player.getCurrentPosition()});
        PlayingItem playingItem = controller.getCurrentPlayingItem();
        // Reason 1 is a seek, and only a seek with a current item writes the new position to play
        // history.
        if (reason == 1 && playingItem != null) {
            logger.setTag("AP");
            logger.info("audio player exo seek save position = %d, duration = %d", controller.player.getCurrentPosition(),
                    controller.player.getDuration());
            // a seek to within the last 10 seconds is not saved as history
            if (controller.player.getDuration() > 0L && Math.abs(controller.player.getCurrentPosition() - controller.player.getDuration()) < 10000L) {
                Logger4.warn("do not save play history");
            } else {
                                PlayHistory playHistory = new PlayHistory(playingItem.getEpisode());
                // History keeps whole seconds, so 125400 ms is stored as 125 by integer division,
                // and the duration is stored the same way.
                playHistory.setPosition((int) (controller.player.getCurrentPosition() / 1000L));
                playHistory.setDurationFromPlayer((int) (controller.player.getDuration() / 1000L));
                PlayHistoryManager.updatePlayHistory(playHistory);
            }
        }
        // A progress event goes out for every discontinuity, seek or not, so the sleep-timer view
        // gets the new position without waiting for a tick. The episode id stays unset when no
        // item is current.
        PlayerProgressEvent playerProgressEvent = new PlayerProgressEvent();
        if (playingItem != null) {
            playerProgressEvent.episodeId = playingItem.getEpisode().getId();
        }
        playerProgressEvent.duration = controller.player.getDuration();
        playerProgressEvent.parsedDuration = controller.getEpisodeDuration();
        playerProgressEvent.position = controller.player.getCurrentPosition();
        PlayerLayoutBinding playerLayoutBinding = controller.playerService.sleepTimerController;
        if (playerLayoutBinding != null) {
            playerLayoutBinding.onPlayerProgress(playerProgressEvent);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onTracksChanged(Tracks tracks) {
        AudioPlayerController controller = this.playerController;
        AudioPlayerService playService = controller.playerService;
        Player.Listener.super.onTracksChanged(tracks);
        java.util.ListIterator groupIterator = tracks.getGroups().listIterator(0);
        // chapters stays null until the first ChapterFrame is met in any group, so tracks without
        // chapter frames fall through to the URL path.
        EpisodeChapter chapters = null;
        while (groupIterator.hasNext()) {
            Tracks.Group trackGroup = (Tracks.Group) groupIterator.next();
            Logger2 logger = Logger4.logger;
            logger.setTag("AP");
            logger.info(StringFormatter2.formatIntWithPrefix(trackGroup.getType(), "onTracksChanged: trackGroup.type = "));
            int length = trackGroup.length;
            for (int index = 0; index < length; index++) {
                Metadata metadata = trackGroup.getTrackFormat(index).metadata;
                Logger2 metadataLogger = Logger4.logger;
                metadataLogger.setTag("AP");
                metadataLogger.info("onTracksChanged: " + metadata);
                if ((metadata != null ? metadata.length() : 0) > 0) {
                    int entryCount = metadata.length();
                    for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                        Metadata.Entry entry = metadata.get(entryIndex);
                        // Chapter frames from every group and track go into this one
                        // EpisodeChapter, which is created once and tagged with the current
                        // episode and podcast ids.
                        if (entry instanceof ChapterFrame) {
                            if (chapters == null) {
                                chapters = new EpisodeChapter();
                                Episode currentEpisode = controller.getCurrentEpisode();
                                chapters.setEpiId(currentEpisode != null ? currentEpisode.getId() : null);
                                Episode currentEpisode2 = controller.getCurrentEpisode();
                                chapters.setPdcId(currentEpisode2 != null ? currentEpisode2.getPodcastId() : null);
                            }
                            ChapterFrame chapterFrame = (ChapterFrame) entry;
                            // Each chapter starts untitled, with its frame's id and its start and
                            // end times in milliseconds; the title comes from the sub-frames
                            // below.
                            ChapterItem chapterItem = new ChapterItem(chapterFrame.chapterId, null, chapterFrame.startTimeMs, chapterFrame.endTimeMs);
                            Logger4.debug("entry is chapter frame: " + entry);
                            Logger4.debug(StringFormatter2.formatChapterInfo(chapterFrame.startTimeMs, "entry is chapter frame: chapter id = ", chapterFrame.chapterId,
                                    ", startTimeMs = ", ", endTimeMs = ").append(chapterFrame.endTimeMs)
                                    .append(", subFrameCount = ").append(chapterFrame.getSubFrameCount()).toString());
                            int subFrameCount = chapterFrame.getSubFrameCount();
                            for (int subIndex = 0; subIndex < subFrameCount; subIndex++) {
                                Id3Frame subFrame = chapterFrame.getSubFrame(subIndex);
                                Logger4.debug(StringConcat.concat("entry is chapter frame: subFrameId = ", subFrame.id));
                                // Each text sub-frame sets the title to its first value, so when a
                                // chapter has several text sub-frames the last one wins.
                                if (subFrame instanceof TextInformationFrame) {
                                    TextInformationFrame textFrame = (TextInformationFrame) subFrame;
                                    Object value = textFrame.values.get(0);
                                    String description = textFrame.description;
                                    Logger4.debug("entry is chapter frame: value = " + value + ", description = " + description);
                                    chapterItem.setTitle(textFrame.values.get(0));
                                }
                                Logger4.debug("entry is chapter frame: subFrameContent = " + subFrame);
                            }
                            chapters.getChapters().add(chapterItem);
                        }
                    }
                }
            }
        }
        // Embedded chapters take priority: when at least one was found, they go to the service and
        // the chapters URL is not used.
        if (chapters != null && !chapters.getChapters().isEmpty()) {
            playService.updateChapters(chapters);
            return;
        }
        // no embedded chapters: load them from the episode's chapters url, off the main thread, and hand them to the
        // service, which sends them to the player screens
        Episode playingEpisode = controller.getCurrentEpisode();
        // With no chapters URL nothing is loaded, and the service's current chapters are left as
        // they are.
        if (!TextUtils.isEmpty(playingEpisode != null ? playingEpisode.getChaptersUrl() : null)) {
            Object[] objArr = new Object[1];
            Episode episode = controller.getCurrentEpisode();
            objArr[0] = episode.getId();
            Logger4.debug("load chapters: episode id = %s", objArr);
            kotlinx.coroutines.Job cancelableJob = playService.chapterJob;
            // Any earlier chapter job is cancelled before the new one is stored, so a load for a
            // previous item does not keep running next to the new one.
            if (cancelableJob != null) {
                cancelableJob.cancel(null);
            }
            playService.chapterJob = TaskUtils.launchCoroutineDefault(playService.getPlayerScope(), kotlinx.coroutines.Dispatchers.getIO(), null, (scope, continuation) -> {
                // ComputeBlock is invoked in place inside this IO coroutine, and its result goes
                // straight to updateChapters.
                playService.updateChapters((EpisodeChapter) new ComputeBlock(playService, episode, null, 8).invoke(scope, continuation));
                return kotlin.Unit.INSTANCE;
            }, 2);
        }
    }
}
