/*
 * Reads and writes following-folder records through xUtils DbUtils, logging database errors
 * instead of throwing them. Reads return an empty list or null on failure.
 * removePodcastFromFolders loads every folder, strips the podcast id from each folder's id list,
 * and saves back only the folders whose list changed.
 */
package unnamed;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.FollowingFolder;
import com.elrinix.app.podcast.model.PodcastIdList;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class FollowingFolderDao extends ApiCallback {
    public final DbUtils db;

    public FollowingFolderDao(){
        this.db = DatabaseManager.getDbUtils();
    }

    /**
     * Never returns null: a DbException and a null result from findAll both become Kotlin's shared
     * empty list, which is read-only.
     */
    public final List getAllFolders(){
        List empty = CollectionsKt.emptyList();
        List folders;

        try {
            folders = this.db.findAll(Selector.from(FollowingFolder.class).orderBy("id", true));
        } catch (DbException e) {
            Logger4.error("getAllFolders error: %s", e);
            return empty;
        }

        if (folders == null) {
            return empty;
        }

        return folders;
    }

    /**
     * Returns null when the query throws; otherwise it returns the first row with that id.
     */
    public final FollowingFolder getFolderById(int id) {
        try {
            return (FollowingFolder) this.db.findFirst(Selector.from(FollowingFolder.class)
                    .where("id", "=", Integer.valueOf(id)));
        } catch (DbException e) {
            Logger4.error("getFolderById error: %s", e);
            return null;
        }
    }

    public final void removePodcastFromFolders(String podcastId) {
        Iterator iterator = this.getAllFolders().iterator();

        while (iterator.hasNext()) {
            FollowingFolder folder = (FollowingFolder) iterator.next();
            PodcastIdList id = folder.getPodcastsId();
            if (id != null) {
                List ids = id.getIds();
                // remove drops only the first equal id and returns true only when something was
                // removed, so unchanged folders skip the write; ids [a, b] with podcastId b become
                // [a] and are saved.
                if (ids != null && ids.remove(podcastId)) {
                    this.updateFolder(folder);
                }
            }
        }

    }

    public final void updateFolder(
            FollowingFolder folder) {
        try {
            // Failures are logged and swallowed, so callers get no signal that the save did not
            // happen.
            this.db.saveOrUpdate(folder);
        } catch (DbException e) {
            Logger4.error("updateFolder error: %s", e);
        }

    }
}
