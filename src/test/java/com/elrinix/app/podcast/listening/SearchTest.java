package com.elrinix.app.podcast.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.home.search.SearchFragment;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import unnamed.DatabaseManager;
import unnamed.HotKeywordsHistory;

/** L4: the home screen's search tab searches the server's podcasts for what is typed and lists them; the search joins the kept history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-xhdpi") // the phone ./start shows: the home pages get the height under its bars
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone: the title bar's title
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
        SearchFragment search = searchTab(home);

        search.binding.secondaryView.setText("stories");
        search.binding.secondaryView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> Device.texts(search.binding.ratingText).contains("Short Stories Aloud"), () -> Screens.dump(home.getWindow().getDecorView()));
        List<String> results = Device.texts(search.binding.ratingText);
        assertTrue(results.toString(), results.contains("Ana Ruiz"));
        assertFalse(results.toString(), results.contains("Garden Hour"));

        // The search is kept: the search tab of the next home screen shows it in its history.
        NewHomeActivity next = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        SearchFragment again = searchTab(next);
        Screens.waitFor(() -> Device.texts(again.binding.coverView).contains("stories"), () -> Device.texts(again.binding.coverView));
    }

    /** A podcast's follow tapped in the results and the screen left before the server answers: the app goes on, the podcast kept as followed. */
    @Test
    public void leavingTheSearchBeforeTheFollowIsAnsweredKeepsTheAppRunning() throws Exception {
        Screens.freshStart(app, "ana@example.org", "stories2024"); // Ana does not follow Short Stories Aloud
        ActivityController<NewHomeActivity> controller = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup();
        NewHomeActivity home = controller.get();
        SearchFragment search = searchTab(home);
        search.binding.secondaryView.setText("stories");
        search.binding.secondaryView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> Device.texts(search.binding.ratingText).contains("Short Stories Aloud"));

        // The follow's request waits (the io threads' work is held) until the screen is gone.
        LinkedBlockingQueue<Runnable> held = new LinkedBlockingQueue<>();
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(held::add));
        try {
            search.binding.ratingText.getChildAt(0).findViewById(R.id.iv_follow_btn).performClick();
            controller.pause().stop().destroy();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        Thread io = new Thread(() -> held.forEach(Runnable::run));
        io.start();
        io.join();
        Throwable[] uncaught = {null}; // as on a phone, an exception no thread catches ends the app
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
        try {
            shadowOf(Looper.getMainLooper()).idle(); // the answer comes to the main thread
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(String.valueOf(uncaught[0]), uncaught[0]);
        assertEquals(1, DatabaseManager.getDbUtils().findById(Podcast.class, "202").getIsFollow());
    }

    /** A full history (15 searches) searched again for one of its keywords keeps all 15, that one first. */
    @Test
    public void searchingAgainForAKeptKeywordKeepsTheFullHistory() throws Exception {
        for (int i = 1; i <= 15; i++) HotKeywordsHistory.saveHotKeyword("keyword " + i);
        HotKeywordsHistory.saveHotKeyword("keyword 7");
        List<String> kept = HotKeywordsHistory.loadHotKeywords().getHot_keywords();
        assertEquals(kept.toString(), 15, kept.size());
        assertEquals("keyword 7", kept.get(0));
        assertTrue(kept.toString(), kept.contains("keyword 1"));
    }

    /** The tab's title reads whole, clear of the title bar's Add by URL button and the button beside it. */
    @Test
    public void theTabsTitleReadsWholeBeforeTheButtonsAtTheBarsEnd() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        TitleBar bar = home.findViewById(R.id.toolbar);
        TextView title = bar.findViewById(R.id.title_tv), add = bar.tvRightButton;
        Screens.waitFor(() -> add.isShown() && title.getLayout() != null && !bar.isLayoutRequested());
        assertEquals("Search", title.getText().toString());
        assertEquals(0, title.getLayout().getEllipsisCount(0));
        int[] at = new int[2], addAt = new int[2];
        title.getLocationOnScreen(at);
        add.getLocationOnScreen(addAt);
        float end = at[0] + title.getTotalPaddingLeft() + title.getLayout().getLineRight(0);
        assertTrue("title ends at " + end + ", " + add.getText() + " starts at " + addAt[0], end <= addAt[0]);
    }

    /** L4 in one podcast: the menu's search, a keyword and the keyboard's search key list the podcast's matching episodes. */
    @Test
    public void theKeyboardsSearchKeyListsThePodcastsMatchingEpisodes() throws Exception {
        Intent intent = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        PodcastActivity page = Robolectric.buildActivity(PodcastActivity.class, intent).setup().get();
        Screens.waitFor(() -> page.getViewModel().getPodcast() != null);
        page.getMBinding().menuOrPurchased.performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.search_menu).performClick();
        Screens.waitFor(() -> page.findViewById(R.id.pb_search_view) != null);
        EditText field = page.findViewById(R.id.pb_search_view);
        field.setText("compost");
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION); // the key the keyboard shows
        View results = page.findViewById(R.id.rv_search_result);
        Screens.waitFor(() -> Device.texts(results).contains("Compost in winter"), () -> Device.texts(results));
        assertFalse(Device.texts(results).contains("Bees and borage"));
    }

    /** The home screen's search tab, selected and shown. */
    private static SearchFragment searchTab(NewHomeActivity home) throws Exception {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        Screens.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f2") instanceof SearchFragment
                && ((SearchFragment) home.getSupportFragmentManager().findFragmentByTag("f2")).binding != null);
        return (SearchFragment) home.getSupportFragmentManager().findFragmentByTag("f2");
    }
}
