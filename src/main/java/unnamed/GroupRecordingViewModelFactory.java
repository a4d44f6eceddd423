/*
 * Holds a finished group recording's channel, recording directory, live task id and application.
 * `create` builds a `SingleTrackUploadViewModel` from them for whatever class is requested.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds GroupRecordingEndActivity's SingleTrackUploadViewModel: the track files in recordingDir
 * are uploaded to the session (liveTaskId, channelId).
 */
public final class GroupRecordingViewModelFactory implements ViewModelProvider.Factory {
    private final String channelId;
    private final String recordingDir;
    private final String liveTaskId;
    private final long duration;
    private final Application application;

    public GroupRecordingViewModelFactory(String channelId, String recordingDir, String liveTaskId, long duration, Application application) {
        this.channelId = channelId;
        this.recordingDir = recordingDir;
        this.liveTaskId = liveTaskId;
        this.duration = duration;
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is not checked. The unchecked cast means asking for any type
        // `SingleTrackUploadViewModel` is not fails with `ClassCastException` where the caller
        // uses the result.
        return (T) new SingleTrackUploadViewModel(recordingDir, channelId, liveTaskId, application);
    }
}
