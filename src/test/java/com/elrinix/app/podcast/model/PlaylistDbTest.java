/*
 * Tests the DbUtils calls the app makes on podcast.db. open() builds the database at a chosen
 * version with an upgrade listener that only records each pair of old and new versions, so a test
 * can tell whether an upgrade ran without any table being changed. The playlist test saves,
 * queries, reorders and deletes episode rows. The bookmark test writes at version 41 and reopens
 * at 42. The last test runs the app's DbUpgradeHelper on a version 26 table.
 */
package com.elrinix.app.podcast.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.DbUpgradeHelper;

/** The app's playlist and bookmark rows in podcast.db (version 42) through DbUtils. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistDbTest {

    private static DbUtils open(int version, List<int[]> upgrades) {
        DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication(), "podcast.db", version,
                (d, oldVersion, newVersion) -> upgrades.add(new int[] {oldVersion, newVersion}));
        db.configAllowTransaction(true);
        return db;
    }

    @Test
    public void playlistEpisodesAreSavedFoundReorderedAndDeleted() throws Exception {
        List<int[]> upgrades = new ArrayList<>();
        DbUtils db = open(42, upgrades);

        PlayListObject playlist = new PlayListObject("Morning");
        // saveBindingId writes the generated key back into the object, and the playlist id used
        // below depends on it.
        assertTrue(db.saveBindingId(playlist));
        assertNotEquals(0, playlist.getId());
        int pid = playlist.getId();

        // One id holds a single quote to test quoting in inserts and where clauses, and the row in
        // playlist pid + 1 must survive every delete below.
        db.saveAll(Arrays.asList(new PlaylistEpisode(pid, "e'1", 0), new PlaylistEpisode(pid, "e2", 1),
                new PlaylistEpisode(pid, "e3", 2), new PlaylistEpisode(pid + 1, "other", 0)));

        // orderBy with false sorts ascending, so indexes 0, 1 and 2 give e'1, e2, e3.
        Selector inPlaylist = Selector.from(PlaylistEpisode.class).where("playlist_id", "=", pid).orderBy("order_index", false);
        List<PlaylistEpisode> rows = db.findAll(inPlaylist);
        assertEquals(Arrays.asList("e'1", "e2", "e3"), ids(rows));

        // Move the first to the end, as reordering does.
        PlaylistEpisode first = rows.get(0);
        // 3 is past the highest index, 2, so the indexes become 1, 2, 3 and this row now sorts
        // last.
        first.setOrderIndex(3);
        db.update(first, "order_index");
        rows = db.findAll(Selector.from(PlaylistEpisode.class).where("playlist_id", "=", pid).orderBy("order_index", false));
        assertEquals(Arrays.asList("e2", "e3", "e'1"), ids(rows));

        // Removes e2 and e'1 from this playlist only; e3 stays, as does the other row in the next
        // playlist, hence the counts of 1 and 2.
        db.delete(PlaylistEpisode.class, WhereBuilder.b("playlist_id", "=", pid).and("episode_id", "IN", new String[] {"e2", "e'1"}));
        assertEquals(1, db.count(Selector.from(PlaylistEpisode.class).where("playlist_id", "=", pid)));
        assertEquals(2, db.count(Selector.from(PlaylistEpisode.class)));

        // With true the order is descending, so the first model has the highest index; only e3 is
        // left to return.
        DbModel last = db.findDbModelFirst(DbModelSelector.from(PlaylistEpisode.class).select("episode_id")
                .where("playlist_id", "=", pid).orderBy("order_index", true));
        assertEquals("e3", last.getString("episode_id"));

        db.deleteById(PlayListObject.class, pid);
        assertNull(db.findById(PlayListObject.class, pid));
        assertEquals(0, upgrades.size());
    }

    @Test
    public void bookmarksKeepTheirValuesAndTheUpgradeListenerHearsTheOldVersion() throws Exception {
        List<int[]> upgrades = new ArrayList<>();
        DbUtils db = open(41, upgrades);
        // All three bookmarks are saved with 0 as the first argument; the later count of two for
        // ep1 shows the ep1 rows were not merged into one.
        db.saveOrUpdate(new Bookmark(0, "intro", 1500L, 0L, "ep1"));
        db.saveOrUpdate(new Bookmark(0, "outro", 9000L, 0L, "ep1"));
        db.saveOrUpdate(new Bookmark(0, "elsewhere", 10L, 0L, "ep2"));

        // Reopening the same file at 42 calls the listener once with 41 and 42; the listener
        // changes no table, so the bookmarks are still there.
        db = open(42, upgrades);
        assertEquals(1, upgrades.size());
        assertEquals(41, upgrades.get(0)[0]);
        assertEquals(42, upgrades.get(0)[1]);

        // Descending start times put outro, at 9000, before intro, at 1500.
        List<Bookmark> marks = db.findAll(Selector.from(Bookmark.class).where("epi_id", "=", "ep1").orderBy("start_ts", true));
        assertEquals(2, marks.size());
        assertEquals("outro", marks.get(0).getTitle());
        assertEquals(9000L, marks.get(0).getStartTs());

        db.delete(marks.get(0));
        Bookmark left = db.findFirst(Selector.from(Bookmark.class).where("epi_id", "=", "ep1"));
        assertEquals("intro", left.getTitle());
        assertEquals(1, db.count(Selector.from(Bookmark.class).where("epi_id", "=", "ep1")));
    }

    @Test
    public void upgradeFromVersion26AddsThePlaylistServerIdColumn() throws Exception {
        DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication(), "podcast.db", 26, new DbUpgradeHelper());
        // The table is created by hand without a serverId column, so only the upgrade to 42 can
        // add that column.
        db.execNonQuery("CREATE TABLE PlayListObject (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                + " create_time INTEGER, order_index INTEGER, status TEXT, sort_type INTEGER)");

        db = DbUtils.create(RuntimeEnvironment.getApplication(), "podcast.db", 42, new DbUpgradeHelper());
        assertEquals(42, db.getDatabase().getVersion());
        PlayListObject playlist = new PlayListObject("Synced");
        playlist.setServerId("srv-7");
        db.saveBindingId(playlist);
        // This query names serverId, so it needs the column the upgrade added.
        PlayListObject found = db.findFirst(Selector.from(PlayListObject.class).where("serverId", "=", "srv-7"));
        assertEquals("Synced", found.getName());
        assertEquals(playlist.getId(), found.getId());
    }

    private static List<String> ids(List<PlaylistEpisode> rows) {
        List<String> ids = new ArrayList<>();
        for (PlaylistEpisode r : rows) ids.add(r.getEpisodeId());
        return ids;
    }
}
