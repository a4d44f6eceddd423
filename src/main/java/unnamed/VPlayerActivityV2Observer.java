/*
 * Observer callback for the video player screen, where each instance handles one kind of update
 * chosen by caseId. The updates are the podcast, session events, the episode id that needs a
 * premium hint, media metadata, playback state and the media controller. Each case writes into
 * activity fields or calls activity methods, and every case returns Unit. Session events drive the
 * cellular warning dialog and closing the screen. Metadata starts loading an episode through the
 * view model. Playback state keeps the player view attached to the active player and records the
 * playback speed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;

import androidx.media3.ui.PlayerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;

public final class VPlayerActivityV2Observer implements Function1 {
    public final VPlayerActivityV2 activity;
    /**
     * 0 is the podcast, 1 a session event, 2 the premium hint episode id, 3 metadata and 4
     * playback state; any other value treats the result as the media controller.
     */
    public final int caseId;

    public VPlayerActivityV2Observer(VPlayerActivityV2 activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        VPlayerActivityV2 activity = this.activity;

        Unit unit = Unit.INSTANCE;

        switch (this.caseId) {
            case 0:
                activity.podcast = (Podcast) result;
                // Runs after the podcast is stored, so the hint update sees the new value.
                activity.updatePatronHint();
                return unit;
            case 1:
                {
                    SessionEvent2 sessionEvent = (SessionEvent2) result;
                    Logger4.d("v player activity v2 session event is changed: %s", sessionEvent != null ? sessionEvent.name : null);
                    // A null event is only logged, and an event with any other name does nothing.
                    if (sessionEvent != null) {
                        String eventStr = sessionEvent.name;
                        if (eventStr.equals("confirm_cellular_streaming")) {
                            Logger4.d("confirm cellular and play: %b", activity.flag);
                            // activity.flag is set before the dialog shows and is never cleared
                            // here, so the cellular warning appears at most once per activity.
                            if (!activity.flag) {
                                activity.flag = true;
                                AppUtils2.dialogWithOkCancel(activity, activity.getString(R.string.cellular_warning), true, new DialogClickListener6(26), new DialogClickHandler(activity, 21))
                                        .setOnDismissListener(new DialogDismissHandler(activity, 14));
                            }
                        } else if (eventStr.equals("playlist_completed")) {
                            activity.closeScreen();
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    String eventId = (String) result;
                    // The hint shows only when the id equals the current episode's id. A null id,
                    // a missing episode or a different id hides the hint view instead.
                    if (eventId != null) {
                        Episode episode = activity.episode;
                        if (Intrinsics.areEqual(episode != null ? episode.getId() : null, eventId)) {
                            activity.showPremiumHint();
                            return unit;
                        }
                    }
                    View hintView = activity.premiumHintView;
                    if (hintView != null) {
                        // 8 is View.GONE, so the hidden view also takes no layout space.
                        hintView.setVisibility(8);
                    }
                    return unit;
                }
            case 3:
                {
                    MediaMetadataCompat metadata = (MediaMetadataCompat) result;
                    if (metadata != null) {
                        String episodeId = metadata.getString("android.media.metadata.MEDIA_ID");
                        String episodeIdTag = metadata.getString("android.media.metadata.COMPOSER");
                        Logger4.d("v player activity v2 on metadata changed: episode id = %s, episode id tag = %s", episodeId, episodeIdTag);
                        // Ids that are empty, missing or equal to the null_episode_id placeholder
                        // start no load. The value read from the COMPOSER key is passed along as
                        // the tag.
                        if (!"null_episode_id".equals(episodeId) && !TextUtils.isEmpty(episodeId)) {
                            activity.getViewModel().loadEpisode(episodeId, episodeIdTag);
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    PlaybackStateCompat playbackState = (PlaybackStateCompat) result;
                    Logger4.d("v player activity v2 playing  state = %s", PlaybackStateUtils.getCompatStateName(playbackState));
                    if (playbackState != null) {
                        CharSequence errorMessage = playbackState.getErrorMessage();
                        if (!TextUtils.isEmpty(errorMessage)) {
                            AppUtils2.showToastIfNotNull(activity, errorMessage.toString());
                        }
                        // Playing or buffering: make sure the view shows the current player.
                        if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING || playbackState.getState() == PlaybackStateCompat.STATE_BUFFERING) {
                            if (!Intrinsics.areEqual(((PlayerView) activity.mBinding.playerView).getPlayer(), activity.getPlayer())) {
                                Logger4.d("switch to current player");
                                ((PlayerView) activity.mBinding.playerView).setPlayer(activity.getPlayer());
                            }
                            // Runs for every playing or buffering state, whether or not the player
                            // was swapped.
                            activity.updatePlayerViewForCast();
                        }
                        Logger2 logger = Logger4.instance;
                        logger.tag("VPlayerActivityV2");
                        logger.log("refreshViewByPlaybackState state = %s, error code = %d, error msg = %s", playbackState,
                                playbackState.getErrorCode(), playbackState.getErrorMessage());
                        // The speed is stored for every non-null state, including paused and error
                        // states.
                        activity.playbackSpeed = playbackState.getPlaybackSpeed();
                        // This second toast is skipped whenever a premium hint view exists.
                        if (playbackState.getErrorMessage() != null && activity.premiumHintView == null) {
                            CharSequence errorMessage1 = playbackState.getErrorMessage();
                            AppUtils2.showToastIfNotNull(activity, errorMessage1 != null ? errorMessage1.toString() : null);
                        }
                    }
                    return unit;
                }
            default:
                // A null result is stored as well, which clears the controller.
                activity.mediaController = (MediaControllerCompat) result;
                return unit;
        }
    }
}
