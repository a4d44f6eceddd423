/*
 * Drives the playlist screens under Robolectric against a server where the freshly logged-in user
 * already has a playlist named Weekend holding two episodes. Activities are built directly and
 * linked by hand: the intent a screen starts for a result is taken from its shadow, the next
 * activity is built from it, and that activity's result code and intent are passed back with
 * receiveResult. Device.idleUntil and Device.await poll the views or the server's tables while
 * background loads and syncs run. One test writes its playlist and podcast map straight into the
 * local xUtils database instead of going through the server.
 */
package com.elrinix.app.podcast.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlaylistPodcastMap;
import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import unnamed.DatabaseManager;

/**
 * L17: the playlists screen lists the user's playlists from the server with their episode counts, once however often
 * it syncs; a playlist created there joins the list, and a second one of the same name is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the list gets the height under the title bar
public class PlaylistsTest {
    @Test
    public void theServersPlaylistsAndACreatedOneAreListed() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaylistListActivity.class);
        // setup() runs create, start and resume, so the first local load and the server sync begin
        // here.
        PlaylistListActivity list = Robolectric.buildActivity(PlaylistListActivity.class, intent).setup().get();
        // Weekend exists only on the server, so seeing it proves the sync reached the screen.
        assertTrue(Device.idleUntil(() -> Device.shows(list.getWindow().getDecorView(), "Weekend")));
        // The empty state the first (local) load showed is gone.
        assertFalse(Device.shows(list.getWindow().getDecorView(), list.getString(R.string.empty_text_no_playlist_des)));
        // The selection bar shows in edit mode only (the title bar's right button).
        assertFalse(list.findViewById(R.id.tvDelete).isShown());
        // The first click on the right button enters edit mode; the click further down leaves it,
        // so later rows are bound in normal mode.
        list.findViewById(R.id.right_btn).performClick();
        assertTrue(list.findViewById(R.id.tvDelete).isShown());
        // The rows' drag handles show, with a size a finger can hold.
        assertTrue(Device.idleUntil(() -> list.findViewById(R.id.dragIcon).isShown() && list.findViewById(R.id.dragIcon).getWidth() > 0));
        list.findViewById(R.id.right_btn).performClick();

        // The second right button opens the create form for a result, which is why the started
        // intent is read with getNextStartedActivityForResult.
        list.findViewById(R.id.right_second_btn).performClick();
        Intent create = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(CreatePlaylistActivity.class.getName(), create.getComponent().getClassName());
        CreatePlaylistActivity form = Robolectric.buildActivity(CreatePlaylistActivity.class, create).setup().get();
        ((EditText) form.findViewById(R.id.etPlaylistName)).setText("Morning");
        // Back on the form saves the typed name and sets the result; it must come before the
        // result is read from the form's shadow.
        form.onBackPressed();
        // Built activities are not linked, so the form's result has to be handed to the list by
        // hand for it to add the new playlist.
        shadowOf(list).receiveResult(create, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        assertTrue(Device.idleUntil(() -> Device.shows(list.getWindow().getDecorView(), "Morning")));
        assertTrue(Device.shows(list.getWindow().getDecorView(), "Weekend"));
        // Weekend's two server episodes render as this count; the failure message prints every
        // visible text.
        assertTrue(Device.texts(list.getWindow().getDecorView()).toString(), Device.shows(list.getWindow().getDecorView(), "2 episodes"));

        // Syncing again keeps one row per playlist.
        list.loadPlaylists(true);
        // Two syncs in a row check that merging server playlists into the local list does not add
        // a second Weekend row.
        list.loadPlaylists(true);
        // The condition never holds, so this only lets queued work run for as long as idleUntil
        // waits; its result is ignored.
        Device.idleUntil(() -> false);
        assertEquals(1, Collections.frequency(Device.texts(list.getWindow().getDecorView()), "Weekend"));

        // A second playlist named Weekend is refused with the name-exists message.
        list.findViewById(R.id.right_second_btn).performClick();
        CreatePlaylistActivity again = Robolectric.buildActivity(CreatePlaylistActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) again.findViewById(R.id.etPlaylistName)).setText("Weekend");
        again.onBackPressed();
        // The refused name comes back as a toast formatted with that name.
        assertEquals(again.getString(R.string.playlist_has_exist, "Weekend"), ShadowToast.getTextOfLatestToast());
        // A refused name keeps the form open instead of finishing it.
        assertFalse(again.isFinishing());
    }

    @Test
    public void anEpisodeRemovedFromAPlaylistIsRemovedOnTheServer() {
        Device.freshLogin("maria@example.org", "listen2024");
        PlaylistListActivity list = Robolectric.buildActivity(PlaylistListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlaylistListActivity.class)).setup().get();
        Device.await("Weekend listed", () -> Device.shows(list.getWindow().getDecorView(), "Weekend"));
        // The id is looked up by name from the list's loaded playlists, so this works whatever
        // order they arrive in.
        Intent open = new Intent(list, PlaylistActivity.class).putExtra("playlist_id", 
                list.playlists.stream().filter(p -> p.getName().equals("Weekend")).findFirst().get().getId());
        PlaylistActivity playlist = Robolectric.buildActivity(PlaylistActivity.class, open).setup().get();
        // Removal is only tried once both episodes are loaded, so a menu action is not applied to
        // an empty list.
        Device.await("two episodes", () -> playlist.episodes.size() == 2);
        // A context menu item with id 0 stands for the remove action on the selected episode.
        playlist.onContextItemSelected(new RoboMenuItem(0));
        // Device.row reads the playlist from the server's table, so this waits for the removal to
        // be sent, not just for the screen to change.
        Device.await("one episode on the server", () -> Device.row("playlists", "name", "Weekend").getAsJsonArray("episodes").size() == 1);
        assertEquals("304", Device.row("playlists", "name", "Weekend").getAsJsonArray("episodes").get(0).getAsString());
    }

    /** The playlist's rename button opens the form on its name; the saved name replaces it. */
    @Test
    public void aPlaylistIsRenamed() {
        Device.freshLogin("maria@example.org", "listen2024");
        PlaylistListActivity list = Robolectric.buildActivity(PlaylistListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlaylistListActivity.class)).setup().get();
        Device.await("Weekend listed", () -> Device.shows(list.getWindow().getDecorView(), "Weekend"));
        // get(0) is Weekend here because it is the user's only server playlist at this point.
        Intent open = new Intent(list, PlaylistActivity.class).putExtra("playlist_id", list.playlists.get(0).getId()).putExtra("playlist_name", "Weekend");
        ActivityController<PlaylistActivity> screen = Robolectric.buildActivity(PlaylistActivity.class, open).setup();
        PlaylistActivity playlist = screen.get();
        // The rename button needs the loaded playlist, since the form is opened on its current
        // name.
        Device.await("the playlist loaded", () -> playlist.playlist != null);
        playlist.findViewById(R.id.right_second_btn).performClick();
        CreatePlaylistActivity form = Robolectric.buildActivity(CreatePlaylistActivity.class, shadowOf(playlist).getNextStartedActivityForResult().intent).setup().get();
        EditText name = form.findViewById(R.id.etPlaylistName);
        assertEquals("Weekend", name.getText().toString());
        name.setText("Evening");
        // Back saves the new name; the list is then reloaded to show it in place of Weekend.
        form.onBackPressed();
        list.loadPlaylists(false);
        Device.await("Evening listed", () -> Device.shows(list.getWindow().getDecorView(), "Evening"));
        assertFalse(Device.shows(list.getWindow().getDecorView(), "Weekend"));
        screen.destroy(); // its change listener would answer the next test's changes
    }

    /** Editing a playlist, taking all its podcasts out and saving leaves it with none. */
    @Test
    public void podcastsAllTakenOutOfAnEditedPlaylistLeaveIt() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        DbUtils db = DatabaseManager.getDbUtils();
        PlayListObject drive = new PlayListObject();
        drive.setName("Drive");
        // saveBindingId writes the row and sets the generated id on drive, which the map row and
        // the intent extras need.
        db.saveBindingId(drive);
        db.save(new PlaylistPodcastMap(drive.getId(), "201"));
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CreatePlaylistActivity.class)
                .putExtra("rename", true).putExtra("playlist_id", drive.getId()).putExtra("playlist_name", "Drive");
        // The rename extra opens the form on an existing playlist rather than a new one.
        CreatePlaylistActivity form = Robolectric.buildActivity(CreatePlaylistActivity.class, edit).setup().get();
        // The podcasts screen comes back with none chosen.
        form.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("podcast_ids", new String[0]));
        // Saving with no podcasts chosen must delete the existing map row for podcast 201.
        form.onBackPressed();
        List<PlaylistPodcastMap> left = db.findAll(Selector.from(PlaylistPodcastMap.class).where("playlist_id", "=", drive.getId()));
        // findAll can return null when no row matches, so both null and an empty list count as
        // none left.
        assertTrue(String.valueOf(left), left == null || left.isEmpty());
    }

    /** An episode's "Add to playlist" lists the user's playlists with their counts, before the playlists screen was ever opened. */
    @Test
    public void addToPlaylistListsTheServersPlaylists() {
        Device.freshLogin("maria@example.org", "listen2024");
        // The screen is opened for one episode, before any visit to the playlists screen, so it
        // must fetch the server's playlists itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPlaylistActivity.class).putExtra("episode_id", "302");
        SelectPlaylistActivity select = Robolectric.buildActivity(SelectPlaylistActivity.class, intent).setup().get();
        // Both the name and the server's episode count must show, which proves the counts are
        // fetched here as well.
        Device.await("Weekend with 2 episodes", () -> Device.shows(select.getWindow().getDecorView(), "Weekend")
                && Device.shows(select.getWindow().getDecorView(), "2 episodes"));
    }
}
