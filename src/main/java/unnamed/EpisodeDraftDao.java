package unnamed;

import com.elrinix.app.podcast.model.EpisodeDraft;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * The local episode drafts: EpisodeDraft rows of the app database. Failures are logged and
 * reported as false or null.
 */
public final class EpisodeDraftDao {
    public final int kind;

    public EpisodeDraftDao(int kind) {
        this.kind = kind;
    }

    public DbUtils getDb() {
        return DatabaseManager.getDbUtils();
    }

    /** Inserts the draft or replaces the one with its id. */
    public boolean saveDraft(EpisodeDraft draft) {
        try {
            getDb().saveOrUpdate(draft);
            return true;
        } catch (DbException e) {
            Logger4.error("save draft failed: %s", e);
            return false;
        }
    }

    public boolean updateDraft(EpisodeDraft draft) {
        return saveDraft(draft);
    }

    public boolean deleteDraft(EpisodeDraft draft) {
        try {
            getDb().delete(draft);
            return true;
        } catch (DbException e) {
            Logger4.error("delete draft failed: %s", e);
            return false;
        }
    }

    public boolean deleteDrafts(List<EpisodeDraft> drafts) {
        try {
            getDb().deleteAll(drafts);
            return true;
        } catch (DbException e) {
            Logger4.error("delete drafts failed: %s", e);
            return false;
        }
    }

    public EpisodeDraft getDraftById(String id) {
        try {
            return getDb().findById(EpisodeDraft.class, id);
        } catch (DbException e) {
            Logger4.error("find draft failed: %s", e);
            return null;
        }
    }

    /**
     * Numbers the drafts in list order so that sorting by play position (largest first) gives
     * this order back.
     */
    public void updatePlayPositions(List<EpisodeDraft> drafts) throws DbException {
        for (int i = 0; i < drafts.size(); i++) {
            drafts.get(i).setPlayPosition(drafts.size() - i);
        }
        getDb().updateAll(drafts, "play_position");
    }
}
