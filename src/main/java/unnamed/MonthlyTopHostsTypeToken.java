package unnamed;

import com.elrinix.app.podcast.model.json.MonthlyTopHostsResult;
import com.google.gson.reflect.TypeToken;

/** The Gson type of the cached monthly top hosts. */
public final class MonthlyTopHostsTypeToken extends TypeToken<MonthlyTopHostsResult> {
}
