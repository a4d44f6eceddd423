package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.liveroom.fansclub.ActivateFansClubActivity;
import com.elrinix.app.podcast.ui.liveroom.fansclub.FansclubMembersFragment;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V9: a row of the fan club's members page opens that member's page. */
@RunWith(RobolectricTestRunner.class)
public class FanClubMembersTest {
    @Test
    public void aMemberRowOpensTheMembersPage() {
        Application app = Live.start(Live.MARIA);
        Intent intent = new Intent(app, ActivateFansClubActivity.class).putExtra("host_user_id", 102);
        ActivateFansClubActivity activity = Robolectric.buildActivity(ActivateFansClubActivity.class, intent).setup().get();
        ((ViewPager2) activity.binding.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        Device.await("the members page is shown", () -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null);
        FansclubMembersFragment page = (FansclubMembersFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");

        UserProfile ana = new UserProfile();
        ana.setId(103);
        ana.setId_tag("ana");
        ana.setNickname("Ana");
        List<UserProfile> members = new ArrayList<>();
        members.add(ana);
        page.getMembersViewModel()._members.setValue(members);
        RecyclerView rows = page.requireView().findViewById(R.id.rvMembers);
        Device.await("the member's row is laid out", () -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PodcasterCenterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(103, opened.getIntExtra("user_id", 0));
    }
}
