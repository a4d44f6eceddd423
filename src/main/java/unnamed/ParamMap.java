/*
 * Holds the HashMap given to the constructor, storing the same reference.
 */
package unnamed;

import java.util.HashMap;

public final class ParamMap {
    public final /* synthetic */ HashMap params;

    public ParamMap(HashMap hashMap) {
        this.params = hashMap;
    }
}
