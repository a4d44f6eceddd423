package unnamed;

import com.elrinix.app.podcast.model.LastLiveTaskData;
import com.google.gson.reflect.TypeToken;

/** The Gson type of the last live room the user was in. */
public final class LastLiveTaskTypeToken extends TypeToken<LastLiveTaskData> {
}
