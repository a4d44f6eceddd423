/*
 * Holds the state for the trending podcasts screen: loading, error and result LiveData, a list of
 * pending ids, the last TrendingPodcastIdsResult, and a BgMusicService(0) field named mutex.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.json.TrendingPodcastIdsResult;

import java.util.ArrayList;

public final class TrendingPodcastsViewModel extends ViewModelBase {
    public final BgMusicService mutex = new BgMusicService(0);
    /**
     * Loading starts as true, while error and result start with no value.
     */
    public final MutableLiveData loading = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData error = new MutableLiveData();
    public final MutableLiveData result = new MutableLiveData();
    public final ArrayList pendingIds = new ArrayList();
    public TrendingPodcastIdsResult trendingIds;
}
