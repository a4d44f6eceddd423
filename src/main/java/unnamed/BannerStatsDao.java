package unnamed;

import com.elrinix.app.podcast.model.BannerStats;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * The banner clicks kept for the stats upload (BannerStats table): a banner tap saves one, and
 * PlayStatsService sends each and deletes the ones the server took.
 */
public final class BannerStatsDao {

    /** Every stored click; null when the table can't be read (the error is logged). */
    public List<BannerStats> findAll() {
        try {
            return DatabaseManager.getDbUtils().findAll(BannerStats.class);
        } catch (DbException e) {
            Logger4.e("banner stats: %s", e);
            return null;
        }
    }

    public void save(BannerStats stats) throws DbException {
        DatabaseManager.getDbUtils().save(stats);
    }

    public void delete(BannerStats stats) throws DbException {
        DatabaseManager.getDbUtils().delete(stats);
    }
}
