/*
 * Stores episode drafts in the xUtils database provided by DbHolder. It can save, look up and
 * delete drafts, and renumber their play positions. No method lets a DbException escape: each logs
 * it, then returns null or false, or simply does nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.EpisodeDraft;

import java.io.File;
import java.util.List;

public final class SelectedEpisodes extends DbHolder {
    public SelectedEpisodes() {
    }

    public final void deleteDraftWithFiles(EpisodeDraft episodeDraft) {
        try {
            // The row is deleted first. If that throws, control jumps to the catch, so the logo
            // and media files stay on disk.
            getDb().deleteById(EpisodeDraft.class, episodeDraft.getId());
            if (!TextUtils.isEmpty(episodeDraft.getLogo())) {
                File file = new File(episodeDraft.getLogo());
                // The logo and media URL are treated as local file paths. Only regular files are
                // removed, and the result of delete is ignored.
                if (file.isFile() && file.exists()) {
                    file.delete();
                }
            }
            if (!TextUtils.isEmpty(episodeDraft.getMediaUrl())) {
                File file2 = new File(episodeDraft.getMediaUrl());
                if (file2.isFile() && file2.exists()) {
                    file2.delete();
                }
            }
        } catch (DbException e) {
            Logger3.error("error: %s", e);
        }
    }

    public final EpisodeDraft getDraftById(String str) {
        try {
            return getDb().findById(EpisodeDraft.class, str);
        } catch (DbException e) {
            Logger3.error("error: %s", e);
            return null;
        }
    }

    public final void deleteDraft(EpisodeDraft episodeDraft) {
        try {
            getDb().deleteById(EpisodeDraft.class, episodeDraft.getId());
        } catch (DbException e) {
            Logger3.error("error: %s", e);
        }
    }

    public final void updatePlayPositions(List<EpisodeDraft> list) {
        // A list that AppUtils.isNullOrEmpty rejects leaves the database untouched.
        if (!AppUtils.isNullOrEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                // Positions run downward from size plus one, so three drafts get 4, 3 and 2.
                // Earlier entries in the list get higher values.
                list.get(i).setPlayPosition(list.size() - i + 1);
            }
            try {
                // Only the play_position column is written, so other fields changed on these
                // objects are not saved.
                getDb().updateAll(list, "play_position");
            } catch (DbException e) {
                Logger4.error("error: %s", e);
            }
        }
    }

    public final boolean saveDraft(EpisodeDraft episodeDraft) {
        try {
            Logger3.d("save one draft:%s", episodeDraft);
            // saveOrUpdate inserts a new draft or overwrites the stored one, and true is returned
            // only when it completes without a DbException.
            getDb().saveOrUpdate(episodeDraft);
            return true;
        } catch (DbException e) {
            Logger3.error("error: %s", e);
            return false;
        }
    }

    public SelectedEpisodes(int i) {
    }
}
