package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds the episode search view model for one podcast, whichever class is asked for. */
public final class EpisodeSearchViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String podcastId;

    public EpisodeSearchViewModelFactory(Application application, String podcastId) {
        this.application = application;
        this.podcastId = podcastId;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new EpisodeSearchViewModel(application, podcastId);
    }
}
