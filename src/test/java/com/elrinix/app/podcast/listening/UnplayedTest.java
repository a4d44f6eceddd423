package com.elrinix.app.podcast.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

/** L14: the following tab's new-episodes card opens the list of the followed podcasts' episodes the server has newer than the app (the tab's check, podcasts/CheckUpdateEpisodes). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the pages get the height under their bars
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone: the shortcuts' labels' lines
public class UnplayedTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.freshStart(app, "maria@example.org", "listen2024"); // Maria follows both seeded podcasts
    }

    @Test
    public void theNewEpisodesOfTheFollowedPodcastsAreListed() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The tab's check of the followed podcasts ends (its loading bar goes) before the card is opened.
        Screens.waitFor(() -> following(home) != null && following(home).podcasts.size() == 2 && !((View) following(home).binding.miniPlayerOrLoading).isShown());

        // The shortcuts' labels read on the strip's ground and stand apart.
        View root = following(home).binding.root;
        int ground = ((MaterialShapeDrawable) following(home).binding.appBarLayout.getBackground()).getFillColor().getDefaultColor();
        int[] ids = {R.id.tv_unplayed_menu, R.id.tv_downloads_menu, R.id.tv_playhistory_menu, R.id.tv_playlist_menu, R.id.tv_purchase_menu};
        for (int i = 0; i < ids.length; i++) {
            TextView label = root.findViewById(ids[i]);
            assertTrue(label.getText() + ": contrast", ColorUtils.calculateContrast(label.getCurrentTextColor(), ground) >= 4.5);
            if (i > 0) assertTrue(label.getText() + ": gap", gap(root.findViewById(ids[i - 1]), label) > 0);
        }
        following(home).binding.shareOrUnplayed.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UnplayedActivity.class.getName(), started.getComponent().getClassName());
        UnplayedActivity unplayed = Robolectric.buildActivity(UnplayedActivity.class, started).setup().get();
        RecyclerView list = unplayed.findViewById(R.id.swipe_target);
        // The episodes published after the podcasts' last known publish time (Garden Hour's and Short Stories Aloud's newest).
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2, () -> Screens.dump(unplayed.getWindow().getDecorView()));
        Set<String> texts = Screens.scrolledTexts(list);
        assertTrue(texts.toString(), texts.contains("Bees and borage") && texts.contains("The lighthouse keeper"));
        // The title's right button shows the edit bar with its actions, hidden till then, at the first press.
        assertFalse(unplayed.findViewById(R.id.tv_checkall).isShown());
        unplayed.findViewById(R.id.right_btn).performClick();
        assertTrue(unplayed.findViewById(R.id.tv_checkall).isShown());
        // The bar's actions, and a row's date and length, stand apart.
        Screens.waitFor(() -> ((TextView) unplayed.findViewById(R.id.tv_playlist)).getLayout() != null);
        assertTrue(gap(unplayed.findViewById(R.id.tv_checkall), unplayed.findViewById(R.id.tv_download)) > 0);
        assertTrue(gap(unplayed.findViewById(R.id.tv_download), unplayed.findViewById(R.id.tv_markasplayed)) > 0);
        assertTrue(gap(unplayed.findViewById(R.id.tv_markasplayed), unplayed.findViewById(R.id.tv_playlist)) > 0);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertTrue(gap(row.findViewById(R.id.tv_episode_publishdate), row.findViewById(R.id.tv_duration)) > 0);
        // A finger's tap on the first row's box selects that row; Mark as played then takes it off the list.
        list.scrollToPosition(0);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && !list.isLayoutRequested());
        View first = list.findViewHolderForAdapterPosition(0).itemView, box = first.findViewById(R.id.cb_selected);
        String title = ((TextView) first.findViewById(R.id.tv_episode_title)).getText().toString();
        Rect at = new Rect(0, 0, box.getWidth(), box.getHeight());
        list.offsetDescendantRectToMyCoords(box, at);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle(); // the click the finger's lift posts
        unplayed.findViewById(R.id.tv_markasplayed).performClick();
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1, () -> Screens.dump(unplayed.getWindow().getDecorView()));
        assertFalse(title, Screens.scrolledTexts(list).contains(title));
        // Opened again, the played episode stays off the list.
        UnplayedActivity again = Robolectric.buildActivity(UnplayedActivity.class, started).setup().get();
        RecyclerView list2 = again.findViewById(R.id.swipe_target);
        Screens.waitFor(() -> list2.getAdapter().getItemCount() == 1, () -> Screens.dump(again.getWindow().getDecorView()));
        assertFalse(title, Screens.scrolledTexts(list2).contains(title));
    }

    /** An episode deleted from its row's menu leaves the list, and the list stops refreshing. */
    @Test
    public void anEpisodeDeletedFromItsMenuLeavesTheList() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.waitFor(() -> following(home) != null && following(home).podcasts.size() == 2 && !((View) following(home).binding.miniPlayerOrLoading).isShown());
        UnplayedActivity unplayed = Robolectric.buildActivity(UnplayedActivity.class, new Intent(app, UnplayedActivity.class)).setup().get();
        RecyclerView list = unplayed.findViewById(R.id.swipe_target);
        SwipeRefreshLayout refresh = unplayed.findViewById(R.id.srl);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2 && !refresh.isRefreshing(), () -> Screens.dump(unplayed.getWindow().getDecorView()));
        unplayed.onContextItemSelected(new RoboMenuItem(0));
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1 && !refresh.isRefreshing(), () -> Screens.dump(unplayed.getWindow().getDecorView()));
    }

    /** From the end of a's text to the start of b's (their widest lines), on the screen, in px. */
    private static float gap(TextView a, TextView b) {
        int[] at = new int[2], bt = new int[2];
        a.getLocationOnScreen(at);
        b.getLocationOnScreen(bt);
        float left = b.getLayout().getLineLeft(0), right = a.getLayout().getLineRight(0);
        for (int line = 1; line < b.getLineCount(); line++) left = Math.min(left, b.getLayout().getLineLeft(line));
        for (int line = 1; line < a.getLineCount(); line++) right = Math.max(right, a.getLayout().getLineRight(line));
        return bt[0] + b.getTotalPaddingLeft() + left - (at[0] + a.getTotalPaddingLeft() + right);
    }

    /** The first page of the following tab (its pager tags pages "f" + id). */
    private static FollowingPdcFragment following(NewHomeActivity home) {
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("f1");
        Fragment page = tab == null || !tab.isAdded() ? null : tab.getChildFragmentManager().findFragmentByTag("f0");
        return page instanceof FollowingPdcFragment && ((FollowingPdcFragment) page).binding != null ? (FollowingPdcFragment) page : null;
    }
}
