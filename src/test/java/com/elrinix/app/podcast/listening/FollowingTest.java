package com.elrinix.app.podcast.listening;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.google.android.material.tabs.TabLayout;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** L3: the following tab lists the podcasts the user follows on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the home pages get the height under its bars
public class FollowingTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.freshStart(app, "maria@example.org", "listen2024"); // Maria follows both seeded podcasts
    }

    @Test
    public void theFollowingTabListsTheFollowedPodcasts() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.waitFor(() -> following(home) != null && following(home).podcasts.size() == 2,
                () -> following(home) == null ? "no page" : following(home).podcasts);
        Set<String> texts = Screens.scrolledTexts(following(home).binding.recyclerView);
        assertTrue(texts.toString(), texts.contains("Garden Hour") && texts.contains("Short Stories Aloud"));
    }

    /** The first page of the following tab (its pager tags pages "f" + id). */
    private static FollowingPdcFragment following(NewHomeActivity home) {
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("f1");
        Fragment page = tab == null || !tab.isAdded() ? null : tab.getChildFragmentManager().findFragmentByTag("f0");
        return page instanceof FollowingPdcFragment && ((FollowingPdcFragment) page).binding != null ? (FollowingPdcFragment) page : null;
    }
}
