/*
 * Builds a LiveAudioViewModel from the application, a source id and name, live and auto-play
 * flags, and a task result, all captured at construction. create ignores the requested class and
 * returns a new instance on every call, so it should only be asked for a class that a
 * LiveAudioViewModel satisfies.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elrinix.app.podcast.model.json.LiveTaskResult;

public final class LiveTaskViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public final Application application;
    public final String sourceId;
    public final String sourceName;
    public final boolean isLive;
    public final boolean autoPlay;
    public final LiveTaskResult taskResult;

    public LiveTaskViewModelFactory(Application application, String sourceId, String sourceName, boolean isLive, boolean autoPlay, LiveTaskResult liveTaskResult) {
        super(application);
        this.application = application;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.isLive = isLive;
        this.autoPlay = autoPlay;
        this.taskResult = liveTaskResult;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        return new LiveAudioViewModel(this.application, this.sourceId, this.sourceName, this.isLive, this.autoPlay, this.taskResult);
    }
}
