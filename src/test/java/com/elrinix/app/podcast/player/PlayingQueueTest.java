package com.elrinix.app.podcast.player;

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
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.personalcenter.ChooseSettingsItemActivity;
import com.elrinix.app.podcast.ui.player.PlayingActivity;
import com.elrinix.app.podcast.ui.player.PlayingListActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import devicehost.Speaker;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AudioPlayerController;
import unnamed.EpisodeViewHolder4;
import unnamed.PlayingItem;

/**
 * L9: the queue screen lists what the player plays (the phone's speaker plays each episode for its length: Robolectric's
 * AudioTrack takes it at once, so the queue could end before a wait saw it play); a drag moves an episode, a selection is removed, a row tap plays it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp", shadows = Speaker.class)
public class PlayingQueueTest {
    @Test
    public void theQueueScreenMovesRemovesAndPlaysEpisodes() throws Exception {
        Application app = Session.loggedIn();
        AudioPlayerController player = Session.service(app).get().audioPlayer;
        // A tap on the podcast page's oldest episode (its last row: the newest comes first) queues the podcast's episodes.
        Intent page = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        RecyclerView episodes = Robolectric.buildActivity(PodcastActivity.class, page).setup().get().mBinding.recyclerView;
        assertTrue(Session.until(() -> row(episodes, 2) instanceof EpisodeViewHolder4, 8000));
        row(episodes, 2).itemView.performClick();
        assertTrue(Session.until(() -> ids(player).size() == 3, 8000));
        assertEquals(List.of("303", "302", "301"), ids(player));

        PlayingListActivity queue = Robolectric.buildActivity(PlayingListActivity.class, new Intent(app, PlayingListActivity.class)).setup().get();
        RecyclerView list = queue.findViewById(R.id.rvPlayingList);
        assertTrue(Session.until(() -> titles(list).size() == 3, 5000));
        assertEquals(List.of("Bees and borage", "Compost in winter", "Tomatoes on a balcony"), titles(list));
        // Pause with the screen's mini player once the first episode plays.
        View mini = queue.findViewById(R.id.miniPlayerView);
        assertTrue(Session.until(() -> player.player.isPlaying() && mini.isShown(), 5000));
        mini.findViewById(R.id.ibPlayPause).performClick();
        assertTrue(Session.until(() -> !player.player.getPlayWhenReady(), 3000));

        // Selection mode (the title bar's right button) shows the rows' checkboxes and drag handles, hidden till then.
        assertFalse(row(list, 0).itemView.findViewById(R.id.cb).isShown());
        queue.findViewById(R.id.right_btn).performClick();
        assertTrue(Session.until(() -> row(list, 0) != null && row(list, 0).itemView.findViewById(R.id.cb).isShown(), 2000));
        // A finger's tap on the box of "Bees and borage" checks it (before the drag: the host draws no frame, whose
        // drawing ends the dragged row's settle, which takes the list's touches till then).
        tapBox(list, 0);
        // Drag the last row by its handle onto the second.
        drag(list, 2, 1);
        assertTrue(Session.until(() -> ids(player).equals(List.of("303", "301", "302")), 3000));
        assertEquals(List.of("Bees and borage", "Tomatoes on a balcony", "Compost in winter"), titles(list));

        // Delete the checked one.
        queue.findViewById(R.id.tvDelete).performClick();
        assertTrue(Session.until(() -> titles(list).size() == 2, 3000));
        assertEquals(List.of("Tomatoes on a balcony", "Compost in winter"), titles(list));
        assertEquals(List.of("301", "302"), ids(player));

        // Out of selection mode a row tap plays that episode.
        queue.findViewById(R.id.right_btn).performClick();
        tapRow(list, 1);
        assertTrue(Session.until(() -> "302".equals(player.player.getCurrentMediaItem().mediaId) && player.player.getPlayWhenReady(), 3000));
    }

    /** An episode's menu "Play next" on another podcast's page puts that episode right after the playing one, in the queue the player screen shows. */
    @Test
    public void playNextQueuesTheEpisodeAfterThePlayingOne() throws Exception {
        Application app = Session.loggedIn();
        AudioPlayerController player = Session.service(app).get().audioPlayer;
        Intent other = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "202").putExtra("id_tag", "p202");
        RecyclerView stories = Robolectric.buildActivity(PodcastActivity.class, other).setup().get().mBinding.recyclerView;
        assertTrue(Session.until(() -> row(stories, 2) instanceof EpisodeViewHolder4, 8000));
        row(stories, 2).itemView.performClick(); // The long winter tale
        assertTrue(Session.until(() -> ids(player).size() == 3 && player.player.getCurrentMediaItem() != null, 8000));
        // The player screen the tap opens plays the episode the queue already plays: the queue stays.
        Robolectric.buildActivity(PlayingActivity.class, new Intent(app, PlayingActivity.class)).setup().visible();
        Session.until(() -> false, 2000);
        assertEquals(3, ids(player).size());
        List<String> before = ids(player);

        Intent page = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        RecyclerView episodes = Robolectric.buildActivity(PodcastActivity.class, page).setup().visible().get().mBinding.recyclerView;
        assertTrue(Session.until(() -> row(episodes, 2) instanceof EpisodeViewHolder4, 8000));
        row(episodes, 2).itemView.findViewById(R.id.iv_download_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.play_next).performClick();
        int at = player.player.getCurrentMediaItemIndex() + 1;
        assertTrue(Session.until(() -> ids(player).size() == before.size() + 1, 5000));
        assertEquals(ids(player) + " at " + at, "301", ids(player).get(at));
    }

    /** L7: the autoplay choice that reads "Off" (Settings' chooser) stops the queue at the end of the playing episode. */
    @Test
    public void autoplayOffStopsAtTheEndOfTheEpisode() throws Exception {
        Application app = Session.loggedIn();
        AudioPlayerController player = Session.service(app).get().audioPlayer;
        Intent chooser = new Intent(app, ChooseSettingsItemActivity.class).putExtra("array_id", R.array.autoplay_settings_entries).putExtra("type", 1);
        ListView items = Robolectric.buildActivity(ChooseSettingsItemActivity.class, chooser).setup().get().findViewById(R.id.lv_menu_items);
        int off = Arrays.asList(app.getResources().getStringArray(R.array.autoplay_settings_entries)).indexOf("Off");
        items.performItemClick(null, off, off);

        Intent page = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        RecyclerView episodes = Robolectric.buildActivity(PodcastActivity.class, page).setup().get().mBinding.recyclerView;
        assertTrue(Session.until(() -> row(episodes, 0) instanceof EpisodeViewHolder4, 8000));
        row(episodes, 0).itemView.performClick(); // Bees and borage, 2 s, Compost in winter after it
        assertTrue(Session.until(() -> player.player.isPlaying() && "303".equals(player.player.getCurrentMediaItem().mediaId), 8000));
        assertTrue("the queue went on", Session.until(() -> !player.player.getPlayWhenReady(), 8000));
        Session.until(() -> false, 3000);
        assertFalse(player.player.getCurrentMediaItem().mediaId + " went on", player.player.getPlayWhenReady());
    }

    /** A long press on the row's handle starts the drag; the finger moves to the target row and lifts. */
    private static void drag(RecyclerView list, int from, int to) {
        View source = row(list, from).itemView;
        float x = source.getLeft() + 10, y = source.getTop() + source.getHeight() / 2f;
        View target = row(list, to).itemView;
        float toY = to > from ? target.getBottom() - 2 : target.getTop() + 2;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        source.findViewById(R.id.drag_icon).performLongClick();
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, y + (toY - y) * step / 10, 0));
            Session.until(() -> false, 20);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
        Session.until(() -> false, 500);
    }

    /** Taps the row once the list has laid it out. */
    private static void tapRow(RecyclerView list, int position) {
        assertTrue(Session.until(() -> row(list, position) != null && !list.isLayoutRequested(), 2000));
        row(list, position).itemView.findViewById(R.id.ll_container).performClick();
    }

    /** A finger taps the middle of the row's checkbox (down and up through the list, as on the phone's screen). */
    private static void tapBox(RecyclerView list, int position) {
        assertTrue(Session.until(() -> row(list, position) != null && !list.isLayoutRequested(), 2000));
        View box = row(list, position).itemView.findViewById(R.id.cb);
        Rect at = new Rect(0, 0, box.getWidth(), box.getHeight());
        list.offsetDescendantRectToMyCoords(box, at);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle(); // the click the finger's lift posts
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    private static List<String> ids(AudioPlayerController player) {
        List<String> ids = new ArrayList<>();
        for (Object item : new ArrayList<>(player.playlist)) ids.add(((PlayingItem) item).getEpisode().getId());
        return ids;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_episode_title)).getText().toString());
        return titles;
    }
}
