/*
 * Runs a database call keyed by a stored id, choosing one of three static helpers by kind. Kinds 0
 * and 1 expect a SupportSQLiteDatabase argument, and every other kind expects an SQLiteConnection.
 */
package unnamed;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;

/**
 * 根据 id 执行对应的数据库操作，根据 kind 值的不同而不同：
 * <ul>
 *     <li>0 表示执行 AutoClosingSupportSQLiteDatabase.d(id, database)</li>
 *     <li>1 表示执行 AutoClosingSupportSQLiteDatabase.k(id, database)</li>
 *     <li>其他值表示执行 WorkSpecDao_Impl.I(id, connection)</li>
 * </ul>
 */
public final class IdDatabaseFunction implements UnaryFunction {

    public final int kind;

    public final long id;

    /**
     * The id comes first and the kind second, the opposite of the field order.
     */
    public IdDatabaseFunction(long id, int kind) {
        super();

        this.kind = kind;
        this.id = id;
    }

    @Override
    public Object invoke(Object database) {

        int t = kind;
        long i = this.id;

        switch (t) {

            // Passing an argument whose type does not fit the kind fails with ClassCastException.
            case 0:
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) database;
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(i, db);

            case 1:
                db = (SupportSQLiteDatabase) database;
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k(i, db);

            // Every kind other than 0 and 1, including negative values, takes this branch.
            default:
                return WorkSpecDao_Impl.I(i, (SQLiteConnection) database);
        }
    }
}
