package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.Episode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Search inside one podcast (SearchEpisodeFragment): the podcast searched, the running request,
 * the episodes the last search found and the loading state.
 */
public final class EpisodeSearchViewModel extends AndroidViewModelBase {
    public final String podcastId;
    /** Where the search requests go. */
    public final LazyValue searchState = new LazyValue<>(EpisodeRepository::new);
    /** The running search; a new search unsubscribes it first. */
    public Subscription searchSubscription;
    /** The episodes of the last search; the same list is published on every result. */
    public final ArrayList<Episode> episodes = new ArrayList<>();
    public final MutableLiveData<List<Episode>> episodesLiveData = new MutableLiveData<>();

    public EpisodeSearchViewModel(Application application, String podcastId) {
        super(application);
        this.podcastId = podcastId;
    }

    public final void setLoading(boolean loading) {
        getLoadingState().setValue(loading);
    }

    /** True while a search runs. */
    public final MutableLiveData<Boolean> searchLiveData() {
        return getLoadingState();
    }
}
