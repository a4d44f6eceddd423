/*
 * Keeps the playback screen's state in an Android view model. It holds four LazyValue fields, each
 * built from a factory object, and several MutableStateFlow fields that start with fixed defaults.
 * A random uuid string is wrapped in a flow for each instance, alongside an AiEpisodeApi instance.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.app.Application;

import java.util.UUID;

import androidx.lifecycle.DefaultLifecycleObserver;

// View model holding lazily created values and observable state.
public final class PlaybackViewModel extends AndroidViewModelBase implements DefaultLifecycleObserver {

    public final LazyValue presetState;
    public final LazyValue playbackState;
    public final LazyValue timerState;
    public final LazyValue shareState;
    public final MutableStateFlow retryCount;
    public final MutableStateFlow loadingFlag;
    public final MutableStateFlow errorMessage;
    public final MutableStateFlow lastResult;
    public final MutableStateFlow selectedChannel;
    /** The AI episode requests (pre-check, create). */
    public final AiEpisodeApi aiEpisodeApi = new AiEpisodeApi();
    /** The uuid the pre-check and the create request both send, tying the two together. */
    public final MutableStateFlow selectedOption = AppUtils2.wrapOrNull(UUID.randomUUID().toString());

    /**
     * The field initializers for aiEpisodeApi and selectedOption run after super(app) returns and
     * before the assignments below, so a fresh uuid exists before any LazyValue is built.
     */
    public PlaybackViewModel(Application app) {
        super(app);
        this.presetState = new LazyValue(new StateFactory(9));
        this.playbackState = new LazyValue(new StateFactory(10));
        // Unlike the other three holders, this factory receives the view model itself and not only
        // a number.
        this.timerState = new LazyValue(new SwitchFunction(this, 6));
        this.shareState = new LazyValue(new StateFactory(11));
        // Initial values are false for loading, null for error, last result and channel, and 0 for
        // retry count.
        Boolean bool = Boolean.FALSE;
        this.loadingFlag = AppUtils2.wrapOrNull(bool);
        this.errorMessage = AppUtils2.wrapOrNull(null);
        this.lastResult = AppUtils2.wrapOrNull(null);
        this.retryCount = AppUtils2.wrapOrNull(0);
        this.selectedChannel = AppUtils2.wrapOrNull(null);
    }
}
