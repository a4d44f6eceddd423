/*
 * Gson type token capturing FollowUsersList as the generic type to deserialize.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.json.FollowUsersList;

class FollowUsersListType2 extends TypeToken<FollowUsersList> {
    public FollowUsersListType2() {
    }
}
