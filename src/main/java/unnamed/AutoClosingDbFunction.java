/*
 * Adapts one of three static helpers on the auto-closing Room database wrapper into a Function1,
 * passing the stored int together with the SupportSQLiteDatabase argument. The type field chooses
 * the helper; any other type treats the argument as an Integer and throws
 * IndexOutOfBoundsException, naming the stored value as the index.
 */
package unnamed;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoClosingDbFunction implements Function1 {
    public final int type;
    public final int value;

    public AutoClosingDbFunction(int value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        int value = this.value;
        switch (type) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.p(value, (SupportSQLiteDatabase) obj);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.v(value, (SupportSQLiteDatabase) obj);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.F(value, (SupportSQLiteDatabase) obj);
            default:
                ((Integer) obj).intValue();
                throw new IndexOutOfBoundsException(TextJoiner.join("Collection doesn't contain element at index ", value, '.'));
        }
    }
}
