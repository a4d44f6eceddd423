/*
 * Robolectric tests that open a category's list through the home screen's link extras and check
 * what it shows. Each test starts from a fresh login, builds the list with open(), then waits on
 * its podcasts, its hint view or the latest toast.
 */
package com.elrinix.app.podcast.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** L5: a category's list shows the podcasts of the category and its sub categories; an unknown one toasts the server's error. */
@RunWith(RobolectricTestRunner.class)
public class TopicListTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, so each one starts from the seed and a fresh install.
        Screens.freshStart(app, "maria@example.org", "listen2024");
    }

    /** Opens the category through the home screen's open-category link (TopicListActivity.start). */
    private TopicListActivity open(String id) {
        Intent link = new Intent(app, NewHomeActivity.class).putExtra("redirect_to", "open-category").putExtra("category_id", id);
        // The home screen is only set up, not kept: its start-up starts the category list, which
        // open() then builds itself.
        Robolectric.buildActivity(NewHomeActivity.class, link).setup();
        // Drains the application's queue of started activities, skipping any other the home screen
        // starts, and builds the first TopicListActivity intent found, so its extras reach the
        // list.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(TopicListActivity.class.getName())) {
                return Robolectric.buildActivity(TopicListActivity.class, started).setup().get();
            }
        }
        // The queue ran empty with no category list started.
        throw new AssertionError("the link opened no category list");
    }

    @Test
    public void aCategoryListsThePodcastsOfItsSubCategories() throws Exception {
        TopicListActivity activity = open("3");
        // Polls until the server's podcasts have loaded, so the texts read next are the loaded
        // list.
        Screens.waitFor(() -> !activity.podcasts.isEmpty());
        List<String> texts = Device.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Garden Hour"));
        assertFalse(texts.toString(), texts.contains("Short Stories Aloud"));
    }

    @Test
    public void aCategoryWithNoPodcastsSaysSo() throws Exception {
        TopicListActivity activity = open("2"); // Science: no podcasts in the seed
        Screens.waitFor(() -> activity.hintView.isShown());
        assertEquals("No podcast found", activity.hintView.getText().toString());
    }

    @Test
    public void anUnknownCategoryToastsTheServersError() throws Exception {
        TopicListActivity activity = open("999");
        // Polled each time the looper idles; before any toast the text is null and the condition
        // stays false.
        Screens.waitFor(() -> "This category does not exist.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The error adds no podcasts to the list.
        assertTrue(activity.podcasts.isEmpty());
    }
}
