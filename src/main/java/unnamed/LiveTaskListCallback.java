/*
 * Gson type token that captures the full LiveTaskListResult type for deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;

class LiveTaskListCallback extends TypeToken<LiveTaskListResult> {
    public LiveTaskListCallback() {
    }
}
