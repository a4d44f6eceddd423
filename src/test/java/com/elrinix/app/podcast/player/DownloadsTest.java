package com.elrinix.app.podcast.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.app.AlertDialog;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.lidroid.xutils.http.HttpHandler;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.PlayHistory;
import unnamed.AppUtils5;
import unnamed.DatabaseManager;
import unnamed.DownloadManager2;
import unnamed.MediaPlaybackManager;
import unnamed.PlayHistoryManager;
import unnamed.EpisodeViewHolder4;

/**
 * L13: an episode downloaded from the podcast page lands in a file and shows on the downloads screen, grouped by its
 * podcast and, sorted by date, on its own; the "Downloading" tab opens the running downloads; its row follows the playing episode's progress.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DownloadsTest {
    @Test
    public void anEpisodeDownloadedFromThePodcastPageShowsOnTheDownloadsScreen() throws Exception {
        Application app = device();
        Intent page = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        RecyclerView episodes = Robolectric.buildActivity(PodcastActivity.class, page).setup().get().mBinding.recyclerView;
        // The page lists the newest first: Tomatoes on a balcony (May 1) is the third row.
        assertTrue(Session.until(() -> episodes.findViewHolderForAdapterPosition(2) instanceof EpisodeViewHolder4, 8000));
        episodes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_download_btn).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.download_menu).performClick();

        assertTrue(Session.until(() -> {
            Episode episode = DatabaseManager.findEpisode("301");
            return episode != null && episode.getState() == HttpHandler.State.SUCCESS && new File(episode.getFileSavePath()).length() > 0;
        }, 15000));

        // A user whose stored order groups by podcast (the sort dialog's Group by podcast, 4).
        AppUtils5.getMmkv(app).putInt("downloaded_sort_type", 4);
        EpisodeDownloadsActivity downloads = Robolectric.buildActivity(EpisodeDownloadsActivity.class, new Intent(app, EpisodeDownloadsActivity.class)).setup().get();
        assertTrue(Session.until(() -> shows(downloads.getWindow().getDecorView(), "Garden Hour"), 5000));

        // The "Downloading" tab opens the running downloads' route, and back returns to the grouped one.
        downloads.findViewById(R.id.tv_downloading).performClick();
        assertTrue(downloads.getNavController().getCurrentDestination().getId() == R.id.idFragDownloading);
        downloads.getNavController().popBackStack();

        // The title bar's menu, "sort", newest first: the ungrouped route lists the episode itself.
        assertTrue(Session.until(() -> downloads.getViewModel().getDownloadedCount() == 1, 5000));
        downloads.findViewById(R.id.right_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sort_menu).performClick();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        // A tap on its option, which says what it sorts by.
        RadioButton recent = sort.findViewById(R.id.rb_download_time_new_old);
        assertEquals("Recently downloaded first", recent.getText().toString());
        recent.performClick();
        sort.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Session.until(() -> shows(downloads.getWindow().getDecorView(), "Tomatoes on a balcony"), 5000));

        // Playing it a quarter through: the player's progress report redraws its row with what is left.
        PlayHistoryManager.historyCache.put("301", new PlayHistory("301", "e301", 0L, 25000, 100000));
        PlayerProgressEvent progress = new PlayerProgressEvent();
        progress.episodeId = "301";
        MediaPlaybackManager.subtitleLiveData.setValue(progress);
        assertTrue(Session.until(() -> shows(downloads.getWindow().getDecorView(), "75% left"), 5000));

        // Another episode waiting to download: the list's banner counts it (SuspendTaskLambda 12).
        DownloadManager2.saveAndReportState(DatabaseManager.findEpisode("302"), HttpHandler.State.WAITING);
        downloads.getViewModel().refreshDownloads();
        assertTrue(Session.until(() -> shows(downloads.getWindow().getDecorView(), "1 episode downloading"), 5000));

        // The screen left and opened again: the chosen order's list, as its sort dialog marks it.
        downloads.finish();
        EpisodeDownloadsActivity again = Robolectric.buildActivity(EpisodeDownloadsActivity.class, new Intent(app, EpisodeDownloadsActivity.class)).setup().get();
        assertTrue(Session.until(() -> shows(again.getWindow().getDecorView(), "Tomatoes on a balcony"), 5000));
    }

    /** A finger on a podcast's cell in the grouped view opens its page on its downloads; held, the cell's menu. */
    @Test
    public void aTapOnAPodcastsCellOpensItsDownloadsAndAPressHeldItsMenu() throws Exception {
        Application app = Session.loggedIn();
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        Intent page = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        RecyclerView episodes = Robolectric.buildActivity(PodcastActivity.class, page).setup().get().mBinding.recyclerView;
        assertTrue(Session.until(() -> episodes.findViewHolderForAdapterPosition(2) instanceof EpisodeViewHolder4, 8000));
        // Its download done (as DownloadManager2.saveAndReportState stores it; that object keeps the first test's database).
        Episode downloaded = DatabaseManager.findEpisode("301");
        downloaded.setState(HttpHandler.State.SUCCESS);
        DatabaseManager.getDbUtils().update(downloaded, "state");
        AppUtils5.getMmkv(app).putInt("downloaded_sort_type", 4);
        EpisodeDownloadsActivity downloads = Robolectric.buildActivity(EpisodeDownloadsActivity.class, new Intent(app, EpisodeDownloadsActivity.class)).setup().visible().get();
        View window = downloads.getWindow().getDecorView();
        assertTrue(com.elrinix.app.podcast.Device.texts(window).toString(), Session.until(() -> shows(window, "Garden Hour"), 5000));
        shadowOf(app).clearNextStartedActivities();

        press(window, "Garden Hour", 50);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("201 downloads_filter", opened == null ? null : opened.getStringExtra("podcast_id") + " " + opened.getStringExtra("sub_page"));
        press(window, "Garden Hour", 1000);
        assertTrue(Session.until(() -> {
            for (View shown : WindowManagerGlobal.getInstance().getWindowViews()) if (shown != window && shows(shown, app.getString(R.string.delete))) return true;
            return false;
        }, 2000));
    }

    /** A finger down on the middle of the shown text, held for that long, and up. */
    private static void press(View window, String text, long millis) {
        View view = find(window, text);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The view's pressed state lasts a moment after the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean downloaded(String id) {
        Episode episode = DatabaseManager.findEpisode(id);
        return episode != null && episode.getState() == HttpHandler.State.SUCCESS && new File(episode.getFileSavePath()).length() > 0;
    }

    /** A logged-in phone on Wi-Fi with its shared storage mounted. */
    static Application device() throws Exception {
        Application app = Session.loggedIn();
        // The process start's initializers (androidx.startup's provider in the manifest, which Robolectric doesn't start).
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        // The device: shared storage mounted with free space; the app's normal permissions granted at install.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // The device is on Wi-Fi (downloads wait for an unmetered network).
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return app;
    }

    static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
