package com.elrinix.app.podcast.listening;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ForYouFragment;

/** L2: the home screen opens on the for-you feed, whose rows (categories and their podcasts) come from the server's home page. */
@RunWith(RobolectricTestRunner.class)
public class ForYouTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.freshStart(app, "maria@example.org", "listen2024");
    }

    @Test
    public void theFeedShowsTheServersCategoryRowsWithTheirPodcasts() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        Screens.waitFor(() -> forYou(home) != null && forYou(home).getHomepage() != null);
        Screens.waitFor(() -> Screens.texts(forYou(home).getMBinding().recyclerView).contains("Leisure"),
                () -> Screens.dump(home.getWindow().getDecorView()));
        List<String> texts = Screens.texts(forYou(home).getMBinding().recyclerView);
        assertTrue(texts.toString(), texts.contains("Popular"));
        assertTrue(texts.toString(), texts.contains("Garden Hour"));
        assertTrue(texts.toString(), texts.contains("Short Stories Aloud"));
    }

    private static ForYouFragment forYou(NewHomeActivity home) {
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("f0");
        return page instanceof ForYouFragment ? (ForYouFragment) page : null;
    }
}
