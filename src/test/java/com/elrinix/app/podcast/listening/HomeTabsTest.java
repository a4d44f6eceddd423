/*
 * Robolectric tests drive the home activity on a phone-sized screen after a fresh sign-in. One
 * test selects bottom tabs in turn and checks, for each, the pager's current item and which
 * fragment is resumed at that position, or that the create dialog appeared. The other launches the
 * activity with a redirect extra and collects every activity it started. Pages are found through
 * the fragment manager by the pager's position tags.
 */
package com.elrinix.app.podcast.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.home.search.SearchFragment;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.FollowingFragment;

/** L1: the home screen's bottom tabs show their pages (the create tab opens its dialog instead); a shortcut redirect opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the home pages get the height under its bars
public class HomeTabsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, so each one begins from a fresh start signed in with this
        // account.
        Screens.freshStart(app, "maria@example.org", "listen2024");
    }

    @Test
    public void eachTabShowsItsPageAndCreateOpensTheDialog() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        ViewPager2 pager = home.findViewById(R.id.vp_home);

        tabs.getTabAt(1).select();
        // The pager creates and resumes its fragment through queued main-looper work, so this
        // polls rather than checking right after the select.
        Screens.waitFor(() -> page(home, 1) instanceof FollowingFragment && page(home, 1).isResumed());
        assertEquals(1, pager.getCurrentItem());

        tabs.getTabAt(2).select();
        // Running the queued main-looper tasks lets the dialog fragment's transaction commit, so
        // the tag lookup below can find it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("create_content_dialog"));
        // Create opens only the dialog, so the pager stays on the page selected before it.
        assertEquals(1, pager.getCurrentItem());

        tabs.getTabAt(3).select(); // the tabs after create show the page before them
        Screens.waitFor(() -> page(home, 2) instanceof SearchFragment && page(home, 2).isResumed());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void theNewEpisodesShortcutOpensTheNewEpisodesScreen() throws Exception {
        Intent shortcut = new Intent(app, NewHomeActivity.class).putExtra("redirect_to", "new-episodes");
        Robolectric.buildActivity(NewHomeActivity.class, shortcut).setup();
        StringBuilder started = new StringBuilder();
        // Drains the recorded started-activity queue until it returns null; intents with no
        // component are recorded by their action instead.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            started.append(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName()).append(' ');
        }
        // The trailing space stops a longer class name that merely begins with this one from
        // matching.
        assertTrue(started.toString(), started.toString().contains(UnplayedActivity.class.getName() + " "));
    }

    /** The pager's fragment at a position (FragmentStateAdapter tags them "f" + id). */
    private static Fragment page(NewHomeActivity home, int position) {
        return home.getSupportFragmentManager().findFragmentByTag("f" + position);
    }
}
