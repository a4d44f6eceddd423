/*
 * Builds the ended-live screen's LiveTaskViewModel with the application and LiveTask it needs,
 * since a factory that takes no arguments cannot pass them.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elrinix.app.podcast.model.LiveTask;

/** Builds the ended-live screen's LiveTaskViewModel for the task it shows. */
public final class LiveAudioEndViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final LiveTask liveTask;

    public LiveAudioEndViewModelFactory(Application application, LiveTask liveTask) {
        this.application = application;
        this.liveTask = liveTask;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked. Each call returns a new model with the stored application and
        // task.
        return (T) new LiveTaskViewModel(application, liveTask);
    }
}
