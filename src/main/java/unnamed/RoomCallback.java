/*
 * Callback that hands its argument and the held database to one of three static RoomDatabase
 * helpers, chosen by mode. Mode 0 and every mode other than 1 expect a SupportSQLiteDatabase. Mode
 * 1 expects a DatabaseConfiguration, so the caller must pass the matching type or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RoomCallback implements bs1 {
    public final int mode;
    public final RoomDatabase database;

    public RoomCallback(RoomDatabase roomDatabase, int i) {
        this.mode = i;
        this.database = roomDatabase;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return RoomDatabase.b(this.database, (SupportSQLiteDatabase) obj);
            case 1:
                return RoomDatabase.c(this.database, (DatabaseConfiguration) obj);
            default:
                return RoomDatabase.a(this.database, (SupportSQLiteDatabase) obj);
        }
    }
}
