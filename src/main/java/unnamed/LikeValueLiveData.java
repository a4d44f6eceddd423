package unnamed;

import java.util.ArrayList;

/**
 * One live "liked" flag per item, by position; a failed like request resets its item's flag.
 */
public final class LikeValueLiveData {
    public final ArrayList liveValues = new ArrayList();
}
