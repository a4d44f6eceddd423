package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.podcast.PdcLogoFragment;
import com.elrinix.app.podcast.ui.publish.MyPdcActivity;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import unnamed.UserProfileCache;

/** C6: the owner's podcast screen shows its header's first page whole and lists its episodes from the server, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone: the header page's heights
public class MyPdcTest {
    @Test
    public void ownPodcastListsItsEpisodes() throws Exception {
        Application app = Creator.logInTom();
        // As MyPdcActivity.start opens it (from the account tab's podcast row).
        Intent intent = new Intent(app, MyPdcActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        MyPdcActivity activity = Robolectric.buildActivity(MyPdcActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.lvEpisodes);
        Device.await("the episodes are listed", () -> titles(list).size() == 3);

        List<String> expected = new ArrayList<>(List.of("Bees and borage", "Compost in winter", "Tomatoes on a balcony"));
        assertEquals(expected, titles(list));
        View first = list.getChildAt(0);
        assertTrue("the rows are on screen", first.getHeight() > 0 && list.getHeight() > 3 * first.getHeight());
        // The header's first page shows the logo and, whole under it, the podcast's title, host and counts.
        View page = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PdcLogoFragment).findFirst().get().getView();
        Device.await("the first page shows the podcast and its pictures", () -> Device.shows(page, "Garden Hour")
                && ((ImageView) page.findViewById(R.id.top_logo)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) page.findViewById(R.id.iv_vip_photo)).getDrawable() instanceof BitmapDrawable);
        for (int id : new int[] {R.id.top_logo, R.id.tv_podcast_desc_title, R.id.tv_vip_author, R.id.tv_followed_count, R.id.tv_played_count}) {
            View view = page.findViewById(id);
            Rect seen = new Rect();
            assertTrue(view.getResources().getResourceEntryName(id) + " seen whole", view.getHeight() > 0 && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight());
        }
    }

    /** C6: an episode row's menu button opens a sheet with the menu's words. */
    @Test
    public void anEpisodesMenuShowsItsEntries() throws Exception {
        Application app = Creator.logInTom();
        Intent intent = new Intent(app, MyPdcActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        MyPdcActivity activity = Robolectric.buildActivity(MyPdcActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.lvEpisodes);
        Device.await("the episodes are listed", () -> titles(list).size() == 3);
        list.getChildAt(0).findViewById(R.id.iv_download_btn).performClick();
        Device.await("the menu sheet is shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(List.of("Comments", "Share", "Cancel"), Device.texts(sheet));
    }

    /** C6: the account tab's My podcast opens the owner's podcast also when another screen (the recorder's drafts) has cached the profile first. */
    @Test
    public void theAccountTabOpensMyPodcastAfterTheProfileWasCached() throws Exception {
        Application app = Creator.logInTom();
        UserProfileCache.fetchUserProfile(0, "", true);
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().visible().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(4).select();
        // The row does nothing until the account tab has its profile.
        Device.await("My podcast opens the owner's podcast", () -> {
            View row = home.findViewById(R.id.menuPdc);
            if (row != null && row.isShown()) row.performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null && MyPdcActivity.class.getName().equals(next.getComponent().getClassName()) && "201".equals(next.getStringExtra("podcast_id"));
        });
    }

    /** The episode titles of the rows laid out on screen. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_episode_title);
            if (title != null && title.isShown() && list.getChildAt(i).getHeight() > 0) titles.add(title.getText().toString());
        }
        return titles;
    }
}
