/*
 * Translates player state into the media-session PlaybackStateCompat form and turns player codes
 * into readable text for logs and error messages. buildPlaybackState and buildZenPlaybackState
 * collapse the player state, the play-when-ready flag and the playing flag into one session state
 * and attach an action mask. When an error is present, they ask getErrorMessage for the text
 * stored with its code. The full builder also carries position, speed, buffered position and,
 * given metadata, three custom actions; the zen builder carries none of these. The other static
 * helpers only map ints to labels, and no state is shared.
 */
package unnamed;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;

import com.elrinix.app.podcast.R;

public abstract class PlaybackStateUtils {

    /**
     * Builds the full session state. Example: READY with playWhenReady true but playing false
     * gives STATE_PAUSED, and both true gives STATE_PLAYING. Any non-null error forces STATE_NONE,
     * even when the player is ready and playing.
     */
    public static PlaybackStateCompat.Builder buildPlaybackState(int playerState, boolean playWhenReady, boolean playing, long position, float speed, long bufferedPosition, MediaMetadataCompat metadata, int curIndex, int count, PlaybackException error) {
        long actions;
        int state;
        // The error is checked first, so it overrides every player state; STATE_ENDED and any
        // unrecognised value also fall through to STATE_NONE.
        if (error != null || playerState == Player.STATE_IDLE) {
            state = PlaybackStateCompat.STATE_NONE;
        } else if (playerState != Player.STATE_BUFFERING) {
            if (playerState != Player.STATE_READY) {
                state = PlaybackStateCompat.STATE_NONE;
            } else if (!playing || !playWhenReady) {
                state = PlaybackStateCompat.STATE_PAUSED;
            } else {
                state = PlaybackStateCompat.STATE_PLAYING;
            }
        } else {
            state = PlaybackStateCompat.STATE_BUFFERING;
        }
        // The update time comes from elapsedRealtime, so session controllers can extrapolate the
        // current position from position and speed.
        PlaybackStateCompat.Builder setState = new PlaybackStateCompat.Builder().setState(state, position, speed, SystemClock.elapsedRealtime());
        PlaybackStateCompat.Builder builder = setState.setBufferedPosition(bufferedPosition);
        // The error code and message are attached only when an error exists, which is also the
        // case that forced STATE_NONE above.
        if (error != null) {
            String errorMessage = getErrorMessage(error);
            builder.setErrorMessage(error.errorCode, errorMessage);
        }
        Logger4.log("build actions: state = " + state + ", curIndex = " + curIndex + ", count = " + count);
        // STATE_NONE gets one action mask, and PAUSED, PLAYING and BUFFERING share another, so the
        // offered actions change only between idle and active.
        if (state == PlaybackStateCompat.STATE_NONE) {
            actions = 2560L;
        } else if (state == PlaybackStateCompat.STATE_PAUSED || state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING) {
            actions = 2938L;
        } else {
            actions = 2560L;
        }
        Logger4.log("build actions: " + actions);
        builder.setActions(actions);
        // Metadata, when given, must hold a rating under the rating key, because hasHeart is
        // called on it without a null check; a missing rating throws NullPointerException.
        if (metadata != null) {
            RatingCompat rating = metadata.getRating("android.media.metadata.RATING");
            String mediaId = metadata.getString("android.media.metadata.MEDIA_ID");
            int favoriteIcon;
            // The favorite icon mirrors the heart: the pressed icon when the episode is rated, the
            // plain one otherwise, so controllers show the current favorite status.
            if (rating.hasHeart()) {
                favoriteIcon = R.mipmap.episode_like_pressed;
            } else {
                favoriteIcon = R.mipmap.episode_like;
            }
            Logger4.log("updatePlaybackState, setting Favorite custom action of music=%s, current favorite=%b ", mediaId, rating.hasHeart());
            PlaybackStateCompat.CustomAction backward = new PlaybackStateCompat.CustomAction.Builder("com.elrinix.app.podcast.audioplayer.seekback", "Rewind", R.mipmap.ic_auto_rewind).build();
            PlaybackStateCompat.CustomAction forward = new PlaybackStateCompat.CustomAction.Builder("com.elrinix.app.podcast.audioplayer.seekforward", "Fast Forward", R.mipmap.ic_auto_forward).build();
            PlaybackStateCompat.CustomAction favorite = new PlaybackStateCompat.CustomAction.Builder("com.elrinix.app.podcast.audioplayer.favorite", "Favorite", favoriteIcon).build();
            // The custom actions are added in the order rewind, fast forward, favorite, and their
            // action strings are what a controller sends back when one is chosen.
            builder.addCustomAction(backward);
            builder.addCustomAction(forward);
            builder.addCustomAction(favorite);
        }
        return builder;
    }

    /**
     * Uses the same state mapping as buildPlaybackState, written with the raw Player and
     * PlaybackStateCompat int values, but sets no buffered position, metadata or custom actions.
     * Example: playerState 2 with no error gives 6, the buffering state.
     */
    public static PlaybackStateCompat.Builder buildZenPlaybackState(int playerState, boolean playWhenReady, boolean playing, ExoPlaybackException error) {
        int state;
        if (error != null || playerState == 1) {
            state = 0;
        } else if (playerState != 2) {
            if (playerState != 3) {
                state = 0;
            } else if (!playing || !playWhenReady) {
                state = 2;
            } else {
                state = 3;
            }
        } else {
            state = 6;
        }
        // Position is reported as unknown and speed is fixed at 1.0, so controllers get no
        // progress; the action mask is one fixed value whatever the state.
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder().setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f, SystemClock.elapsedRealtime());
        if (error != null) {
            builder.setErrorMessage(error.errorCode, getErrorMessage(error));
        }
        Logger4.log("build zen actions: state = " + state);
        Logger4.log("build zen actions: 512");
        builder.setActions(512L);
        return builder;
    }

    /**
     * Each branch passes either the player error code or, for a bad HTTP status, the server's
     * response code to StringFormatter2.concat with a prefix and suffix. A null error yields "No
     * error." and an unmatched code yields "Unknown Error".
     */
    public static String getErrorMessage(PlaybackException error) {
        String errorMsg;
        Logger4.log("on error msg: type = " + (error == null ? null : Integer.valueOf(error.errorCode)));
        // The code is boxed once, so a null error stays null and skips every code comparison until
        // the null check near the end.
        Integer valueOf = error == null ? null : Integer.valueOf(error.errorCode);
        if (valueOf != null && valueOf.intValue() == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED) {
            errorMsg = "Network is unstable or server is busy. Please try again later.";
        } else if (valueOf != null && valueOf.intValue() == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT) {
            errorMsg = StringFormatter2.concat(error.errorCode, "Connection timeout(", ")");
        } else if (valueOf != null && valueOf.intValue() == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) {
            // A bad HTTP status uses the response code only when the cause is an
            // InvalidResponseCodeException; any other cause falls back to the bad-response text
            // with the player code.
            if (error.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
                Throwable cause = error.getCause();
                // The message carries the HTTP response code rather than the player error code.
                int i = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
                // 400 and 416 map to invalid episode, 401 and 403 to forbidden, 404 to not found,
                // and 500, 501 and 503 to service unavailable. Example: 403 passes 403 and the
                // forbidden prefix to concat.
                if (i != 400) {
                    if (i != 401) {
                        if (i != 403) {
                            if (i != 404) {
                                if (i != 416) {
                                    if (i != 503) {
                                        if (i == 500) {
                                            errorMsg = StringFormatter2.concat(i, "Service is not available(", ").");
                                        } else if (i == 501) {
                                            errorMsg = StringFormatter2.concat(i, "Service is not available(", ").");
                                        } else {
                                            // Any other response code, such as 502, uses the
                                            // exception's own message as the prefix.
                                            errorMsg = StringFormatter2.concat(i, cause.getMessage() + "(", ")");
                                        }
                                    } else {
                                        errorMsg = StringFormatter2.concat(i, "Service is not available(", ").");
                                    }
                                } else {
                                    errorMsg = StringFormatter2.concat(i, "Invalid episode(", ").");
                                }
                            } else {
                                errorMsg = StringFormatter2.concat(i, "This episode is not found(", ").");
                            }
                        } else {
                            errorMsg = StringFormatter2.concat(i, "Request is forbidden(", ").");
                        }
                    } else {
                        errorMsg = StringFormatter2.concat(i, "Request is forbidden(", ").");
                    }
                } else {
                    errorMsg = StringFormatter2.concat(i, "Invalid episode(", ").");
                }
            } else {
                errorMsg = StringFormatter2.concat(error.errorCode, "Bad response(", ")");
            }
        } else if (valueOf != null && (valueOf.intValue() == PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES || valueOf.intValue() == PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED)) {
            errorMsg = StringFormatter2.concat(error.errorCode, "Unsupported format(", ")");
        } else if (valueOf != null && (valueOf.intValue() == PlaybackException.ERROR_CODE_DECODING_FAILED || valueOf.intValue() == PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED || valueOf.intValue() == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED)) {
            errorMsg = StringFormatter2.concat(error.errorCode, "Decoder failed(", ")");
        } else if (valueOf != null && (valueOf.intValue() == PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE || valueOf.intValue() == PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND)) {
            errorMsg = StringFormatter2.concat(error.errorCode, "Episode not found(", ")");
        } else if (valueOf != null && valueOf.intValue() == PlaybackException.ERROR_CODE_IO_NO_PERMISSION) {
            errorMsg = StringFormatter2.concat(error.errorCode, "File no permission(", ")");
        } else if (valueOf != null && (valueOf.intValue() == PlaybackException.ERROR_CODE_IO_UNSPECIFIED || valueOf.intValue() == PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE || valueOf.intValue() == PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED)) {
            errorMsg = StringFormatter2.concat(error.errorCode, "IO error(", ")");
        } else if (valueOf == null) {
            errorMsg = "No error.";
        } else {
            errorMsg = "Unknown Error";
        }
        Logger4.log("error msg = " + errorMsg);
        return errorMsg;
    }

    /**
     * Maps the Player state ints 1 to 4 to lower-case names, the same mapping getPlayerStateLabel
     * makes with the named constants; any other value gives "Unknown".
     */
    public static String getPlayerStateName(int playerState) {
        if (playerState == 1) {
            return "idle";
        }
        if (playerState == 2) {
            return "buffering";
        }
        if (playerState == 3) {
            return "ready";
        }
        if (playerState == 4) {
            return "ended";
        }
        return "Unknown";
    }

    /**
     * Maps reasons 1 to 5 to short labels ending in a period; any other value gives "Unknown
     * reason".
     */
    public static String getPlayWhenReadyReasonName(int suppressionReason) {
        if (suppressionReason == 1) {
            return "User request.";
        }
        if (suppressionReason == 2) {
            return "Focus Loss.";
        }
        if (suppressionReason == 3) {
            return "Becoming noisy.";
        }
        if (suppressionReason == 4) {
            return "Remote.";
        }
        if (suppressionReason == 5) {
            return "End of media item.";
        }
        return "Unknown reason";
    }

    /**
     * Same labels as getPlayerStateName, but compared against the Player constants instead of
     * literals.
     */
    public static String getPlayerStateLabel(int state) {
        if (state == Player.STATE_IDLE) {
            return "idle";
        }
        if (state == Player.STATE_BUFFERING) {
            return "buffering";
        }
        if (state == Player.STATE_READY) {
            return "ready";
        }
        if (state == Player.STATE_ENDED) {
            return "ended";
        }
        return "Unknown";
    }

    /**
     * The state is read once; a null playbackState, like any state outside 0 to 11, returns
     * "Unknown". Each literal is the PlaybackStateCompat state whose name it returns, such as 7
     * for error.
     */
    public static String getCompatStateName(PlaybackStateCompat playbackState) {
        Integer state = playbackState == null ? null : Integer.valueOf(playbackState.getState());
        if (state != null && state.intValue() == 1) {
            return "Stopped";
        }
        if (state != null && state.intValue() == 2) {
            return "Pause";
        }
        if (state != null && state.intValue() == 3) {
            return "Playing";
        }
        if (state != null && state.intValue() == 0) {
            return "None";
        }
        if (state != null && state.intValue() == 7) {
            return "Error";
        }
        if (state != null && state.intValue() == 6) {
            return "Buffering";
        }
        if (state != null && state.intValue() == 8) {
            return "Connecting";
        }
        if (state != null && state.intValue() == 4) {
            return "Fast forwarding";
        }
        if (state != null && state.intValue() == 5) {
            return "Rewind";
        }
        if (state != null && state.intValue() == 10) {
            return "Skipped to next";
        }
        if (state != null && state.intValue() == 9) {
            return "Skipped to previous";
        }
        if (state != null && state.intValue() == 11) {
            return "Skipped to queue item";
        }
        return "Unknown";
    }

    /**
     * Only 0 and 1 have labels; every other reason gives "Unknown".
     */
    public static String getPauseReasonName(int pauseReason) {
        if (pauseReason == 0) {
            return "None";
        }
        if (pauseReason == 1) {
            return "Audio focus loss.";
        }
        return "Unknown";
    }

    /**
     * Only sources 1, 2 and 5 are named; 3, 4 and all other values give "Unknown".
     */
    public static String getSeekSourceName(int playerSeekSource) {
        if (playerSeekSource == 1) {
            return "seek";
        }
        if (playerSeekSource == 2) {
            return "adjustment";
        }
        if (playerSeekSource == 5) {
            return "internal";
        }
        return "Unknown";
    }

    /**
     * Returns the library's transition constant names for reasons 0 to 3, so log output matches
     * them; any other value gives a fallback name.
     */
    public static String getMediaItemTransitionReasonName(int reason) {
        if (reason == 0) {
            return "MEDIA_ITEM_TRANSITION_REASON_REPEAT";
        }
        if (reason == 1) {
            return "MEDIA_ITEM_TRANSITION_REASON_AUTO";
        }
        if (reason == 2) {
            return "MEDIA_ITEM_TRANSITION_REASON_SEEK";
        }
        if (reason == 3) {
            return "MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED";
        }
        return "MEDIA_ITEM_TRANSITION_UNKNOWN";
    }
}
