package unnamed;

import com.lidroid.xutils.DbUtils;

/** Base of the stores that read and write the app database (podcast.db). */
public abstract class DbHolder {
    public final DbUtils getDb() {
        return DatabaseManager.getDbUtils();
    }

    public final DbUtils db() {
        return getDb();
    }
}
