/*
 * Wraps one stored string and a kind number as a one-argument function: the kind picks a single
 * static helper, and invoke passes it the string together with the argument it receives. The
 * argument's type depends on the kind: a SupportSQLiteDatabase for kind 0, a FragmentEntry for 5,
 * a WorkDatabase for 7 and 8, a String for 9, and an SQLiteConnection for every other kind. Both
 * fields are final, so one instance always makes the same call and can be invoked repeatedly.
 */
package unnamed;

import androidx.navigation.fragment.FragmentNavigator;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;
import androidx.work.impl.utils.StatusRunnable;

public final class DatabaseCallDispatcher implements Function1 {
    /**
     * The string passed as the first argument to whichever helper the kind selects; kind 9 instead
     * merges it with the argument.
     */
    public final String value;
    /**
     * Selects the branch of invoke; values 0 to 27 have their own branch, and anything else,
     * negatives included, takes the default one.
     */
    public final int kind;

    /**
     * No check is made on the kind here; an unknown value only shows up when invoke falls into its
     * default branch.
     */
    public DatabaseCallDispatcher(String string, int n) {
        this.kind = n;
        this.value = string;
    }

    /**
     * Casts the argument to the type its kind expects, so an argument of the wrong type throws
     * ClassCastException; the helper's return value is handed back unchanged.
     */
    @Override
    public final Object invoke(Object object) {
        Object result;
        // Copied to a local so kind 9 can reassign it without touching the field; the next call
        // sees the original string again.
        String value = this.value;
        switch (this.kind) {
            // Reached for any kind outside 0 to 27, routing to the same tag helper family as kinds
            // 26 and 27.
            default: {
                result = WorkTagDao_Impl.d(value, (SQLiteConnection) object);
                return result;
            }
            case 27: {
                result = WorkTagDao_Impl.b(value, (SQLiteConnection) object);
                return result;
            }
            case 26: {
                result = WorkTagDao_Impl.c(value, (SQLiteConnection) object);
                return result;
            }
            case 25: {
                result = WorkSpecDao_Impl.k(value, (SQLiteConnection) object);
                return result;
            }
            case 24: {
                result = WorkSpecDao_Impl.u(value, (SQLiteConnection) object);
                return result;
            }
            case 23: {
                result = WorkSpecDao_Impl.h(value, (SQLiteConnection) object);
                return result;
            }
            case 22: {
                result = WorkSpecDao_Impl.D(value, (SQLiteConnection) object);
                return result;
            }
            case 21: {
                result = WorkSpecDao_Impl.o(value, (SQLiteConnection) object);
                return result;
            }
            case 20: {
                result = WorkSpecDao_Impl.r(value, (SQLiteConnection) object);
                return result;
            }
            case 19: {
                result = WorkSpecDao_Impl.T(value, (SQLiteConnection) object);
                return result;
            }
            case 18: {
                result = WorkSpecDao_Impl.j(value, (SQLiteConnection) object);
                return result;
            }
            case 17: {
                result = WorkSpecDao_Impl.p(value, (SQLiteConnection) object);
                return result;
            }
            case 16: {
                result = WorkSpecDao_Impl.e(value, (SQLiteConnection) object);
                return result;
            }
            case 15: {
                result = WorkSpecDao_Impl.O(value, (SQLiteConnection) object);
                return result;
            }
            case 14: {
                result = WorkProgressDao_Impl.a(value, (SQLiteConnection) object);
                return result;
            }
            case 13: {
                result = WorkProgressDao_Impl.b(value, (SQLiteConnection) object);
                return result;
            }
            case 12: {
                result = WorkNameDao_Impl.a(value, (SQLiteConnection) object);
                return result;
            }
            case 11: {
                result = WorkNameDao_Impl.b(value, (SQLiteConnection) object);
                return result;
            }
            case 10: {
                result = SystemIdInfoDao_Impl.b(value, (SQLiteConnection) object);
                return result;
            }
            // Unlike the other kinds, this one merges strings instead of calling a helper, and it
            // expects a String argument.
            case 9: {
                String part = (String) object;
                // When StringsKt.u0 accepts the part, the longer of the two strings wins and ties
                // go to the part; otherwise the part is appended. Example: stored "ab" with part
                // "xyz" gives "xyz" in the first case and "abxyz" in the second.
                if (StringsKt.u0(part)) {
                    value = part.length() >= value.length() ? part : value;
                } else {
                    value = value.concat(part);
                }
                return value;
            }
            // Kinds 7 and 8 receive the whole WorkDatabase rather than a single connection.
            case 8: {
                result = StatusRunnable.b(value, (WorkDatabase) object);
                return result;
            }
            case 7: {
                result = StatusRunnable.a(value, (WorkDatabase) object);
                return result;
            }
            case 6: {
                result = PreferenceDao_Impl.b(value, (SQLiteConnection) object);
                return result;
            }
            // The only kind that reaches navigation code; it expects a FragmentEntry.
            case 5: {
                result = FragmentNavigator.d(value, (FragmentEntry) object);
                return result;
            }
            case 4: {
                result = DependencyDao_Impl.e(value, (SQLiteConnection) object);
                return result;
            }
            case 3: {
                result = DependencyDao_Impl.d(value, (SQLiteConnection) object);
                return result;
            }
            case 2: {
                result = DependencyDao_Impl.a(value, (SQLiteConnection) object);
                return result;
            }
            case 1: {
                result = DependencyDao_Impl.c(value, (SQLiteConnection) object);
                return result;
            }
            // Kind 0 has an empty label and drops out of the switch to the call after it.
            case 0: 
        }
        // Reached only by kind 0, since every other branch returns inside the switch.
        result = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.G(value, (SupportSQLiteDatabase) object);
        return result;
    }
}
