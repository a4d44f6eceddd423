package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.Episode;

/**
 * Process-wide episode changes that list screens observe: likeChanges carries an episode that was
 * liked, deleteChanges one that was removed.
 */
public final class EventHolder {
    public static final MutableLiveData<Episode> likeChanges = new MutableLiveData<>();
    public static final MutableLiveData<Episode> deleteChanges = new MutableLiveData<>();

    private EventHolder() {
    }
}
