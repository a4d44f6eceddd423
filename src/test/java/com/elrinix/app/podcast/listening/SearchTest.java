package com.elrinix.app.podcast.listening;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.home.search.SearchFragment;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** L4: the home screen's search tab searches the server's podcasts for what is typed and lists them; the search joins the kept history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the home pages get the height under its bars
public class SearchTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.freshStart(app, "maria@example.org", "listen2024");
    }

    @Test
    public void typingAKeywordAndSearchingListsTheMatchingPodcasts() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        Screens.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f2") instanceof SearchFragment
                && ((SearchFragment) home.getSupportFragmentManager().findFragmentByTag("f2")).binding != null);
        SearchFragment search = (SearchFragment) home.getSupportFragmentManager().findFragmentByTag("f2");

        search.binding.secondaryView.setText("stories");
        search.binding.secondaryView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> Device.texts(search.binding.ratingText).contains("Short Stories Aloud"), () -> Screens.dump(home.getWindow().getDecorView()));
        List<String> results = Device.texts(search.binding.ratingText);
        assertTrue(results.toString(), results.contains("Ana Ruiz"));
        assertFalse(results.toString(), results.contains("Garden Hour"));

        // The search is kept: the search tab of the next home screen shows it in its history.
        NewHomeActivity next = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) next.findViewById(R.id.tabLayout)).getTabAt(3).select();
        Screens.waitFor(() -> next.getSupportFragmentManager().findFragmentByTag("f2") instanceof SearchFragment
                && ((SearchFragment) next.getSupportFragmentManager().findFragmentByTag("f2")).binding != null);
        SearchFragment again = (SearchFragment) next.getSupportFragmentManager().findFragmentByTag("f2");
        Screens.waitFor(() -> Device.texts(again.binding.coverView).contains("stories"), () -> Device.texts(again.binding.coverView));
    }
}
