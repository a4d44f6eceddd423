/*
 * Immutable event carrying a user id, which may be null, and whether that user is now followed.
 * The constructor takes followed first and userId second.
 */
package unnamed;

public final class FollowUserEvent {
    public final Integer userId;
    public final boolean followed;

    public FollowUserEvent(boolean followed, Integer userId) {
        this.userId = userId;
        this.followed = followed;
    }

    @Override
    public final String toString() {
        return "FollowUserEvent(userId=" + this.userId + ", followed=" + this.followed + ")";
    }
}
