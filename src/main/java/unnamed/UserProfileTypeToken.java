package unnamed;

import com.elrinix.app.podcast.model.UserProfile;
import com.google.gson.reflect.TypeToken;

/** The Gson type of one cached user profile. */
public final class UserProfileTypeToken extends TypeToken<UserProfile> {
}
