package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds the AI screen's PlayerViewModel for the podcast it publishes to (id and id tag). */
public final class AiStateViewModelFactory implements ViewModelProvider.Factory {
    public final String podcastId;
    public final String podcastIdTag;

    public AiStateViewModelFactory(String podcastId, String podcastIdTag) {
        this.podcastId = podcastId;
        this.podcastIdTag = podcastIdTag;
    }

    @Override
    public final ViewModel create(Class aClass) {
        aClass.getClass();
        return new PlayerViewModel(this.podcastId, this.podcastIdTag);
    }
}
