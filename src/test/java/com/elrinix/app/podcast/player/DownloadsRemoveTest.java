package com.elrinix.app.podcast.player;

import static com.elrinix.app.podcast.player.DownloadsTest.device;
import static com.elrinix.app.podcast.player.DownloadsTest.downloaded;
import static com.elrinix.app.podcast.player.DownloadsTest.shows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.EpisodeViewHolder4;

/**
 * L13, the downloads' remove mode. Its own class (a JVM of its own): after DownloadsTest's test in one JVM, whose
 * downloads the app's statics keep, this test's downloads never completed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DownloadsRemoveTest {
    /**
     * Remove mode on the ungrouped list: with one episode ticked, Delete (and its confirm) removes that download only;
     * Select all, then Delete, removes the rest.
     */
    @Test
    public void deleteInRemoveModeRemovesTheTickedDownloadsOnly() throws Exception {
        Application app = device();
        Intent page = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        RecyclerView episodes = Robolectric.buildActivity(PodcastActivity.class, page).setup().get().mBinding.recyclerView;
        assertTrue(Session.until(() -> episodes.findViewHolderForAdapterPosition(2) instanceof EpisodeViewHolder4, 8000));
        // Tomatoes on a balcony (301), Compost in winter (302), both queued while the worker runs: one queued just as the
        // worker ends is kept for the next start (EpisodeDownloadScheduler's KEEP unique work, first commit's).
        for (int row : new int[] {2, 1}) {
            episodes.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_download_btn).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.download_menu).performClick();
        }
        assertTrue(Session.until(() -> downloaded("301") && downloaded("302"), 15000));

        EpisodeDownloadsActivity downloads = Robolectric.buildActivity(EpisodeDownloadsActivity.class, new Intent(app, EpisodeDownloadsActivity.class)).setup().get();
        View screen = downloads.getWindow().getDecorView();
        assertTrue(Session.until(() -> downloads.getViewModel().getDownloadedCount() == 2, 5000));
        downloads.findViewById(R.id.right_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sort_menu).performClick();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) sort.findViewById(R.id.rg_group_rule)).check(R.id.rb_download_time_new_old);
        sort.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Session.until(() -> shows(screen, "Compost in winter") && shows(screen, "Tomatoes on a balcony"), 5000));

        // Remove mode (the menu's batch delete), "Compost in winter" ticked, Delete, and the confirm's Delete.
        downloads.findViewById(R.id.right_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.batch_delete).performClick();
        RecyclerView list = downloads.findViewById(R.id.rvDownloaded);
        assertTrue(Session.until(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.cb_selection).isShown(), 3000));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Compost in winter")) list.getChildAt(i).performClick();
        }
        downloads.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Session.until(() -> !downloaded("302") && !shows(screen, "Compost in winter"), 5000));
        assertTrue(downloaded("301"));
        assertTrue(Session.until(() -> shows(screen, "Tomatoes on a balcony"), 3000));

        // Select all, then Delete: the rest goes.
        downloads.findViewById(R.id.right_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.batch_delete).performClick();
        downloads.findViewById(R.id.tv_select_all).performClick();
        assertTrue(Session.until(() -> list.getChildCount() == 1 && ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_selection)).isChecked(), 3000));
        downloads.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Session.until(() -> !downloaded("301"), 5000));
    }
}
