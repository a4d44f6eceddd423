/*
 * Robolectric tests for the list of users someone follows and for a user's own page. The tests log
 * in, build the follow state on the server (seed data, sign-ups made with signup, follows made
 * through Device.call), then open the screen with the intent extras the app uses. Rows are forced
 * into existence by measuring and laying out the RecyclerView by hand, because no window lays them
 * out. Results are checked on the screen through Device.await and on the server through the same
 * Device.call endpoints.
 */
package com.elrinix.app.podcast.personalcenter;

import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.model.TokenInfo;
import unnamed.FollowHelper;
import unnamed.UserSessionHelper;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.personalcenter.FollowedUsersListActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApiClient;
import unnamed.TokenStorage;
import unnamed.UserProfileCache;

/** S9: after log-in the list of users one follows shows those followed on the server; its follow button unfollows there. */
@RunWith(RobolectricTestRunner.class)
public class FollowedUsersListTest {
    @Test
    public void theFollowedUserIsListedAndUnfollowedFromTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both credentials are null here; the login is done below through the app's own log-in
        // path instead.
        Device.freshLogin(null, null);
        TokenInfo login = Device.token("maria@example.org", "listen2024");
        String token = login.getAccess_token();
        // the app's log-in: its following sync keeps the users Maria follows on the server (Tom, seed) as followed
        UserSessionHelper.handleLogin("maria@example.org", login, app);
        // The list is opened only after the cached followings hold one user, so the row's follow
        // button reflects that sync.
        Device.await("the followed users synced", () -> FollowHelper.getCachedFollowings().size() == 1);

        // As the account tab opens it (MediaUtils.openFollowedUsersList): type 0, the users followed.
        Intent intent = new Intent(app, FollowedUsersListActivity.class).putExtra("type", 0).putExtra("user_id", 101).putExtra("user_id_tag", "u101");
        FollowedUsersListActivity screen = Robolectric.buildActivity(FollowedUsersListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Device.await("Tom's row", () -> row(list) != null && "Tom Baker".contentEquals(((TextView) row(list).findViewById(R.id.tv_user_nickname)).getText()));
        // The row's follow button must read as already following before it is tapped, otherwise
        // the tap would follow instead of unfollow.
        assertEquals(screen.getString(R.string.following), ((TextView) row(list).findViewById(R.id.ccbFollow)).getText().toString());

        row(list).findViewById(R.id.ccbFollow).performClick();
        // The lambda wraps Device.call's checked exception in an AssertionError, because the
        // predicate cannot throw one.
        Device.await("the unfollow on the server", () -> {
            try {
                return Device.call("users/101/followingUsers", token, null).getAsJsonArray("users").size() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void theNextPageOfFollowedUsersStartsAfterTheShownOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = TokenStorage.getAccessToken(Device.freshLogin("maria@example.org", "listen2024"));
        // Maria follows Tom (seed) and 21 readers: a first page of 20 users, then Reader 20 and Reader 21.
        for (int i = 1; i <= 21; i++) {
            String email = "reader" + i + "@example.org";
            // Each sign-up is made synchronously with toBlocking().first(), so the new user exists
            // before its id is looked up.
            ApiClient.getService().signup(email, "reading2024", "Reader " + i, "mobile_app", "android", "", "Robolectric", "uuid-1",
                    "android", "15", "DE", "en").toBlocking().first();
            // The follow request's body is form-encoded, with the new user's id read from the
            // server's users table.
            Device.call("users/followUser", token, "user_id=" + Device.row("users", "email", email).get("id").getAsInt());
        }

        Intent intent = new Intent(app, FollowedUsersListActivity.class).putExtra("type", 0).putExtra("user_id", 101).putExtra("user_id_tag", "u101");
        FollowedUsersListActivity screen = Robolectric.buildActivity(FollowedUsersListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter holds exactly the first page before any scroll, 20 of the 22 followed users.
        Device.await("the first page", () -> screen.mAdapter.getData().size() == 20);
        // Scrolled to its end, the list asks for the next page.
        Device.await("the second page", () -> {
            list.measure(0, 0);
            // A 40000-pixel-tall layout places every loaded row, so the last one is reached and
            // the list asks for the next page; the measure and layout are repeated on each poll
            // because new data adds rows.
            list.layout(0, 0, 1080, 40000);
            return screen.mAdapter.getData().size() > 20;
        });
        Device.await("Reader 20 and Reader 21 listed", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 40000);
            // The last two readers appear only if the second page starts after the 20 shown and is
            // appended to them.
            return Device.shows(list, "Reader 20") && Device.shows(list, "Reader 21");
        });
    }

    /** A user's page shows him followed when the signed-in user is among his followers past the first 1000. */
    @Test
    public void aUserFollowedAfterHisFirstThousandFollowersShowsAsFollowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = TokenStorage.getAccessToken(Device.freshLogin("maria@example.org", "listen2024"));
        // Loads the signed-in user's own profile into the app's cache, as the home screen does,
        // before the other user's page opens.
        UserProfileCache.fetchUserProfile(0, "", true); // Maria's own profile, as home loads it
        // Tom's followers: Ana (seed), 1000 readers, then Maria (her seed follow made again last).
        Device.call("users/unfollowUser", token, "user_id=102");
        for (int i = 1; i <= 1000; i++) {
            TokenInfo reader = ApiClient.getService().signup("fan" + i + "@example.org", "reading2024", "Fan " + i, "mobile_app", "android", "",
                    "Robolectric", "uuid-1", "android", "15", "DE", "en").toBlocking().first();
            Device.call("users/followUser", reader.getAccess_token(), "user_id=102");
        }
        Device.call("users/followUser", token, "user_id=102");

        Intent intent = new Intent(app, PodcasterCenterActivity.class).putExtra("user_id", 102).putExtra("id_tag", "u102");
        PodcasterCenterActivity page = Robolectric.buildActivity(PodcasterCenterActivity.class, intent).setup().get();
        // The button is checked only once userData is set, so it reflects the loaded profile
        // rather than the screen's initial state.
        Device.await("Tom's page", () -> page.userData != null);
        assertEquals(page.getString(R.string.following), page.mBinding.btnFollow.getText().toString());
    }

    /**
     * Measure and layout at a phone-sized 1080×1920 make the RecyclerView create its child views;
     * returns the first row, or null while the list is empty.
     */
    private static View row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount() == 0 ? null : list.getChildAt(0);
    }
}
