package com.elrinix.app.podcast.listening;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ForYouFragment;

/** L2: the home screen opens on the for-you feed, whose rows (categories and their podcasts, with their plays) come from the server's home page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the home pages get the height under its bars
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
        RecyclerView feed = forYou(home).getMBinding().recyclerView;
        Screens.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 4, () -> Screens.dump(feed));
        Set<String> texts = Screens.scrolledTexts(feed);
        // the rows: the most followed podcasts, then each category with its podcasts (sub categories' too), each row's list ending in View more
        for (String shown : new String[] {"Popular", "Arts", "Leisure", "Garden Hour", "Short Stories Aloud", "View more"}) {
            assertTrue(texts.toString(), texts.contains(shown));
        }
        // each podcast card counts the podcast's plays, the server's hits_count (Garden Hour 1240, Short Stories Aloud 860)
        assertTrue(texts.toString(), texts.contains("1.2k") && texts.contains("860"));
        // the count drawn over the logo reads on its own ground: on the server's logos (#2e8b57, #8b572e) and on the lightest logo
        TextView count = null;
        for (int i = 0; count == null && i < feed.getChildCount(); i++) count = feed.getChildAt(i).findViewById(R.id.tv_played_count);
        int ground = count.getBackground() instanceof ColorDrawable ? ((ColorDrawable) count.getBackground()).getColor() : Color.TRANSPARENT;
        for (int logo : new int[] {0xFF2E8B57, 0xFF8B572E, Color.WHITE}) {
            double contrast = ColorUtils.calculateContrast(count.getCurrentTextColor(), ColorUtils.compositeColors(ground, logo));
            assertTrue(count.getText() + " on " + Integer.toHexString(logo) + ": contrast " + contrast, contrast >= 4.5);
        }
    }

    /** The server's hot episodes section (episodes, no podcasts: ForYouFragment's view type 3) is a row of its episodes. */
    @Test
    public void theFeedShowsTheHotEpisodesRow() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        Screens.waitFor(() -> forYou(home) != null && forYou(home).getHomepage() != null);
        RecyclerView feed = forYou(home).getMBinding().recyclerView;
        Screens.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 4, () -> Screens.dump(feed));
        Set<String> texts = Screens.scrolledTexts(feed);
        assertTrue(texts.toString(), texts.contains("Hot episodes") && texts.contains("Tomatoes on a balcony"));
    }

    /** L2: a category row's "Show fewer like this" hides the row, and the next load of the feed (the next start) leaves it out. */
    @Test
    public void aRowShownFewerOfStaysOutOfTheNextLoad() throws Exception {
        RecyclerView feed = loadedFeed();
        View arts = null;
        for (int i = 0; i < feed.getChildCount(); i++) if (Device.shows(feed.getChildAt(i), "Arts")) arts = feed.getChildAt(i);
        arts.findViewById(R.id.iv_rcmd_cate_more).performClick();
        View item = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Show fewer like Arts");
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        assertFalse(Screens.scrolledTexts(feed).contains("Arts"));
        Set<String> next = Screens.scrolledTexts(loadedFeed());
        assertTrue(next.toString(), next.contains("Leisure") && !next.contains("Arts"));
    }

    /** A new home screen's for-you feed, loaded from the server. */
    private RecyclerView loadedFeed() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        Screens.waitFor(() -> forYou(home) != null && forYou(home).getHomepage() != null);
        RecyclerView feed = forYou(home).getMBinding().recyclerView;
        Screens.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 4, () -> Screens.dump(feed));
        return feed;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static ForYouFragment forYou(NewHomeActivity home) {
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("f0");
        return page instanceof ForYouFragment ? (ForYouFragment) page : null;
    }
}
