/*
 * Applies schema migrations when the xUtils database version rises, running ALTER TABLE statements
 * from a fixed table indexed by version. onUpgrade chooses between a single step for any jump to
 * version 2 and a run of consecutive statements for forward upgrades that start at version 2 or
 * later. Each statement runs on its own, so one failure is logged and the remaining statements
 * still run.
 */
package unnamed;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

public final class DbUpgradeHelper implements DbUtils.DbUpgradeListener {
    /**
     * Index k holds the statement run when the schema passes from version k to k+1, with index 1
     * used for reaching version 2. Entries must keep their positions because upgrades replay them
     * by index, and the next version's statement goes at the end.
     */
    public final String[] upgradeStatements = {"", "ALTER TABLE Podcast ADD COLUMN last_update_time INTEGER DEFAULT 0",
            "ALTER TABLE Podcast ADD COLUMN be_liked_count INTEGER DEFAULT 0",
            "ALTER TABLE Podcast ADD COLUMN hits_count INTEGER DEFAULT 0",
            "ALTER TABLE Podcast ADD COLUMN userProfile TEXT", "ALTER TABLE Podcast ADD COLUMN author TEXT",
            "ALTER TABLE Episode ADD COLUMN comments_count INTEGER DEFAULT 0",
            "ALTER TABLE Episode ADD COLUMN sticky INTEGER", "ALTER TABLE Episode ADD COLUMN id_tag TEXT",
            "ALTER TABLE Episode ADD COLUMN podcast_id_tag TEXT", "ALTER TABLE Podcast ADD COLUMN id_tag TEXT",
            "ALTER TABLE PlayStats2 ADD COLUMN podcast_id_tag TEXT",
            "ALTER TABLE PlayStats2 ADD COLUMN episode_id_tag TEXT", "ALTER TABLE Feed ADD COLUMN podcast_id_tag TEXT",
            "ALTER TABLE EpisodeDraft ADD COLUMN comments_count INTEGER DEFAULT 0",
            "ALTER TABLE EpisodeDraft ADD COLUMN sticky INTEGER", "ALTER TABLE EpisodeDraft ADD COLUMN id_tag TEXT",
            "ALTER TABLE EpisodeDraft ADD COLUMN podcast_id_tag TEXT",
            "ALTER TABLE Podcast ADD COLUMN comments_count TEXT",
            "ALTER TABLE Episode ADD COLUMN downloadAt INTEGER DEFAULT 0",
            "ALTER TABLE EpisodeDraft ADD COLUMN downloadAt INTEGER DEFAULT 0",
            "ALTER TABLE Podcast ADD COLUMN is_premium INTEGER DEFAULT 0",
            "ALTER TABLE Podcast ADD COLUMN user_is_premium_subscriber INTEGER DEFAULT 0",
            "ALTER TABLE Podcast ADD COLUMN premium_purchase_url TEXT",
            "ALTER TABLE Episode ADD COLUMN notInOffset INTEGER DEFAULT 0",
            "ALTER TABLE EpisodeDraft ADD COLUMN notInOffset INTEGER DEFAULT 0",
            "ALTER TABLE PlaylistObject ADD COLUMN serverId TEXT", "ALTER TABLE Episode ADD COLUMN subtitle_url TEXT",
            "ALTER TABLE Episode ADD COLUMN season_number INTEGER",
            "ALTER TABLE Episode ADD COLUMN episode_number INTEGER", "ALTER TABLE Episode ADD COLUMN episode_type TEXT",
            "ALTER TABLE EpisodeDraft ADD COLUMN subtitle_url TEXT",
            "ALTER TABLE EpisodeDraft ADD COLUMN season_number INTEGER",
            "ALTER TABLE EpisodeDraft ADD COLUMN episode_number INTEGER",
            "ALTER TABLE EpisodeDraft ADD COLUMN episode_type TEXT",
            "ALTER TABLE Episode ADD COLUMN explicit INTEGER default 0",
            "ALTER TABLE EpisodeDraft ADD COLUMN explicit INTEGER default 0",
            "ALTER TABLE EpisodeDraft ADD COLUMN flagTimestamp TEXT",
            "ALTER TABLE Episode ADD COLUMN chapters_url TEXT", "ALTER TABLE EpisodeDraft ADD COLUMN chapters_url TEXT",
            "ALTER TABLE Episode ADD COLUMN player_url TEXT", "ALTER TABLE EpisodeDraft ADD COLUMN player_url TEXT"};

    @Override
    public void onUpgrade(DbUtils dbUtils, int i, int i2) {
        Object[] objArr;
        Logger3.debug(StringConcat.join(i, i2, "onUpgrade::oldVersion = ", ",newVersion = "));
        Logger3.debug("onUpgrade: start=" + i + ", end=" + i2);
        String[] strArr = this.upgradeStatements;
        // Reaching version 2 from any other version runs only index 1, whatever the old version
        // was.
        if (i != 2 && i2 == 2) {
            try {
                Logger3.debug("start != 2 && end == 2; sql = " + strArr[1]);
                dbUtils.execNonQuery(strArr[1]);
            } catch (DbException e) {
                objArr = new Object[]{e};
                Logger3.debug("Db Upgrade Failed. Execute sql: " + strArr[1]);
                Logger3.error("error: %s", objArr);
            }
        } else if (i2 > i && i >= 2 && strArr.length >= i2) {
            for (int i3 = i; i3 < i2; i3++) {
                // A failing statement is logged and skipped, so the later statements in the range
                // still run.
                try {
                    Logger3.debug("Db Upgrade Execute sql: sql=" + strArr[i3]);
                    dbUtils.execNonQuery(strArr[i3]);
                } catch (DbException e) {
                    objArr = new Object[]{e};
                    Logger3.debug("Db Upgrade Failed. Execute sql: " + strArr[i3]);
                    Logger3.error("error: %s", objArr);
                }
            }
        }
    }
}
