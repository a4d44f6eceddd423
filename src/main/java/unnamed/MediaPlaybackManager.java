/*
 * Holds app-wide playback state as static LiveData and routes playback commands to the audio
 * player service through a media controller. connect opens a media browser to the service. The
 * command methods read the controller from controllerLiveData and do nothing, or only log, while
 * it is empty, so commands take effect only once something has set it. Before a new episode or a
 * restored playlist starts, the playback state, queue, media ID and subtitle values are cleared so
 * observers do not show the previous item. The three status flags are merged into anyFlagLiveData.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.player.AudioPlayerService;

import java.util.Arrays;

public abstract class MediaPlaybackManager {
    /**
     * Replaced on each connect call; null until the first one.
     */
    public static MediaBrowserCompat browser;
    public static final LazyValue dispatcher;
    /**
     * Holds the MediaControllerCompat that every command method reads. It starts with no value, so
     * commands sent before it is set are dropped or logged.
     */
    public static final MutableLiveData controllerLiveData;
    public static final MutableLiveData mediaIdLiveData;
    public static final MutableLiveData playbackStateLiveData;
    public static final MutableLiveData loadingLiveData;
    public static final MutableLiveData queueLiveData;
    public static final MutableLiveData subtitleLiveData;
    public static final MutableLiveData playDurationLiveData;
    public static final MutableLiveData positionLiveData;
    public static final MutableLiveData nameLiveData;
    public static final MutableLiveData bufferLiveData;
    public static final MutableLiveData speedLiveData;
    /**
     * Three Boolean flags, each starting at false, combined by anyFlagLiveData.
     */
    public static final MutableLiveData[] statusFlags;
    public static final MutableLiveData durationLiveData;
    public static final MutableLiveData progressLiveData;
    /**
     * Starts at false and is updated by a LiveDataFlagCombiner each time one of the three flags
     * changes.
     */
    public static final MediatorLiveData anyFlagLiveData;
    public static final MutableLiveData repeatModeLiveData;
    public static boolean loadEpisode;
    public static final MediaSessionCallback eventHandler;

    static {
        LazyFactory factory = new LazyFactory(7);
        dispatcher = new LazyValue(factory);
        controllerLiveData = new MutableLiveData<>();
        mediaIdLiveData = new MutableLiveData<>();
        playbackStateLiveData = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
        queueLiveData = new MutableLiveData<>();
        subtitleLiveData = new MutableLiveData<>();
        playDurationLiveData = new MutableLiveData<>();
        positionLiveData = new MutableLiveData<>();
        // Unlike the fields above it, this starts with an empty string rather than no value.
        nameLiveData = new MutableLiveData<>("");
        bufferLiveData = new MutableLiveData<>();
        speedLiveData = new MutableLiveData<>();
        MutableLiveData[] flags = new MutableLiveData[3];
        for (int index = 0; index < 3; index++) {
            flags[index] = new MutableLiveData<>(Boolean.FALSE);
        }
        statusFlags = flags;
        durationLiveData = new MutableLiveData<>();
        progressLiveData = new MutableLiveData<>();
        // Combines the three flag sources into one observable value
        MediatorLiveData mediator = new MediatorLiveData<>(Boolean.FALSE);
        // Each updater is given the index of the flag it watches (0, 1, 2), so this order must
        // match statusFlags.
        MutableLiveData firstFlag = statusFlags[0];
        LiveDataFlagCombiner firstUpdater = new LiveDataFlagCombiner(mediator, 0);
        mediator.addSource(firstFlag, new ObserverWrapper(firstUpdater, 4));
        MutableLiveData secondFlag = statusFlags[1];
        LiveDataFlagCombiner secondUpdater = new LiveDataFlagCombiner(mediator, 1);
        mediator.addSource(secondFlag, new ObserverWrapper(secondUpdater, 4));
        MutableLiveData thirdFlag = statusFlags[2];
        LiveDataFlagCombiner thirdUpdater = new LiveDataFlagCombiner(mediator, 2);
        mediator.addSource(thirdFlag, new ObserverWrapper(thirdUpdater, 4));
        anyFlagLiveData = mediator;
        new MutableLiveData<>(Long.valueOf(1800000L));
        // Starts at 0, so observers get a value before any mode is chosen.
        repeatModeLiveData = new MutableLiveData<>(Integer.valueOf(0));
        loadEpisode = true;
        eventHandler = new MediaSessionCallback();
    }

    public static void connect(Context context) {
        // Names the player service by this app's package and the service class, so the browser
        // binds to it.
        ComponentName componentName = new ComponentName(context.getPackageName(), AudioPlayerService.class.getName());
        PlayerConnectionCallback callback = new PlayerConnectionCallback(context);
        // The browser is built on the application context so it does not hold an activity. Each
        // call disconnects any previous browser and replaces it with a new connection.
        if (browser != null) {
            browser.disconnect();
        }
        browser = new MediaBrowserCompat(context.getApplicationContext(), componentName, callback, (Bundle) null);
        // Connecting is asynchronous; the outcome arrives through PlayerConnectionCallback, not
        // from this call.
        browser.connect();
    }

    public static void playEpisode(Activity activity, String episodeId, String sourceId) {
        // Starts a single episode, with no playlist IDs and not marked as downloaded.
        launchPlayback(activity, episodeId, sourceId, null, false);
    }

    public static void launchPlayback(Activity activity, String episodeId, String sourceId, String[] playlistIds, boolean isDownloaded) {
        int appFlag = App.state;
        // Launched on the scope returned by the App's getApplicationScope, with the episode,
        // activity, source, playlist and downloaded flag handed over unchanged.
        TaskUtils.launch(App.from(activity).getApplicationScope(), null, null, new PlayEpisodeCoroutine(episodeId, activity, sourceId, playlistIds, isDownloaded), 3);
    }

    public static void playFromMediaId(String episodeId, String episodeIdTag, String[] episodeIds, boolean isDownloaded) {
        // The four values are cleared before the request so observers do not keep the previous
        // episode's state. They are cleared even when no controller is set and nothing is played.
        playbackStateLiveData.setValue(null);
        queueLiveData.setValue(null);
        mediaIdLiveData.setValue(null);
        subtitleLiveData.setValue(null);
        AppLog.debug("play by media id: %s, %s, %s, %b", episodeId, episodeIdTag, Arrays.toString(episodeIds), isDownloaded);
        Bundle bundle = new Bundle();
        bundle.putString("episode_id", episodeId);
        bundle.putString("episode_id_tag", episodeIdTag);
        // A null playlist leaves the episode_ids key out of the bundle.
        if (episodeIds != null) {
            bundle.putStringArray("episode_ids", episodeIds);
        }
        bundle.putBoolean("episode_is_downloaded", isDownloaded);
        MediaControllerCompat controller = (MediaControllerCompat) controllerLiveData.getValue();
        if (controller != null) {
            MediaControllerCompat.TransportControls controls = controller.getTransportControls();
            if (controls != null) {
                // The episode ID is passed both as the media ID and inside the extras under
                // episode_id.
                controls.playFromMediaId(episodeId, bundle);
            }
        }
    }

    public static void restoreLastPlaylist() {
        MutableLiveData mutableLiveData = playbackStateLiveData;
        PlaybackStateCompat value = (PlaybackStateCompat) mutableLiveData.getValue();
        AppLog.debug("restore last playlist = %d", value == null ? null : Integer.valueOf(value.getState()));
        // Restore goes on only when the state is null, STATE_NONE or STATE_STOPPED. For example,
        // STATE_PLAYING fails both checks below, so the method returns early.
        if (mutableLiveData.getValue() != null) {
            PlaybackStateCompat value2 = (PlaybackStateCompat) mutableLiveData.getValue();
            if (value2 == null || value2.getState() != PlaybackStateCompat.STATE_NONE) {
                PlaybackStateCompat value3 = (PlaybackStateCompat) mutableLiveData.getValue();
                if (value3 == null || value3.getState() != PlaybackStateCompat.STATE_STOPPED) {
                    return;
                }
            }
        }
        LiveData liveData = controllerLiveData;
        if (liveData.getValue() != null) {
            AppLog.debug("controller isn't null, restore last playlist now.");
            // Clears the same four values as playFromMediaId before asking the service to resume
            // the last history.
            mutableLiveData.setValue(null);
            queueLiveData.setValue(null);
            mediaIdLiveData.setValue(null);
            subtitleLiveData.setValue(null);
            MediaControllerCompat value4 = (MediaControllerCompat) liveData.getValue();
            if (value4 != null) {
                MediaControllerCompat.TransportControls controls = value4.getTransportControls();
                if (controls != null) {
                    // The resume request is a custom action string sent with null extras.
                    controls.sendCustomAction("com.elrinix.app.podcast.audioplayer.resumelasthistory", (Bundle) null);
                    return;
                }
                return;
            }
            return;
        }
        // Without a controller nothing is cleared or sent; the call only logs.
        AppLog.debug("controller is null, can not restore last playlist");
    }

    public static void sendCommand(String command, Bundle params, ResultReceiver cb) {
        // Unlike sendCustomAction, this logs a missing controller as an error instead of ignoring
        // it.
        if (controllerLiveData.getValue() != null) {
            MediaControllerCompat controller = (MediaControllerCompat) controllerLiveData.getValue();
            if (controller != null) {
                controller.sendCommand(command, params, cb);
                return;
            }
            return;
        }
        AppLog.error("service has not been connected");
    }

    public static void sendCustomAction(String action, Bundle params) {
        MediaControllerCompat value = (MediaControllerCompat) controllerLiveData.getValue();
        // A missing controller or missing transport controls makes this call do nothing, without
        // logging.
        if (value != null) {
            MediaControllerCompat.TransportControls controls = value.getTransportControls();
            if (controls != null) {
                controls.sendCustomAction(action, params);
            }
        }
    }
}
