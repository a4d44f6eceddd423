package unnamed;

import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.google.gson.reflect.TypeToken;

/** The Gson type of one RTM message of the live room. */
public final class RtmMessageWrapperToken extends TypeToken<RtmMessageWrapper> {
}
