package unnamed;

import androidx.collection.ArraySet;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.Episode;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public final class ToggleViewModel extends ViewModelBase {
    public final ArraySet selectedIds;
    public final LazyValue repository = new LazyValue(new ValueInitializer(3));
    /**
     * Starts at FALSE so that toggleFlag never unboxes a null value.
     */
    public final MutableLiveData toggleState = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData result = new MutableLiveData<>();

    public ToggleViewModel() {
        this.selectedIds = new ArraySet<>();
    }

    public final MutableLiveData getToggleState() {
        return this.toggleState;
    }

    public final MutableLiveData getResult() {
        return this.result;
    }

    public final void toggleFlag() {
        MutableLiveData mutableLiveData = this.toggleState;
        Boolean bool = (Boolean) mutableLiveData.getValue();
        // The read and the write are separate steps. LiveData.setValue must run on the main
        // thread.
        mutableLiveData.setValue(Boolean.valueOf(!bool.booleanValue()));
    }

    /** Reads the queue's episodes from the database, in the queue's order, into result. */
    public final void buildResultData(List<String> episodeIds) {
        ArrayList<Episode> episodes = new ArrayList<>();
        for (String episodeId : episodeIds) {
            try {
                Episode episode = DatabaseManager.findEpisode(episodeId);
                if (episode != null) {
                    episodes.add(episode);
                }
            } catch (DbException e) {
                Logger4.error("load playing list episode failed: %s", e);
            }
        }
        result.postValue(episodes);
    }
}
