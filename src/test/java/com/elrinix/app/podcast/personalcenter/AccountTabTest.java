/*
 * Logs in, opens home on its fifth tab and waits until the profile's nickname is shown. It then
 * checks the bio, taps the follower count and checks the intent that click starts.
 */
package com.elrinix.app.podcast.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.personalcenter.FollowedUsersListActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S7: home's account tab shows the logged-in user's profile and opens that user's followers. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
    @Test
    public void theAccountTabShowsTheProfileAndOpensTheFollowers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(4).select();

        // The nickname view is null-checked because the tab's content may not be on screen yet
        // when polling starts.
        Device.await("the profile on the account tab", () -> {
            TextView nickname = home.findViewById(R.id.tvNickname);
            return nickname != null && "Maria Keller".contentEquals(nickname.getText());
        });
        assertEquals("Morning walks, evening podcasts.", ((TextView) home.findViewById(R.id.tvBio)).getText().toString());

        // Intents that home started on its own are drained, so the next read returns only the one
        // the click started.
        while (shadowOf(app).getNextStartedActivity() != null) { } // what home opened on its own
        home.findViewById(R.id.tvFollowerCount).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FollowedUsersListActivity.class.getName(), next.getComponent().getClassName());
        // The defaults of -1 and 0 are values the test never expects, so a missing extra fails.
        assertEquals(1, next.getIntExtra("type", -1)); // the followers
        assertEquals(101, next.getIntExtra("user_id", 0));
    }
}
