/*
 * Opens a host's fan club screen with the channel, the numeric host id and its tag as extras,
 * switches its pager to the members page and waits for a known member's name to show. The listener
 * test then clicks the first member row and checks that the member's page is started with that
 * member's user id. The host test waits for the view model to recognise the host before switching
 * pages.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.fansclub.ActivateFansClubActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V9: a row of the fan club's members page opens that member's page; the host sees his club's members too. */
@RunWith(RobolectricTestRunner.class)
public class FanClubMembersTest {
    @Test
    public void aMemberRowOpensTheMembersPage() {
        Application app = Live.start(Live.MARIA);
        Intent intent = new Intent(app, ActivateFansClubActivity.class).putExtra("channel_id", "c102")
                .putExtra("host_user_id", 102).putExtra("host_user_id_tag", "u102");
        ActivateFansClubActivity club = Robolectric.buildActivity(ActivateFansClubActivity.class, intent).setup().get();
        ((ViewPager2) club.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        Device.await("the club's member shows", () -> Device.shows(club.getWindow().getDecorView(), "Ana Ruiz"));

        // FragmentStateAdapter tags its fragments f plus the item id, which by default is the
        // position, so f1 is the members page.
        RecyclerView rows = club.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.rvMembers);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PodcasterCenterActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 means a missing extra fails; 103 is the id of the member in row 0.
        assertEquals(103, opened.getIntExtra("user_id", 0));
    }

    @Test
    public void theHostSeesHisClubsMembers() {
        Intent intent = new Intent(Live.start(Live.TOM), ActivateFansClubActivity.class).putExtra("channel_id", "c102")
                .putExtra("host_user_id", 102).putExtra("host_user_id_tag", "u102");
        ActivateFansClubActivity club = Robolectric.buildActivity(ActivateFansClubActivity.class, intent).setup().get();
        // Waits until the view model has read the profile and marked the viewer as host.
        Device.await("the host's profile is read", () -> club.viewModel.isHost());
        ((ViewPager2) club.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        Device.await("the club's member shows", () -> Device.shows(club.getWindow().getDecorView(), "Ana Ruiz"));
    }
}
