package com.elrinix.app.podcast.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Process;
import android.support.v4.media.MediaBrowserCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.media3.common.Player;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.SessionController;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.player.PlayingActivity;
import com.elrinix.app.podcast.ui.player.SleepAlarmActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import devicehost.Speaker;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import unnamed.AppUtils5;
import unnamed.DatabaseManager;
import unnamed.AudioPlayerController;
import unnamed.MediaPlaybackManager;

/**
 * L11: while an episode plays, the home screen's mini player, the media notification and the home-screen widget show
 * it and pause it; a car's media browser (Android Auto) gets the app's browse menu. The audio plays through the
 * speaker stand-in, for as long as it lasts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp", shadows = {SessionController.class, Speaker.class})
public class PlayerControlsTest {
    @Test
    public void miniPlayerNotificationAndWidgetShowAndPauseThePlayingEpisode() throws Exception {
        Application app = Session.loggedIn();
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int widget = shadowOf(widgets).createWidget(PlayerWidgetProvider.class, R.layout.player_widget_layout);
        ServiceController<AudioPlayerService> controller = Session.service(app);
        AudioPlayerService service = controller.get();
        AudioPlayerController player = service.audioPlayer;
        Intent open = new Intent(app, NewHomeActivity.class).putExtra("redirect_to", "open-episode")
                .putExtra("episode_id", "301").putExtra("episode_id_tag", "e301");
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, open).setup().get();
        View mini = home.findViewById(R.id.mini_player);
        assertTrue(Session.until(() -> player.player.isPlaying() && mini.isShown() && "Tomatoes on a balcony".equals(text(mini, R.id.tvEpiTitle)), 8000));
        // Seconds later it still plays, and the bar stands whole on the screen, above the tabs.
        Session.until(() -> false, 4000);
        Rect seen = new Rect();
        assertTrue(player.player.isPlaying() && mini.isShown() && mini.getGlobalVisibleRect(seen) && seen.height() == mini.getHeight());
        int[] bar = new int[2], tabs = new int[2];
        mini.getLocationInWindow(bar);
        home.findViewById(R.id.tabLayout).getLocationInWindow(tabs);
        assertTrue(bar[1] + mini.getHeight() <= tabs[1]);
        mini.findViewById(R.id.ibPlayPause).performClick();
        Device.await("the mini player pauses", () -> !player.player.getPlayWhenReady());

        // The system starts the service that playback asked to run in the foreground.
        Intent start;
        while ((start = shadowOf(app).getNextStartedService()) != null) {
            if (AudioPlayerService.class.getName().equals(start.getComponent().getClassName())) controller.withIntent(start).startCommand(0, 1);
        }
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(412, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Tomatoes on a balcony", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        Device.await("the widget shows the episode", () -> "Tomatoes on a balcony".equals(text(shadowOf(widgets).getViewFor(widget), R.id.widget_title)));
        shadowOf(widgets).getViewFor(widget).findViewById(R.id.widget_play_pause).performClick();
        Device.await("the widget plays", () -> player.player.getPlayWhenReady());
    }

    @Test
    public void theLastPlayedEpisodeIsBackInTheMiniPlayerOnTheNextStart() throws Exception {
        Application app = Session.loggedIn();
        // The last run opened Garden Hour's page (its episodes stored) and its player saved the queue and the episode it played.
        Intent page = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        Robolectric.buildActivity(PodcastActivity.class, page).setup();
        Session.until(() -> DatabaseManager.findEpisode("302") != null, 8000);
        AppUtils5.getMmkv(app).putString("last_playing_data_list_all", "[\"301\",\"302\",\"303\"]");
        AppUtils5.getMmkv(app).putString("last_playing_list_current", "302");
        // A new process: nothing restored or played yet.
        MediaPlaybackManager.loadEpisode = true;
        MediaPlaybackManager.playbackStateLiveData.setValue(null);
        AudioPlayerController player = Session.service(app).get().audioPlayer;
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        View mini = home.findViewById(R.id.mini_player);
        assertTrue(Session.until(() -> mini.isShown() && "Compost in winter".equals(text(mini, R.id.tvEpiTitle)), 8000));
        assertFalse(player.player.getPlayWhenReady());
    }

    @Test
    public void aCarBrowsesTheAppsMenu() throws Exception {
        Application app = Session.loggedIn();
        Session.service(app);
        String car = "com.google.android.projection.gearhead";
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName(), car);
        Context carContext = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return car;
            }
        };
        MediaBrowserCompat[] browser = new MediaBrowserCompat[1];
        browser[0] = new MediaBrowserCompat(carContext, new ComponentName(app, AudioPlayerService.class), new MediaBrowserCompat.ConnectionCallback(), null);
        browser[0].connect();
        assertTrue(Session.until(() -> browser[0].isConnected(), 5000));
        assertEquals("pb_auto_root", browser[0].getRoot());
        List<String> menu = new ArrayList<>();
        browser[0].subscribe("pb_auto_root", new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
                for (MediaBrowserCompat.MediaItem item : children) menu.add(item.getDescription().getTitle().toString());
            }
        });
        assertTrue(Session.until(() -> !menu.isEmpty(), 5000));
        assertEquals(List.of(app.getString(R.string.queue), app.getString(R.string.downloaded), app.getString(R.string.following),
                app.getString(R.string.playlists)), menu);
    }

    /** A car opens the Downloaded and Queue folders of a new install: each is an empty folder, not an error. */
    @Test
    public void aCarOpensTheEmptyDownloadedAndQueueFolders() throws Exception {
        Application app = Session.loggedIn();
        Session.service(app);
        String car = "com.google.android.projection.gearhead";
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName(), car);
        Context carContext = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return car;
            }
        };
        MediaBrowserCompat browser = new MediaBrowserCompat(carContext, new ComponentName(app, AudioPlayerService.class), new MediaBrowserCompat.ConnectionCallback(), null);
        browser.connect();
        assertTrue(Session.until(browser::isConnected, 5000));
        Map<String, String> opened = new TreeMap<>();
        for (String folder : List.of("pb_auto_root", "pb_auto_downloaded", "pb_auto_playing_queue")) {
            browser.subscribe(folder, new MediaBrowserCompat.SubscriptionCallback() {
                @Override
                public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
                    opened.put(parentId, children.size() + " items");
                }

                @Override
                public void onError(String parentId) {
                    opened.put(parentId, "error");
                }
            });
            assertTrue(Session.until(() -> opened.containsKey(folder), 5000));
        }
        assertEquals(Map.of("pb_auto_root", "4 items", "pb_auto_downloaded", "0 items", "pb_auto_playing_queue", "0 items"), opened);
    }

    /**
     * L7: the now-playing screen counts the playing episode's time and moves its bar (the service's progress events),
     * its speed button opens the speed panel and its chapters button lists the episode's chapters.
     */
    @Test
    public void theNowPlayingScreenShowsTheTimeSpeedPanelAndChapters() throws Exception {
        Application app = Session.loggedIn();
        Session.service(app);
        Intent open = new Intent(app, NewHomeActivity.class).putExtra("redirect_to", "open-episode")
                .putExtra("episode_id", "301").putExtra("episode_id_tag", "e301");
        PlayingActivity playing = playing(app, open);
        assertTrue(Session.until(() -> playing.getBinding().progressSeekBar.getProgress() >= 2000
                && playing.getBinding().currentTime.getText().toString().matches("00:00:0[2-9]")
                && playing.getBinding().remainingTime.getText().toString().matches("00:01:5[0-8]"), 8000));
        playing.getBinding().speedButton.performClick();
        View panel = playing.popupWindow.getContentView();
        assertTrue(Device.shows(panel, playing.getString(R.string.label_speed)) && !Device.shows(panel, playing.getString(R.string.skip_back)));
        playing.popupWindow.dismiss();
        // The episode's chapters (from its chapters url) reach the screen: its chapters button lists them.
        assertTrue(Session.until(() -> playing.getBinding().chapterMenuButton.isShown(), 5000));
        // The button opens them once the screen shows the episode (its title), as a person taps it then.
        assertTrue(Session.until(() -> "Tomatoes on a balcony".equals(playing.getBinding().episodeTitle.getText().toString()), 8000));
        playing.getBinding().chapterMenuButton.performClick();
        assertTrue(Session.until(() -> {
            DialogFragment chapters = (DialogFragment) playing.getSupportFragmentManager().findFragmentByTag("chapters_fragment");
            return chapters != null && chapters.getDialog() != null && Device.shows(chapters.getDialog().getWindow().getDecorView(), "Watering");
        }, 5000));
    }

    /** L10: on the now-playing screen a person finds the sleep timer by its word (its description) and its mark, and its tap opens it. */
    @Test
    public void theNowPlayingScreensSleepTimerIsFoundAndOpens() throws Exception {
        Application app = Session.loggedIn();
        Session.service(app);
        PlayingActivity playing = playing(app, new Intent(app, NewHomeActivity.class).putExtra("redirect_to", "open-episode")
                .putExtra("episode_id", "301").putExtra("episode_id_tag", "e301"));
        ArrayList<View> found = new ArrayList<>();
        playing.getWindow().getDecorView().findViewsWithText(found, playing.getString(R.string.sleep_alarm), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("views described as the sleep timer", 1, found.size());
        assertTrue(found.get(0).isShown() && ((ImageView) found.get(0)).getDrawable() != null);
        found.get(0).performClick();
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && !SleepAlarmActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull("the sleep timer screen opens", next);
    }

    /** L7: past ten minutes of an episode of a podcast the user doesn't follow, the follow prompt shows; the Follow button under it follows. */
    @Test
    public void theFollowPromptShowsPastTenMinutesOfAnUnfollowedPodcast() throws Exception {
        Application app = Device.freshLogin("tom@example.org", "record2024");
        AudioPlayerController player = Session.service(app).get().audioPlayer;
        PlayingActivity playing = playing(app, new Intent(app, NewHomeActivity.class).putExtra("redirect_to", "open-episode")
                .putExtra("episode_id", "306").putExtra("episode_id_tag", "e306"));
        assertTrue(Session.until(() -> player.player.isPlaying() && playing.getBinding().progressSeekBar.getProgress() >= 1000, 8000));
        // The screen shows the podcast, not followed, before the seek, as a person sees it then.
        assertTrue(Session.until(() -> "Short Stories Aloud".equals(playing.getBinding().pdcTitle.getText().toString())
                && playing.getString(R.string.follow).equals(playing.getBinding().followText.getText().toString()), 8000));
        assertFalse(playing.getBinding().avFollow.isShown());
        player.player.seekTo(601_000);
        assertTrue(Session.until(() -> playing.getBinding().avFollow.isShown(), 8000));
        playing.getBinding().followText.performClick();
        Device.await("Tom follows Short Stories Aloud", () -> Device.row("follows", "user_id", "102") != null && !playing.getBinding().avFollow.isShown());
        assertEquals("202", Device.row("follows", "user_id", "102").get("podcast_id").getAsString());
    }

    /** L7: the now-playing screen lists the podcasts related to the playing one (those its followers follow too). */
    @Test
    public void theNowPlayingScreenListsRelatedPodcasts() throws Exception {
        Application app = Session.loggedIn();
        Session.service(app);
        PlayingActivity playing = playing(app, new Intent(app, NewHomeActivity.class).putExtra("redirect_to", "open-episode")
                .putExtra("episode_id", "301").putExtra("episode_id_tag", "e301"));
        assertTrue(Session.until(() -> Device.shows(playing.getBinding().relativePdcList, "Short Stories Aloud"), 8000));
    }

    /** Opens home with the intent and the now-playing screen it starts (past an intent with no component). */
    private static PlayingActivity playing(Application app, Intent open) {
        Robolectric.buildActivity(NewHomeActivity.class, open).setup();
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !PlayingActivity.class.getName().equals(next.getComponent().getClassName())));
        return Robolectric.buildActivity(PlayingActivity.class, next).setup().get();
    }

    private static String text(View root, int id) {
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
