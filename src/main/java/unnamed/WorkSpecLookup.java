/*
 * Captures a name and a long key, so that invoking it with a SQLiteConnection passes all three to
 * WorkSpecDao_Impl.y and returns that result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class WorkSpecLookup implements Function1 {
    public final long key;
    public final String name;

    public WorkSpecLookup(long j, String str) {
        this.key = j;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj) {
        return WorkSpecDao_Impl.y(this.name, this.key, (SQLiteConnection) obj);
    }
}
