package com.elrinix.app.podcast.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.FragmentContainerActivity;
import com.elrinix.app.podcast.ui.home.TrendingFragment;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.google.android.material.shape.MaterialShapeDrawable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * L2/L5: the for-you feed shows its labelled shortcuts, banner and live casts; the shortcuts open the categories page and
 * the trending page, each listing what the server serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the feed's shortcut row is laid out
public class ShortcutsTest {
    @Test
    public void theFeedShowsItsRowsAndItsShortcutsOpenCategoriesAndTrending() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.freshStart(app, "maria@example.org", "listen2024");
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        Screens.waitFor(() -> home.findViewById(R.id.tvCategory) != null && home.findViewById(R.id.tvCategory).isShown());
        // The feed: the shortcuts with their labels, the seed's banner, and the live row with the cast on air.
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        assertTrue(feed.findViewById(R.id.podcast_banner).isShown());
        assertTrue(Screens.scrolledTexts(feed).containsAll(List.of("Trending", "Categories", "Live", "Stations", "Audiobooks", "Relaxation",
                "Live now", "Stories after dark")));
        feed.scrollToPosition(0);
        Screens.waitFor(() -> home.findViewById(R.id.tvCategory) != null && home.findViewById(R.id.tvCategory).isShown());

        // Categories: the hot topics row and every category with its sub categories.
        Activity categories = open(home, R.id.tvCategory);
        shows(categories, "Arts", "Science", "Leisure", "Books", "Home and Garden");
        // Each category once in the list of all (the copy of itself that heads its subs, for the pickers, is no row).
        assertEquals(1, Collections.frequency(Device.texts(categories.findViewById(R.id.rv_hot_topics)), "Arts"));
        // The heading and each hot topic's name read on the app bar's dark ground.
        int ground = ((MaterialShapeDrawable) categories.findViewById(R.id.app_bar_layout).getBackground()).getFillColor().getDefaultColor();
        List<TextView> words = new ArrayList<>(List.of((TextView) categories.findViewById(R.id.tv_category_label)));
        RecyclerView topics = categories.findViewById(R.id.rv_hot_topics);
        for (int i = 0; i < topics.getChildCount(); i++) words.add(topics.getChildAt(i).findViewById(R.id.title_tv));
        for (TextView text : words) {
            assertTrue(text.getText() + ": contrast", ColorUtils.calculateContrast(text.getCurrentTextColor(), ground) >= 4.5);
        }
        // The heading's marker shows on it too (3:1, as art, not words).
        int marker = ((ColorDrawable) ((ImageView) categories.findViewById(R.id.iv_top_title_indicator)).getDrawable()).getColor();
        assertTrue("marker contrast", ColorUtils.calculateContrast(marker, ground) >= 3);
        // Trending: the categories with podcasts, then the podcasts ranked by followers, each once.
        Activity trending = open(home, R.id.tvTrending);
        shows(trending, "Arts", "Leisure", "Garden Hour", "Short Stories Aloud", "1", "2", "No more");
        assertEquals(1, Collections.frequency(Device.texts(trending.getWindow().getDecorView()), "Garden Hour"));
    }

    /** The trending page turned (its view made again, its loaded page kept) lists each podcast once. */
    @Test
    public void theTrendingPageTurnedListsEachPodcastOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.freshStart(app, "maria@example.org", "listen2024");
        Intent start = new Intent(app, FragmentContainerActivity.class).putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, TrendingFragment.class.getName());
        ActivityController<FragmentContainerActivity> page = Robolectric.buildActivity(FragmentContainerActivity.class, start).setup();
        shows(page.get(), "Garden Hour", "Short Stories Aloud");
        page.recreate();
        shows(page.get(), "Garden Hour", "Short Stories Aloud");
        assertEquals(1, Collections.frequency(Device.texts(page.get().getWindow().getDecorView()), "Garden Hour"));
    }

    /** The page the shortcut starts, shown. */
    private static Activity open(NewHomeActivity home, int shortcut) {
        home.findViewById(shortcut).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
    }

    private static void shows(Activity page, String... texts) {
        Device.await("the page shows " + List.of(texts), () -> Device.texts(page.getWindow().getDecorView()).containsAll(List.of(texts)));
    }
}
