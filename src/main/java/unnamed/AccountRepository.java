package unnamed;

import com.elrinix.app.podcast.model.json.UserProfileInfo;

/** The signed-in account's profile for the live create flow, through UserProfileCache. */
public final class AccountRepository {
    /** The profile of user n (0 = the signed-in user), from the cache when it holds one. */
    public static UserProfileInfo loadUserProfileInfo(int n, String idTag) {
        return UserProfileCache.fetchUserProfile(n, idTag, false);
    }

    /** Reloads the signed-in user's profile from the server into the cache. */
    public static void refresh() {
        UserProfileCache.fetchUserProfile(0, "", true);
    }
}
