/*
 * Drives remove mode on the Downloading tab of the downloads screen. Episodes 301 and 302 of
 * podcast 201 are put straight into the waiting state through DownloadManager2 rather than
 * downloaded. With the stored order set to group by podcast, the test opens that tab and checks
 * three things. The selection bar's labels must not overlap, Delete with nothing ticked must only
 * show a toast, and ticking one row must remove that row alone while episode 301 stays waiting.
 * The device and shows helpers come from DownloadsTest.
 */
package com.elrinix.app.podcast.player;

import static com.elrinix.app.podcast.player.DownloadsTest.device;
import static com.elrinix.app.podcast.player.DownloadsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.lidroid.xutils.http.HttpHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppUtils5;
import unnamed.DatabaseManager;
import unnamed.DownloadManager2;
import unnamed.EpisodeViewHolder4;

/** L13, the Downloading tab's remove mode. Its own class: DownloadManager2 keeps the first test's database. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DownloadingRemoveTest {
    /** Two downloads waiting: Delete with none ticked asks for one; with "Compost in winter" ticked it removes that one only. */
    @Test
    public void deleteOnTheDownloadingTabRemovesTheTickedDownloadOnly() throws Exception {
        // Logs in, starts WorkManager, mounts shared storage and reports an unmetered Wi-Fi
        // network, as DownloadsTest.device sets them up.
        Application app = device();
        Intent page = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        RecyclerView episodes = Robolectric.buildActivity(PodcastActivity.class, page).setup().get().mBinding.recyclerView;
        // The wait ends only once the page's third row is an episode row, so the page has listed
        // its episodes before 301 and 302 are read back from the database.
        assertTrue(Session.until(() -> episodes.findViewHolderForAdapterPosition(2) instanceof EpisodeViewHolder4, 8000));
        // Marking both episodes WAITING puts them among the running downloads without fetching any
        // media.
        for (String id : new String[] {"301", "302"}) DownloadManager2.saveAndReportState(DatabaseManager.findEpisode(id), HttpHandler.State.WAITING);

        // The grouped view's Downloading tab (the stored order 4, Group by podcast).
        AppUtils5.getMmkv(app).putInt("downloaded_sort_type", 4);
        // The screen is built after the sort type is stored, so it opens on the grouped view.
        EpisodeDownloadsActivity downloads = Robolectric.buildActivity(EpisodeDownloadsActivity.class, new Intent(app, EpisodeDownloadsActivity.class)).setup().get();
        View screen = downloads.getWindow().getDecorView();
        downloads.findViewById(R.id.tv_downloading).performClick();
        // The tab's list exists only after the tab is opened, so the test waits for it before
        // capturing it.
        assertTrue(Session.until(() -> downloads.findViewById(R.id.rv_loading_list) != null, 3000));
        RecyclerView list = downloads.findViewById(R.id.rv_loading_list);
        // Both the shown rows and the view model's count must reach 2, so the list is not judged
        // half-filled.
        assertTrue(Session.until(() -> list.getChildCount() == 2 && downloads.getViewModel().getDownloadingCount() == 2, 5000));
        downloads.findViewById(R.id.right_btn).performClick();
        // The title bar's menu offers batch delete, which puts the list into remove mode and shows
        // each row's checkbox.
        ShadowDialog.getLatestDialog().findViewById(R.id.batch_delete).performClick();
        assertTrue(Session.until(() -> list.getChildAt(0).findViewById(R.id.cb_selected).isShown(), 3000));
        // The bar's words stand apart: Select all's text starts after Cancel's ends, Delete's after Select all's.
        TextView cancel = downloads.findViewById(R.id.tv_cancel), all = downloads.findViewById(R.id.tv_select_all), delete = downloads.findViewById(R.id.tv_delete);
        // getLayout stays null until the TextView is laid out, and textLeft and textRight read
        // from it.
        assertTrue(Session.until(() -> delete.getLayout() != null && delete.getWidth() > 0, 3000));
        assertTrue(textLeft(all) > textRight(cancel) && textLeft(delete) > textRight(all));

        downloads.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming a delete with no row ticked must show this toast and leave both rows in
        // place.
        assertTrue(Session.until(() -> "Please select one episode".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals(2, list.getChildCount());

        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are found by their title rather than by position, because the test does not
            // assume an order.
            if (shows(list.getChildAt(i), "Compost in winter")) list.getChildAt(i).findViewById(R.id.cb_selected).performClick();
        }
        downloads.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One row must remain, and the deleted title must no longer show anywhere on the screen.
        assertTrue(Session.until(() -> list.getChildCount() == 1 && !shows(screen, "Compost in winter"), 5000));
        assertTrue(shows(screen, "Tomatoes on a balcony"));
        // Deleting 302 must leave 301's stored state as it was.
        assertEquals(HttpHandler.State.WAITING, DatabaseManager.findEpisode("301").getState());
    }

    private static float textLeft(TextView view) {
        // Gives the text's left edge in the parent's coordinates. For example, a view at 100 with
        // 16 px of total left padding and a first line starting at 8 gives 124.
        return view.getLeft() + view.getTotalPaddingLeft() + view.getLayout().getLineLeft(0);
    }

    private static float textRight(TextView view) {
        // Same sum, with the first line's right end. A line ending at 60 in that view gives 176,
        // so the next label's textLeft must be above 176.
        return view.getLeft() + view.getTotalPaddingLeft() + view.getLayout().getLineRight(0);
    }
}
