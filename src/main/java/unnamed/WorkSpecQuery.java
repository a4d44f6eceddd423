/*
 * Deferred call into WorkManager's work-spec DAO. It holds the query string, the parameter list
 * and the DAO, and passes all of them with the given SQLiteConnection to K, L or M, chosen by
 * mode.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.List;

public final class WorkSpecQuery implements bs1 {
    public final int mode;
    public final WorkSpecDao_Impl dao;
    public final List params;
    public final String query;

    public WorkSpecQuery(String str, List list, WorkSpecDao_Impl workSpecDao_Impl, int i) {
        this.mode = i;
        this.query = str;
        this.params = list;
        this.dao = workSpecDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every mode requires a SQLiteConnection argument, and any other type fails this cast
        // before the mode is examined.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.mode) {
            case 0:
                return WorkSpecDao_Impl.K(this.query, this.params, this.dao, connection);
            case 1:
                return WorkSpecDao_Impl.L(this.query, this.params, this.dao, connection);
            // Any mode other than 0 or 1 goes to M.
            default:
                return WorkSpecDao_Impl.M(this.query, this.params, this.dao, connection);
        }
    }
}
