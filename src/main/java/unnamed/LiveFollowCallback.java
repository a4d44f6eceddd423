/*
 * Provides the steps of a profile dialog's follow flow as one Rx mapping function, with kind
 * picking the step. Step 0 turns a profile into a lookup of followed-user profiles for the
 * dialog's room. Step 1 takes that result, swaps in the fetched target profile and refreshes the
 * view. Step 2 checks the local database for whether the target is followed, and the last step
 * applies that boolean to the follow button. Every step reads or writes fields of the same
 * fragment, and steps 1 and the last return Unit because they act only through side effects.
 */
package unnamed;

import com.elrinix.app.podcast.model.FollowingUser;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.FollowedUserListResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

public final class LiveFollowCallback implements Func1 {
    // Selects which callback body runs.
    public final int kind;
    public final LiveProfileDialogFragment fragment;

    public LiveFollowCallback(LiveProfileDialogFragment liveProfileDialogFragment, int i) {
        this.kind = i;
        this.fragment = liveProfileDialogFragment;
    }

    @Override
    public final Object call(Object obj) {
        int i = this.kind;
        LiveProfileDialogFragment liveProfileDialogFragment = this.fragment;
        switch (i) {
            case 0:
                UserProfile userProfile = (UserProfile) obj;
                // Wraps the single user as a one-element FollowingUser list built from its id and
                // id tag.
                return CacheWriter.INSTANCE.getFollowedUserProfiles(liveProfileDialogFragment.getViewModel().roomId, ListUtils.arrayListOf(new FollowingUser[]{new FollowingUser(userProfile.getId(), userProfile.getId_tag())}));
            case 1:
                FollowedUserListResult followedUserListResult = (FollowedUserListResult) obj;
                // A null result, an error, or a null or empty follower list leaves the dialog
                // unchanged. Otherwise only the first follower is used.
                if (followedUserListResult != null && followedUserListResult.getError() == null) {
                    List<UserProfile> followers = followedUserListResult.getFollowers();
                    if ((followers != null ? followers.size() : 0) > 0) {
                        List<UserProfile> followers2 = followedUserListResult.getFollowers();
                        UserProfile userProfile2 = followers2 != null ? followers2.get(0) : null;
                        Integer valueOf = userProfile2 != null ? Integer.valueOf(userProfile2.getId()) : null;
                        UserProfile userProfile3 = liveProfileDialogFragment.targetProfile;
                        Integer valueOf2 = userProfile3 != null ? Integer.valueOf(userProfile3.getId()) : null;
                        Logger4.debug("live dialog profile new = " + valueOf + ", old = " + valueOf2);
                        liveProfileDialogFragment.targetProfile = userProfile2;
                        Integer valueOf3 = userProfile2 != null ? Integer.valueOf(userProfile2.getId()) : null;
                        UserProfile userProfile4 = liveProfileDialogFragment.myselfProfile;
                        // When the fetched profile is the viewer's own, the fan-club flag is taken
                        // from myselfProfile, or false if that is null. Example: a new id of 42
                        // against a myselfProfile id of 42 copies the flag, while 7 against 42
                        // keeps the fetched value.
                        if (Intrinsics.areEqual(valueOf3, userProfile4 != null ? Integer.valueOf(userProfile4.getId()) : null)) {
                            UserProfile userProfile5 = liveProfileDialogFragment.targetProfile;
                            if (userProfile5 != null) {
                                UserProfile userProfile6 = liveProfileDialogFragment.myselfProfile;
                                userProfile5.setInFanClubOfLiveRoom(userProfile6 != null && userProfile6.isInFanClubOfLiveRoom());
                            }
                        }
                        liveProfileDialogFragment.refreshProfileView();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Integer num = (Integer) obj;
                UserProfile userProfile7 = liveProfileDialogFragment.targetProfile;
                boolean z = true;
                if (userProfile7 != null) {
                    int id = userProfile7.getId();
                    // The target counts as followed only when a FollowingUser row exists with its
                    // id. No target at all counts as not followed.
                    if (DatabaseManager.getDbUtils().findById(FollowingUser.class, id) == null) {
                        z = false;
                    }
                    Logger4.debug("have followed one profile: " + z);
                } else {
                    z = false;
                }
                Logger4.debug("have followed one profile: " + z);
                return Boolean.valueOf(z);
            default:
                // A null or false input both set isFollowing to false before the button is
                // redrawn.
                liveProfileDialogFragment.isFollowing = Intrinsics.areEqual((Boolean) obj, Boolean.TRUE);
                liveProfileDialogFragment.updateFollowButton();
                return Unit.INSTANCE;
        }
    }
}
