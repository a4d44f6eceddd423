/*
 * Captures FollowUsersList as a Gson TypeToken subclass for typed deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.json.FollowUsersList;

class FollowUsersListType extends TypeToken<FollowUsersList> {
    public FollowUsersListType() {}
}
