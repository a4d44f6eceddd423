package unnamed;

import com.elrinix.app.podcast.model.json.FollowUsersList;

/**
 * The empty subclass fixes FollowUsersList as i25's type argument, which stays readable by
 * reflection on the superclass.
 */
class FollowUsersListType2 extends i25<FollowUsersList> {
    public FollowUsersListType2() {
    }
}
