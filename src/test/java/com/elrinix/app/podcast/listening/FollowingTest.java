package com.elrinix.app.podcast.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.home.follow.SortFollowingListActivity;
import java.util.ArrayList;
import java.util.List;
import unnamed.PodcastFollowManager;
import unnamed.TokenStorage;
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
import org.robolectric.annotation.GraphicsMode;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.categories.AddUrlActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;

/** L3: the following tab lists the podcasts the user follows on the server (a fan club member's also pages the club posts); its manual sort keeps a dragged order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the home pages get the height under its bars
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone: the grid cells' title lines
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
        // Maria is in no fan club: the tab's menu has no live posts, so its one page shows no tab bar.
        Screens.waitFor(() -> home.getHomeViewModel().getMenuList().getValue() != null);
        assertEquals(View.GONE, topTabs(home).getVisibility());
    }

    /** S7: the tab's first-use guide over the sort button shows its words (the tap that dismisses it is a person's answer to them). */
    @Test
    public void theFirstUseGuideOverTheSortButtonShowsItsWords() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().visible().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        String words = app.getString(R.string.manual_sort_following_guide);
        Screens.waitFor(() -> Device.texts(home.getWindow().getDecorView()).contains(words), () -> Device.texts(home.getWindow().getDecorView()));
    }

    /** A fan club member's following tab (menu "live_post") pages the followed podcasts and the club posts under two tabs. */
    @Test
    public void aFanClubMembersFollowingTabAddsTheLivePostsPage() throws Exception {
        Screens.freshStart(app, "ana@example.org", "stories2024"); // Ana is a member of Tom's club
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Her one followed podcast listed: the tab's sync is done and writes no more (a later test's app would take its rows).
        Screens.waitFor(() -> following(home) != null && topTabs(home).getTabCount() == 2 && following(home).podcasts.size() == 1);
        assertEquals(View.VISIBLE, topTabs(home).getVisibility());
    }

    /** The member's posts page lists the posts of his clubs. */
    @Test
    public void aFanClubMembersPostsPageListsHisClubsPosts() throws Exception {
        Screens.freshStart(app, "ana@example.org", "stories2024");
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Her one followed podcast listed: the tab's sync is done and writes no more (a later test's app would take its rows).
        Screens.waitFor(() -> following(home) != null && topTabs(home).getTabCount() == 2 && following(home).podcasts.size() == 1);
        topTabs(home).getTabAt(1).select();
        Screens.waitFor(() -> Device.shows(home.getWindow().getDecorView(), "Welcome to the garden club"), () -> Device.texts(home.getWindow().getDecorView()));
    }

    /** The manual sort (the sort dialog's manual row opens it): a dragged order is saved on done and the tab's manual order lists it. */
    @Test
    public void theManualSortSavesTheDraggedOrder() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.waitFor(() -> following(home) != null && following(home).podcasts.size() == 2);
        SortFollowingListActivity sort = Robolectric.buildActivity(SortFollowingListActivity.class,
                new Intent(app, SortFollowingListActivity.class).putExtra("folder_id", -1)).setup().get();
        Screens.waitFor(() -> sort.getAdapter().getData().size() == 2);
        List<String> before = new ArrayList<>();
        for (Object podcast : sort.getAdapter().getData()) before.add(((Podcast) podcast).getTitle());
        RecyclerView list = sort.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        // The drag of the first row below the second, as the touch helper hands it to the adapter.
        sort.getAdapter().onItemDragMoving(list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));

        sort.getTitleBar().tvRightButton.performClick();
        Screens.waitFor(sort::isFinishing);
        assertEquals(3, TokenStorage.getInt2(app, 0, "following_list_order_by"));
        List<String> after = new ArrayList<>();
        for (Object podcast : PodcastFollowManager.loadSortedFollowingPodcasts(3)) after.add(((Podcast) podcast).getTitle());
        assertEquals(List.of(before.get(1), before.get(0)), after);
    }

    /** The sort button opens the sort sheet; two orders, one after the other, reorder the list (the tab first lists Garden Hour) and the last holds when the tab is opened again; the label opens the folder drop-down. */
    @Test
    public void theSortButtonsOrdersReorderTheListAndHold() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().visible().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.waitFor(() -> following(home) != null && following(home).podcasts.size() == 2);
        for (Object[] order : new Object[][] {{R.id.lm_update_time, "Short Stories Aloud"}, {R.id.lm_a_to_z, "Garden Hour"}, {R.id.lm_update_time, "Short Stories Aloud"}}) {
            following(home).binding.filterOrSortButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.lm_sort).performClick(); // the sheet's Sort row opens the orders
            ShadowDialog.getLatestDialog().findViewById((int) order[0]).performClick();
            Screens.waitFor(() -> order[1].equals(following(home).podcasts.get(0).getTitle()), () -> following(home).podcasts);
        }
        NewHomeActivity again = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().visible().get();
        ((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.waitFor(() -> following(again) != null && following(again).podcasts.size() == 2);
        assertEquals("Short Stories Aloud", following(again).podcasts.get(0).getTitle());
        assertEquals(app.getString(R.string.all_podcasts), following(again).binding.premiumOrFollowingLabel.getText().toString());
        following(again).binding.premiumOrFollowingLabel.performClick();
        Screens.waitFor(() -> following(again).folderPopup != null && following(again).folderPopup.isShowing());
    }

    /** The sort sheet's Display makes the shown list a three-column grid at once, its cells bound as cells (no by line); the tab opened again shows a grid and the sheet names it; Display again brings the list back, its rows with the by line. The cells' and rows' words read on their ground, a long title ends in "…". */
    @Test
    @Config(qualifiers = "w360dp-h800dp-port-xhdpi") // a smaller phone: "Short Stories Aloud" needs three lines of its cell
    public void theDisplaySwitchShowsTheGridAtOnceAndHolds() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().visible().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.waitFor(() -> following(home) != null && following(home).podcasts.size() == 2);
        following(home).binding.filterOrSortButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lm_display).performClick();
        Screens.waitFor(() -> isGrid(following(home)) && byLine(following(home)) != null, () -> following(home).binding.recyclerView.getLayoutManager());
        assertEquals("a grid cell has no by line", "", byLine(following(home)));
        assertRowsRead(home);
        NewHomeActivity again = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().visible().get();
        ((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.waitFor(() -> following(again) != null && following(again).podcasts.size() == 2);
        assertTrue(isGrid(following(again)));
        following(again).binding.filterOrSortButton.performClick();
        View display = ShadowDialog.getLatestDialog().findViewById(R.id.lm_display);
        assertTrue(Device.texts(display).toString(), Device.shows(display, "Grid"));
        // Each row's name and value stand apart across the sheet (a row's views: icon, name, value, arrow).
        for (int id : new int[] {R.id.lm_display, R.id.lm_sort}) {
            ViewGroup row = ShadowDialog.getLatestDialog().findViewById(id);
            Screens.waitFor(() -> row.getWidth() > 0);
            TextView name = (TextView) row.getChildAt(1), value = (TextView) row.getChildAt(2);
            float gap = value.getLeft() + value.getLayout().getLineLeft(0) - (name.getLeft() + name.getLayout().getLineRight(0));
            assertTrue(Device.texts(row) + ": gap " + gap, gap >= 8 * app.getResources().getDisplayMetrics().density);
        }
        display.performClick();
        Screens.waitFor(() -> !isGrid(following(again)) && byLine(following(again)) != null, () -> following(again).binding.recyclerView.getLayoutManager());
        assertTrue(Device.texts(display).toString(), Device.shows(display, "List"));
        assertTrue("a list row reads " + byLine(following(again)), byLine(following(again)).startsWith("by "));
        assertRowsRead(again);
    }

    /** Each row's words read on its ground (its background over the window's); its title shows whole or ends in "…". */
    private static void assertRowsRead(NewHomeActivity home) throws Exception {
        RecyclerView list = following(home).binding.recyclerView;
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null && !list.isLayoutRequested());
        int window = ((ColorDrawable) home.getWindow().getDecorView().getBackground()).getColor();
        for (int position = 0; position < 2; position++) {
            View row = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cl_following_item);
            int ground = ColorUtils.compositeColors(((GradientDrawable) row.getBackground().getCurrent()).getColor().getDefaultColor(), window);
            for (int id : new int[] {R.id.tv_podcast_title, R.id.tv_podcaster, R.id.tv_episode_publishdate}) {
                TextView text = row.findViewById(id);
                assertTrue(text.getText() + ": contrast", ColorUtils.calculateContrast(text.getCurrentTextColor(), ground) >= 4.5);
            }
            TextView title = row.findViewById(R.id.tv_podcast_title);
            Layout lines = title.getLayout();
            int last = lines.getLineCount() - 1;
            assertTrue(title.getText() + ": cut without an ellipsis", last < title.getMaxLines()
                    && (lines.getEllipsisCount(last) > 0 || lines.getLineEnd(last) == title.length()));
        }
    }

    /** The sort's "Recently followed" lists the newest follow first, also after its page is opened again (it reloads the podcast). */
    @Test
    public void recentlyFollowedListsTheNewestFollowFirst() throws Exception {
        Screens.freshStart(app, "tom@example.org", "record2024"); // Tom follows nothing
        for (String id : new String[] {"201", "202", "202"}) {
            PodcastActivity page = Robolectric.buildActivity(PodcastActivity.class, new Intent(app, PodcastActivity.class).putExtra("podcast_id", id).putExtra("id_tag", "p" + id)).setup().get();
            Screens.waitFor(() -> page.getViewModel().getPodcast() != null && page.mEpiAdapter.getItemCount() > 0);
            if (page.getViewModel().getPodcast().getIsFollow() == 1) continue;
            String count = page.getHeaderBinding().subtitleText.getText().toString();
            page.getHeaderBinding().inputView.performClick(); // the page reloads and shows the new follower count
            Screens.waitFor(() -> !count.equals(page.getHeaderBinding().subtitleText.getText().toString()));
        }
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().visible().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.waitFor(() -> following(home) != null && following(home).podcasts.size() == 2);
        following(home).binding.filterOrSortButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lm_sort).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lm_follow_time).performClick();
        Screens.waitFor(() -> "Short Stories Aloud".equals(following(home).podcasts.get(0).getTitle()), () -> following(home).podcasts);
    }

    /** The empty tab (Tom follows nothing) shows the two rows it wires, and each opens its screen. */
    @Test
    public void theEmptyTabShowsAddByUrlAndImportOnly() throws Exception {
        Screens.freshStart(app, "tom@example.org", "record2024");
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().visible().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.waitFor(() -> following(home) != null && following(home).emptyView.isShown(), () -> following(home) == null ? "no page" : following(home).podcasts);
        assertEquals(List.of("Add by URL", "Import podcasts (OPML)"), Device.texts(following(home).emptyView));
        following(home).emptyView.findViewById(R.id.tv_add_feed).performClick();
        assertEquals(AddUrlActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        following(home).emptyView.findViewById(R.id.tv_import_pdc).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static String byLine(FollowingPdcFragment page) {
        RecyclerView.ViewHolder cell = page.binding.recyclerView.findViewHolderForAdapterPosition(0);
        return cell == null ? null : ((TextView) cell.itemView.findViewById(R.id.tv_podcaster)).getText().toString();
    }

    private static boolean isGrid(FollowingPdcFragment page) {
        RecyclerView.LayoutManager manager = page.binding.recyclerView.getLayoutManager();
        return manager instanceof GridLayoutManager && ((GridLayoutManager) manager).getSpanCount() == 3;
    }

    /** A tap on a followed podcast's row (where a finger on its title lands) opens its page; the row's more button opens its menu. */
    @Test
    public void aFollowedPodcastsRowOpensItsPageAndItsMoreButtonItsMenu() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().visible().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.waitFor(() -> following(home) != null && following(home).podcasts.size() == 2
                && following(home).binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        int position = "Garden Hour".equals(following(home).podcasts.get(0).getTitle()) ? 0 : 1;
        View row = following(home).binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        View touched = row.findViewById(R.id.tv_podcast_title);
        while (!touched.isClickable() && touched != row) touched = (View) touched.getParent();
        touched.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("201", page == null ? null : page.getStringExtra("podcast_id"));
        row.findViewById(R.id.iv_more_menu).performClick();
        assertTrue(following(home).moreMenuDialog != null && following(home).moreMenuDialog.isShowing());
    }

    /** A followed podcast's row is its click area alone (no other list's Add button, drag icon or empty lines), and its more menu offers Cancel and Unfollow only. */
    @Test
    public void aFollowedPodcastsRowIsItsClickAreaAndItsMenuOnlyItsOwnEntries() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().visible().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.waitFor(() -> following(home) != null && following(home).podcasts.size() == 2
                && following(home).binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = following(home).binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(row.findViewById(R.id.cl_following_item).getHeight(), row.getHeight());
        row.findViewById(R.id.iv_more_menu).performClick();
        View sheet = (View) following(home).moreMenuDialog.findViewById(R.id.cancel_menu).getParent();
        assertEquals(List.of(app.getString(R.string.cancel), app.getString(R.string.label_unfollow)), Device.texts(sheet));
    }

    /** The following tab's own tab bar (its pages' titles). */
    /** The menu's add by feed address: the feed's podcast is followed on the server and its page opens once (CoroutineTask2 0). */
    @Test
    public void aFeedAddedByItsAddressIsFollowedAndItsPageOpens() throws Exception {
        AddUrlActivity add = Robolectric.buildActivity(AddUrlActivity.class, new Intent(app, AddUrlActivity.class)).setup().get();
        add.binding.urlInput.setText("https://feeds.example.org/radio.xml");
        add.onRightBtnClick(null);
        Screens.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(PodcastActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(null, shadowOf(app).getNextStartedActivity()); // one page
        String podcastId = page.getStringExtra("podcast_id");
        boolean followed = false;
        for (com.google.gson.JsonElement f : Device.table("follows")) {
            followed |= f.getAsJsonObject().get("user_id").getAsInt() == 101 && podcastId.equals(f.getAsJsonObject().get("podcast_id").getAsString());
        }
        assertTrue(followed);
    }

    private static TabLayout topTabs(NewHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.topTabs);
    }

    /** The first page of the following tab (its pager tags pages "f" + id). */
    static FollowingPdcFragment following(NewHomeActivity home) {
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("f1");
        Fragment page = tab == null || !tab.isAdded() ? null : tab.getChildFragmentManager().findFragmentByTag("f0");
        return page instanceof FollowingPdcFragment && ((FollowingPdcFragment) page).binding != null ? (FollowingPdcFragment) page : null;
    }
}
