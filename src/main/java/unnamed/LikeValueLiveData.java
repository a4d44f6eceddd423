package unnamed;

import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;

/**
 * The like-value lists of a live task, one per list type (0 this live, 1 this month): the loaded
 * LikeValueList and a loading flag per type; a failed request resets its type's flag.
 */
public final class LikeValueLiveData extends ViewModelBase {
    public final ArrayList liveValues = new ArrayList();
    /** The loading flags (liveValues) under the name the list callback uses. */
    public final ArrayList likeStateMap = liveValues;
    public final ArrayList likeValueMap = new ArrayList();

    public LikeValueLiveData() {
        for (int type = 0; type < 2; type++) {
            liveValues.add(new MutableLiveData<>(Boolean.FALSE));
            likeValueMap.add(new MutableLiveData<>());
        }
    }
}
